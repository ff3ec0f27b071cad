/*
 * Renders the reply previews under a question comment, one text line each: the nickname in bold,
 * then the reply content, colored with the title color from the answer color manager. A click on a
 * row goes to the adapter's item select listener with the reply and its position. The parent
 * comment adapter supplies that listener.
 */
package com.lorrolor.xcedu.questionbank.answer.question.comment;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.comment.CommonCommentResponseBean;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;

public class QuestionMoreCommentAdapter extends EasyAdapter<CommonCommentResponseBean.DatasBean> {

    /**
     * Used only to get the answer color manager when a row is bound.
     */
    private Context mContext;

    public QuestionMoreCommentAdapter(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    protected EasyViewHolder.AdapterViewHolder<CommonCommentResponseBean.DatasBean> createViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(parent);
    }

    class ViewHolder extends EasyAdapter<CommonCommentResponseBean.DatasBean>.EasySimpleViewHolder {


        @BindView(R.id.question_comment_more_list_item_evlaue)
        TextView evlaueText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.question_comment_more_list_item_layout);

        }

        @Override
        public void setData(CommonCommentResponseBean.DatasBean model) {
            super.setData(model);
            StringBuffer messageText = new StringBuffer();
            // StringBuffer appends a null nickname or null content as the text null.
            messageText.append(model.getNickname()).append(": ").append(model.getContent());
            // indexOf finds the first colon. For nickname Ann and content hi, the text "Ann: hi"
            // gives index 3, and the bold span covers "Ann:". A nickname that itself holds a colon
            // ends the bold part at that earlier colon.
            int index = messageText.indexOf(":");

            SpannableString spannableString =
                    new SpannableString(messageText.toString());
            AnswerColorManger answerColorManger = AnswerColorManger.getInstance(mContext);
            // Style the "nickname:" prefix
            spannableString.setSpan(answerColorManger.getmTextTitleColor(), 0, index+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, index+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            evlaueText.setTextColor(answerColorManger.getmTextTitleColor());
            evlaueText.setText(spannableString);

        }

        @OnClick({R.id.question_comment_more_list_item_root})
        public void onViewClicked() {

            if (selectEvent != null) {
                selectEvent.selected(data, position);
            }
        }

    }
}
