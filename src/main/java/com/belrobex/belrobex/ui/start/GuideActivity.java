/*
 * Shows a three-page swipeable introduction of full-screen images and lets the user leave it for
 * MainActivity. btnSkip is made visible when the last page is selected, while tv_tiao_guo_btn can
 * be tapped on any page. Both set the "welcomeGuide"/"isFirst" flag to true, which
 * AllAdvertListActivity and StartActivity read to skip this screen later, and both set
 * PrettyBoy.DOWNLODE_FILE_DEL_TYPE to 1. Pages are built on demand by MyPagerAdapter from the
 * resource ids held in datas.
 */
package com.belrobex.belrobex.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.ui.base.MainActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.belrobex.belrobex.utils.SPUtils;

public class GuideActivity extends AppCompatActivity {
    /**
     * Holds one drawable id per page; the adapter's count is its length, so adding an id adds a
     * page.
     */
    private int[] datas;
    private TextView tvTiaoGuoBtn;
    private Button btnSkip;

    ViewPager vpContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 去除标题栏 */
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        initView();
    }

    public void initView() {
        vpContent = findViewById(R.id.vpContent);
        tvTiaoGuoBtn = findViewById(R.id.tv_tiao_guo_btn);
        btnSkip = findViewById(R.id.btnSkip);
        // Three entries give page indexes 0, 1 and 2; onPageSelected hard-codes 2 as the last
        // index, so this list and that check must change together.
        datas = new int[]{R.mipmap.new_start_01, R.mipmap.new_start_02, R.mipmap.new_start_03};
        vpContent.setAdapter(new MyPagerAdapter());

        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third and last page; swiping back from it hides the button again.
                if (position == 2) {
                    btnSkip.setVisibility(View.VISIBLE);
                } else {
                    btnSkip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before the jump so the next launch leaves out the guide.
                PrettyBoy.DOWNLODE_FILE_DEL_TYPE=1;
                //保存已经进入过App，
                SPUtils.putBoolean(getBaseContext(), "welcomeGuide", "isFirst",true);
                //跳转
                Intent intent = new Intent(GuideActivity.this,  MainActivity.class);
                // CLEAR_TASK removes this activity from the task along with everything else, so
                // the guide is not left on the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Does the same as btnSkip but is available on every page.
        tvTiaoGuoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrettyBoy.DOWNLODE_FILE_DEL_TYPE=1;
                SPUtils.putBoolean(getBaseContext(), "welcomeGuide", "isFirst",true);
                Intent intent = new Intent(GuideActivity.this,  MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

    }


    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison matches a key to its view.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages that leave the pager's offscreen range are removed here and rebuilt by
            // instantiateItem when they are needed again.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int resId = datas[position];
            ImageView imageView = new ImageView(GuideActivity.this);
            // The image is set as the background, so it is stretched to fill the page.
            imageView.setBackgroundResource(resId);
            container.addView(imageView);
            return imageView;
        }
    }
}
