/*
 * Shows the try-see list grouped by chapter: each row shows a chapter name above a nested list of
 * that chapter's videos. Each holder builds its own child list once, when it is created. Every
 * later bind only swaps the videos shown in it, so recycled rows reuse their inner adapter and
 * layout manager.
 */
package com.lorrolor.xcedu.netclasss.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassTrySeeListItemBean;

public class NetClassTrySeeParentAdapter extends BaseRVAdapter<NetWorkClassTrySeeListItemBean> {

    private Context mContext;

    public NetClassTrySeeParentAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseRvViewHolder<NetWorkClassTrySeeListItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public int getAdapterItemCount() {
        // Returns zero for a null list rather than failing when no data has been set yet.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.net_class_trysee_list_parent_item_title)
        TextView title;
        @BindView(R.id.net_class_trysee_list_parent_item_recycler)
        RecyclerView recycler;

        NetClassTrySeeChildAdapter adapter;
        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.net_class_trysee_list_parent_item_layout);
            // A one-column vertical grid lays the videos out as a plain vertical list.
            GridLayoutManager tagLayoutManger = new GridLayoutManager(mContext, 1);
            tagLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
            recycler.setLayoutManager(tagLayoutManger);
            adapter = new NetClassTrySeeChildAdapter(mContext);
            recycler.setAdapter(adapter);
        }

        @Override
        public void setData(NetWorkClassTrySeeListItemBean data) {
            super.setData(data);
            title.setText(data.getChaptername());
            // The child adapter is reused across binds; refresh replaces its items with this
            // chapter's videos.
            adapter.refresh(data.getVideos());
        }
    }
}
