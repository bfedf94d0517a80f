/*
 * Shows the course description HTML in a WebView once the lazy load runs. The HTML is wrapped in a
 * page that sizes to the screen width and scales images down to fit.
 */
package com.belrobex.belrobex.view.fragment.kecheng;

import android.webkit.WebView;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.utils.LazyLoadFragment;

/**
 * The "详情" tab of KeChengInfoActivity: the course's introduction, the HTML of the "desc"
 * argument, shown in a WebView.
 */
public class KeJianJieShaoFragment extends LazyLoadFragment {
    WebView web;
    String desc = null;

    @Override
    protected int setContentView() {
        return R.layout.fragment_ke_jian_jie_shao;
    }

    @Override
    protected void lazyLoad() {
        web = findViewById(R.id.web);
        desc = getArguments().getString("desc");
        // With no "desc" argument the WebView is left empty and nothing is loaded.
        if (desc != null) {
            // With a null base URL, relative links inside desc have no base to resolve against.
            web.loadDataWithBaseURL(null, getHtmlData(desc), "text/html", "UTF-8", null);
        }
    }

    /**
     * For example "<p>Hi</p>" becomes the head markup, then "<p>Hi</p>", then "</body></html>";
     * the max-width rule keeps wide images inside the viewport.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" + "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
