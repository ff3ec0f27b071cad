/*
 * Adapter for the registered-subjects list. EasyAdapter holds the items, createViewHolder builds
 * one ViewHolder per row, and setData writes each subject's name into that row.
 */
package com.lorrolor.xcedu.index.center;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.center.UserInfoResponseBean;

/**
 * 已报科目弹窗的列表：只显示科目名称
 */
public class MyYibaoListAdapter extends EasyAdapter<UserInfoResponseBean.SubjectInfoBean> {

    public MyYibaoListAdapter(Context context) {
        super(context);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<UserInfoResponseBean.SubjectInfoBean> createViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new ViewHolder(parent);
    }

    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.my_center_yibao_popup_window_item_name_text)
        TextView nameText;

        public ViewHolder(ViewGroup parent) {
            // The row layout id is passed up to the base holder, which sets up this row's view.
            super(parent, R.layout.my_center_yibao_popup_window_item_layout);
        }

        @Override
        public void setData(UserInfoResponseBean.SubjectInfoBean item) {
            // The base setData runs first, before the name is written.
            super.setData(item);
            // nameText is filled in by the binding class. A null item would throw here.
            nameText.setText(item.getSubjectname());
        }
    }
}
