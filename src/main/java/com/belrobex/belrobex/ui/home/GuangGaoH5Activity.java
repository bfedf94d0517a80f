/*
 * Opens a URL from the starting intent in a WebView with JavaScript and DOM storage enabled, and
 * keeps every followed link inside that same view. Load progress shows in a bar and the page title
 * in the title bar. Page script can close the screen through a back() bridge named "android".
 */
package com.belrobex.belrobex.ui.home;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.base.BaseActivity;

/**
 * An advert's (or agreement's, questionnaire's) page in a WebView, loaded from the "guanggaourl"
 * extra; the title bar shows the page's title.
 */
public class GuangGaoH5Activity extends BaseActivity {

    WebView web;
    ProgressBar progressBar1;
    TextView tvTabTitle;
    String guangGaoUrl = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guang_gao_h5;
    }

    @Override
    public void initView() {
        web = findViewById(R.id.web);
        progressBar1 = findViewById(R.id.progressBar1);
        tvTabTitle = findViewById(R.id.tv_tab_title);
        findViewById(R.id.ll_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This is null when the caller passed no URL; the page then stays blank, because loading
        // is skipped below.
        guangGaoUrl = getIntent().getStringExtra("guanggaourl");

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Compatibility mode lets an https page load some http resources instead of blocking all
        // of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        web.addJavascriptInterface(new JsInteration(), "android");
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value both updates the bar and shows it
                // again, so a new navigation brings it back.
                if (newProgress == 100) {
                    progressBar1.setVisibility(View.GONE);
                } else {
                    progressBar1.setProgress(newProgress);
                    progressBar1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTabTitle.setText(title);
            }
        });
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this WebView
                // instead of handing it to another app.
                web.loadUrl(url);
                return true;
            }
        });
        if (guangGaoUrl != null) {
            web.loadUrl(guangGaoUrl);
        }
    }

    public class JsInteration {
        /**
         * Page JavaScript calls this as window.android.back(); the WebView invokes it on a
         * background thread, not the main thread.
         */
        @JavascriptInterface
        public void back() {
            finish();
        }
    }
}
