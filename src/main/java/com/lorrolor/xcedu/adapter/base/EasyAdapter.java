/*
 * Generic ListView and GridView adapter that keeps its items in its own list and turns each row
 * into a view holder created by the subclass. getView creates a holder on first use and stores it
 * as the row view's tag; on reuse it takes the holder back from the tag, then sets position and
 * data. refresh, addData, append and clear change the list and notify the view.
 */
package com.lorrolor.xcedu.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView / GridView 的 Adapter 基类，用法和 BaseRVAdapter 相同：子类在 createViewHolder 里返回
 * EasySimpleViewHolder 的子类。
 */
public abstract class EasyAdapter<T> extends BaseAdapter {

    protected final Context context;
    /**
     * Owned by the adapter; refresh copies entries into it rather than keeping the caller's list.
     */
    protected final List<T> datas;
    protected final LayoutInflater inflater;

    /**
     * Stored for subclasses to call; nothing here invokes it.
     */
    protected OnItemSelectEvent<T> selectEvent;

    public EasyAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = new ArrayList<>();
    }

    protected abstract EasyViewHolder.AdapterViewHolder<T> createViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable across list changes.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        EasyViewHolder.AdapterViewHolder<T> holder;
        if (convertView == null) {
            // Recycled row views carry their holder in the tag, so a holder is built only for new
            // rows.
            holder = createViewHolder(parent, getItemViewType(position));
            convertView = holder.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (EasyViewHolder.AdapterViewHolder<T>) convertView.getTag();
        }
        // Position is set before setData so a subclass reading it there sees the current row.
        holder.position = position;
        holder.setData(datas.get(position));
        return convertView;
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * 清空原有数据，换成新的数据
     */
    public void refresh(List<T> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        datas.add(data);
        notifyDataSetChanged();
    }

    public void append(Collection<? extends T> collection) {
        // Unlike refresh, this does not accept null: addAll throws NullPointerException.
        datas.addAll(collection);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void setOnItemSelectEvent(OnItemSelectEvent<T> event) {
        selectEvent = event;
    }

    public interface OnItemSelectEvent<T> {
        void selected(T data, int position);
    }

    /**
     * 通用列表项，可直接继承，无需指定泛型参数
     */
    public abstract class EasySimpleViewHolder extends EasyViewHolder.AdapterViewHolder<T> {
        public EasySimpleViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
            // Inflates with attachToRoot false so the parent supplies layout params without the
            // view being added to it.
            super(EasyAdapter.this.context, inflater.inflate(layoutRes, parent, false));
        }
    }
}
