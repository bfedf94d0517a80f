/*
 * Displays one text document chosen by the "type" intent extra in a WebView. initView reads the
 * extra and calls initData, which picks one of three endpoints and posts to it with the stored
 * token. On a "1" code the response's title goes into the header bar and its content is wrapped by
 * getHtmlData and loaded by initWeb.
 */
package com.belrobex.belrobex.ui.me;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.YinSiBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class YinSiZhengCeActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    TextView tvTabTitle;

    /**
     * The WebView is not a ButterKnife binding and is looked up in initView.
     */
    WebView htmlWeb;

    Unbinder unbinder;
    String type = null;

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
        tvTabTitle = findViewById(R.id.tv_tab_title);
        htmlWeb = findViewById(R.id.html_web);

        // The extra selects the endpoint in initData and has to be present before that call.
        type = getIntent().getStringExtra("type");

        initData(type);
    }

    private void initData(String type) {
        String token = PrettyBoy.getString(YinSiZhengCeActivity.this, "token", null);
        String url = "";

        // type: 0 隐私政策  1 注册协议  2 关于我们


        if(type.equals("0")){
            url = URL.Privacys;
        }else if (type.equals("1")){
            url = URL.register_agreement;
        }else if (type.equals("2")){
            url = URL.aboutus;
        }else {
            url = "";
        }

        OkHttpUtils.post().url(url)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A non-"1" code shows the server message without returning; the bean
                            // check below then skips filling the title and page.
                            if (!jsonObject.optString("code").equals("1")) {
                                String msg = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(YinSiZhengCeActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Log.e("chen", "隐私政策——————" + response);
                        YinSiBean yinSiBean = new Gson().fromJson(response, YinSiBean.class);
                        if (yinSiBean.getCode().equals("1")) {
                            // Both the title and the HTML body come from the same data object of
                            // the response.
                            tvTabTitle.setText(yinSiBean.getData().getTitle());
                            initWeb(yinSiBean.getData().getContent());
                        }
                    }

                });


    }

    private void initWeb(String content) {
        // The fragment is loaded as UTF-8 HTML with no base URL and no history URL.
        String htmlData = getHtmlData(content);
        htmlWeb.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
    }

    /***
     * 再次拼装一次
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }


    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yin_si_zheng_ce;
    }

}
