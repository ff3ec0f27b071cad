/*
 * Shows up to five lettered options (A–E) for single-choice (qt 2), multiple-choice (qt 3) and
 * true/false (qt 6) questions, and grades the user's answer. setData lays out the options and the
 * correct answer. Taps on an option or the confirm button go through onViewClicked into
 * isRadioSure, which branches on question type and on exam versus practice mode
 * (AnswerDataUtils.isIsExam()). setDoQuestionData replays a stored answer through the same path
 * without a tap. Every result goes through addAnswerSubmit into AnswerDataUtils, keyed by
 * parPosition/chlPosition, and a record is added only for real taps.
 */
package com.lorrolor.xcedu.questionbank.answer.question.option;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectItemBean;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
import com.lorrolor.xcedu.event.AnswerEvent;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.questionbank.setting.AnswerSelectImgManageUtil;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * des 单选、多选、判断题型的ViewHolder
 */

public class ReadQuestionOptionViewHolder extends EasyViewHolder<View, SubjectItemBean> {

    /**
     * Views are bound from common_question_option_layout; each option letter has a row layout
     * (click target), an icon and a content text, and the answer panel holds the correct and the
     * user's answer.
     */
    @BindView(R.id.common_question_option_One_line)
    View oneLine;
    @BindView(R.id.common_question_option_a_content)
    TextView aContent;
    @BindView(R.id.common_question_option_a_iv)
    ImageView aIv;
    @BindView(R.id.common_question_option_a_layout)
    LinearLayout aLayout;
    @BindView(R.id.common_question_option_b_content)
    TextView bContent;
    @BindView(R.id.common_question_option_b_iv)
    ImageView bIv;
    @BindView(R.id.common_question_option_b_layout)
    LinearLayout bLayout;
    @BindView(R.id.common_question_option_c_content)
    TextView cContent;
    @BindView(R.id.common_question_option_c_iv)
    ImageView cIv;
    @BindView(R.id.common_question_option_c_layout)
    LinearLayout cLayout;
    @BindView(R.id.common_question_option_d_content)
    TextView dContent;
    @BindView(R.id.common_question_option_d_iv)
    ImageView dIv;
    @BindView(R.id.common_question_option_d_layout)
    LinearLayout dLayout;
    @BindView(R.id.common_question_option_answer_title)
    TextView answerTitle;
    @BindView(R.id.common_question_option_answer_content)
    TextView answerContent;
    @BindView(R.id.common_question_option_vertical_line)
    View verticalLine;
    @BindView(R.id.common_question_option_answer_mytitle)
    TextView answerMytitle;
    @BindView(R.id.common_question_option_answer_mycontent)
    TextView answerMycontent;
    @BindView(R.id.common_question_option_answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.common_question_option_horizontal_line)
    View horizontalLine;
    @BindView(R.id.common_question_option_e_content)
    TextView eContent;
    @BindView(R.id.common_question_option_e_iv)
    ImageView eIv;
    @BindView(R.id.common_question_option_e_layout)
    LinearLayout eLayout;
    @BindView(R.id.common_question_option_sueranswer_btn)
    Button sueranswerBtn;

    /**
     * These letters are final with literal values, so they are compile-time constants; the switch
     * statements below use them as case labels and would not compile if they were made non-final.
     */
    private final String mSelectA = "A";
    private final String mSelectB = "B";
    private final String mSelectC = "C";
    private final String mSelectD = "D";
    private final String mSelectE = "E";
    private final String mSelectY = "y";
    private final String mSelectN = "n";
    /**
     * Status codes for setAnswerViewStatus: 1 draws the right icon and colour, 2 the error icon, 3
     * the missed icon; 4 matches no case there, so the option keeps its current look.
     */
    private final static int OPTION_STATUS_RIGHT = 1;
    private final static int OPTION_STATUS_ERROR = 2;
    private final static int OPTION_STATUS_MISS = 3;
    private final static int OPTION_STATUS_NORMAL = 4;

    //是否做题
    private boolean isDo = false;
    /**
     * Parent and child positions index this question in AnswerDataUtils for getAnswerItem,
     * changeItemBean and the posted AnswerEvent; parPosition is also compared with the
     * free-question count in onViewClicked.
     */
    private int parPosition;
    private int chlPosition;
    private int parQid;
    /**
     * Letters the user has ticked on a multiple-choice question, kept sorted so that joining them
     * gives a string in letter order, e.g. [D, A] sorts to "AD".
     */
    private ArrayList<String> mChoice = new ArrayList<>();
    private Context mContext;
    private AnswerSelectImgManageUtil imgManageUtil;

    /**
     * The layout is inflated without a parent; the icon helper is fetched once here, and the two
     * positions are fixed for the life of this holder.
     */
    public ReadQuestionOptionViewHolder(Context context, int par, int chl) {
        super(context, LayoutInflater.from(context).inflate(R.layout.common_question_option_layout, null, false));
        imgManageUtil = AnswerSelectImgManageUtil.get_Instance(context);
        parPosition = par;
        chlPosition = chl;
        mContext = context;
    }

    /**
     * Used only as the prefix of the record key in addAnswerSubmit; if it is never called, the key
     * starts with 0.
     */
    public void setParQid(int parQid) {
        this.parQid = parQid;
    }

    @Override
    public void setData(SubjectItemBean itemBean) {
        // All five rows are hidden first so that a reused holder does not keep rows from a
        // question with more options.
        super.setData(itemBean);
        //刷新view
        aLayout.setVisibility(View.GONE);
        bLayout.setVisibility(View.GONE);
        cLayout.setVisibility(View.GONE);
        dLayout.setVisibility(View.GONE);
        eLayout.setVisibility(View.GONE);
        // The confirm button is shown only for multiple-choice questions outside exam mode, where
        // several letters must be ticked before grading.
        sueranswerBtn.setVisibility((itemBean.getQt() == 3 && !AnswerDataUtils.isIsExam()) ? View.VISIBLE : View.GONE);
        imgManageUtil.setStatus(itemBean.getQt());

        // When a true/false list is empty, the two labels are appended to it; a list that already
        // has entries is left alone, so it is not appended twice.
        List<String> options = itemBean.getO();
        //判断题没有选项时补上“正确”和“错误”两项
        if (6 == itemBean.getQt() && options.isEmpty()) {
            options.add("正确");
            options.add("错误");
        }

        // Each row is shown only when the list has an entry at that index; e.g. three options show
        // A–C and leave D and E hidden, and any entries past the fifth are ignored.
        if (options.size() > 0) {
            aContent.setText(options.get(0));
            aIv.setImageDrawable(imgManageUtil.getA());
            aLayout.setVisibility(View.VISIBLE);
        }
        if (options.size() > 1) {
            bContent.setText(options.get(1));
            bIv.setImageDrawable(imgManageUtil.getB());
            bLayout.setVisibility(View.VISIBLE);
        }
        if (options.size() > 2) {
            cContent.setText(options.get(2));
            cIv.setImageDrawable(imgManageUtil.getC());
            cLayout.setVisibility(View.VISIBLE);
        }
        if (options.size() > 3) {
            dContent.setText(options.get(3));
            dIv.setImageDrawable(imgManageUtil.getD());
            dLayout.setVisibility(View.VISIBLE);
        }
        if (options.size() > 4) {
            eContent.setText(options.get(4));
            eIv.setImageDrawable(imgManageUtil.getE());
            eLayout.setVisibility(View.VISIBLE);
        }
        //判断题的答案需要转换
        if (6 == itemBean.getQt()) {
            // For true/false, only a case-insensitive "y" reads as 正确; any other value, including
            // "n", shows 错误.
            answerContent.setText("y".equals(data.getCa().toLowerCase()) ? "正确" : "错误");
        } else {
            answerContent.setText(data.getCa());
        }
        //设置正确答案的颜色
        imgManageUtil.setRightStauts((data.getQt() == 3) ? AnswerSelectImgManageUtil.RigthStatus.ChoiceRight : AnswerSelectImgManageUtil.RigthStatus.RadioRight);
        // Font size and colours are applied last, after the rows and the answer text are filled
        // in.
        changeFontSize();

        changeStyle();

    }

    /**
     * 设置已做题目的显示
     *
     * @param item
     */
    public void setDoQuestionData(AnswerCardItemBean item) {
        // isDo is set before the replay so that a multiple-choice question is graded instead of
        // toggling a selection; the stored answer is passed with isTouch false, so no new record
        // is added and no auto-next is triggered.
        isDo = true;
        changeStyle();
        // An empty stored answer becomes the 未做答 placeholder, which matches no option letter, so
        // only the correct option is highlighted and the result counts as 2.
        if (StringUtil.isEmpty(item.getC())) {

            isRadioSure("未做答", false);
        } else {
            isRadioSure(item.getC(), false);
        }

    }

    /**
     * 更改文字大小
     */
    public void changeFontSize() {
        // The saved size goes to the five option texts and the confirm button; the answer panel
        // keeps its layout size.
        float textSize = SaveAppSettingUtil.getInstance().getAnswerFontSize();
        aContent.setTextSize(textSize);
        bContent.setTextSize(textSize);
        cContent.setTextSize(textSize);
        dContent.setTextSize(textSize);
        eContent.setTextSize(textSize);
        sueranswerBtn.setTextSize(textSize);
    }

    /**
     * 应用Appshezhi
     */
    private void changeStyle() {
        // Option and answer texts take the title colour and the three divider lines take the
        // cut-line colour; the right/error colours set by setAnswerViewStatus are overwritten when
        // this runs again.
        AnswerColorManger colorManger = AnswerColorManger.getInstance(context);
        aContent.setTextColor(colorManger.getmTextTitleColor());
        bContent.setTextColor(colorManger.getmTextTitleColor());
        cContent.setTextColor(colorManger.getmTextTitleColor());
        dContent.setTextColor(colorManger.getmTextTitleColor());
        eContent.setTextColor(colorManger.getmTextTitleColor());
        answerTitle.setTextColor(colorManger.getmTextTitleColor());
        answerContent.setTextColor(colorManger.getmTextTitleColor());
        answerMytitle.setTextColor(colorManger.getmTextTitleColor());
        answerMycontent.setTextColor(colorManger.getmTextTitleColor());
        oneLine.setBackgroundColor(colorManger.getmCutLineColor());
        verticalLine.setBackgroundColor(colorManger.getmCutLineColor());
        horizontalLine.setBackgroundColor(colorManger.getmCutLineColor());
    }

    /**
     * 设置更改皮肤样式
     */
    public void changeViewStyle() {
        // If no stored item exists, or the question is not in analysis mode and the item's s is 0,
        // only colours are refreshed; otherwise the stored answer is replayed so the graded icons
        // are drawn again in the new skin.
        AnswerCardItemBean item = AnswerDataUtils.getAnswerItem(parPosition, chlPosition);
        if (item == null || (!AnswerDataUtils.isIsAnalysis() && item.getS() == 0)) {
            changeStyle();
        } else {
            setDoQuestionData(item);
        }
    }


    /**
     * 选择题选择结果
     *
     * @param select  选择的选项
     * @param isTouch 是点击选择
     */
    private void isRadioSure(String select, boolean isTouch) {
        //------单选题-------//
        if (data.getQt() == 2) {
            //练习
            if (!AnswerDataUtils.isIsExam()) {
                // Practice mode for single choice: the correct letter is marked right first, and
                // the other letters get 4, which leaves them unchanged.
                setAnswerViewStatus(data.getCa().equals(mSelectA) ? 1 : 4, aIv, aContent);
                setAnswerViewStatus(data.getCa().equals(mSelectB) ? 1 : 4, bIv, bContent);
                setAnswerViewStatus(data.getCa().equals(mSelectC) ? 1 : 4, cIv, cContent);
                setAnswerViewStatus(data.getCa().equals(mSelectD) ? 1 : 4, dIv, dContent);
                setAnswerViewStatus(data.getCa().equals(mSelectE) ? 1 : 4, eIv, eContent);
                //判断选择结果是哪一个
                int anInt = -1;
                // The chosen letter is mapped to an index; the 未做答 placeholder matches no case, so
                // anInt stays -1 and no option is marked wrong.
                switch (select) {
                    case mSelectA:
                        anInt = 0;
                        break;
                    case mSelectB:
                        anInt = 1;
                        break;
                    case mSelectC:
                        anInt = 2;
                        break;
                    case mSelectD:
                        anInt = 3;
                        break;
                    case mSelectE:
                        anInt = 4;
                        break;
                }

                // A correct pick gets 4 so it keeps the right mark from above, and a wrong pick is
                // marked as an error; e.g. ca "B" and a tap on C leaves B right and marks C as an
                // error.
                switch (anInt) {
                    case 0:
                        setAnswerViewStatus(data.getCa().equals(mSelectA) ? 4 : 2, aIv, aContent);
                        break;
                    case 1:
                        setAnswerViewStatus(data.getCa().equals(mSelectB) ? 4 : 2, bIv, bContent);
                        break;
                    case 2:
                        setAnswerViewStatus(data.getCa().equals(mSelectC) ? 4 : 2, cIv, cContent);
                        break;
                    case 3:
                        setAnswerViewStatus(data.getCa().equals(mSelectD) ? 4 : 2, dIv, dContent);
                        break;
                    case 4:
                        setAnswerViewStatus(data.getCa().equals(mSelectE) ? 4 : 2, eIv, eContent);
                        break;
                }

                // After grading, every row and the button are disabled, so further taps on this
                // question do nothing.
                isDo = true;
                setBtnUseStatus(false);

                // Result is 1 when the pick equals ca and 2 otherwise; auto-next is requested only
                // for a correct tap, not for a replay.
                addAnswerSubmit(data.getCa().equals(select) ? 1 : 2, select, isTouch);
                setAnswerView(select, (data.getCa().equals(select) && isTouch));
            } else {
                //显示正在使用的图片
                aIv.setImageDrawable(imgManageUtil.getA());
                // Exam mode does not reveal correctness: all icons are reset to the plain letters
                // and only the chosen one is drawn as selected, but the result is still computed
                // and stored.
                bIv.setImageDrawable(imgManageUtil.getB());
                cIv.setImageDrawable(imgManageUtil.getC());
                dIv.setImageDrawable(imgManageUtil.getD());
                eIv.setImageDrawable(imgManageUtil.getE());
                //设置选中状态
                setRadioChoiseView(select);
                // isDo is set, but the rows stay enabled, so in exam mode the user can change a
                // single-choice pick and it is stored again.
                isDo = true;
                //回传用户作答结果
                addAnswerSubmit(data.getCa().equals(select) ? 1 : 2, select, isTouch);
            }


        } else if (data.getQt() == 6) {//------判断题------//
            // Taps arrive as "A" or "B" and are turned into "y" or "n"; replayed values such as
            // "y", "n" or 未做答 pass through unchanged.
            String isRigth = select;

            if (select.equals("A")) {
                isRigth = "y";
            } else if (select.equals("B")) {
                isRigth = "n";
            }

            // ca is lowercased before comparing, so "Y" and "y" both count; sure stays false for
            // the placeholder, which gives result 2.
            if (!AnswerDataUtils.isIsExam()) {
                boolean sure = false;
                switch (isRigth) {
                    case "y":
                        //判断是否正确
                        sure = data.getCa().toLowerCase().equals(mSelectY);
                        //设置选项对错的状态
                        setAnswerViewStatus(sure ? 1 : 2, aIv, aContent);
                        break;
                    case "n":
                        //判断是否正确
                        sure = data.getCa().toLowerCase().equals(mSelectN);
                        //设置选项对错的状态
                        setAnswerViewStatus(sure ? 1 : 2, bIv, bContent);
                        break;
                    case "未做答":
                        //设置选项对错的状态
                        setAnswerViewStatus(1, data.getCa().toLowerCase().equals(mSelectY) ? aIv : bIv, data.getCa().toLowerCase().equals(mSelectY) ? aContent : bContent);
                        break;
                }

                // Same as for single choice: the question is locked once graded in practice mode.
                isDo = true;
                setBtnUseStatus(false);

                // The stored answer is the y/n form, and setAnswerRgtOrWngView turns it back into
                // 正确/错误 for the answer panel.
                addAnswerSubmit(sure ? 1 : 2, isRigth, isTouch);
                setAnswerRgtOrWngView(isRigth, (sure && isTouch));
            } else {
                //显示未选中的图片
                aIv.setImageDrawable(imgManageUtil.getA());
                // Only A and B exist for true/false; setRightOrWrongView then marks the selected
                // one, and a placeholder matches neither.
                bIv.setImageDrawable(imgManageUtil.getB());
                //设置选中状态
                setRightOrWrongView(isRigth);
                // The result uses a case-insensitive compare of ca with y/n, the same rule as in
                // practice mode.
                isDo = true;
                //回传用户作答结果

                addAnswerSubmit(data.getCa().equalsIgnoreCase(isRigth) ? 1 : 2, isRigth, isTouch);
            }


        } else {    //------多选题------//
            // Multiple choice in exam mode is never locked: each tap toggles a letter and the
            // whole selection is stored again at once.
            if (AnswerDataUtils.isIsExam()) {
                if (isTouch) {
                    // A second tap on a ticked letter removes it; the list is sorted again so the
                    // joined string is in letter order.
                    if (mChoice.contains(select)) {
                        mChoice.remove(select);
                    } else {
                        mChoice.add(select);
                    }
                    Collections.sort(mChoice);
                    setMultipleChoiseView(select, mChoice.contains(select));
                    //判断用户输入的答案是否包含错误选项
                    boolean isRigth = false;
                    // isRigth is set when any ticked letter is missing from ca, so at that point
                    // it means the selection contains a wrong letter.
                    for (String s : mChoice) {
                        if (!isRigth && data.getCa().indexOf(s) == -1) {
                            isRigth = true;
                        }
                    }

                    // Result: 2 if any ticked letter is wrong; otherwise 1 if the joined letters
                    // equal ca exactly, else 3. With ca "ABD", "AB" gives 3 and "AC" gives 2.
                    addAnswerSubmit(isRigth ? 2 : (data.getCa().equals(StringUtils.join(mChoice, "")) ? 1 : 3), StringUtils.join(mChoice, ""), isTouch);
                } else {
                    // Replay rebuilds mChoice from each character of the stored string and draws
                    // each letter as ticked, then grades it by the same 2/1/3 rule.
                    char[] anses = select.toCharArray();
                    mChoice.clear();
                    boolean isRigth = false;
                    for (char s : anses) {
                        mChoice.add(String.valueOf(s));
                        setMultipleChoiseView(String.valueOf(s), true);
                        if (!isRigth && data.getCa().indexOf(s) == -1) {
                            isRigth = true;
                        }
                    }
                    Collections.sort(mChoice);
                    String ans = TextUtils.join("", mChoice);
                    addAnswerSubmit(isRigth ? 2 : (data.getCa().equals(ans) ? 1 : 3), ans, isTouch);
                }
            } else {

                // Practice-mode grading runs only once isDo is set, either by the confirm button
                // or by setDoQuestionData; until then a tap only toggles a letter.
                if (data.getQt() == 3 && isDo)
                {
                    //判断是否做题
                    //设置选项对错的状态，先判断A，B...有那个正确，再设置对
                    setAnswerViewStatus(data.getCa().indexOf(mSelectA) != -1 ? 3 : 4, aIv, aContent);
                    // Every letter in ca is first marked as missed (3) and the others are left as
                    // they are; the loop below then overwrites the ticked letters.
                    setAnswerViewStatus(data.getCa().indexOf(mSelectB) != -1 ? 3 : 4, bIv, bContent);
                    setAnswerViewStatus(data.getCa().indexOf(mSelectC) != -1 ? 3 : 4, cIv, cContent);
                    setAnswerViewStatus(data.getCa().indexOf(mSelectD) != -1 ? 3 : 4, dIv, dContent);
                    setAnswerViewStatus(data.getCa().indexOf(mSelectE) != -1 ? 3 : 4, eIv, eContent);

                    // Each chosen letter is marked right if ca contains it, else as an error. With
                    // ca "ABD" and answer "AC": A right, C error, B and D stay missed.
                    char[] anses = select.toCharArray();
                    boolean isRigth = false;
                    for (char string : anses) {
                        switch (String.valueOf(string)) {
                            case mSelectA:
                                setAnswerViewStatus(data.getCa().indexOf(mSelectA) != -1 ? 1 : 2, aIv, aContent);
                                break;
                            case mSelectB:
                                setAnswerViewStatus(data.getCa().indexOf(mSelectB) != -1 ? 1 : 2, bIv, bContent);
                                break;
                            case mSelectC:
                                setAnswerViewStatus(data.getCa().indexOf(mSelectC) != -1 ? 1 : 2, cIv, cContent);
                                break;
                            case mSelectD:
                                setAnswerViewStatus(data.getCa().indexOf(mSelectD) != -1 ? 1 : 2, dIv, dContent);
                                break;
                            case mSelectE:
                                setAnswerViewStatus(data.getCa().indexOf(mSelectE) != -1 ? 1 : 2, eIv, eContent);
                                break;
                        }

                        //包含不在正确答案中的选项则判为错误
                        if (!isRigth && data.getCa().indexOf(string) == -1) {
                            isRigth = true;

                        }
                    }
                    setBtnUseStatus(false);
                    sueranswerBtn.setVisibility(View.GONE);
                    // The same 2/1/3 rule as exam mode, but on the raw answer string; the confirm
                    // path sorts it first, so the order matches a letter-ordered ca.
                    int result = (isRigth ? 2 : (data.getCa().equals(select) ? 1 : 3));
                    addAnswerSubmit(result, select, isTouch);
                    setAnswerView(select, (result == 1 && isTouch));
                } else {
                    //输入答案
                    if (mChoice.contains(select)) {
                        // Before confirming, taps only toggle letters; the confirm button is
                        // enabled only while at least one letter is ticked.
                        mChoice.remove(select);
                    } else {
                        mChoice.add(select);
                    }
                    Collections.sort(mChoice);
                    setMultipleChoiseView(select, mChoice.contains(select));
                    sueranswerBtn.setEnabled((mChoice.size() > 0));
                }

            }

        }
    }

    /**
     * 单选点击选中状态的图片
     *
     * @param option
     */
    private void setRadioChoiseView(String option) {
        // Draws the chosen single-choice letter as selected; any value that is not A–E, such as
        // the placeholder, matches no case and draws nothing.
        switch (option) {
            case mSelectA:
                aIv.setImageDrawable(imgManageUtil.setRadioSelectStatus(AnswerSelectImgManageUtil.SelectStatus.A, true));
                break;
            case mSelectB:
                bIv.setImageDrawable(imgManageUtil.setRadioSelectStatus(AnswerSelectImgManageUtil.SelectStatus.B, true));
                break;
            case mSelectC:
                cIv.setImageDrawable(imgManageUtil.setRadioSelectStatus(AnswerSelectImgManageUtil.SelectStatus.C, true));
                break;
            case mSelectD:
                dIv.setImageDrawable(imgManageUtil.setRadioSelectStatus(AnswerSelectImgManageUtil.SelectStatus.D, true));
                break;
            case mSelectE:
                eIv.setImageDrawable(imgManageUtil.setRadioSelectStatus(AnswerSelectImgManageUtil.SelectStatus.E, true));
                break;
        }
    }

    /**
     * 多选点击选中状态的图片
     *
     * @param option 选择的选项
     * @param status 选择的状态
     */
    private void setMultipleChoiseView(String option, boolean status) {
        // status true draws the ticked icon and false the unticked one, so a toggle-off restores
        // the plain look of that letter.
        switch (option) {
            case mSelectA:
                aIv.setImageDrawable(imgManageUtil.setSelectStatus(AnswerSelectImgManageUtil.SelectStatus.A, status));
                break;
            case mSelectB:
                bIv.setImageDrawable(imgManageUtil.setSelectStatus(AnswerSelectImgManageUtil.SelectStatus.B, status));
                break;
            case mSelectC:
                cIv.setImageDrawable(imgManageUtil.setSelectStatus(AnswerSelectImgManageUtil.SelectStatus.C, status));
                break;
            case mSelectD:
                dIv.setImageDrawable(imgManageUtil.setSelectStatus(AnswerSelectImgManageUtil.SelectStatus.D, status));
                break;
            case mSelectE:
                eIv.setImageDrawable(imgManageUtil.setSelectStatus(AnswerSelectImgManageUtil.SelectStatus.E, status));
                break;
        }
    }


    /**
     * The input is lowercased, so "Y"/"N" also match; "y" marks option A and "n" marks option B.
     */
    private void setRightOrWrongView(String option) {
        switch (option.toLowerCase()) {
            case mSelectY:
                aIv.setImageDrawable(imgManageUtil.setRightOrWrongStatus(AnswerSelectImgManageUtil.SelectStatus.A, true));
                break;
            case mSelectN:
                bIv.setImageDrawable(imgManageUtil.setRightOrWrongStatus(AnswerSelectImgManageUtil.SelectStatus.B, true));
                break;
        }
    }

    /**
     * 设置正确答案的显示
     *
     * @param type 类型：正确？错误？漏选？
     * @param iv
     * @param tv
     */
    private void setAnswerViewStatus(int type, ImageView iv, TextView tv) {
        // Each call sets both the icon and the text colour of one option; the colours come from
        // resources, and the icons from imgManageUtil.
        switch (type) {
            case OPTION_STATUS_RIGHT:
                iv.setImageDrawable(imgManageUtil.getRight());
                tv.setTextColor(context.getResources().getColor(R.color.text_color_right));
                break;
            case OPTION_STATUS_ERROR:
                iv.setImageDrawable(imgManageUtil.getError());
                tv.setTextColor(context.getResources().getColor(R.color.text_color_error));
                break;
            case OPTION_STATUS_MISS:
                iv.setImageDrawable(imgManageUtil.getMiss());
                tv.setTextColor(context.getResources().getColor(R.color.text_color_woring));
                break;
        }
    }

    /**
     * 设置判断题答案正确或错误的信息
     *
     * @param info 用户输入的判断题答案（y和n）
     */
    private void setAnswerRgtOrWngView(String info, boolean isTouch) {
        // Values other than "y" or "n" (such as 未做答) are shown as they are.
        if (info.equals(mSelectY)) {
            info = "正确";
        } else if (info.equals(mSelectN)) {
            info = "错误";
        }
        setAnswerView(info, isTouch);
    }

    /**
     * 设置答题之后的view
     *
     * @param myAnswerText 用户答案
     */
    private void setAnswerView(String myAnswerText, boolean isTouch) {
        //答题之后显示答案
        answerLayout.setVisibility(View.VISIBLE);
        // Shows the answer panel, then posts an AnswerEvent with code 2 for this question; its
        // last flag is true only for a real tap, with the auto-next setting on, and outside exam
        // mode.
        answerMycontent.setText(myAnswerText);
        //开启自动下一题且点击答对时，直接跳转到下一题
        EventBus.getDefault().post(new AnswerEvent(parPosition, chlPosition, 2,
                isTouch && SaveAppSettingUtil.getInstance().getAnswerAutoNext() && (!AnswerDataUtils.isIsExam())));
    }

    /**
     * 设置按钮的使用状态
     */
    private void setBtnUseStatus(boolean isUse) {
        // Disabled rows and the disabled button do not fire onViewClicked on a tap, which is how a
        // graded practice question is locked.
        aLayout.setEnabled(isUse);
        bLayout.setEnabled(isUse);
        cLayout.setEnabled(isUse);
        dLayout.setEnabled(isUse);
        eLayout.setEnabled(isUse);
        sueranswerBtn.setEnabled(isUse);
    }

    @OnClick({R.id.common_question_option_a_layout, R.id.common_question_option_b_layout,
            R.id.common_question_option_c_layout, R.id.common_question_option_d_layout,
            R.id.common_question_option_e_layout, R.id.common_question_option_sueranswer_btn})
    public void onViewClicked(View view) {
        // Questions at or past the free count open the purchase dialog instead of being answered
        // until the purchase flag is set; the check runs before any option handling.
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus() && parPosition >= AnswerDataUtils.getFreeNum()) {
            DialogUtil.getInstance().showQuestionBuyDialog(mContext);
            return;
        }
        // Each option row passes its letter into isRadioSure; the confirm button passes the joined
        // multiple-choice selection.
        switch (view.getId()) {
            case R.id.common_question_option_a_layout:
                isRadioSure(mSelectA, true);
                break;
            case R.id.common_question_option_b_layout:
                isRadioSure(mSelectB, true);
                break;
            case R.id.common_question_option_c_layout:
                isRadioSure(mSelectC, true);
                break;
            case R.id.common_question_option_d_layout:
                isRadioSure(mSelectD, true);
                break;
            case R.id.common_question_option_e_layout:
                isRadioSure(mSelectE, true);
                break;
            case R.id.common_question_option_sueranswer_btn:
                // An empty selection only shows a toast, so an empty answer is never graded.
                if (mChoice.size() <= 0) {
                    T.showToast(context, "请选择试题答案");
                } else {
                    isDo = true;
                    // isDo is set first so that isRadioSure grades instead of toggling; sorting
                    // makes, e.g., a D-then-A selection become "AD".
                    Collections.sort(mChoice);
                    isRadioSure(StringUtils.join(mChoice, ""), true);
                }
                break;
        }
    }

    /**
     * 添加用户答题的结果
     *
     * @param result 用户答题结果
     */

    public void addAnswerSubmit(int result, String answer, boolean isTouch) {
        // The in-memory item is always updated, including on replays, so the stored answer and
        // result follow the latest call.
        AnswerDataUtils.changeItemBean(parPosition, chlPosition, result, answer);
        // Only taps add an answer record, keyed by parQid plus "-" and this question's qid, so
        // replaying stored answers does not record them twice.
        if (isTouch) {
            //记录作答结果
            AnswerDataUtils.addAnswerRecord(result, parQid + "-", data.getQid() + "", answer, data.getQt());
        }
    }


}
