/*
 * Shows a course's teaching materials as two swipeable tabs and handles the storage-permission
 * flow that comes before a download. initView reads the keChengId and upload_ppt extras from the
 * launching intent and passes them into both tab fragments. Callers hand a download button to
 * getPermission. If write access is missing, a dimmed confirmation popup leads to the system
 * request, and a grant under request code 100 replays the button's click. The static instance
 * field exposes the live activity to other code.
 */
package com.belrobex.belrobex.ui.course;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.TitleFragmentPagerAdapter;
import com.belrobex.belrobex.view.fragment.kecheng.DianZiJiaoCaiFragment;
import com.belrobex.belrobex.view.fragment.kecheng.KeJianJiaoCaiFragment;

import java.util.ArrayList;
import java.util.List;

public class KeJianJiaoShaoActivity extends BaseActivity {

    @BindView(R.id.ll_back_btn)
    LinearLayout llBackBtn;


    Unbinder unbinder;
    TextView tvTabTitle;
    DianZiJiaoCaiFragment dianZiJiaoCaiFragment;
    ViewPager viewpager;
    TabLayout tab;
    /**
     * Tab pages in display order; page i is labelled with title[i] by the adapter built in
     * initViewPageFragment.
     */
    List<Fragment>fragments=new ArrayList<>();
    KeJianJiaoCaiFragment keJianJiaoCaiFragment;
    /**
     * The permission prompt popup; a new one replaces it each time selectQuanXianPop runs, and the
     * click and dismiss listeners refer to this field.
     */
    private PopupWindow goodsSpecPop3;
    String keChengId=null;
    /**
     * Points at the most recently created instance until it is destroyed, because onCreate
     * reassigns it every time.
     */
    public static KeJianJiaoShaoActivity instance = null;
    String upload_ppt=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up ll_back_btn and throws if it is missing, so the content view must
        // already be in place when super.onCreate returns.
        unbinder= ButterKnife.bind(this);
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Clear the static reference only if it still points here, so an older instance destroyed
        // after a newer one was created does not wipe the newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ke_jian_jiao_shao;
    }

    @Override
    public void initView() {
        tvTabTitle = findViewById(R.id.tv_tab_title);
        viewpager = findViewById(R.id.viewpager);
        tab = findViewById(R.id.tab);

        tvTabTitle.setText("课件教材");
        // Either extra may be absent, in which case null goes into both fragments' arguments.
        keChengId = getIntent().getStringExtra("keChengId");
        upload_ppt = getIntent().getStringExtra("upload_ppt");

        // Order matters: the first title labels the type "1" page and the second labels the type
        // "2" page, matching the order the fragments are added.
        String[] title = {"课件资料", "电子教材"};
        initViewPageFragment(title, keChengId,upload_ppt);

    }

    private void initViewPageFragment(String[] title, String keChengId, String upload_ppt) {

        // Both pages use the same fragment class and differ only in the type argument; the field
        // ends up holding the second instance.
        dianZiJiaoCaiFragment = new DianZiJiaoCaiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keChengId",keChengId);
        bundle.putString("upload_ppt",upload_ppt);
        bundle.putString("type", "1");
        dianZiJiaoCaiFragment.setArguments(bundle);
        fragments.add(dianZiJiaoCaiFragment);

        dianZiJiaoCaiFragment = new DianZiJiaoCaiFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("keChengId",keChengId);
        bundle2.putString("type", "2");
        bundle2.putString("upload_ppt",upload_ppt);
        dianZiJiaoCaiFragment.setArguments(bundle2);
        fragments.add(dianZiJiaoCaiFragment);

        // setupWithViewPager creates one tab per pager page, labelled from the adapter's titles.
        TitleFragmentPagerAdapter adapter = new TitleFragmentPagerAdapter(getSupportFragmentManager(), fragments, title);
        viewpager.setAdapter(adapter);
        tab.setupWithViewPager(viewpager);
    }



    @OnClick(R.id.ll_back_btn)
    public void onViewClicked() {
     finish();
    }

    /**
     * The download button whose tap asked for storage access; it is tapped again once access is
     * granted.
     */
    View downloadBtn = null;

    /**
     * Stores the button before checking so it can be re-clicked after a grant. Only the write
     * permission is checked; if it is already granted, the method just stores the button and shows
     * nothing.
     */
    public void getPermission(View downloadBtn) {
        this.downloadBtn = downloadBtn;
        String permissions[] = { Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE };
        //检查是否有存储权限
        if (ContextCompat.checkSelfPermission(this,permissions[0])!= PackageManager.PERMISSION_GRANTED)
        {
            PrettyBoy.showShortToastCenter(this,"请打开存储权限");
            selectQuanXianPop();
        }
    }

    //弹出申请存储权限的提示窗口
    private void selectQuanXianPop() {
        View picturePopView = LayoutInflater.from(this).inflate(R.layout.ke_jian_pop_quan_xian, null);

        goodsSpecPop3 = new PopupWindow(picturePopView);
        goodsSpecPop3.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        goodsSpecPop3.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsSpecPop3.setAnimationStyle(R.style.popwin_anim_style);
        // Focusable so the popup takes focus; together with the background drawable and
        // outside-touchable set below, a touch outside dismisses it.
        goodsSpecPop3.setFocusable(true);

        TextView tv_call=picturePopView.findViewById(R.id.tv_call);
        TextView tv_cancel=picturePopView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop3.dismiss();

            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsSpecPop3.dismiss();
                getPermission2();
            }
        });
        // Dims the activity window to 70% while the popup is up; the dismiss listener restores
        // full opacity however the popup closes, whether by either button or an outside touch.
        setBackgroundAlpha(0.7f);
        goodsSpecPop3.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                goodsSpecPop3.dismiss();
            }
        });
        // A freshly inflated view that is not attached anywhere, used only as the parent argument
        // for showAtLocation.
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        goodsSpecPop3.setBackgroundDrawable(new BitmapDrawable());
        goodsSpecPop3.setOutsideTouchable(true);
        goodsSpecPop3.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, from 0.0 (transparent) to 1.0 (opaque), so
     * every view in the activity fades together.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Checks write access again, since it may have changed while the popup was open, then asks for
     * both storage permissions in one request under code 100, which onRequestPermissionsResult
     * matches.
     */
    private void getPermission2() {
        String permissions[] = { Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE };
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            //如果没有给权限 就申请存储权限
            ActivityCompat.requestPermissions(this, permissions, 100);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the write permission because it is first in
        // the requested array. A denial or an empty result, as from an interrupted request, leaves
        // the button untouched.
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && downloadBtn != null) {
            downloadBtn.performClick();
        }
    }

}
