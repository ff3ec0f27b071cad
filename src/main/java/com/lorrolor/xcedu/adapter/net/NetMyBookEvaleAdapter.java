/*
 * RecyclerView adapter that binds evaluation beans from the caller's list and appends one footer
 * row holding the view from setCustomLoadMoreView. Each evaluation row shows the author, content,
 * reply count and support count, and hosts a nested list of its children built with
 * InfomAddEvalueAdapter. changeDatas and uploadSuper edit a bean in place and rebind just that
 * row. Taps go to OnEvaleClickListener with the bean and its position.
 */
package com.lorrolor.xcedu.adapter.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.InfomAddEvalueAdapter;
import com.lorrolor.xcedu.vo.CommentcommentsVo;
import com.lorrolor.xcedu.vo.EvalueNewVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频评价列表：每条评价下面是它的回复，列表末尾是“加载更多”（setCustomLoadMoreView 给的视图）
 */
public class NetMyBookEvaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows before getAdapterItemCount() are items; the one row after them is the footer.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context mContext;
    /**
     * 调用方的列表本身，调用方改了它再通知刷新
     */
    private List<EvalueNewVo.DatasBean> mData;
    /**
     * One shared footer view; null means no footer row.
     */
    private View loadMoreView;
    private OnEvaleClickListener clickListener;

    public NetMyBookEvaleAdapter(Context context, List<EvalueNewVo.DatasBean> list) {
        mContext = context;
        mData = list;
    }

    public void setClickListener(OnEvaleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCustomLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        // Full refresh because the row count changes when the footer appears or goes.
        notifyDataSetChanged();
    }

    /**
     * 评价条数（不含加载更多）
     */
    public int getAdapterItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemCount() {
        int count = getAdapterItemCount();
        // Example: 5 evaluations with a footer give 6 rows, with the footer at position 5; with no
        // evaluations the footer is left out and the count is 0.
        return loadMoreView != null && count > 0 ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getAdapterItemCount() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The same view instance backs every footer holder, and a view can have only one
            // parent, so it is detached from any earlier parent before a new holder wraps it.
            if (loadMoreView.getParent() != null) {
                ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
            }
            // Anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(loadMoreView) {
            };
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.net_my_book_evale_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The footer needs no binding.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder vh = (ViewHolder) holder;
        final EvalueNewVo.DatasBean bean = mData.get(position);
        MyAppliction.getInstance().displayCommentImage(vh.headImage, bean.getHeadicon());
        vh.nameText.setText(bean.getNickname());
        vh.timeText.setText(bean.getCreatetime());
        vh.contentText.setText(bean.getContent());
        vh.replyText.setText(mContext.getString(R.string.evalue_reply_count, bean.getCommentcount()));
        vh.supportText.setText(mContext.getString(R.string.evalue_support_count, bean.getSupportcount()));
        // A null children list is replaced by an empty one, which also hides the nested list.
        List<EvalueNewVo.DatasBean> replies = bean.getChildren() == null ? new ArrayList<EvalueNewVo.DatasBean>() : bean.getChildren();
        vh.replyList.setVisibility(replies.isEmpty() ? View.GONE : View.VISIBLE);
        // A new nested adapter is made on every bind, so the reply list always matches the bean's
        // current children.
        vh.replyList.setAdapter(new InfomAddEvalueAdapter(mContext, replies, null));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // position is the one this row had when it was bound.
                    clickListener.onClick(bean, position);
                }
            }
        });
    }

    /**
     * 第 position 条评价多了一条回复：回复数加一，回复放在最前
     */
    public void changeDatas(int position, CommentcommentsVo reply) {
        // Out-of-range positions and a null reply are ignored silently.
        if (position < 0 || position >= getAdapterItemCount() || reply == null) {
            return;
        }
        EvalueNewVo.DatasBean bean = mData.get(position);
        // The reply's fields are copied into a new bean of the same type as the nested list's
        // items.
        EvalueNewVo.DatasBean child = new EvalueNewVo.DatasBean();
        child.setId(reply.getId());
        child.setCommentid(reply.getCommentid());
        child.setTargetid(reply.getTargetid());
        child.setMemberid(reply.getMemberid());
        child.setNickname(reply.getNickname());
        child.setHeadicon(reply.getHeadicon());
        child.setContent(reply.getContent());
        child.setCreatetime(reply.getCreatetime());
        child.setCommentcount(reply.getCommentcount());
        child.setSupportcount(reply.getSupportcount());
        child.setIsadmin(reply.isIsadmin());
        child.setIssupport(reply.isIssupport());
        if (bean.getChildren() == null) {
            bean.setChildren(new ArrayList<EvalueNewVo.DatasBean>());
        }
        // Example: for a row with 3 replies, the new reply goes in at index 0 and the comment
        // count goes from 3 to 4; notifyItemChanged then rebinds only that row.
        bean.getChildren().add(0, child);
        bean.setCommentcount(bean.getCommentcount() + 1);
        notifyItemChanged(position);
    }

    /**
     * 第 position 条评价的点赞状态变了：点赞数随之加一或减一（不小于 0）
     */
    public void uploadSuper(int position, boolean isSupport) {
        if (position < 0 || position >= getAdapterItemCount()) {
            return;
        }
        EvalueNewVo.DatasBean bean = mData.get(position);
        bean.setIssupport(isSupport);
        // Example: a count of 5 becomes 6 when supported and 4 when unsupported; a count of 0
        // stays 0 when unsupported, through Math.max.
        bean.setSupportcount(Math.max(0, bean.getSupportcount() + (isSupport ? 1 : -1)));
        notifyItemChanged(position);
    }

    public interface OnEvaleClickListener {
        void onClick(EvalueNewVo.DatasBean bean, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView nameText;
        TextView timeText;
        TextView contentText;
        RecyclerView replyList;
        TextView replyText;
        TextView supportText;

        ViewHolder(View view) {
            super(view);
            headImage = view.findViewById(R.id.net_my_book_evale_item_head);
            nameText = view.findViewById(R.id.net_my_book_evale_item_name);
            timeText = view.findViewById(R.id.net_my_book_evale_item_time);
            contentText = view.findViewById(R.id.net_my_book_evale_item_content);
            replyList = view.findViewById(R.id.net_my_book_evale_item_replies);
            // The nested list's layout manager is set once here, since holders are reused across
            // binds.
            replyList.setLayoutManager(new LinearLayoutManager(view.getContext()));
            replyText = view.findViewById(R.id.net_my_book_evale_item_reply);
            supportText = view.findViewById(R.id.net_my_book_evale_item_support);
        }
    }
}
