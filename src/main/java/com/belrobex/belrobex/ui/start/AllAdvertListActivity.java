/*
 * Shows the start advertisement image full screen with a five-second countdown, then moves on to
 * MainActivity or GuideActivity depending on the saved "welcomeGuide"/"isFirst" flag. The image
 * source and click-through address come from static fields on PrettyBoy, which StartActivity fills
 * before it launches this screen. The countdown is created in onResume and cancelled in onPause,
 * so returning from the advert page restarts it at five seconds. Tapping the countdown text leaves
 * at once, along the same route the timer takes when it finishes.
 */
package com.belrobex.belrobex.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.home.GuangGaoH5Activity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.SPUtils;

public class AllAdvertListActivity extends AppCompatActivity {

    @BindView(R.id.iv_guang_gao)
    ImageView ivGuangGao;
    @BindView(R.id.tv_time)
    TextView tvTime;

    String url = "";

    /**
     * A new timer is built on every onResume, and onPause cancels it so a paused activity does not
     * navigate away.
     */
    CountDownTimer timer;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 去除标题栏 */
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-title request and the fullscreen flag come before setContentView because Android
        // rejects window feature requests once content has been added.
        setContentView(R.layout.activity_all_advert_list);
        // Binding must follow setContentView so the views exist; the returned Unbinder is released
        // in onDestroy.
        unbinder=ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initData(){
        // With no stored image the ImageView keeps whatever the layout gives it, and the countdown
        // still runs.
        if(PrettyBoy.startGuangGaoImg!=null){
            Glide.with(this).load(PrettyBoy.startGuangGaoImg).into(ivGuangGao);
        }
    }


    private void initDaoJiShi() {
        // The timer runs 5000 ms with a tick every 1000 ms; integer division drops the fraction,
        // so a tick at 3990 ms left shows 3.
        timer =new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText( "跳过 "+ (millisUntilFinished / 1000)+"秒");
                //每隔countDownInterval毫秒会回调一次onTick()方法

            }

            @Override
            public void onFinish() {
                // The flag is true once the guide has been finished or skipped; otherwise the user
                // is sent to GuideActivity.
                if(SPUtils.getBoolean(getBaseContext(), "welcomeGuide", "isFirst")){
                    Intent intent = new Intent(AllAdvertListActivity.this,  MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts the target as the only activity in
                    // a fresh task, so back cannot return to the splash or the advert.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(AllAdvertListActivity.this,  GuideActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                finish();
                //如果计时器正常结束，则执行此方法;
            }
        }.start();
    }


    @OnClick({R.id.iv_guang_gao, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_guang_gao:
                // A stored address of "#" means no link, so the tap is ignored.
                if(!PrettyBoy.startGuangGaoUrl.equals("#")){
                    Intent intent=new Intent(AllAdvertListActivity.this, GuangGaoH5Activity.class);
                    // The address is passed under the "guanggaourl" key; opening that page pauses
                    // this activity, which cancels the countdown until the user comes back.
                    intent.putExtra("guanggaourl", PrettyBoy.startGuangGaoUrl);
                    startActivity(intent);
                }
                break;
            case R.id.tv_time:
                if(SPUtils.getBoolean(getBaseContext(), "welcomeGuide", "isFirst")){
                    Intent intent = new Intent(AllAdvertListActivity.this,  MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(AllAdvertListActivity.this,  GuideActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initDaoJiShi();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(timer!=null){
            timer.cancel();
        }
    }

}
