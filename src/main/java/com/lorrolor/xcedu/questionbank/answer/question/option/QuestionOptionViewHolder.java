/*
 * Renders one question's answer options (up to five rows, A to E) and grades the user's choice for
 * it. setData fills the rows from the question's option list and shows the correct answer. Taps
 * reach onViewClicked, which checks the purchase gate and then passes a letter, or the joined
 * multi-select letters, to isRadioSure. isRadioSure branches on the question type (2 single
 * choice, 6 true/false, anything else multiple choice) and on exam versus practice mode. Results
 * go to AnswerDataUtils through addAnswerSubmit, and setAnswerView posts an AnswerEvent;
 * changeViewStyle replays an answer already stored for this position through setDoQuestionData.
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
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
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
 * @Description: 考试—问题答案选项
 */
public class QuestionOptionViewHolder extends EasyViewHolder<View, SubjectItemBean> {


    /**
     * 正确
     */
    private static final int OPTION_STATUS_RIGHT = 1;
    /**
     * 错误
     */
    private static final int OPTION_STATUS_ERROR = 2;

    /**
     * 漏选
     */
    private static final int OPTION_STATUS_MISS = 3;

    /**
     * 普通的
     */
    private static final int OPTION_STATUS_NORMAL = 4;

    @BindView(R.id.common_question_option_a_layout)
    LinearLayout aLayout;
    @BindView(R.id.common_question_option_b_layout)
    LinearLayout bLayout;
    @BindView(R.id.common_question_option_c_layout)
    LinearLayout cLayout;
    @BindView(R.id.common_question_option_d_layout)
    LinearLayout dLayout;
    @BindView(R.id.common_question_option_e_layout)
    LinearLayout eLayout;
    @BindView(R.id.common_question_option_a_iv)
    ImageView aIv;
    @BindView(R.id.common_question_option_b_iv)
    ImageView bIv;
    @BindView(R.id.common_question_option_c_iv)
    ImageView cIv;
    @BindView(R.id.common_question_option_d_iv)
    ImageView dIv;
    @BindView(R.id.common_question_option_e_iv)
    ImageView eIv;
    @BindView(R.id.common_question_option_a_content)
    TextView aContent;
    @BindView(R.id.common_question_option_b_content)
    TextView bContent;
    @BindView(R.id.common_question_option_c_content)
    TextView cContent;
    @BindView(R.id.common_question_option_d_content)
    TextView dContent;
    @BindView(R.id.common_question_option_e_content)
    TextView eContent;
    @BindView(R.id.common_question_option_One_line)
    View oneLine;
    @BindView(R.id.common_question_option_vertical_line)
    View verticalLine;
    @BindView(R.id.common_question_option_horizontal_line)
    View horizontalLine;
    @BindView(R.id.common_question_option_answer_layout)
    LinearLayout answerLayout;
    @BindView(R.id.common_question_option_answer_title)
    TextView answerTitle;
    @BindView(R.id.common_question_option_answer_content)
    TextView answerContent;
    @BindView(R.id.common_question_option_answer_mytitle)
    TextView answerMytitle;
    @BindView(R.id.common_question_option_answer_mycontent)
    TextView answerMycontent;
    @BindView(R.id.common_question_option_sueranswer_btn)
    Button sueranswerBtn;

    /**
     * 选中A文字标记
     */
    private final String mSelectA = "A";
    /**
     * 选中B文字标记
     */
    private final String mSelectB = "B";
    /**
     * 选中C文字标记
     */
    private final String mSelectC = "C";
    /**
     * 选中D文字标记
     */
    private final String mSelectD = "D";
    /**
     * 选中E文字标记
     */
    private final String mSelectE = "E";
    /**
     * 选中正文字标记
     */
    private final String mSelectY = "y";
    /**
     * 选中错文字标记
     */
    private final String mSelectN = "n";
    /**
     * Supplies the option, selected, right, error and missed drawables; its status is set from the
     * question type in setData before any letter drawable is fetched.
     */
    private AnswerSelectImgManageUtil imgManageUtil;
    /**
     * 试题的位置
     */
    private int position;
    /**
     * Marks that the question has been answered. For a type 3 question in practice mode it decides
     * whether isRadioSure grades the answer (true) or only toggles a selection (false). setData
     * does not clear it.
     */
    private boolean isDo = false;
    /**
     * Letters currently picked for a multiple-choice question. They are kept sorted, so joining
     * them gives the same string whatever order they were tapped in. setData does not clear it.
     */
    private ArrayList<String> mChoice = new ArrayList<>();
    private Context mContext;

    /**
     * Inflates the option layout with no parent; position is the question's index and is later
     * used as the key into AnswerDataUtils and the free-question limit.
     */
    public QuestionOptionViewHolder(Context context, int postion) {
        super(context, LayoutInflater.from(context).inflate(R.layout.common_question_option_layout, null, false));
        imgManageUtil = AnswerSelectImgManageUtil.get_Instance(context);
        this.position = postion;
        mContext = context;
    }

    @Override
    public void setData(SubjectItemBean data) {
        // Hides all five rows first, so a row stays visible only if the option list reaches its
        // index.
        super.setData(data);
        aLayout.setVisibility(View.GONE);
        bLayout.setVisibility(View.GONE);
        cLayout.setVisibility(View.GONE);
        dLayout.setVisibility(View.GONE);
        eLayout.setVisibility(View.GONE);
        // The confirm button is only needed for a type 3 question outside exam mode, where taps
        // only collect letters until it is pressed.
        sueranswerBtn.setVisibility(data.getQt() == 3 && !AnswerDataUtils.isIsExam() ? View.VISIBLE : View.GONE);


        imgManageUtil.setStatus(data.getQt());
        List<String> contentList = data.getO();
        // A true/false question with no option text gets the two default labels, added into the
        // question's own list, so rows A and B show and map to "y" and "n" later.
        if (6 == data.getQt()) {
            if (contentList.isEmpty()) {
                contentList.add("正确");
                contentList.add("错误");
            }
        }
        // Each row shows only when the list is long enough for its index: three entries show A, B
        // and C. Entries past the fifth are never shown.
        if (contentList.size() > 0) {
            aContent.setText(contentList.get(0));
            aIv.setImageDrawable(imgManageUtil.getA());
            aLayout.setVisibility(View.VISIBLE);
        }
        if (contentList.size() > 1) {
            bContent.setText(contentList.get(1));
            bIv.setImageDrawable(imgManageUtil.getB());
            bLayout.setVisibility(View.VISIBLE);
        }
        if (contentList.size() > 2) {
            cContent.setText(contentList.get(2));
            cIv.setImageDrawable(imgManageUtil.getC());
            cLayout.setVisibility(View.VISIBLE);
        }
        if (contentList.size() > 3) {
            dContent.setText(contentList.get(3));
            dIv.setImageDrawable(imgManageUtil.getD());
            dLayout.setVisibility(View.VISIBLE);
        }
        if (contentList.size() > 4) {
            eContent.setText(contentList.get(4));
            eIv.setImageDrawable(imgManageUtil.getE());
            eLayout.setVisibility(View.VISIBLE);
        }
        // For true/false the stored answer is compared case-insensitively with "y", so "Y" or "y"
        // shows 正确 and any other value shows 错误.
        if (6 == data.getQt()) {
            answerContent.setText(mSelectY.equals(this.data.getCa().toLowerCase()) ? "正确" : "错误");
        } else {
            answerContent.setText(this.data.getCa());
        }
        // Type 3 uses the multiple-choice right icon and every other type the single-choice one.
        imgManageUtil.setRightStauts(this.data.getQt() == 3 ? AnswerSelectImgManageUtil.RigthStatus.ChoiceRight : AnswerSelectImgManageUtil.RigthStatus.RadioRight);
        changeFontSize();
        changeStyle();
    }


    /**
     * Replays a stored answer with isAutoNext false, so the options are graded again but no answer
     * record is added and the next question is never opened. changeStyle runs first so text
     * colours start from the theme before grading recolours them.
     */
    public void setDoQuestionData(AnswerCardItemBean doNumBean) {
        isDo = true;
        changeStyle();
        // An empty stored answer becomes the 未做答 marker. For a true/false question in practice
        // mode this marks the correct option; in the other branches no option matches it, and the
        // answer is stored as wrong.
        if (StringUtil.isEmpty(doNumBean.getC())) {
            isRadioSure("未做答", false);
        } else {
            isRadioSure(doNumBean.getC(), false);
        }
    }

    /**
     * Reads the font size setting on every call and applies it to the five option texts and the
     * confirm button only; the answer panel keeps its size.
     */
    public void changeFontSize() {
        float answerFontSize = SaveAppSettingUtil.getInstance().getAnswerFontSize();
        aContent.setTextSize(answerFontSize);
        bContent.setTextSize(answerFontSize);
        cContent.setTextSize(answerFontSize);
        dContent.setTextSize(answerFontSize);
        eContent.setTextSize(answerFontSize);
        sueranswerBtn.setTextSize(answerFontSize);
    }

    /**
     * Resets all option and answer texts to the theme's title colour and the divider lines to its
     * cut-line colour. This also removes the green, red or warning colours that
     * setAnswerViewStatus leaves behind.
     */
    private void changeStyle() {
        //得到当前的白天,夜间模式
        AnswerColorManger manger = AnswerColorManger.getInstance(context);
        aContent.setTextColor(manger.getmTextTitleColor());
        bContent.setTextColor(manger.getmTextTitleColor());
        cContent.setTextColor(manger.getmTextTitleColor());
        dContent.setTextColor(manger.getmTextTitleColor());
        eContent.setTextColor(manger.getmTextTitleColor());
        answerTitle.setTextColor(manger.getmTextTitleColor());
        answerContent.setTextColor(manger.getmTextTitleColor());
        answerMytitle.setTextColor(manger.getmTextTitleColor());
        answerMycontent.setTextColor(manger.getmTextTitleColor());

        oneLine.setBackgroundColor(manger.getmCutLineColor());
        verticalLine.setBackgroundColor(manger.getmCutLineColor());
        horizontalLine.setBackgroundColor(manger.getmCutLineColor());

    }


    /**
     * Decides whether this question should show as answered. It does so in analysis mode or when
     * the stored item's getS value is nonzero; otherwise only the theme colours are reapplied.
     */
    public void changeViewStyle() {
        //如果数据不为空并且处于解析模式或已经做答则直接显示做答信息
        AnswerCardParentItemBean numBean = AnswerDataUtils.getAnswerItem(position);
        if (null != numBean && (AnswerDataUtils.isIsAnalysis() || numBean.getS() != 0)) {
            setDoQuestionData(numBean);
        } else {
            changeStyle();
        }

    }

    /**
     * Central grading step for both live taps (isAutoNext true) and replays (false). id is one
     * letter, several sorted letters for multiple choice, or 未做答. Every path ends in
     * addAnswerSubmit with status 1 for right, 2 for wrong or 3 for missed.
     */
    private void isRadioSure(String id, boolean isAutoNext) {
        int answerType = data.getQt();
        if (answerType == 2) {
            // Practice mode shows the result at once; exam mode only shows the selection and
            // stores the status without revealing it.
            if (!AnswerDataUtils.isIsExam()) {
                boolean isRigth;
                //模拟模式，立即选择答案
                int targetStatus = data.getCa().equals("A") ? OPTION_STATUS_RIGHT : OPTION_STATUS_NORMAL;
                setAnswerViewStatus(targetStatus, aIv, aContent);
                targetStatus = data.getCa().equals("B") ? OPTION_STATUS_RIGHT : OPTION_STATUS_NORMAL;
                setAnswerViewStatus(targetStatus, bIv, bContent);
                targetStatus = data.getCa().equals("C") ? OPTION_STATUS_RIGHT : OPTION_STATUS_NORMAL;
                setAnswerViewStatus(targetStatus, cIv, cContent);
                targetStatus = data.getCa().equals("D") ? OPTION_STATUS_RIGHT : OPTION_STATUS_NORMAL;
                setAnswerViewStatus(targetStatus, dIv, dContent);
                targetStatus = data.getCa().equals("E") ? OPTION_STATUS_RIGHT : OPTION_STATUS_NORMAL;
                setAnswerViewStatus(targetStatus, eIv, eContent);
                switch (id) {
                    case mSelectA:
                        targetStatus = data.getCa().equals("A") ? OPTION_STATUS_NORMAL : OPTION_STATUS_ERROR;
                        setAnswerViewStatus(targetStatus, aIv, aContent);
                        break;
                    case mSelectB:
                        targetStatus = data.getCa().equals("B") ? OPTION_STATUS_NORMAL : OPTION_STATUS_ERROR;
                        setAnswerViewStatus(targetStatus, bIv, bContent);
                        break;
                    case mSelectC:
                        targetStatus = data.getCa().equals("C") ? OPTION_STATUS_NORMAL : OPTION_STATUS_ERROR;
                        setAnswerViewStatus(targetStatus, cIv, cContent);
                        break;
                    case mSelectD:
                        targetStatus = data.getCa().equals("D") ? OPTION_STATUS_NORMAL : OPTION_STATUS_ERROR;
                        setAnswerViewStatus(targetStatus, dIv, dContent);
                        break;
                    case mSelectE:
                        targetStatus = data.getCa().equals("E") ? OPTION_STATUS_NORMAL : OPTION_STATUS_ERROR;
                        setAnswerViewStatus(targetStatus, eIv, eContent);
                        break;
                }

                isDo = true;
                // Disables all rows and the button, so a practice answer cannot be changed after
                // grading.
                setBtnUseStatus(false);
                isRigth = data.getCa().equals(id);
                addAnswerSubmit((isRigth ? 1 : 2), id, isAutoNext);
                // Only a correct live tap may ask for the next question; a wrong one leaves the
                // user on the graded question.
                setAnswerView(id, isRigth && isAutoNext);
            } else {
                //考试模式，选择答案后
                aIv.setImageDrawable(imgManageUtil.getA());
                bIv.setImageDrawable(imgManageUtil.getB());
                cIv.setImageDrawable(imgManageUtil.getC());
                dIv.setImageDrawable(imgManageUtil.getD());
                eIv.setImageDrawable(imgManageUtil.getE());
                // The icons above were reset to the plain letters first, so only the newest choice
                // shows as selected when the user changes their mind.
                setRadioChoiseView(id);
                isDo = true;
                addAnswerSubmit((data.getCa().equals(id) ? 1 : 2), id, isAutoNext);
            }

        } else if (data.getQt() == 6) {
            boolean isRigth;
            String targetId = id;
            // Row A stands for "y" and row B for "n"; any other id, such as 未做答, passes through
            // unchanged.
            if (id.equals(mSelectA)) {
                targetId = mSelectY;
            } else if (id.equals(mSelectB)) {
                targetId = mSelectN;
            }
            if (!AnswerDataUtils.isIsExam()) {
                // Only the tapped option is coloured. Example: the answer is "N" and the user taps
                // A, so targetId is "y", A turns error, and the status is 2.
                switch (targetId) {
                    case mSelectY:
                        isRigth = data.getCa().toLowerCase().equals(mSelectY);
                        setAnswerViewStatus(isRigth ? 1 : OPTION_STATUS_ERROR, aIv, aContent);
                        break;
                    case mSelectN:
                        isRigth = data.getCa().toLowerCase().equals(mSelectN);
                        setAnswerViewStatus(isRigth ? 1 : OPTION_STATUS_ERROR, bIv, bContent);
                        break;
                    case "未做答":
                        isRigth = false;
                        // With no stored answer, the option matching the correct answer is marked
                        // right so the user can see it; isRigth stays false.
                        setAnswerViewStatus(1, data.getCa().toLowerCase().equals(mSelectY) ? aIv : bIv, data.getCa().toLowerCase().equals(mSelectY) ? aContent : bContent);
                    default:
                        isRigth = false;
                        break;
                }
                isDo = true;
                setBtnUseStatus(false);
                addAnswerSubmit((isRigth ? 1 : 2), targetId, isAutoNext);
                // Shows 正确 or 错误 instead of "y" or "n" in the "my answer" text.
                setAnswerRgtOrWngView(targetId, isRigth && isAutoNext);
            } else {
                aIv.setImageDrawable(imgManageUtil.getA());
                bIv.setImageDrawable(imgManageUtil.getB());
                // Exam mode resets both icons and then shows the selection mark on the chosen one;
                // the comparison uses the lowercased answer, so "Y" matches "y".
                setRightOrWrongView(targetId);
                isDo = true;
                addAnswerSubmit((data.getCa().toLowerCase().equals(targetId) ? 1 : 2), targetId, isAutoNext);
            }
        } else {
            //多选题
            if (AnswerDataUtils.isIsExam()) {
                // A live tap in exam mode toggles one letter and stores the running result after
                // every tap. A replay instead receives the whole stored string and rebuilds the
                // selection from it.
                if (isAutoNext) {
                    //考试模式，设置多选效果
                    if (mChoice.contains(id)) {
                        mChoice.remove(id);
                    } else {
                        mChoice.add(id);
                    }
                    Collections.sort(mChoice);
                    setMultipleChoiseView(id, mChoice.contains(id));
                    boolean isWrong = false;
                    for (String b : mChoice) {
                        if (!isWrong && data.getCa().indexOf(b) == -1) {
                            isWrong = true;
                        }
                    }
                    // Any picked letter not in the answer makes it wrong (2). An exact match of
                    // the sorted letters makes it right (1). Otherwise some letters are missing
                    // (3). Example: answer "ABC" and picks A and B give "AB", so the status is 3;
                    // picks A and D give 2.
                    int status = isWrong ? 2 : (data.getCa().equals(StringUtils.join(mChoice, "")) ? 1 : 3);
                    addAnswerSubmit(status, StringUtils.join(mChoice, ""), isAutoNext);
                } else {
                    // Clears mChoice and rebuilds it from each character of the stored answer,
                    // marking each as selected. Example: "CA" selects C and A and is stored again
                    // as "AC".
                    char[] c = id.toCharArray();
                    mChoice.clear();
                    boolean isWrong = false;
                    for (char chars : c) {
                        mChoice.add(String.valueOf(chars));
                        setMultipleChoiseView(String.valueOf(chars), true);
                        if (!isWrong && data.getCa().indexOf(chars) == -1) {
                            isWrong = true;
                        }
                    }
                    Collections.sort(mChoice);
                    String myChoice = TextUtils.join("", mChoice);
                    addAnswerSubmit(isWrong ? 2 : (data.getCa().equals(myChoice) ? 1 : 3), myChoice, isAutoNext);
                }

            } else if (data.getQt() == 3 && isDo) {
                //模拟模式，直接显示选项做答
                setAnswerViewStatus(data.getCa().indexOf("A") != -1 ? OPTION_STATUS_MISS : OPTION_STATUS_NORMAL, aIv, aContent);
                setAnswerViewStatus(data.getCa().indexOf("B") != -1 ? OPTION_STATUS_MISS : OPTION_STATUS_NORMAL, bIv, bContent);
                setAnswerViewStatus(data.getCa().indexOf("C") != -1 ? OPTION_STATUS_MISS : OPTION_STATUS_NORMAL, cIv, cContent);
                setAnswerViewStatus(data.getCa().indexOf("D") != -1 ? OPTION_STATUS_MISS : OPTION_STATUS_NORMAL, dIv, dContent);
                setAnswerViewStatus(data.getCa().indexOf("E") != -1 ? OPTION_STATUS_MISS : OPTION_STATUS_NORMAL, eIv, eContent);
                // Every correct letter has just been marked as missed. This loop overrides each
                // picked letter with right or error, so correct letters left unpicked keep the
                // missed mark.
                char[] s = id.toCharArray();
                boolean isWrong = false;
                for (char mChar : s) {
                    switch (String.valueOf(mChar)) {
                        case mSelectA:
                            setAnswerViewStatus(data.getCa().indexOf("A") != -1 ? OPTION_STATUS_RIGHT : OPTION_STATUS_ERROR, aIv, aContent);
                            break;
                        case mSelectB:
                            setAnswerViewStatus(data.getCa().indexOf("B") != -1 ? OPTION_STATUS_RIGHT : OPTION_STATUS_ERROR, bIv, bContent);
                            break;
                        case mSelectC:
                            setAnswerViewStatus(data.getCa().indexOf("C") != -1 ? OPTION_STATUS_RIGHT : OPTION_STATUS_ERROR, cIv, cContent);
                            break;
                        case mSelectD:
                            setAnswerViewStatus(data.getCa().indexOf("D") != -1 ? OPTION_STATUS_RIGHT : OPTION_STATUS_ERROR, dIv, dContent);
                            break;
                        case mSelectE:
                            setAnswerViewStatus(data.getCa().indexOf("E") != -1 ? OPTION_STATUS_RIGHT : OPTION_STATUS_ERROR, eIv, eContent);
                            break;
                    }

                    if (!isWrong && data.getCa().indexOf(mChar) == -1) {
                        isWrong = true;
                    }
                }
                setBtnUseStatus(false);
                sueranswerBtn.setVisibility(View.GONE);
                // The same rule as in exam mode, applied to the joined id. Example: answer "AB"
                // with id "A" gives 3, and with id "AB" gives 1.
                int status = isWrong ? 2 : (data.getCa().equals(id) ? 1 : 3);
                addAnswerSubmit(status, id, isAutoNext);
                setAnswerView(id, status == 1 && isAutoNext);
            } else {
                // Before confirmation a tap only toggles the letter and its icon. The confirm
                // button is enabled only while at least one letter is picked.
                if (mChoice.contains(id)) {
                    mChoice.remove(id);
                } else {
                    mChoice.add(id);
                }
                Collections.sort(mChoice);
                setMultipleChoiseView(id, mChoice.contains(id));
                sueranswerBtn.setEnabled(mChoice.size() > 0);
            }
        }
    }

    /**
     * Only the five letters have a case; any other id, such as 未做答, leaves every icon as it is.
     */
    private void setRadioChoiseView(String id) {
        switch (id) {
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
     * Shows or clears the multiple-choice mark on one letter; unknown ids change nothing.
     */
    private void setMultipleChoiseView(String id, boolean isSelect) {
        switch (id) {
            case mSelectA:
                aIv.setImageDrawable(imgManageUtil.setSelectStatus(AnswerSelectImgManageUtil.SelectStatus.A, isSelect));
                break;
            case mSelectB:
                bIv.setImageDrawable(imgManageUtil.setSelectStatus(AnswerSelectImgManageUtil.SelectStatus.B, isSelect));
                break;
            case mSelectC:
                cIv.setImageDrawable(imgManageUtil.setSelectStatus(AnswerSelectImgManageUtil.SelectStatus.C, isSelect));
                break;
            case mSelectD:
                dIv.setImageDrawable(imgManageUtil.setSelectStatus(AnswerSelectImgManageUtil.SelectStatus.D, isSelect));
                break;
            case mSelectE:
                eIv.setImageDrawable(imgManageUtil.setSelectStatus(AnswerSelectImgManageUtil.SelectStatus.E, isSelect));
                break;

            default:
                break;
        }
    }

    /**
     * Lowercases first, so "Y" and "N" work as well as "y" and "n"; row A is the true option and
     * row B the false one.
     */
    private void setRightOrWrongView(String id) {
        switch (id.toLowerCase()) {
            case mSelectY:
                aIv.setImageDrawable(imgManageUtil.setRightOrWrongStatus(AnswerSelectImgManageUtil.SelectStatus.A, true));
                break;
            case mSelectN:
                bIv.setImageDrawable(imgManageUtil.setRightOrWrongStatus(AnswerSelectImgManageUtil.SelectStatus.B, true));
                break;
        }
    }


    /**
     * Status 1 shows the right icon and colour, 2 the error ones and 3 the missed ones. Status 4
     * changes nothing, so the row keeps its current icon and colour.
     */
    private void setAnswerViewStatus(int status, ImageView iv, TextView tv) {
        switch (status) {
            case 1:
                //正确
                iv.setImageDrawable(imgManageUtil.getRight());
                tv.setTextColor(context.getResources().getColor(R.color.text_color_right));
                break;
            case OPTION_STATUS_ERROR:
                //错误
                iv.setImageDrawable(imgManageUtil.getError());
                tv.setTextColor(context.getResources().getColor(R.color.text_color_error));
                break;
            case OPTION_STATUS_MISS:
                //漏选
                iv.setImageDrawable(imgManageUtil.getMiss());
                tv.setTextColor(context.getResources().getColor(R.color.text_color_woring));
                break;
            case OPTION_STATUS_NORMAL:
                break;

        }
    }


    /**
     * Turns "y" or "n" into 正确 or 错误 for display; any other id, such as 未做答, is shown unchanged.
     */
    private void setAnswerRgtOrWngView(String id, boolean isNext) {
        String text = id.equals(mSelectY) ? "正确" : (id.equals(mSelectN) ? "错误" : id);
        setAnswerView(text, isNext);
    }

    private void setAnswerView(String id, boolean isNext) {
        // Reveals the answer panel and sets the user's answer text. The posted AnswerEvent moves
        // on only when isNext is true, the auto-next setting is on, and exam mode is off.
        answerLayout.setVisibility(View.VISIBLE);
        answerMycontent.setText(id);
        //跳转到下一题
        EventBus.getDefault().post(new AnswerEvent(position, 1, isNext && SaveAppSettingUtil.getInstance().getAnswerAutoNext() && !AnswerDataUtils.isIsExam()));
    }

    /**
     * Disabled rows and the button no longer fire clicks, which is how a graded practice question
     * is locked.
     */
    private void setBtnUseStatus(boolean enable) {
        aLayout.setEnabled(enable);
        bLayout.setEnabled(enable);
        cLayout.setEnabled(enable);
        dLayout.setEnabled(enable);
        eLayout.setEnabled(enable);
        sueranswerBtn.setEnabled(enable);
    }


    @OnClick({R.id.common_question_option_a_layout, R.id.common_question_option_b_layout, R.id.common_question_option_c_layout, R.id.common_question_option_d_layout, R.id.common_question_option_e_layout, R.id.common_question_option_sueranswer_btn})
    public void onViewClicked(View view) {
        // Without a purchase, a question whose position is at or past the free count opens the buy
        // dialog instead of answering. Example: with 10 free questions, position 10 (the eleventh)
        // is blocked.
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus() && position >= AnswerDataUtils.getFreeNum()) {
            DialogUtil.getInstance().showQuestionBuyDialog(mContext);
            return;
        }
        // Each row passes its single letter as a live tap.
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
                // The picked letters are sorted and joined, for example "AC", and isDo is set so
                // that isRadioSure grades them instead of toggling. An empty selection only shows
                // a toast.
                if (mChoice.size() > 0) {
                    isDo = true;
                    Collections.sort(mChoice);
                    isRadioSure(StringUtils.join(mChoice, ""), true);
                } else {
                    T.showToast(context, "请选择试题答案");
                }

                break;
        }
    }


    /**
     * 提交试题答案
     *
     * @param status 试题状态：1=正确 2=错误 3=漏选
     * @param result 用户选中的答案
     */
    public void addAnswerSubmit(int status, String result, boolean isNext) {
        // The stored item for this position is updated on every call, including replays.
        AnswerDataUtils.changeItemBean(position, status, result);
        // The answer record is added only for live taps. In exam multiple choice that means once
        // per toggle, with the running status.
        if (isNext) {
            AnswerDataUtils.addAnswerRecord(status, "", String.valueOf(data.getQid()), result, data.getQt());
        }
    }
}
