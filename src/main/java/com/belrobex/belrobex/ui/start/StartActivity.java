/*
 * Runs the launch sequence: a one-second fade-in of the splash image, then, depending on the
 * "welcomeGuide"/"isFirst" flag, either an immediate fetch of the advert list or a full-screen
 * consent popup that must be accepted first. The fetch result picks the next screen:
 * AllAdvertListActivity when a start image is returned, MainActivity otherwise, or
 * NoInternetActivity when the request fails and no network is available. Images and links for the
 * start, user and course detail slots are left in static PrettyBoy fields for other screens, and a
 * study report flag is saved as a string preference. Back presses are ignored, and the font scale
 * is pinned to 1 for this activity's resources.
 */
package com.belrobex.belrobex.ui.start;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.login.AllAdvertBean;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.ui.base.NoInternetActivity;
import com.belrobex.belrobex.ui.me.YinSiZhengCeActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {

    private ImageView ivSplash;
    /**
     * Holds the consent popup built by popWindow; it is kept in a field so its own listeners can
     * dismiss it.
     */
    private PopupWindow goodsSpecPop;
    /**
     * Holds the popup built by popTiShIWindow, whose button dismisses it and then opens the
     * consent popup.
     */
    private PopupWindow goodsSpecPop2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 去除标题栏 */
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features are set before setContentView, as Android requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_start);
        initView();
    }

    @Override
    protected void onStop() {
        // The loading dialog is dismissed when the activity stops, so it does not stay up after
        // navigation has started another activity.
        if(dialog!=null){
            dialog.dismiss();
        }
        super.onStop();
    }

    public void initView() {
        ivSplash = findViewById(R.id.ivSplash);
        // Alpha goes from 0.5 to 1.0 over 1000 ms, and skip() runs in onAnimationEnd, so
        // navigation waits for the fade to end.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        //渐变时间
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                skip();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivSplash.startAnimation(alphaAnimation);
        // On each launch "downlodeOpenType" is reset to "0" and "ifSuccess" is removed.
        PrettyBoy.clearString(this,"downlodeOpenType");
        PrettyBoy.saveString(StartActivity.this, "downlodeOpenType"  ,"0");
        PrettyBoy.clearString(this,"ifSuccess");
    }


    public void skip() {
        // True means the guide was seen on an earlier run; otherwise the consent popup has to be
        // accepted before any network call.
        if(SPUtils.getBoolean(getBaseContext(),"welcomeGuide", "isFirst")){
            initData();
        }else {
            popWindow();
        }
    }


    /**
     * The dialog is created lazily by initData and then reused, so repeated calls do not stack
     * loading dialogs.
     */
    Dialog dialog = null;
    private void initData(){
        if (dialog == null) {
            // Neither a back press nor a touch outside can dismiss the loading dialog while the
            // request is pending.
            dialog = DialogUIUtils.showLoading(MyApplication.getContext(), "加载中...", false, true, true,false).show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        OkHttpUtils.post().url(URL.getAllAdvertList).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Without a network the user goes to NoInternetActivity; CLEAR_TASK removes this
                // activity from the task, although finish is not called.
                if(!PrettyBoy.isNetworkAvailabla(StartActivity.this)){//判断有无网络
                    PrettyBoy.showShortToastCenter(StartActivity.this,"网络连接失败！");
                    Intent it = new Intent(StartActivity.this, NoInternetActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(it);
                }else {
                    // With a network, a failed request is treated as a finished start: the guide
                    // flag is marked true and MainActivity opens, so GuideActivity is skipped on
                    // this path.
                    PrettyBoy.DOWNLODE_FILE_DEL_TYPE=1;
                    SPUtils.putBoolean(getBaseContext(), "welcomeGuide", "isFirst",true);
                    Intent it = new Intent(StartActivity.this, MainActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(it);
                    StartActivity.this.finish();
                }
            }
            @Override
            public void onResponse(String response, int id) {
                Log.e("chen","广告图--------"+response);
                if (dialog != null) {
                    dialog.dismiss();
                }
                try {
                    // This first pass uses JSONObject only to read "code"; the typed Gson parse
                    // below runs only after the code is "1".
                    JSONObject jsonObject = new JSONObject(response);
                    String code = jsonObject.optString("code");
                    // Any code other than "1" shows the server message and goes on to
                    // MainActivity. A JSON parse failure also goes on to MainActivity.
                    if (!code.equals("1")){
                       String message=jsonObject.optString("message");
                       PrettyBoy.showShortToastCenter(StartActivity.this,message);
                        openMain();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    openMain();
                    return;
                }

                // The data object and each slot getter are dereferenced without null checks, so a
                // successful response is expected to carry data with studyreport, start, user and
                // course_detail.
                AllAdvertBean bean=new Gson().fromJson(response, AllAdvertBean.class);
                if(bean.getCode().equals("1")){
                    // A status of "1" stores "xueXiBaoGaoType" as "1"; any other status removes
                    // the key.
                    if(bean.getData().getStudyreport().getStatus().equals("1")){
                        PrettyBoy.clearString(StartActivity.this,"xueXiBaoGaoType");
                        PrettyBoy.saveString(StartActivity.this, "xueXiBaoGaoType"  , "1");
                    }else {
                        PrettyBoy.clearString(StartActivity.this,"xueXiBaoGaoType");
                    }

                    // A start image id picks the advert screen, and the image and link go into
                    // PrettyBoy statics because AllAdvertListActivity reads them from there, not
                    // from intent extras.
                    if(bean.getData().getStart().getFile_id()!=null){
                        PrettyBoy.startGuangGaoImg=bean.getData().getStart().getFile_id();
                        PrettyBoy.startGuangGaoUrl=bean.getData().getStart().getUrl();
                        Intent it = new Intent(StartActivity.this, AllAdvertListActivity.class);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // startActivity does not end this method, so the user and course detail
                        // slots below are still stored.
                        startActivity(it);
                    }else {
                        openMain();
                    }

                    // Each slot is stored only when its image id is present; otherwise the static
                    // fields keep any earlier values.
                    if(bean.getData().getUser().getFile_id()!=null){
                        PrettyBoy.userGuangGaoImg=bean.getData().getUser().getFile_id();
                        PrettyBoy.userGuangGaoUrl=bean.getData().getUser().getUrl();
                    }
                    if(bean.getData().getCourse_detail().getFile_id()!=null){
                        PrettyBoy.keChengGuangGaoImg=bean.getData().getCourse_detail().getFile_id();
                        PrettyBoy.keChengGuangGaoUrl=bean.getData().getCourse_detail().getUrl();
                    }
                }else {
                    openMain();
                }
            }
        });

    }

    /**
     * Marks the guide as seen if it is not already, setting DOWNLODE_FILE_DEL_TYPE to 1 the same
     * way GuideActivity does, then opens MainActivity as the only activity in a new task. A first
     * launch that goes through the consent popup and gets no start image reaches MainActivity this
     * way without seeing the guide.
     */
    private void openMain(){
        if(!SPUtils.getBoolean(getBaseContext(), "welcomeGuide", "isFirst")){
            PrettyBoy.DOWNLODE_FILE_DEL_TYPE=1;
            SPUtils.putBoolean(getBaseContext(), "welcomeGuide", "isFirst",true);
        }
        Intent intent = new Intent(StartActivity.this,  MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void   popWindow(){
        // Inflated with no parent; the popup is then sized MATCH_PARENT both ways to cover the
        // screen.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_quan_xian_shen_qing, null);
        goodsSpecPop = new PopupWindow(view);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        TextView xieYiBtn=view.findViewById(R.id.tv_xie_yi_btn);
        TextView zhengCeBtn=view.findViewById(R.id.tv_zheng_ce_btn);
        TextView cancelBtn=view.findViewById(R.id.tv_cancel_btn);
        TextView confirmBtn=view.findViewById(R.id.tv_confirm_btn);

        zhengCeBtn.setOnClickListener(new View.OnClickListener() { //隐私政策
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(StartActivity.this, YinSiZhengCeActivity.class);
                // YinSiZhengCeActivity gets type "0" from tv_zheng_ce_btn and "1" from
                // tv_xie_yi_btn.
                intent.putExtra("type","0");
                startActivity(intent);
            }
        });
        xieYiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(StartActivity.this, YinSiZhengCeActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);

            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting dismisses the popup, which restores full alpha through the dismiss
                // listener, and starts the advert fetch. The guide flag is not set here but later
                // by openMain, the error path or GuideActivity.
                goodsSpecPop.dismiss();
                initData();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
                // Declining ends the whole process, not just this activity.
                System.exit(0);
            }
        });

        // Dims the activity window to 30% opacity while the popup is shown; the dismiss listener
        // sets it back to 1.0.
        setBackgroundAlpha(0.3f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop.dismiss();
            }
        });
        View anchorView = LayoutInflater.from(this).inflate(R.layout.activity_start, null);
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());
        //点击外部不可取消
        goodsSpecPop.setOutsideTouchable(false);
        goodsSpecPop.showAtLocation(anchorView,Gravity.CENTER, 0, 0);
    }


    public void setBackgroundAlpha(float bgAlpha) {
        // lp.alpha, from 0.0 to 1.0, applies to the whole activity window, content included.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    public void   popTiShIWindow(){
        View view = LayoutInflater.from(this).inflate(R.layout.pop_xieyi_tishi, null);
        goodsSpecPop2 = new PopupWindow(view);
        goodsSpecPop2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop2.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the consent popup, this one is focusable and closes on an outside touch.
        goodsSpecPop2.setFocusable(true);

        TextView btn = view.findViewById(R.id.tv_start);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop2.dismiss();
                // Closing this notice leads straight to the consent popup.
                popWindow();
            }
        });

        setBackgroundAlpha(0.3f);
        goodsSpecPop2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
                goodsSpecPop2.dismiss();
            }
        });
        View anchorView = LayoutInflater.from(this).inflate(R.layout.activity_start, null);
        goodsSpecPop2.setBackgroundDrawable(new BitmapDrawable());
        //点击外部可取消
        goodsSpecPop2.setOutsideTouchable(true);
        goodsSpecPop2.showAtLocation(anchorView,Gravity.CENTER, 0, 0);
    }



    /**
     * 取消字体大小改变的影响
     */
    @Override
    public Resources getResources() {
        // Runs each time the activity asks for resources; a scale other than 1, such as 1.3 from
        // large system text, is reset to 1 and pushed into the resources so sp text sizes render
        // at the default size.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onBackPressed() {
    }
}
