/*
 * Base view holder that binds ButterKnife views, keeps the root, context and current data, and
 * gives subclasses initView and initLisenter hooks.
 */
package com.lorrolor.xcedu.adapter.base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 持有一块布局的视图：构造时绑定 ButterKnife 视图，再调用 initView 和 initLisenter。
 *
 * @param <V> 根视图类型
 * @param <T> 数据项类型
 */
public class EasyViewHolder<V extends View, T> {

    protected V root;

    protected T data;

    protected Context context;

    public EasyViewHolder(Context context, V view) {
        // Binding comes first so initView and initLisenter see bound views; both run from this
        // constructor, before any subclass field initialisers.
        ButterKnife.bind(this, view);
        root = view;
        this.context = context;
        initView();
        initLisenter();
    }

    protected void initView() {

    }

    protected void initLisenter() {

    }

    public void setData(T data) {
        this.data = data;
    }

    public V getRoot() {
        return root;
    }

    /**
     * EasyAdapter 的列表项，position 由适配器在 setData 之前设好
     */
    public static class AdapterViewHolder<T> extends EasyViewHolder<View, T> {

        protected int position;

        public AdapterViewHolder(Context context, View view) {
            super(context, view);
        }
    }
}
