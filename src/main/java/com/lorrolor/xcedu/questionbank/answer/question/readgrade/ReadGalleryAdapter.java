/*
 * Shows a horizontal strip of numbered score cards, one for each AnswerCardItemBean, and reports
 * taps on them. Each bound row makes one of three inner layouts visible: the scored layout when
 * the bean's sc text is non-empty, the add layout for an unscored card at mPostion, and the
 * unknown layout otherwise. The card at mPostion also gets the selected background. A tap on that
 * card goes to the add listener, and a tap on any other card goes to the item listener with its
 * position. getItemCount reads mListDatas directly, so setData must be called before the adapter
 * is queried.
 */
package com.lorrolor.xcedu.questionbank.answer.question.readgrade;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
import com.lorrolor.xcedu.utils.GmReadColorManger;
import com.lorrolor.xcedu.utils.StringUtil;

import java.util.List;

public class ReadGalleryAdapter extends RecyclerView.Adapter<ReadGalleryAdapter.GalleryViewHolder> {


    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Typed as List<?>, but onBindViewHolder casts every element to AnswerCardItemBean, so any
     * other element type fails with ClassCastException at bind time.
     */
    private List<?> mListDatas;
    private GmReadColorManger colorManger;
    /**
     * Index of the current card, 0 until doPostion is called. It is compared with the adapter
     * position both when a row is bound and when a card is tapped.
     */
    private int mPostion;
    private OnItemClickListener onItemClickListener;
    private OnAddEvalueClickListener onAddEvaluesClickListener;

    public ReadGalleryAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<?> list) {
        this.mListDatas = list;
        notifyDataSetChanged();
    }

    public void doChangerColor(GmReadColorManger colorManger) {
        this.colorManger = colorManger;
        notifyDataSetChanged();
    }

    /**
     * Only stores the index. Rows already on screen keep their old layout and background until
     * they are bound again, but their click handlers compare against the new value at once.
     */
    public void doPostion(int postion) {
        this.mPostion = postion;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAddEvaluesClickListener(OnAddEvalueClickListener onAddEvaluesClickListener) {
        this.onAddEvaluesClickListener = onAddEvaluesClickListener;
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GalleryViewHolder viewHolder = new GalleryViewHolder(mInflater.inflate(R.layout.item_gm_gallery_layout, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final GalleryViewHolder holder, final int position) {
        // Example: with sc empty and position equal to mPostion, the add layout shows. With a
        // non-empty sc, the scored layout shows at any position.
        AnswerCardItemBean bean = (AnswerCardItemBean) mListDatas.get(position);
        //判断是否评价
        if (!StringUtil.isEmpty(bean.getSc())) {
            //便是评价
            showHine(holder, true, false, false);
        } else {
            //判断是否是当前题目
            if (mPostion == position) {
                //显示添加评价
                showHine(holder, false, true, false);
            } else {
                //显示未知
                showHine(holder, false, false, true);
            }
        }
        // The background depends only on the position, so a scored card at mPostion still gets the
        // selected drawable.
        if (mPostion == position) {
            // View.setBackground exists from API 16 on. Older devices fall back to
            // setBackgroundResource with the same drawable.
            if (Build.VERSION.SDK_INT >= 16) {
                holder.mLlGmGalleryRoot.setBackground(mContext.getResources().getDrawable(R.drawable.case_evalue_li_bg_s));
            } else {
                holder.mLlGmGalleryRoot.setBackgroundResource(R.drawable.case_evalue_li_bg_s);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                holder.mLlGmGalleryRoot.setBackground(mContext.getResources().getDrawable(R.drawable.case_evalue_li_bg_n));
            } else {
                holder.mLlGmGalleryRoot.setBackgroundResource(R.drawable.case_evalue_li_bg_n);
            }
        }

        // Unscored cards display "0" instead of empty text.
        holder.mTvGmGalleryNumber.setText(StringUtil.isEmpty(bean.getSc()) ? "0" : bean.getSc());
        // Labels are 1-based, so position 0 shows "1".
        holder.mTvGmGalleryPostion.setText("" + (position + 1));

        // The position is captured when the row is bound, but mPostion is read only when the click
        // happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPostion == position) {
                    if (onAddEvaluesClickListener != null) {
                        onAddEvaluesClickListener.onClickItem();
                    }
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(position);
                    }
                }
            }
        });
    }

    /**
     * Every call in this class passes exactly one true flag, so exactly one of the three layouts
     * is visible. The other two are GONE and take no space.
     */
    private void showHine(GalleryViewHolder holder, boolean layout, boolean oneLayout, boolean twoLayout) {
        //便是评价
        holder.mLlGmGalleryLayout.setVisibility(layout ? View.VISIBLE : View.GONE);
        //显示添加评价
        holder.mLlGmGalleryOneLayout.setVisibility(oneLayout ? View.VISIBLE : View.GONE);
        //显示未知
        holder.mLlGmGalleryTwoLayout.setVisibility(twoLayout ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mListDatas.size();
    }


    /**
     * Receives the 0-based adapter position of a tapped card that is not the current one.
     */
    public static interface OnItemClickListener {
        void onClickItem(int position);

    }

    /**
     * Fired with no position when the card at mPostion is tapped.
     */
    public interface OnAddEvalueClickListener {
        void onClickItem();
    }

    /**
     * Looks up its views once with findViewById when it is created. The three inner layouts, the
     * root and the two text views are then used in onBindViewHolder without null checks.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvGmGalleryPostion;
        public TextView mTvGmGalleryNumber;
        public TextView mTvGmGalleryUnit;
        public LinearLayout mLlGmGalleryLayout;
        public TextView mTvGmGalleryAdd;
        public TextView mTvGmGalleryAddUnit;
        public LinearLayout mLlGmGalleryOneLayout;
        public LinearLayout mLlGmGalleryTwoLayout;
        public LinearLayout mLlGmGalleryRoot;

        public GalleryViewHolder(View view) {
            super(view);
            mTvGmGalleryPostion = (TextView) view.findViewById(R.id.tv_gm_gallery_postion);
            mTvGmGalleryNumber = (TextView) view.findViewById(R.id.tv_gm_gallery_number);
            mTvGmGalleryUnit = (TextView) view.findViewById(R.id.tv_gm_gallery_unit);
            mLlGmGalleryLayout = (LinearLayout) view.findViewById(R.id.ll_gm_gallery_layout);
            mTvGmGalleryAdd = (TextView) view.findViewById(R.id.tv_gm_gallery_add);
            mTvGmGalleryAddUnit = (TextView) view.findViewById(R.id.tv_gm_gallery_add_unit);
            mLlGmGalleryOneLayout = (LinearLayout) view.findViewById(R.id.ll_gm_gallery_one_layout);
            mLlGmGalleryTwoLayout = (LinearLayout) view.findViewById(R.id.ll_gm_gallery_two_layout);
            mLlGmGalleryRoot = (LinearLayout) view.findViewById(R.id.ll_gm_gallery_root);
        }
    }
}
