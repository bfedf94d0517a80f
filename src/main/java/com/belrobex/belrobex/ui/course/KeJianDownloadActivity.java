/*
 * Shows one course's courseware list. The screen sets its title, wires the back button and places
 * a single KeJianJiaoCaiFragment in the fl_ke_jian container, passing on the "keChengId" extra it
 * was started with.
 */
package com.belrobex.belrobex.ui.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.view.fragment.kecheng.KeJianJiaoCaiFragment;

/**
 * Courseware download of the course in the "keChengId" extra: hosts KeJianJiaoCaiFragment, whose
 * KeJianDownloadAdapter lists the files with their download buttons.
 */
public class KeJianDownloadActivity extends BaseActivity {
    TextView tvTabTitle;
    KeJianJiaoCaiFragment keJianJiaoCaiFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ke_jian_download;
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        findViewById(R.id.ll_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTabTitle.setText("课件下载");

        // After recreation the FragmentManager has already restored the fragment into the
        // container, so that instance is reused and no second copy is added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_ke_jian) instanceof KeJianJiaoCaiFragment) {
            keJianJiaoCaiFragment = (KeJianJiaoCaiFragment) getSupportFragmentManager().findFragmentById(R.id.fl_ke_jian);
            return;
        }
        keJianJiaoCaiFragment = new KeJianJiaoCaiFragment();
        Bundle bundle = new Bundle();
        // Copied unchanged; if the extra is missing, the fragment receives null under this key.
        bundle.putString("keChengId", getIntent().getStringExtra("keChengId"));
        keJianJiaoCaiFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_ke_jian, keJianJiaoCaiFragment).commit();
    }
}
