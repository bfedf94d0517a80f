/*
 * Shows a single news article page in a WebView, chosen by the newsId string extra of the
 * launching Intent. initView reads the extra, looks up the web and progressBar1 views from the
 * layout named by getLayoutId, configures the WebView and its clients, and loads URL.webInfo
 * followed by the id and "/android" only when an id was given. A script bridge named android lets
 * the page close the activity, and a progress bar tracks loading.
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

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;

public class ZiXunInfoActivity extends BaseActivity {


    WebView web;
    ProgressBar progressBar1;
    /**
     * Stays null until initView runs, and stays null if the extra is missing, in which case no
     * page is loaded.
     */
    String newsId = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void initView() {
        web = findViewById(R.id.web);
        progressBar1=findViewById(R.id.progressBar1);
        // getStringExtra returns null when the extra is absent.
        newsId = getIntent().getStringExtra("newsId");
        if (Build.VERSION.SDK_INT >= 21) {
            // Available only from API 21; lets a secure page load some insecure subresources.
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web.clearCache(true);

        web.getSettings().setSupportZoom(true);

        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        web.getSettings().setUseWideViewPort(true);

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, progress 60 shows the bar at 60 with network images blocked; 100
                // hides the bar and lets images load.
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
        // Exposes JsInteration to page scripts as window.android; only its @JavascriptInterface
        // methods can be called.
        web.addJavascriptInterface(new JsInteration(), "android");
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setBuiltInZoomControls(true);// 支持缩放
        settings.setDomStorageEnabled(true);//设置适应Html5
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // Images stay blocked while the page loads and are unblocked by the progress callback at
        // 100.
        settings.setBlockNetworkImage(true);//把图片加载放在最后 来加载渲染
        settings.setGeolocationEnabled(true);
        settings.supportMultipleWindows();
        settings.setNeedInitialFocus(true);
        settings.setLoadsImagesAutomatically(true);
        // Uses cached copies even when expired, going to the network only on a cache miss; the
        // cache was cleared above.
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
        // Keeps every followed link inside this WebView; true marks the navigation as handled
        // here.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                web.loadUrl(url);

                return true;
            }

        });
        if (newsId != null) {
            // With newsId "15", this loads URL.webInfo + "15/android".
            web.loadUrl(URL.webInfo + newsId + "/android");
        }

    }


    public class JsInteration {
        @JavascriptInterface
        public void back(){
            finish();
        }
    }



    @Override
    public int getLayoutId() {
        // The layout must provide the web and progressBar1 ids used in initView.
        return R.layout.activity_zi_xun_info;
    }
}
