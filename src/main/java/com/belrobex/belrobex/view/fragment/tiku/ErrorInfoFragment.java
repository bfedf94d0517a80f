/*
 * Holds the views of a layout with five lettered option rows, A to E, plus several answer and
 * explanation views, all bound through ButterKnife. onCreateView inflates and binds the layout and
 * publishes the fragment in the static instance field, and onDestroyView unbinds the views and
 * withdraws the fragment from that field. changeBg marks one option as selected by repainting all
 * five option rows. It must only be called while the views are bound, between onCreateView and
 * onDestroyView.
 */
package com.belrobex.belrobex.view.fragment.tiku;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrobex.belrobex.R;

public class ErrorInfoFragment extends Fragment {
    /**
     * Shared handle for callers that hold no reference to the fragment. This class sets it only in
     * onCreateView and clears it in onDestroyView.
     */
    public static ErrorInfoFragment instance = null;
    Unbinder unbinder;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_zi_hao_set)
    LinearLayout llZiHaoSet;
    /**
     * Each option letter has the same five views: the ll_yuan circle container, the iv_option
     * image, the tv_option text, the tv_ letter text and the ll_ row. changeBg changes only the
     * row background, the letter text color and the circle background.
     */
    @BindView(R.id.ll_yuan_a)
    LinearLayout llYuanA;
    @BindView(R.id.iv_option_a)
    ImageView ivOptionA;
    @BindView(R.id.tv_option_a)
    TextView tvOptionA;
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.ll_a)
    LinearLayout llA;
    @BindView(R.id.ll_yuan_b)
    LinearLayout llYuanB;
    @BindView(R.id.iv_option_b)
    ImageView ivOptionB;
    @BindView(R.id.tv_option_b)
    TextView tvOptionB;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.ll_b)
    LinearLayout llB;
    @BindView(R.id.ll_yuan_c)
    LinearLayout llYuanC;
    @BindView(R.id.iv_option_c)
    ImageView ivOptionC;
    @BindView(R.id.tv_option_c)
    TextView tvOptionC;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.ll_c)
    LinearLayout llC;
    @BindView(R.id.ll_yuan_d)
    LinearLayout llYuanD;
    @BindView(R.id.iv_option_d)
    ImageView ivOptionD;
    @BindView(R.id.tv_option_d)
    TextView tvOptionD;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.ll_d)
    LinearLayout llD;
    @BindView(R.id.ll_yuan_e)
    LinearLayout llYuanE;
    @BindView(R.id.iv_option_e)
    ImageView ivOptionE;
    @BindView(R.id.tv_option_e)
    TextView tvOptionE;
    @BindView(R.id.tv_e)
    TextView tvE;
    @BindView(R.id.ll_e)
    LinearLayout llE;
    @BindView(R.id.tv_title)
    TextView tvTitle;



    /**
     * The answer and explanation views from here on are bound here, but no method in this class
     * changes them.
     */
    @BindView(R.id.ll_da_an_layout)
    LinearLayout llDaAnLayout;
    @BindView(R.id.iv_da_btn)
    ImageView ivDaBtn;
    @BindView(R.id.tv_da_an)
    TextView tvDaAn;
    @BindView(R.id.tv_zheng_que_da_an)
    TextView tvZhengQueDaAn;
    @BindView(R.id.iv_zhong_btn)
    ImageView ivZhongBtn;
    @BindView(R.id.tv_my_da_an)
    TextView tvMyDaAn;
    @BindView(R.id.tv_my_da_an_desc)
    TextView tvMyDaAnDesc;
    @BindView(R.id.iv_xiao_btn)
    ImageView ivXiaoBtn;
    @BindView(R.id.tv_jie_xi)
    TextView tvJieXi;
    @BindView(R.id.tv_jie_xi_desc)
    TextView tvJieXiDesc;



    String type = "";
    @BindView(R.id.ll_jie_xi)
    LinearLayout llJieXi;
    @BindView(R.id.tv_da_an_jie_xi)
    TextView tvDaAnJieXi;
    @BindView(R.id.iv_jie_xi_img)
    ImageView ivJieXiImg;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root is not attached here and gets no layout
        // parameters from the container; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.activity_cuo_ti_info, null);
        unbinder = ButterKnife.bind(this, view);
        // Set on every view creation, so the instance whose view was created most recently is the
        // one published.
        instance = ErrorInfoFragment.this;
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        // The shared handle is cleared only if it still points here. If fragment B was created
        // after fragment A, destroying A's view leaves instance pointing at B.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }

    /**
     * Highlights option i, counted from 0 for A to 4 for E. The chosen row gets the selected
     * background, white letter text and the selected circle, and the other four get the plain
     * background, #65C7B0 text and the unselected circle. Every branch writes all five rows, so
     * the result does not depend on the earlier highlight: changeBg(2) followed by changeBg(0)
     * leaves only A highlighted.
     */
    public void changeBg(int i) {
        if (i == 0) {
            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
            tvA.setTextColor(Color.parseColor("#FFFFFF"));
            llYuanA.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);

            // Each unselected row gets the same three settings: plain background, teal letter text
            // and the unselected circle.
            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvB.setTextColor(Color.parseColor("#65C7B0"));
            llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvC.setTextColor(Color.parseColor("#65C7B0"));
            llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvD.setTextColor(Color.parseColor("#65C7B0"));
            llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvE.setTextColor(Color.parseColor("#65C7B0"));
            llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        } else if (i == 1) {
            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
            tvB.setTextColor(Color.parseColor("#FFFFFF"));
            llYuanB.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);

            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvA.setTextColor(Color.parseColor("#65C7B0"));
            llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvC.setTextColor(Color.parseColor("#65C7B0"));
            llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvD.setTextColor(Color.parseColor("#65C7B0"));
            llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvE.setTextColor(Color.parseColor("#65C7B0"));
            llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        } else if (i == 2) {
            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
            tvC.setTextColor(Color.parseColor("#FFFFFF"));
            llYuanC.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);

            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvB.setTextColor(Color.parseColor("#65C7B0"));
            llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvA.setTextColor(Color.parseColor("#65C7B0"));
            llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvD.setTextColor(Color.parseColor("#65C7B0"));
            llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvE.setTextColor(Color.parseColor("#65C7B0"));
            llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        } else if (i == 3) {
            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
            tvD.setTextColor(Color.parseColor("#FFFFFF"));
            llYuanD.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);

            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvB.setTextColor(Color.parseColor("#65C7B0"));
            llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvC.setTextColor(Color.parseColor("#65C7B0"));
            llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvA.setTextColor(Color.parseColor("#65C7B0"));
            llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvE.setTextColor(Color.parseColor("#65C7B0"));
            llYuanE.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);
        } else if (i == 4) {
            llE.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_select_bg);
            tvE.setTextColor(Color.parseColor("#FFFFFF"));
            llYuanE.setBackgroundResource(R.mipmap.new_xuan_ze_yuan);

            llB.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvB.setTextColor(Color.parseColor("#65C7B0"));
            llYuanB.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llC.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvC.setTextColor(Color.parseColor("#65C7B0"));
            llYuanC.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llD.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvD.setTextColor(Color.parseColor("#65C7B0"));
            llYuanD.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

            llA.setBackgroundResource(R.drawable.ti_ku_xuan_xiang_bg);
            tvA.setTextColor(Color.parseColor("#65C7B0"));
            llYuanA.setBackgroundResource(R.mipmap.new_wei_xuan_yuan);

        }
    }

}
