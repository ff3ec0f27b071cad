/*
 * Base row holder that binds ButterKnife views and then runs the initView and initLisenter hooks
 * for subclasses. When the adapter binds a row, it keeps the current item and that row's position.
 */
package com.lorrolor.xcedu.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 为了方便,请继承BaseRVAdapter<T>.EasySimpleViewHolder
 *
 * @param <T> 数据项类型
 */
public class BaseRvViewHolder<T> extends RecyclerView.ViewHolder {

    protected View root;

    protected T data;

    protected int position;

    protected Context context;

    public BaseRvViewHolder(Context context, View itemView) {
        super(itemView);
        // Binding comes before the hooks so that injected views are ready inside them. The hooks
        // run before any subclass constructor body does.
        ButterKnife.bind(this, itemView);
        root = itemView;
        this.context = context;
        initView();
        initLisenter();
    }

    protected void initLisenter() {

    }

    protected void initView() {

    }

    protected static View inflateRv(Context context, ViewGroup group, @LayoutRes int layout) {
        return LayoutInflater.from(context).inflate(layout, group, false);
    }

    public View inflate(ViewGroup group, @LayoutRes int layout) {
        return LayoutInflater.from(group.getContext()).inflate(layout, group, false);
    }

    public void setData(T data) {
        // The position is read when the row is bound, and this field is not updated if the row
        // moves later.
        this.position = getLayoutPosition();
        this.data = data;
    }

}
