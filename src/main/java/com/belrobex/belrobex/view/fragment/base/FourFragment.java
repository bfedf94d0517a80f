package com.belrobex.belrobex.view.fragment.base;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ycbjie.ycstatusbarlib.bar.YCAppBar;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.me.HistoryMessageNumBean;
import com.belrobex.belrobex.model.me.MyCenterBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.ui.base.MyApplication;
import com.belrobex.belrobex.ui.home.GuangGaoH5Activity;
import com.belrobex.belrobex.ui.me.BangCenterActivity;
import com.belrobex.belrobex.ui.me.BiJiWenDaListActivity;
import com.belrobex.belrobex.ui.me.MyDownlodeActivity;
import com.belrobex.belrobex.ui.me.MyKeChengActivity;
import com.belrobex.belrobex.ui.me.MyShouCangListActivity;
import com.belrobex.belrobex.ui.me.MyZhiBoActivity;
import com.belrobex.belrobex.ui.me.NewJianYiFanKuiActivity;
import com.belrobex.belrobex.ui.me.OrderManagementActivity;
import com.belrobex.belrobex.ui.me.SetActivity;
import com.belrobex.belrobex.ui.me.ZiLiaoXiuGaiActivity;
import com.belrobex.belrobex.ui.order.DeliveryAddressActivity;
import com.belrobex.belrobex.ui.order.DiscountCouponActivity;
import com.belrobex.belrobex.utils.LazyLoadFragment;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile tab: shows user info and an unread-message dot, and manages a floating customer-service
 * button that slides aside while the page scrolls. Data loads in lazyLoad, not in onCreateView.
 */
public class FourFragment extends LazyLoadFragment {

    ImageView heardImg;
    TextView tvName;
    TextView tvPhone;
    @BindView(R.id.ll_zi_liao_set)
    LinearLayout llZiLiaoSet;
    @BindView(R.id.rl_zi_liao_set)
    RelativeLayout rlZiLiaoSet;
    @BindView(R.id.rl_set_btn)
    RelativeLayout rlSetBtn;
    Unbinder unbinder;
    @BindView(R.id.order_btn)
    RelativeLayout orderBtn;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.ll_order_btn)
    LinearLayout llOrderBtn;
    @BindView(R.id.ll_my_shou_cang_btn)
    LinearLayout llMyShouCangBtn;
    @BindView(R.id.ll_my_xia_zai_btn)
    LinearLayout llMyXiaZaiBtn;
    @BindView(R.id.rl_ke_fu_btn)
    RelativeLayout rlKeFuBtn;
    @BindView(R.id.bang_zhu_btn)
    RelativeLayout bangZhuBtn;
    @BindView(R.id.rl_yi_jian_btn)
    RelativeLayout rlYiJianBtn;
    @BindView(R.id.rl_my_ke_cheng_btn)
    RelativeLayout rlMyKeChengBtn;
    @BindView(R.id.rl_my_address_btn)
    RelativeLayout rlMyAddressBtn;
    @BindView(R.id.an_quan_btn)
    RelativeLayout anQuanBtn;
    @BindView(R.id.wen_da_btn)
    RelativeLayout wenDaBtn;
    @BindView(R.id.rl_my_you_hui_quan_btn)
    RelativeLayout rlMyYouHuiQuanBtn;
    ImageView ivGuangGaoImg;
    @BindView(R.id.rl_zhi_bo_btn)
    RelativeLayout rlZhiBoBtn;
    /**
     * Set in onCreateView, so it points at the fragment whose view was created most recently,
     * until that fragment is destroyed.
     */
    public static FourFragment instance;
    ScrollView sv_hua_dong_btn;
    RelativeLayout rl_anim;
    TextView tv_hong_dian;
    ImageView iv_kefu_zhan_btn, iv_ke_fu_close;
    int type = 0;//1：已跳转到资料修改或设置，返回时刷新头像和昵称

    //浮动动画时间
    CountDownTimer timer = null;
    /**
     * Reused by the slide-back timer: reverse() plays the last slide from 140 back to 0.
     */
    ObjectAnimator objectAnimator = null;
    /**
     * 0 means the button is at rest and may slide out; 1 means it has slid out and waits for the
     * timer to bring it back.
     */
    int animType = 0;

    //沉浸式
    ImmersionBar mImmersionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        instance = this;

        tvName = view.findViewById(R.id.tv_name);
        tvPhone = view.findViewById(R.id.tv_phone);
        heardImg = view.findViewById(R.id.heard_img);

        sv_hua_dong_btn = view.findViewById(R.id.sv_hua_dong_btn);
        rl_anim = view.findViewById(R.id.rl_anim);
        tv_hong_dian = view.findViewById(R.id.tv_hong_dian);
        iv_kefu_zhan_btn = view.findViewById(R.id.iv_kefu_zhan_btn);
        iv_ke_fu_close = view.findViewById(R.id.iv_ke_fu_close);

        // Returning false lets the ScrollView still get every event and scroll; this listener only
        // watches touches to drive the floating button.
        sv_hua_dong_btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A new touch cancels any pending slide-back, so the button stays aside
                        // while the user keeps scrolling.
                        if (timer != null) {
                            timer.cancel();
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (timer != null) {
                            timer.cancel();
                        }

                        // Only the first MOVE after rest starts an animation; without the animType
                        // guard every MOVE event would build and start a new animator.
                        if (animType == 0) {
                            //加动画
                            animType = 1;
                            // translationX is in pixels: the button goes from 0 to 140 px right of
                            // its layout position in 200 ms.
                            objectAnimator = ObjectAnimator.ofFloat(rl_anim, "translationX", 0, 140);
                            objectAnimator.setDuration(200);
                            objectAnimator.start();
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        // On lift, wait 2000 ms before sliding back; the 1000 ms ticks do nothing.
                        // The next DOWN or MOVE cancels this timer.
                        timer = new CountDownTimer(2000, 1000) {
                            @Override
                            public void onTick(long l) {
                            }

                            @Override
                            public void onFinish() {
                                animType = 0;
                                // objectAnimator is still null if no drag has happened yet since
                                // the view was created, e.g. after a plain tap.
                                if (objectAnimator != null) {
                                    //第二次位置轨迹回放
                                    objectAnimator.reverse();
                                }
                            }
                        };
                        timer.start();
                        break;
                    default:
                        break;
                }

                return false;
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {

        ivGuangGaoImg = findViewById(R.id.iv_guang_gao_img);
        initImmersionBar();
        // Profile request is queued 500 ms later on the main thread, after the status bar setup
        // above has run.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                initData();
            }
        }, 500);
//第一次打开APP 判断是否有用户信息 如果有则获取消息个数，没有则不获取（获取状态无效）
        String token = PrettyBoy.getString(getActivity(), "token", null);
        if (token != null) {
            intMessageStatus();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (instance == this) {
            instance = null;
        }
    }


    @Override
    public void onResume() {
        // Without a token the floating button is hidden. With a token, the dot refreshes on every
        // resume, so with the lazyLoad call it may be requested twice on first display.
        String token = PrettyBoy.getString(getActivity(), "token", null);
        if (token == null) {
            rl_anim.setVisibility(View.GONE);
        } else {
            rl_anim.setVisibility(View.VISIBLE);
        }

        if (token != null) {
            intMessageStatus();
        }
//        头像和昵称如果改变，在此设置
        if (type == 1) {

            String nickname = PrettyBoy.getString(getActivity(), "nickname", "");
            String heard_pic = PrettyBoy.getString(getActivity(), "heard", "");
            // Cached values come from initData or from the edit screens; missing keys give an
            // empty string.
            PrettyBoy.addYuanImgHeard(heard_pic, heardImg);
            tvName.setText(nickname);
        }

        // The view updates above run before the superclass resume.
        super.onResume();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_four;
    }


    /*
    获取用户资料
     */
    private void initData() {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        // Header name and "Bearer-" prefix are sent exactly as written. A missing token is
        // concatenated as the text "null".
        OkHttpUtils
                .post()
                .url(URL.memberCenter)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("chen", "个人中心——成功——" + response);

//1code不为1，处理方案 打印toast

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // The code is compared as a string. Any value other than "1" shows the
                            // server message and stops. If the body is not JSON, the exception is
                            // printed and handling stops too.
                            if (!code.equals("1")) {
                                String msg = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(MyApplication.getContext(), msg);
                                return;
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            return;
                        }

                        //2code=1，解析

                        MyCenterBean myCenterBean = new Gson().fromJson(response, MyCenterBean.class);

                        String mCode = myCenterBean.getCode();
                        if (mCode.equals("1")) {
                            if (getActivity() == null) {
                                return;
                            }
                            // A null nickname keeps whatever text is already shown, but null is
                            // still written to the cache below.
                            if (myCenterBean.getData().getNickname() != null) {
                                tvName.setText(myCenterBean.getData().getNickname());
                            }
                            tvPhone.setText(myCenterBean.getData().getAccount());

                            // The old head picture key is cleared before the new one is saved.
                            PrettyBoy.clearString(getActivity(), "heard");
                            PrettyBoy.saveString(getActivity(), "heard", myCenterBean.getData().getHead_pic());
                            PrettyBoy.addYuanImgHeard(myCenterBean.getData().getHead_pic(), heardImg);

                            PrettyBoy.saveString(getActivity(), "phone", myCenterBean.getData().getAccount());
                            // is_setpwd is stored as its string form via String.valueOf.
                            PrettyBoy.saveString(getActivity(), "setPsw", String.valueOf(myCenterBean.getData().getIs_setpwd()));

                            PrettyBoy.saveString(getActivity(), "nickname", myCenterBean.getData().getNickname());
                            String sex;
                            // Sex code "1" becomes 男, "2" becomes 女, anything else becomes 保密. The
                            // cache holds this display text, not the code.
                            if (myCenterBean.getData().getSex().equals("1")) {
                                sex = "男";
                            } else if (myCenterBean.getData().getSex().equals("2")) {
                                sex = "女";
                            } else {
                                sex = "保密";
                            }
                            PrettyBoy.saveString(getActivity(), "sex", sex);
                            PrettyBoy.saveString(getActivity(), "birthday", myCenterBean.getData().getBirthday());
                            PrettyBoy.saveString(getActivity(), "signature", myCenterBean.getData().getSignature());
                        }
                    }
                });
        //首页侧边栏广告图片显示
        if (PrettyBoy.userGuangGaoImg != null) {
            ivGuangGaoImg.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(PrettyBoy.userGuangGaoImg).into(ivGuangGaoImg);
        } else {
            ivGuangGaoImg.setVisibility(View.GONE);
        }


    }



    @OnClick({R.id.heard_img, R.id.ll_zi_liao_set, R.id.rl_zi_liao_set, R.id.rl_set_btn, R.id.order_btn, R.id.rl_ke_fu_btn, R.id.bang_zhu_btn
            , R.id.rl_my_ke_cheng_btn, R.id.rl_my_address_btn, R.id.an_quan_btn, R.id.ll_my_shou_cang_btn, R.id.ll_my_xia_zai_btn, R.id.wen_da_btn
            , R.id.rl_my_you_hui_quan_btn, R.id.iv_guang_gao_img, R.id.rl_zhi_bo_btn, R.id.ll_order_btn, R.id.rl_yi_jian_btn, R.id.iv_ke_fu_close
            , R.id.iv_kefu_zhan_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.heard_img: {
                // type = 1 makes onResume reload nickname and head picture from the cache when the
                // user returns.
                type = 1;

                Intent intent = new Intent(getActivity(), ZiLiaoXiuGaiActivity.class);
                startActivity(intent);
                break;
            }

            case R.id.ll_zi_liao_set:
            case R.id.rl_zi_liao_set: {
                type = 1;

                Intent intent = new Intent(getActivity(), ZiLiaoXiuGaiActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_set_btn: {
                // Same flag as the profile screens, so a change made in settings also shows on
                // return.
                type = 1;
                Intent intent = new Intent(getActivity(), SetActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.order_btn: {
                Intent intent = new Intent(getActivity(), OrderManagementActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_ke_fu_btn: {
                selectPop();
                break;
            }
            case R.id.bang_zhu_btn: {
                Intent intent = new Intent(getActivity(), BangCenterActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_my_ke_cheng_btn: {
                Intent intent = new Intent(getActivity(), MyKeChengActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_my_address_btn: {
                //收货地址
                Intent intent = new Intent(getActivity(), DeliveryAddressActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.an_quan_btn: {
                Intent intent = new Intent(getActivity(), MyShouCangListActivity.class);
                startActivity(intent);
                //我的收藏
                break;
            }
            case R.id.ll_my_shou_cang_btn: {
                Intent intent = new Intent(getActivity(), MyShouCangListActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ll_my_xia_zai_btn: {
                Intent intent = new Intent(getActivity(), MyDownlodeActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.wen_da_btn: {
                Intent intent = new Intent(getActivity(), BiJiWenDaListActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_my_you_hui_quan_btn: {
                //优惠券
                Intent intent = new Intent(getActivity(), DiscountCouponActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.iv_guang_gao_img: {
                //首页侧边栏广告图片显示

                if (!PrettyBoy.userGuangGaoUrl.equals("#")) {
                    Intent intent = new Intent(getActivity(), GuangGaoH5Activity.class);
                    //存广告的地址
                    intent.putExtra("guanggaourl", PrettyBoy.userGuangGaoUrl);
                    startActivity(intent);
                }


                break;
            }
            case R.id.rl_zhi_bo_btn: {
                Intent intent = new Intent(getActivity(), MyZhiBoActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ll_order_btn: {
                Intent intent = new Intent(getActivity(), OrderManagementActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.rl_yi_jian_btn: {
                Intent intent = new Intent(getActivity(), NewJianYiFanKuiActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.iv_ke_fu_close: {
                rl_anim.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_kefu_zhan_btn: {
                // This button opens the customer-service popup of MainActivity, while rl_ke_fu_btn
                // uses this fragment's own selectPop.
                MainActivity.instance.selectPop();
                break;
            }
            default:
                break;

        }
    }

    public void initImmersionBar() {
        YCAppBar.translucentStatusBar(getActivity(), true);
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(false)
                .init();
    }

    private PopupWindow goodsSpecPop;

    /**
     * Each call builds a new PopupWindow. It is focusable, closes on outside touch, and dims the
     * window to 0.7 while showing. onDismiss brings alpha back to 1.
     */
    private void selectPop() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_ke_fu, null);
        goodsSpecPop = new PopupWindow(inflate);
        goodsSpecPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //动画效果
        goodsSpecPop.setAnimationStyle(R.style.popwin_anim_style);
        goodsSpecPop.setFocusable(true);

        TextView tv_cancel, tv_call;

        tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_call = inflate.findViewById(R.id.tv_call);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop.dismiss();
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拨打电话
                goodsSpecPop.dismiss();

                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:00000000000");
                intent.setData(data);
                startActivity(intent);

            }
        });


        //弹窗后背景变化
        setBackgroundAlpha(0.7f);
        goodsSpecPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                setBackgroundAlpha(1f);
                goodsSpecPop.dismiss();
            }
        });
        // A new inflated copy of this layout, used only as the anchor passed to showAtLocation.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_four, null);

        // 设置允许在外点击消失
        goodsSpecPop.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        goodsSpecPop.setBackgroundDrawable(new BitmapDrawable());

        goodsSpecPop.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 背景透明度
     */

    public void setBackgroundAlpha(float bgAlpha) {
        // This alpha applies to the whole activity window, so other fragments and views in that
        // window dim too.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    //获取消息状态，有消息时显示红点
    private void intMessageStatus() {
        String token = PrettyBoy.getString(getActivity(), "token", null);
        OkHttpUtils
                .post()
                .url(URL.status)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()
                .execute(new OkhttpCallBack() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // Same rule as in initData: a code other than "1" shows the server
                            // message and stops.
                            if (!code.equals("1")) {
                                String msg = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(getActivity(), msg);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        Log.e("chen", "消息————————" + response);
                        HistoryMessageNumBean numBean = new Gson().fromJson(response, HistoryMessageNumBean.class);

                        // Here the code is read as an int, unlike the string code in the profile
                        // reply.
                        if (numBean.getCode() == 1) {
                            // Only a count above 0 shows the red dot; 0 or less hides it.
                            if (numBean.getData().getNum() > 0) {
                                tv_hong_dian.setVisibility(View.VISIBLE);
                            } else {
                                tv_hong_dian.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

}
