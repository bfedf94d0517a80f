/*
 * Shows the lecturer list web page in a WebView with JavaScript enabled. The page gets an
 * "android" object it can use to close this screen or open a course detail page. initView sets up
 * the WebView, adds a progress listener that shows a progress bar and blocks network images until
 * loading reaches 100, and then loads URL.lecturer.
 */
package com.belrobex.belrobex.ui.home;

import android.content.Intent;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.ui.course.KeChengInfoActivity;

//      名师列表
public class MingShiH5ListActivity extends BaseActivity {
    Unbinder unbinder;
    WebView web;
    ProgressBar progressBar1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zheng_ce_zi_xun_h5_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(MingShiH5ListActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void initView() {
        web = findViewById(R.id.web);
        progressBar1 = findViewById(R.id.progressBar1);
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = web.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and network images are allowed. At any lower value, for
                // example 40, the bar shows 40 and images stay blocked.
                if (newProgress == 100) {
                    //加载完毕让进度条消失
                    // 显示图片
                    progressBar1.setVisibility(View.GONE);
                    web.getSettings().setBlockNetworkImage(false);
                } else {
                    // 加载中
                    progressBar1.setProgress(newProgress);
                    progressBar1.setVisibility(View.VISIBLE);
                    // 隐藏图片
                    web.getSettings().setBlockNetworkImage(true);
                }
            }
        });
        web.clearCache(true);
        web.getSettings().setSupportZoom(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setDisplayZoomControls(false);
        web.getSettings().setJavaScriptEnabled(true);
        // Added before loadUrl, so the page can see window.android from its first load.
        web.addJavascriptInterface(new JsInteration(), "android");
        web.getSettings().setAllowFileAccess(false); //设置webview不可访问本地文件
        web.getSettings().setBuiltInZoomControls(true); //设置其可缩放
        web.getSettings().setDomStorageEnabled(true);
        web.getSettings().setDatabaseEnabled(true);
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Images start out blocked; the progress callback allows them once loading reaches 100.
        web.getSettings().setBlockNetworkImage(true);
        web.getSettings().setGeolocationEnabled(true);//启用地理定位
        web.getSettings().supportMultipleWindows();
        web.getSettings().setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        web.getSettings().setLoadsImagesAutomatically(true);//自动加载图片

        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web.getSettings().setAppCacheEnabled(true);//开启webView缓存
        // File URLs cannot read other files or other origins, which matches
        // setAllowFileAccess(false) above.
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        web.getSettings().setAllowUniversalAccessFromFileURLs(false);

        web.canGoBack();
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                web.loadUrl(s);
                return true;
            }
        };
        web.setWebViewClient(webViewClient);
        // Each link the page follows is loaded inside this same WebView rather than handed to
        // another app.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                web.loadUrl(s);
                return true;
            }
        });

        web.loadUrl(URL.lecturer);
    }

    // 供网页 JS 通过 "android" 调用的接口
    public class JsInteration {
        @JavascriptInterface
        public void back() {
            finish();
        }

        /**
         * The id from the page is passed as "keChengId", the same extra LiveHotActivity uses when
         * it opens the detail page for an unpaid course.
         */
        @JavascriptInterface
        public void goInfo(String id) {
            Intent intent = new Intent(MingShiH5ListActivity.this, KeChengInfoActivity.class);
            intent.putExtra("keChengId", id);
            startActivity(intent);
        }
    }
}
