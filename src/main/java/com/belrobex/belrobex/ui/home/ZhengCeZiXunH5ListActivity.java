/*
 * Shows a web page loaded from URL.webList in a WebView, with a progress bar that tracks loading,
 * and lets the page close the activity through a script bridge. initView looks up the web and
 * progressBar1 views, so it must run after the layout from getLayoutId is set; it then applies
 * WebView settings, installs the clients and the bridge, and loads the page last. onCreate binds
 * ButterKnife and onDestroy unbinds, so onDestroy depends on onCreate having set unbinder.
 */
package com.belrobex.belrobex.ui.home;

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

public class ZhengCeZiXunH5ListActivity extends BaseActivity {

    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    WebView web;
    ProgressBar progressBar1;
    public void initView() {
        web = findViewById(R.id.web);
        progressBar1=findViewById(R.id.progressBar1);
        // setMixedContentMode exists only from API 21; compatibility mode lets a secure page load
        // some insecure subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Passing true also removes the disk cache, so the cache mode below starts from an empty
        // cache each time initView runs.
        web.clearCache(true);

        web.getSettings().setSupportZoom(true);
        web.getSettings().setUseWideViewPort(true);

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and network images are unblocked; any other value, say
                // 40, shows the bar at 40 and keeps images blocked so text renders first.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                    web.getSettings().setBlockNetworkImage(false);
                } else {
                    progressBar1.setProgress(newProgress);//开始加载网页
                    progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    web.getSettings().setBlockNetworkImage(true);
                }
            }
        });
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        web.getSettings().setLoadWithOverviewMode(true);
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web.getSettings().setDisplayZoomControls(false);

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        // Page scripts can call window.android.back(); only methods marked @JavascriptInterface in
        // JsInteration are reachable from the page.
        web.addJavascriptInterface(new JsInteration(), "android");
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setBuiltInZoomControls(true);// 支持缩放
        settings.setDomStorageEnabled(true);//设置适应Html5
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setBlockNetworkImage(true);//把图片加载放在最后 来加载渲染
        settings.setGeolocationEnabled(true);
        settings.supportMultipleWindows();
        settings.setNeedInitialFocus(true);
        settings.setLoadsImagesAutomatically(true);
        // Cached copies are used even when expired, and the network is used only on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);

        web.canGoBack();
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                web.loadUrl(url);
                return true;
            }
        };
        web.setWebViewClient(webViewClient);
        // Every link is loaded in this same WebView; returning true tells the WebView that the
        // navigation was handled here rather than by its default handling.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                web.loadUrl(url);

                return true;
            }

        });
        // Loaded only after every setting and client is in place, so the first load uses them.
        web.loadUrl(URL.webList);

    }


    public class JsInteration {
        @JavascriptInterface
        public void back(){
            finish();
        }
    }


    @Override
    public int getLayoutId() {
        // This layout must contain the web and progressBar1 ids that initView looks up.
        return R.layout.activity_zheng_ce_zi_xun_h5_list;
    }


}
