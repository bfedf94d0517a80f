/*
 * Shows the about page from URL.about in a WebView with JavaScript, DOM storage and zoom enabled.
 * A WebChromeClient drives the progress bar and holds back network images until the page reports
 * 100 percent. The WebViewClient keeps followed links inside the same WebView. Page scripts can
 * close the screen through the object registered as "android". ButterKnife is bound in onCreate
 * and unbound in onDestroy, while the two views are looked up by id in initView.
 */
package com.belrobex.belrobex.ui.me;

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

public class AboutActivity extends BaseActivity {

    Unbinder unbinder;

    WebView web;
    ProgressBar progressBar1;

    @Override
    public int getLayoutId() {
        // Reuses the layout holding the ids web and progressBar1 that initView looks up.
        return R.layout.activity_zheng_ce_zi_xun_h5_list;
    }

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

    @Override
    public void initView() {
        web = findViewById(R.id.web);
        progressBar1 = findViewById(R.id.progressBar1);

        // Mixed-content mode exists only from Lollipop on, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //进度条
        web.setWebChromeClient(new WebChromeClient() {
            // Progress runs from 0 to 100; at 100 the bar hides and image blocking is lifted,
            // while at any lower value, e.g. 40, the bar shows 40 and network images stay blocked.
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    progressBar1.setVisibility(View.GONE);
                    web.getSettings().setBlockNetworkImage(false);//让WebView加载网络图片
                } else {
                    progressBar1.setProgress(progress);
                    progressBar1.setVisibility(View.VISIBLE);
                    web.getSettings().setBlockNetworkImage(true);//不让WebView加载网络图片
                }
            }
        });

        // Passing true also removes cached disk files, so the cache mode set below starts from an
        // empty cache.
        web.clearCache(true);

        web.getSettings().setSupportZoom(true); //支持缩放,默认true
        web.getSettings().setUseWideViewPort(true); //调整到适合webView大小,不适合则有缩放
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        web.getSettings().setLoadWithOverviewMode(true); //缩放至屏幕的大小
        web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        web.getSettings().setDisplayZoomControls(false); //隐藏webView缩放按钮

        // 支持js调用
        web.getSettings().setJavaScriptEnabled(true);

        // Page JavaScript reaches JsInteration as window.android, e.g. by calling android.back().
        web.addJavascriptInterface(new JsInteration(), "android");
        web.getSettings().setAllowFileAccess(true); // 允许访问文件
        web.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
        web.getSettings().setDomStorageEnabled(true); // 设置适应Html5的一些方法
        web.getSettings().setDatabaseEnabled(true);
        web.getSettings().setUseWideViewPort(true); // 缩放至屏幕的大小
        web.getSettings().setPluginState(WebSettings.PluginState.ON); // 支持插件
        // 暂不加载网络图片，加载完成后再放开
        web.getSettings().setBlockNetworkImage(true);
        web.getSettings().setGeolocationEnabled(true);// 设置允许访问GPS位置


        web.getSettings().supportMultipleWindows(); // 是否允许多窗口(同时打开多个页面)
        web.getSettings().setNeedInitialFocus(true); // 当WebView调用requestFocus时为webview设置节点
        // 设置自动加载图片
        web.getSettings().setLoadsImagesAutomatically(true);
        // 启动缓存
        web.getSettings().setAppCacheEnabled(true);
        web.getSettings().setAllowUniversalAccessFromFileURLs(false);
        web.getSettings().setAllowFileAccessFromFileURLs(false);
        // 设置缓冲的模式：优先使用缓存加载
        web.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        web.getSettings().setRenderPriority(
                WebSettings.RenderPriority.HIGH); // 提高渲染的优先级

        //判断当前页面是否能够后退
        web.canGoBack();
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                web.loadUrl(url);
                return true;
            }
        };
        web.setWebViewClient(webViewClient);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {  /* 在当前WebView中打开url */
                web.loadUrl(url);
                return true;
            }
        });

        web.loadUrl(URL.about);
    }

    public class JsInteration {
        @JavascriptInterface//一定要加这个注解
        public void back()//供页面中的js调用
        {
            // Calls from page JavaScript arrive on a WebView background thread, not the UI thread;
            // finish() closes this screen.
            AboutActivity.this.finish();
        }
    }
}
