/*
 * Displays a PDF from the file path given in the path extra, with zooming allowed up to a fixed
 * maximum; without the extra it shows a "file does not exist" toast and loads nothing.
 */
package com.belrobex.belrobex.ui.course;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wdeo3601.pdfview.PDFView;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;

public class PDFActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;
    PDFView pdfView;

    Unbinder unbinder;
    TextView tvTabTitle;
    String path=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder= ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Unbinds before calling super.onDestroy, clearing the back button field and its listener
        // first.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        pdfView = findViewById(R.id.pdfView);

        path = getIntent().getStringExtra("path");
        tvTabTitle.setText("课件预览");
        if (path!=null){
            initData();
        }else {
            PrettyBoy.showShortToastCenter(this,"文件不存在");
        }


    }

    private void initData() {
        pdfView.setOffscreenPageLimit(2); //设置 ViewPager 缓存页面的数量
        pdfView.isCanZoom(true);//支持放大和缩小
        // Allows zooming up to a scale factor of 10.
        pdfView.setMaxScale(10f);
        // Loads the file from the stored path; initView reaches this only when path is non-null.
        pdfView.showPdfFromPath(path);
    }


    @OnClick(R.id.ll_back_btn)
    public void onClick() {
     finish();
    }
}
