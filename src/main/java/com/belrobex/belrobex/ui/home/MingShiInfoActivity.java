/*
 * Shows a teacher detail page in a WebView, loaded from URL.teacher plus the "newsId" intent extra
 * plus "/android". initView configures the WebView and ties a progress bar to load progress. It
 * keeps http and https navigation inside the same view. It also registers JsInteration under the
 * name "android", so page script can close the screen or open a course screen, while isWebUrl
 * decides which links are followed.
 */
package com.belrobex.belrobex.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;

public class MingShiInfoActivity extends BaseActivity{

    WebView web;
    ProgressBar progressBar1;
    String newsId=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView() {
        web=findViewById(R.id.web);
        progressBar1=findViewById(R.id.progressBar1);
        // newsId stays null when the starting intent has no "newsId" extra, and then the load at
        // the end of initView is skipped, leaving the page blank.
        newsId=getIntent().getStringExtra("newsId");

        // setMixedContentMode exists only from API 21, so older devices keep the WebView default
        // for mixed content.
        if (Build.VERSION.SDK_INT >= 21) {
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web.clearCache(true);
        web.getSettings().setSupportZoom(true);//支持缩放
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        web.getSettings().setLoadWithOverviewMode(true);//调整到适合webview的大小
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        web.getSettings().setJavaScriptEnabled(true);//设置js
        // Page script reaches the @JavascriptInterface methods of JsInteration through the global
        // name "android", for example android.back().
        web.addJavascriptInterface(new JsInteration(), "android");
        web.getSettings().setAllowFileAccess(true);//允许webview加载本地文件
        web.getSettings().setBuiltInZoomControls(true);//显示原生的控件
        web.getSettings().setDomStorageEnabled(true);//手机本地缓存
        web.getSettings().setDatabaseEnabled(true);//加载本地缓存
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setPluginState(WebSettings.PluginState.ON);
        web.getSettings().setBlockNetworkImage(false);
        web.getSettings().setGeolocationEnabled(true);//启用地理定位
        web.getSettings().supportMultipleWindows();
        web.getSettings().setNeedInitialFocus(true);
        web.getSettings().setLoadsImagesAutomatically(true);//自动加载图片
        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//加载本地的cache
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web.getSettings().setAppCacheEnabled(true);
        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(newProgress==100){

                    progressBar1.setVisibility(View.GONE);
                    web.getSettings().setBlockNetworkImage(false);
                }else{
                    progressBar1.setProgress(newProgress);
                    progressBar1.setVisibility(View.VISIBLE);
                    web.getSettings().setBlockNetworkImage(true);
                }
            }


        });

        web.getSettings().setAllowUniversalAccessFromFileURLs(false);

        web.canGoBack();
        WebViewClient webViewClient=new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isWebUrl(url)) {
                    web.loadUrl(url);
                }
                return true;
            }
        };
        web.setWebViewClient(webViewClient);
        // Returning true means the WebView never navigates on its own. An http or https link is
        // loaded explicitly into this same view, and a link of any other scheme, such as mailto:,
        // is dropped without action.
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isWebUrl(url)) {
                    web.loadUrl(url);
                }
                return true;
            }
        });
        if (newsId!=null){
            web.loadUrl(URL.teacher+newsId+"/android");
        }
    }

    private boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zi_xun_info;
    }
    /**
     * Its methods are called by page script rather than by the Android UI. back closes this
     * screen, and goInfo opens KeChengInfoActivity with the given id as the "keChengId" extra.
     */
    public class JsInteration  {
        @JavascriptInterface
        public void back(){
            finish();
        }

        @JavascriptInterface
        public void goInfo(String keChengId){
            Intent i=new Intent(MingShiInfoActivity.this, KeChengInfoActivity.class);
            i.putExtra("keChengId",keChengId);
            startActivity(i);
        }

    }

}
