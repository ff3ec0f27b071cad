/*
 * Keeps a list of items behind a RecyclerView and pairs each edit of that list with the matching
 * notify call, so only the affected rows update. onBindViewHolder hands the item at a position to
 * BaseRvViewHolder.setData. The inner EasySimpleViewHolder lets a subclass inflate a row layout
 * with the adapter's own context and inflater. A selection listener is only stored and returned
 * here, for subclasses or holders to fetch.
 */
package com.lorrolor.xcedu.adapter.base;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView Adapter 基类:基础上多了一些增删改查等的方法
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseRvViewHolder<T>> {

    protected final Context context;
    /**
     * Held by reference, so the list passed to the constructor is the one being edited, and
     * changes made to it from outside send no notify calls.
     */
    protected final List<T> datas;
    protected final LayoutInflater inflater;

    protected OnItemSelectEvent<T> selectEvent;

    public BaseRVAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseRVAdapter(Context context, @NonNull List<T> datas) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder<T> holder, int position) {
        holder.setData(datas.get(position));
    }

    /**
     * 由子类决定Adapter中的数据Item数量，考虑到各种各样的类型的变化，
     * 该方法抽象化了其数量粒度
     *
     * @return 数据Item的数量
     */
    public abstract int getAdapterItemCount();

    @Override
    public int getItemCount() {
        // Counts the list directly and returns 0 if it is null, while isEmpty asks the subclass
        // through getAdapterItemCount instead.
        return datas == null ? 0 : datas.size();
    }

    /**
     * @return Adapter的数据项集合是否为空
     */
    public boolean isEmpty() {
        return getAdapterItemCount() == 0;
    }

    /**
     * @return 数据项集合
     */
    public List<T> getDatas() {
        return datas;
    }

    /* ******************* Operation Function begin ******************* */

    /**
     * 替换指定位置的元素数据，并通知数据集的变化
     *
     * @param position 要被替换的数据项的位置
     * @param data     被替换上去的新数据项
     */
    public void setData(@IntRange(from = 0L) int position, @NonNull T data) {
        datas.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * 在集合的指定位置插入一个新的数据项，并通知数据集的变化
     *
     * @param position 要插入的位置
     * @param data     新的数据项
     */
    public void addData(@IntRange(from = 0L) int position, @NonNull T data) {
        datas.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * 在集合末尾处添加一个新的数据项，并通知数据集的变化
     *
     * @param data 新的数据项
     */
    public void addData(@NonNull T data) {
        datas.add(data);
        // After the add the new item is last, so its index is the size minus one.
        notifyItemInserted(datas.size() - 1);
    }

    /**
     * 在集合尾部添加一组新的数据项
     *
     * @param collection 要添加的数据项组成的集合视图
     */
    public void append(@NonNull Collection<? extends T> collection) {
        datas.addAll(collection);
        // The start index is worked out after addAll: with 5 items and 3 added the size is 8, so 8
        // - 3 = 5 and rows 5 to 7 are reported inserted.
        notifyItemRangeInserted(datas.size() - collection.size(),
                collection.size());
    }

    /**
     * 刷新数据集 将原有的数据清空, 加入新的数据并通知数据集的变化
     *
     * @param list 新的集合视图
     */
    public void refresh(List<T> list) {
        datas.clear();
        // A null list simply leaves the adapter empty, and one whole-set notify is sent in both
        // cases.
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 从数据集中移除特定数据项并通知数据集的变化
     *
     * @param item 要被移除的数据项
     */
    public void remove(T item) {
        // An item not in the list gives index -1, which List.remove rejects with an
        // IndexOutOfBoundsException.
        remove(datas.indexOf(item));
    }

    /**
     * 将指定位置的数据项从数据集中移除 并通知数据集的变化
     *
     * @param position 要被移除的数据项的位置
     */
    public void remove(@IntRange(from = 0L) int position) {
        datas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 移除数据集中的所有数据项
     */
    public void clear() {
        // Returns early so that an already empty list sends no notification.
        if (datas.isEmpty()) {
            return;
        }
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * 交换数据集中指定位置的数据项 并通知数据集的变化
     *
     * @param from 数据集中的某一项
     * @param to   位于from位置要交换的数据项
     */
    public void swap(int from, int to) {
        Collections.swap(datas, from, to);
        // Both rows are reported changed rather than moved, so each rebinds in place with its new
        // item.
        notifyItemChanged(from);
        notifyItemChanged(to);
    }

    /**
     * 设置一个数据项选中监听器
     *
     * @param event 数据项选中监听器
     */
    public void setOnItemSelectEvent(OnItemSelectEvent<T> event) {
        selectEvent = event;
    }

    public OnItemSelectEvent<T> getSelectEvent() {
        return selectEvent;
    }

    /**
     * Item Select Event
     */
    public interface OnItemSelectEvent<T> {
        /**
         * 选中接口
         *
         * @param data     选中的数据项
         * @param position 选中的数据项的位置
         */
        void selected(T data, int position);
    }

    /**
     * 通用RecyclerView内部类，可快速继承，无需指定泛型参数和重写构造函数
     */
    public abstract class EasySimpleViewHolder extends BaseRvViewHolder<T> {
        public EasySimpleViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
            // As an inner class it uses the adapter's context and inflater. attachToRoot is false
            // because RecyclerView attaches the row view itself.
            super(BaseRVAdapter.this.context, inflater.inflate(layoutRes, parent, false));
        }
    }
}
