/*
 * Shows question comments in a RecyclerView. Each row has the author, avatar, text, time, a like
 * toggle, a reply count and a preview of up to two replies. setData fills a reused row from one
 * comment bean and applies the colors returned by the answer color manager. The like toggle first
 * updates the bean and the shown count, then sends the change through SuppertUtil. Tapping the
 * content, the look-replies link or any reply preview opens EvalueTwoActivity for that comment,
 * then passes the comment and its position to the adapter's item select listener.
 */
package com.lorrolor.xcedu.questionbank.answer.question.comment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.data.response.questionbank.comment.CommonCommentResponseBean;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.ui.EvalueTwoActivity;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.SuppertUtil;
import com.lorrolor.xcedu.utils.TimeSampUtil;
import com.lorrolor.xcedu.weight.CaseListView;

public class QuestionCommentAdapter extends BaseRVAdapter<CommonCommentResponseBean.DatasBean> {

    /**
     * Used for resources, avatar loading, the color manager and starting activities from the row
     * click handlers.
     */
    private Context mContext;

    public QuestionCommentAdapter(Context context) {
        super(context);
        this.mContext = context;
    }



    @Override
    public int getAdapterItemCount() {
        // A null data list counts as empty instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<CommonCommentResponseBean.DatasBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseRVAdapter<CommonCommentResponseBean.DatasBean>.EasySimpleViewHolder {


        @BindView(R.id.question_comment_list_item_hear_iv)
        ImageView itemHearIv;
        @BindView(R.id.question_comment_list_item_user_name)
        TextView userName;
        @BindView(R.id.question_comment_list_item_issupper)
        CheckBox issupper;
        @BindView(R.id.question_comment_list_item_content)
        TextView itemContent;
        @BindView(R.id.question_comment_item_time)
        TextView itemTime;
        @BindView(R.id.question_comment_list_item_evaluate_listview)
        CaseListView lististview;
        @BindView(R.id.question_comment_list_item_lookHuifu)
        LinearLayout lookHuifuLayout;
        @BindView(R.id.question_comment_list_item_evalue_icon)
        ImageView itemEvalueIcon;
        @BindView(R.id.question_comment_list_item_evalue)
        TextView itemEvalue;
        @BindView(R.id.question_comment_list_item_look_huifu)
        TextView lookHuifu;
        @BindView(R.id.question_comment_list_item_add_comment)
        LinearLayout addComment;
        @BindView(R.id.view_gm_line)
        View viewGmLine;


        @BindView(R.id.question_comment_list_item_content_layout)
        LinearLayout contentLayout;

        /**
         * Created once per holder in initLisenter and reattached on every bind, so one instance
         * serves every comment this holder shows.
         */
        private CompoundButton.OnCheckedChangeListener checkedChangeListener;


        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.question_comment_list_item_layout);

        }


        @Override
        protected void initLisenter() {
            super.initLisenter();

            checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only user taps go further. A check change made during binding, or any change
                    // while the box is not pressed, returns here without touching the bean or
                    // calling submitSupport.
                    if (!issupper.isPressed())
                        return;
                    SuppertUtil suppertUtil = SuppertUtil.getInstance(mContext);
                    // The count is read back from the checkbox text. setData writes that text from
                    // the bean's support count before the listener is attached, so it parses as a
                    // number.
                    int supCount = Integer.parseInt(issupper.getText().toString());
                    // Example: with text 5, checking shows 6 and stores 6. Unchecking shows 4 and
                    // stores 4. Unchecking at 0 keeps both at 0, so the count never goes negative.
                    if (isChecked) {
                        issupper.setText(String.valueOf(supCount + 1));
                        data.setIssupport(true);
                        data.setSupportcount(supCount + 1);
                        suppertUtil.submitSupport(String.valueOf(data.getId()), "true", "qc"
                        );
                    } else {
                        if (supCount == 0) {
                            issupper.setText(String.valueOf(0));
                        } else {
                            issupper.setText(String.valueOf(supCount - 1));
                        }
                        data.setIssupport(false);
                        data.setSupportcount(Math.max(supCount - 1, 0));
                        suppertUtil.submitSupport(String.valueOf(data.getId()), "false", "qc"
                        );
                    }
                }
            };
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the reply page for this comment, passing its target id and its own id
                    // as strings. The reply link and the reply previews below build the same
                    // intent.
                    Intent intent = EvalueTwoActivity.newInstance(mContext, String.valueOf(data.getTargetid()),
                            String.valueOf(data.getId()), "qc", "question");
                    mContext.startActivity(intent);
                    // The select listener is optional, and it is told only after the activity has
                    // been started.
                    if (selectEvent != null) {
                        selectEvent.selected(data, position);
                    }
                }
            });
            lookHuifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = EvalueTwoActivity.newInstance(mContext, String.valueOf(data.getTargetid()),
                            String.valueOf(data.getId()), "qc", "question");
                    mContext.startActivity(intent);
                    if (selectEvent != null) {
                        selectEvent.selected(data, position);
                    }
                }
            });
        }


        @Override
        public void setData(CommonCommentResponseBean.DatasBean model) {
            super.setData(model);

            // The avatar is reset to the default first because holders are reused. Without this, a
            // row with no head icon URL would keep the previous comment's picture.
            itemHearIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.common_icon_defaultpicture_mini));
            if (!StringUtil.isEmpty(model.getHeadicon())) {
                LogUtil.d("header_url", model.getNickname() + ":" + model.getHeadicon());
                MyAppliction.getInstance().displayCommentImage(itemHearIv, model.getHeadicon());
            }
            userName.setText(model.getNickname());
            issupper.setText(String.valueOf(model.getSupportcount()));
            // Detaching the listener before setChecked keeps binding from counting as a toggle.
            // The listener is restored right after, so later taps still work.
            issupper.setOnCheckedChangeListener(null);
            issupper.setChecked(model.isIssupport());
            issupper.setOnCheckedChangeListener(checkedChangeListener);
            itemContent.setText(model.getContent());
            itemTime.setText(TimeSampUtil.getStringTimeStamp(model.getCreatetime()));
            itemEvalue.setText(String.valueOf(model.getCommentcount()));
            // The manager is queried on every bind, so each row takes whatever colors and icons it
            // returns at that moment.
            AnswerColorManger colorManger = AnswerColorManger.getInstance(mContext);
            userName.setTextColor(colorManger.getmTextTitleColor());
            itemContent.setTextColor(colorManger.getmTextTitleColor());
            itemTime.setTextColor(colorManger.getmTextFuColor());
            itemEvalueIcon.setImageResource(colorManger.getCommentMsgIcon());
            itemEvalue.setTextColor(colorManger.getmTextFuColor());
            lookHuifu.setTextColor(colorManger.getmTextFuColor());
            viewGmLine.setBackgroundColor(colorManger.getmCutLineColor());
            addComment.setBackgroundResource(colorManger.getCommentBg());
            issupper.setButtonDrawable(colorManger.getCommentSuperShape());
            // The look-replies row starts hidden. It is shown only when there are replies and the
            // comment count exceeds two.
            lookHuifuLayout.setVisibility(View.GONE);
            if (null != model.getChildren() && !model.getChildren().isEmpty()) {
                addComment.setVisibility(View.VISIBLE);
                // Example: a comment count of 3 shows the link, since at most two replies fit in
                // the preview. A count of 2 hides it.
                if (model.getCommentcount() > 2) {
                    lookHuifuLayout.setVisibility(View.VISIBLE);
                } else {
                    lookHuifuLayout.setVisibility(View.GONE);
                }

                // A fresh reply adapter is made on each bind, so no reply list from an earlier
                // comment stays attached to this reused row.
                QuestionMoreCommentAdapter moreAdapter = new QuestionMoreCommentAdapter(mContext);
                lististview.setAdapter(moreAdapter);
                // Show at most the first two replies
                int size = data.getChildren().size();
                // subList needs an end no larger than the list, so the size is clamped. Five
                // replies give subList(0, 2); one reply gives subList(0, 1).
                if (size > 2) {
                    size = 2;
                }
                moreAdapter.refresh(data.getChildren().subList(0, size));
                moreAdapter.setOnItemSelectEvent(new EasyAdapter.OnItemSelectEvent<CommonCommentResponseBean.DatasBean>() {
                    @Override
                    public void selected(CommonCommentResponseBean.DatasBean datasBean, int pos) {
                        Intent intent = EvalueTwoActivity.newInstance(mContext, String.valueOf(data.getTargetid()),
                                String.valueOf(data.getId()), "qc", "question");
                        mContext.startActivity(intent);
                        if (selectEvent != null) {
                            selectEvent.selected(data, position);
                        }
                    }
                });
            } else {
                // With null or empty children, the whole reply block is hidden.
                addComment.setVisibility(View.GONE);
            }
        }
    }
}
