/*
 * Supplies the rows of the tag list: each row shows a tag's exam name, and a tap on the row hands
 * that row's bean to the listener set by the activity. The activity also pushes new tag lists in
 * through the base class's refresh method.
 */
package com.lorrolor.xcedu.questionbank.tag;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.tag.TagGroupItemBean;

public class TagGroupListAdapter extends BaseRVAdapter<TagGroupItemBean> {

    /**
     * mContext is kept as given by the activity.
     */
    private Context mContext;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    private OnItemListener onItemListener;

    public TagGroupListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    public int getAdapterItemCount() {
        // A null data list counts as zero rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<TagGroupItemBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same holder and layout whatever the viewType is.
        return new TagGroupListAdapter.ViewHolder(parent);
    }


    class ViewHolder extends BaseRVAdapter<TagGroupItemBean>.EasySimpleViewHolder {

        @BindView(R.id.tag_group_list_item_name_text)
        TextView nameText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.tag_group_list_item_layout);
        }

        @Override
        public void setData(TagGroupItemBean data) {
            // onViewClicked later passes the holder's inherited data field to the listener, so
            // that field must describe the row currently shown.
            super.setData(data);
            nameText.setText(data.getExamname());
        }


        @OnClick(R.id.tag_group_list_item_root)
        public void onViewClicked() {
            // A tap before setOnItemListener has been called is ignored.
            if (null != onItemListener) {
                onItemListener.onClick(data);
            }
        }

    }


    public interface OnItemListener {
        void onClick(TagGroupItemBean bean);
    }

}
