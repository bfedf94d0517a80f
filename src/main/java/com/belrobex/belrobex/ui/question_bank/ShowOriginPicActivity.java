/*
 * Shows one image full screen, loaded with Glide from the "imgUrl" extra, and closes with a
 * zoom-close exit animation from either its close row or the back key.
 */
package com.belrobex.belrobex.ui.question_bank;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.belrobex.belrobex.R;

public class ShowOriginPicActivity extends AppCompatActivity {

    @BindView(R.id.ll_finish_btn)
    LinearLayout llFinishBtn;
    ImageView ivJieXiImg;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the title has to be requested before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_show_origin_pic);
        // Binding runs after setContentView so the close row exists to be found.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    String imgUrl = null;

    private void initView() {
        ivJieXiImg = findViewById(R.id.iv_jie_xi_img);
        imgUrl = getIntent().getStringExtra("imgUrl");
        // Without the extra the image view stays empty.
        if (imgUrl != null) {
            Glide.with(this).load(imgUrl).into(ivJieXiImg);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    @OnClick(R.id.ll_finish_btn)
    public void onViewClicked() {
        finish();
        // Zero means the screen underneath appears without an enter animation; only this screen
        // animates out.
        overridePendingTransition(0, R.anim.activity_zoom_close);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.activity_zoom_close);
    }
}
