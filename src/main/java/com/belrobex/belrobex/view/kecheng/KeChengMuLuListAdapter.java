/*
 * Supplies one group_layout row for each entry of titleList. The lists and isPay come from the
 * constructor or getData. onBindViewHolder looks up the contentList entry at the same position and
 * reads its course type, type and live details to choose a branch by isPay, type, course_type and
 * live status.
 */
package com.belrobex.belrobex.view.kecheng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;

import java.util.List;

public class KeChengMuLuListAdapter extends RecyclerView.Adapter<KeChengMuLuListAdapter.ViewHolder> {
    Context context;
    List<KeChengMuLuBean.DataBean.ContentsBean> titleList;
    List<KeChengMuLuBean.DataBean.ContentsBean.CourseListBean> contentList;
    /**
     * Stays 0 until getData supplies it, so an adapter set up only through the constructor always
     * takes the second branch of onBindViewHolder.
     */
    int isPay;

    public KeChengMuLuListAdapter(Context context, List<KeChengMuLuBean.DataBean.ContentsBean> titleList,
                                  List<KeChengMuLuBean.DataBean.ContentsBean.CourseListBean> contentList) {
        this.context = context;
        this.titleList = titleList;
        this.contentList = contentList;
    }

    /**
     * Replaces both lists and isPay without notifying the RecyclerView. Both lists must be
     * non-null, since size is called on each.
     */
    public void getData(List<KeChengMuLuBean.DataBean.ContentsBean> titleList,
                        List<KeChengMuLuBean.DataBean.ContentsBean.CourseListBean> contentList,int isPay) {
        this.titleList = titleList;
        this.contentList = contentList;
        this.isPay = isPay;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.group_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        // The row count comes from titleList, but the lookups use contentList at the same index,
        // so a non-empty contentList needs at least as many entries as titleList.
        if (contentList.size() > 0) {
            String course_type = contentList.get(i).getCourse_type();
            String type = contentList.get(i).getType();

            // getLive().getLive_id() is read for every row before the course_type test, whatever
            // the course type is.
            String live_id = contentList.get(i).getLive().getLive_id();
            // isPay equal to 2 together with type "2" selects the first branch. Both branches then
            // check for course_type "2" and a non-null live id before they read live_status.
            if (isPay == 2 && type.equals("2")) {
                if (course_type.equals("1")) {
                } else if (course_type.equals("2")) {
                    if (live_id != null) {

                        if (contentList.get(i).getLive().getLive_status().equals("1")) {

                        }

                        if (contentList.get(i).getLive().getLive_status().equals("2")) {
                        }

                        if (contentList.get(i).getLive().getLive_status().equals("3")) {
                        }

                        if (contentList.get(i).getLive().getLive_status().equals("4")) {
                        }

                    }
                }
            } else {
                if (course_type.equals("1")) {
                } else if (course_type.equals("2")) {
                    if (live_id != null) {

                        if (contentList.get(i).getLive().getLive_status().equals("1")) {
                        }

                        if (contentList.get(i).getLive().getLive_status().equals("2")) {

                        }

                        if (contentList.get(i).getLive().getLive_status().equals("3")) {

                        }

                        if (contentList.get(i).getLive().getLive_status().equals("4")) {
                        }

                    }
                }
            }
        }


    }
    @Override
    public int getItemCount() {
        return titleList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
