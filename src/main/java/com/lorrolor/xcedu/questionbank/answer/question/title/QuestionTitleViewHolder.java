/*
 * Fills one question's title row from a SubjectItemBean. setData picks a type label from getQt(),
 * applies the title color and the saved answer font size, shows the getQis() image list only when
 * it has entries, and writes the label and getQ() text into the TagTextView. After
 * setDoQuestionData marks the question answered, changeText redraws the text with each getK()
 * entry painted red. It skips that when getK() is null or empty or AnswerDataUtils.isIsExam() is
 * true. Later font-size changes redraw through the same isDo check, so the red marks survive them.
 */
package com.lorrolor.xcedu.questionbank.answer.question.title;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectItemBean;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.answer.question.common.ImageListAdapter;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.weight.CaseListView;
import com.lorrolor.xcedu.weight.TagTextView;

public class QuestionTitleViewHolder extends EasyViewHolder<View, SubjectItemBean> {
    @BindView(R.id.common_question_title_textview)
    TagTextView titleTextview;

    @BindView(R.id.common_question_title_listView)
    CaseListView listView;

    private ImageListAdapter adapter;
    private String tag;
    private String question;
    private boolean isDo = false;//标识是否已答题

    public QuestionTitleViewHolder(Context ctx) {
        super(ctx, LayoutInflater.from(ctx).inflate(R.layout.common_question_title_layout, null, false));
    }

    @Override
    public void setData(SubjectItemBean data) {
        super.setData(data);
        // Only getQt() values 2 to 6 get a label. Any other value leaves tag empty, which sends
        // the text down the plain setText branch below.
        switch (data.getQt()) {
            case 2:
                tag = "单选题";
                break;
            case 3:
                tag = "多选题";
                break;
            case 4:
                tag = "简答题";
                break;
            case 5:
                tag = "阅读理解";
                break;
            case 6:
                tag = "判断题";
                break;
            default:
                tag = "";
        }


        // Styling runs before the text is written, and changeTextSize also rewrites the text. So
        // the tag and question set at the end of this method decide what is shown.
        changeViewStyle();
        changeFontSize();
        if (this.data.getQis() != null && this.data.getQis().size() > 0) {
            // A new ImageListAdapter is made on every setData call, replacing any earlier one on
            // this list.
            adapter = new ImageListAdapter(context);
            listView.setAdapter(adapter);
            adapter.refresh(this.data.getQis());
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(tag)) {
            titleTextview.setText(data.getQ());
        } else {
            question = data.getQ();
            titleTextview.setSingleTagAndContent(tag, question);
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
        // The tag size is the int part of the body size minus 3, so 17.5 gives a tag size of 14.
        titleTextview.setTagTextSize((int) size - 3);
        if (isDo) {
            changeText();
        } else {
            titleTextview.setSingleTagAndContent(tag, question);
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
        if (data.getK() == null || data.getK().isEmpty() || AnswerDataUtils.isIsExam())
            return;
        // Spans are measured in the tag followed by the question. With the 3-character tag 判断题, a
        // key at question index 2 is colored from 5, as long as it does not also occur in the tag.
        SpannableString spannableString = repaceExamStr(tag + data.getQ());
        titleTextview.setSingleTagAndContent(tag, spannableString);
    }

    //改变是否已作答
    public void setDoQuestionData() {
        if (!isDo) {
            // Nothing in this class sets isDo back to false, so only the first call redraws the
            // text.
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
            // indexOf finds only the first match, so a key that appears twice is colored once, and
            // a key that is absent gives -1 and is skipped. For example, key AB in XABAB is
            // colored from 1 to 3.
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
