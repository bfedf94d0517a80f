/*
 * Network error screen whose retry button reopens MainActivity as a fresh task when PrettyBoy
 * reports a connection, and otherwise shows a toast; the back button is hidden.
 */
package com.belrobex.belrobex.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.utils.PrettyBoy;

public class NoInternetActivity extends BaseActivity {
    Unbinder unbinder;
    @BindView(R.id.tv_chong_shi)
    TextView tvChongShi;
    //界面上返回按钮、标题部分
    TextView tvTabTitle;
    //页面左侧返回按钮
    LinearLayout llBackBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, which has already run initView, so initView looks
        // its views up with findViewById instead of relying on the bound field.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_internet;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife binding made in onCreate.
        unbinder.unbind();
    }

    @Override
    public void initView() {
        //界面上返回按钮、标题部分
        tvTabTitle = findViewById(R.id.tv_tab_title);
        tvTabTitle.setText("网络故障");
        //页面左侧返回按钮
        llBackBtn = findViewById(R.id.ll_back_btn);
        // Hidden, so while it stays gone its click case cannot fire, and back navigation goes
        // through the system back key.
        llBackBtn.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_chong_shi, R.id.ll_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //重试
            case R.id.tv_chong_shi:
                if (PrettyBoy.isNetworkAvailabla(this)) {

                    Intent intent = new Intent(NoInternetActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK drops this screen and any activities beneath it in
                    // the task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                } else {
                    PrettyBoy.showShortToastCenter(NoInternetActivity.this, "网络连接失败");
                }
                break;
            //返回
            case R.id.ll_back_btn:
                finish();
                break;
            default:
                break;
        }
    }
}
