/*
 * Fills the title row of a reading question from a SubjectItemBean into a plain TextView with no
 * type label. setData applies the title color and the saved answer font size, writes getQ() as
 * plain text, and shows the getQis() image list only when it has entries. Once setDoQuestionData
 * marks the question answered, changeText rewrites the text with every getK() entry it finds
 * painted red. It skips that when getK() is null or empty or AnswerDataUtils.isIsExam() is true.
 * Font-size changes redraw the red text only after answering.
 */
package com.lorrolor.xcedu.questionbank.answer.question.title;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectItemBean;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.question.common.ImageListAdapter;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.weight.CaseListView;

public class ReadQuestionTitleViewHolder extends EasyViewHolder<View, SubjectItemBean> {

    @BindView(R.id.common_read_question_title_textview)
    TextView titleTextview;

    @BindView(R.id.common_read_question_title_listView)
    CaseListView listView;

    private ImageListAdapter adapter;
    private boolean isDo = false;//标识是否已答题

    public ReadQuestionTitleViewHolder(Context ctx) {
        super(ctx, LayoutInflater.from(ctx).inflate(R.layout.common_read_question_title_layout, null, false));
    }

    @Override
    public void setData(SubjectItemBean data) {
        super.setData(data);
        changeViewStyle();
        changeFontSize();

        // The plain text is set after styling, so any red marks that changeFontSize drew during
        // this call are replaced. New marks come only from a later changeText.
        titleTextview.setText(data.getQ());
        if (this.data.getQis() != null && this.data.getQis().size() > 0) {
            adapter = new ImageListAdapter(context);
            listView.setAdapter(adapter);
            adapter.refresh(this.data.getQis());
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    //改变当前View的字体颜色等样式
    public void changeViewStyle() {
        AnswerColorManger mManger = AnswerColorManger.getInstance(context);
        changeTextColor(mManger.getmTextTitleColor());
    }

    //改变当前View的字体大小
    public void changeFontSize() {
        float size = SaveAppSettingUtil.getInstance().getAnswerFontSize();
        changeTextSize(size);
    }

    /**
     * 改变TextView的字体大小
     */
    private void changeTextSize(float size) {
        titleTextview.setTextSize(size);
        // Before answering, resizing leaves the current text alone; afterwards it rebuilds the
        // marked text.
        if (isDo) {
            changeText();
        }
    }

    /**
     * 改变TextView的字体颜色
     */
    private void changeTextColor(int TextColor) {
        titleTextview.setTextColor(TextColor);
    }

    /**
     * 替换题干中的考点
     */
    public void changeText() {
        if (data.getK() == null || data.getK().isEmpty()|| AnswerDataUtils.isIsExam())
            return;
        // Span offsets here are positions in getQ() itself, since no label is put in front.
        SpannableString spannableString = repaceExamStr(data.getQ());
        titleTextview.setText(spannableString);
    }

    //改变是否已作答
    public void setDoQuestionData() {
        if (!isDo) {
            // isDo is only ever set to true here, so repeat calls do nothing.
            isDo = true;
            changeText();
        }
    }

    /**
     * 替换考点字段，设置为红色
     */
    public SpannableString repaceExamStr(String content) {
        SpannableString spannableString = new SpannableString(content);
        for (int i = 0; i < data.getK().size(); i++) {
            String key = data.getK().get(i);
            // Only the first match of each key is colored, so key AB in XABAB is colored from 1 to
            // 3. A missing key gives -1 and is skipped.
            int index = content.indexOf(key);
            if (index <= -1) {
                continue;
            }
            if (key.length() + index <= content.length()) {
                int color = Color.parseColor("#fb595b");
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                spannableString.setSpan(span, index,
                        key.length() + index,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
