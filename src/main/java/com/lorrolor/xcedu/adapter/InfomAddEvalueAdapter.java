/*
 * RecyclerView adapter that shows each item of a list of evaluation entries as one line of text,
 * "nickname: content", with the nickname and its colon drawn bold in a title color. Every row view
 * uses this adapter as its click handler, and onClick forwards to an optional listener set through
 * setClickListener.
 */
package com.lorrolor.xcedu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.vo.EvalueNewVo;

import java.util.List;

public class InfomAddEvalueAdapter extends RecyclerView.Adapter<InfomAddEvalueAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<EvalueNewVo.DatasBean> mData;
    private final LayoutInflater mInflater;
    public void setClickListener(onItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
    private onItemClickListener clickListener;

    /**
     * The list is kept by reference rather than copied, so changes made to it outside show up once
     * the adapter is notified.
     */
    public InfomAddEvalueAdapter(Context context, List<EvalueNewVo.DatasBean> list,String msg) {
        mContext=context;
        mData=list;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View inflate = mInflater.inflate(R.layout.infom_add_item, null);
        // One listener, the adapter itself, is shared by every inflated row.
        inflate.setOnClickListener(this);
        ViewHolder viewHolder = new ViewHolder(inflate);

        return viewHolder;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_title_color));
        // Background and text colors are set again on each bind because holders are reused across
        // positions.
        holder.mRlRoot.setBackgroundColor(getLayoutColor(R.color.gray_line));
        holder.mTvAddEvlaue.setTextColor(getLayoutColor(R.color.text_fu_color));

        EvalueNewVo.DatasBean datasBean = mData.get(position);
        // The joined text is trimmed, so for nickname "Li" and content "ok " the result is "Li:
        // ok".
        String sb=new StringBuffer().append(datasBean.getNickname())
                .append(": ")
                .append(datasBean.getContent()).toString().trim();

        // A colon is always present because ": " is always appended after the nickname; for "Li:
        // ok" this gives 2, so both spans cover indices 0 to 2, "Li:".
        int indext = sb.indexOf(":");
        SpannableString style = new SpannableString(sb);
        style.setSpan(redSpan, 0, indext+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//昵称部分设置颜色
        style.setSpan(new StyleSpan(Typeface.BOLD), 0, indext+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置粗体
        holder.mTvAddEvlaue.setText(style) ;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View view) {
        if (clickListener!=null){
            clickListener.onClickListener(null,0);
        }
    }

    /**
     * The adapter's onClick calls this with null and 0.
     */
    public interface onItemClickListener{
        void onClickListener(Object object, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView mTvAddEvlaue;
        public RelativeLayout mRlRoot;

        public ViewHolder(View inflate) {
            super(inflate);
            mTvAddEvlaue=inflate.findViewById(R.id.tv_add_evlaue);
            mRlRoot=inflate.findViewById(R.id.rl_root);
        }
    }

    private int getLayoutColor(int resId) {
        return mContext.getResources().getColor(resId);
    }
}
