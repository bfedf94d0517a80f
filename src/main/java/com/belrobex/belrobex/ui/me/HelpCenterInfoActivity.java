/*
 * Shows one help-center article. The article id arrives in the launching Intent as "cate_id" and
 * is posted to URL.helpDetail. The returned title and HTML content fill the title view and a
 * WebView, whose progress bar hides once loading completes. The back button closes the screen, and
 * the customer-service button opens a popup that offers to dial a fixed number and dims the window
 * while it is shown. The @BindView fields are bound in onCreate, but the WebView, title and
 * progress bar are looked up in initView, so those three can only be used after initView has run.
 */
package com.belrobex.belrobex.ui.me;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.HelpInfoBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpCenterInfoActivity extends BaseActivity {

    /**
     * Set from the Intent in initView; it stays null if the extra is absent, and then no request
     * is made.
     */
    String cate_id = null;
    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    /**
     * Holds the ButterKnife binding created in onCreate; onDestroy releases it, so it must be
     * non-null by then.
     */
    Unbinder unbinder;


    WebView web;
    TextView tvTabTitle;
    @BindView(R.id.tv_ke_fu_btn)
    TextView tvKeFuBtn;
    ProgressBar help_info_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds only the @BindView fields and the @OnClick handler; the other view fields have no
        // annotation and are filled by findViewById in initView.
        unbinder = ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initView() {
        cate_id = getIntent().getStringExtra("cate_id");
        web = findViewById(R.id.web);
        tvTabTitle = findViewById(R.id.tv_tab_title);
        help_info_progress = findViewById(R.id.help_info_progress);
        // Without an id there is nothing to request, so only a toast is shown and the page stays
        // empty.
        if (cate_id != null) {
            initData(cate_id);
        } else {
            PrettyBoy.showShortToastCenter(this, "id不能为null");
        }
    }

    private void initData(String cate_id) {
        String token = PrettyBoy.getString(HelpCenterInfoActivity.this, "token", null);
        Map<String, String> postFormParams = new HashMap<>();
        postFormParams.put("id", cate_id);
        OkHttpUtils
                .post()
                .url(URL.helpDetail)
                .params(postFormParams)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String json, int id) {
                        Log.e("chen", "帮助中心——详情——" + json);
                        // A code other than "1" shows the server message and stops. If "code" or
                        // "message" is absent, or the body is not JSON, the exception is logged
                        // and handling stops too.
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.getString("code");
                            if (!code.equals("1")) {
                                String msg = jsonObject.getString("message");
                                PrettyBoy.showShortToastCenter(HelpCenterInfoActivity.this,msg);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // The body is parsed a second time with Gson into HelpInfoBean; the
                        // numeric getCode check repeats the string check above, so only a body
                        // whose code is 1 fills the page.
                        HelpInfoBean bean = new Gson().fromJson(json, HelpInfoBean.class);
                        if (bean.getCode() == 1) {
                            //填装——————数据
                            tvTabTitle.setText(bean.getData().getTitle());
                            String content = bean.getData().getContent();
                            // The content is an HTML fragment and goes to initWeb, which wraps it
                            // in a full page before loading.
                            initWeb(content);
                        }
                    }
                });
    }

    private void initWeb(String data) {
        data = getHtmlData(data);
        // Wide viewport plus overview mode make the WebView honor the viewport meta tag added by
        // getHtmlData and fit the page to the screen width.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLoadWithOverviewMode(true);
        //加载网页
        web.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar is hidden only at 100; values below that just advance it, and
                // nothing here shows it again.
                if (newProgress == 100) {
                    help_info_progress.setVisibility(View.GONE);
                } else {
                    help_info_progress.setProgress(newProgress);
                }
            }
        });
    }

    // user-scalable=no 不允许放大缩小
    private String getHtmlData(String bodyHTML) {
        // Images get max-width 100% with automatic width and height, so wide pictures shrink to
        // the screen and keep their aspect ratio.
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}" +
                "</style>" +
                "</head>" +
                "<body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center_info;
    }


    /**
     * Both ids share this handler, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.ll_back_btn, R.id.tv_ke_fu_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.tv_ke_fu_btn:
                selectPop();
                break;
        }
    }
    private PopupWindow goodsSpecPopKeFu;

    /**
     * Each click builds a new PopupWindow from pop_ke_fu and stores it in goodsSpecPopKeFu,
     * replacing the previous reference.
     */
    private void selectPop() {
        View layout = LayoutInflater.from(this).inflate(
                R.layout.pop_ke_fu, null);
        goodsSpecPopKeFu = new PopupWindow(layout);
        goodsSpecPopKeFu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPopKeFu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 动画效果
        goodsSpecPopKeFu.setAnimationStyle(R.style.popwin_anim_style);
        // Focusable lets the popup take key events, so the back key dismisses it.
        goodsSpecPopKeFu.setFocusable(true);
        TextView tvCancel = layout.findViewById(R.id.tv_cancel);
        TextView tvCall = layout.findViewById(R.id.tv_call);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPopKeFu.dismiss();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsSpecPopKeFu.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // start the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "12345678900");
                intent.setData(data);
                startActivity(intent);
            }
        });
        // The window is dimmed before the popup is shown; the dismiss listener restores full
        // opacity whether the popup closes through cancel, call, an outside touch or the back key.
        setBackgroundAlpha(0.7f);
        goodsSpecPopKeFu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPopKeFu.dismiss();
            }
        });
        // 设置popWindow显示
        View rootview = LayoutInflater.from(this).inflate(
                R.layout.activity_help_center_info, null);
        // 点击外部消失
        goodsSpecPopKeFu.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以点击
        goodsSpecPopKeFu.setOutsideTouchable(true);
        // Centers the popup in the window with no offset.
        goodsSpecPopKeFu.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, so 0.7 dims everything behind the popup
        // and 1.0 restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().setAttributes(params);
    }
}
