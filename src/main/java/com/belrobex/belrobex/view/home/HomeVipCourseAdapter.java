package com.belrobex.belrobex.view.home;

import android.content.Context;

import com.belrobex.belrobex.model.home.HomeBean;

import java.util.List;

/**
 * Home grid of VIP courses: the hot courses' rows; a tap passes the course id.
 */
public class HomeVipCourseAdapter extends HotCourseAdapter {

    public HomeVipCourseAdapter(Context context, List<HomeBean.DataBean.VipBean> list) {
        super(context, list);
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(int position, String id);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        setOnItemInfoClickListener(onItemClickListener::setOnItemClickListener);
    }
}
