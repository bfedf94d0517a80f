/*
 * Shows an HTML fragment passed in the agreement extra inside a WebView, under a fixed
 * purchase-agreement title. When the extra is present, initView wraps it in a full page with
 * getHtmlData and loads it; without it, the WebView stays empty.
 */
package com.belrobex.belrobex.ui.course;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.base.BaseActivity;

public class OpenHtmlActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    WebView web;

    Unbinder unbinder;
    TextView tvTabTitle;
    String agreement = null;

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
    public int getLayoutId() {
        return R.layout.activity_open_html;
    }

    @Override
    public void initView() {
        web = findViewById(R.id.web);
        tvTabTitle = findViewById(R.id.tv_tab_title);

        tvTabTitle.setText("购买协议");
      agreement = getIntent().getStringExtra("agreement");

        if (agreement!=null){
            initWeb(agreement);
        }
    }

    private void initWeb(String agreement) {
        String data = getHtmlData(agreement);
        // Loads the wrapped string directly as UTF-8 HTML rather than from a URL, with a null base
        // URL and a null history URL.
        web.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }


    /**
     * Wraps a body fragment in html, head and body tags. The viewport meta fits the page to the
     * device width and disables pinch zoom, and the img rule caps images at the page width. For
     * example "<p>Hi</p>" becomes head + "<p>Hi</p>" + "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>"+"</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
       finish();
    }


}
