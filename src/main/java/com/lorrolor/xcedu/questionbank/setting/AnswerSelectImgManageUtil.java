/*
 * Hands out option background drawables from four parallel arrays, indexed by the letter's
 * ordinal. The shared instance keeps two settings that callers change. isChoice, set by setStatus,
 * chooses between the round and square sets for getA through getE. rightStatus, set by
 * setRightStauts, chooses the shape of the right-answer mark. Since the instance is shared,
 * setStatus must be called for the current question before getA–getE, or they follow the previous
 * question. The explicit select helpers ignore isChoice and choose their set themselves.
 */
package com.lorrolor.xcedu.questionbank.setting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.lorrolor.xcedu.R;

/**
 * 选项字母（写在布局里）下的底图：单选、判断题是圆形，多选题是方形；每个字母有普通和选中两种，
 * 另有做对、做错和漏选的标记。setStatus 按题型选形状，setRightStauts 选做对标记的形状。
 */
public class AnswerSelectImgManageUtil {

    /**
     * The declaration order must match the array columns: A is index 0 and E is index 4.
     */
    public enum SelectStatus {
        A, B, C, D, E
    }

    public enum RigthStatus {
        RadioRight, ChoiceRight
    }

    /**
     * Each array has five entries, one per SelectStatus constant, so any ordinal is a valid index.
     */
    private static final int[] RADIO_NORMAL = {R.drawable.qb_option_a_n, R.drawable.qb_option_b_n, R.drawable.qb_option_c_n, R.drawable.qb_option_d_n, R.drawable.qb_option_e_n};
    private static final int[] RADIO_SELECT = {R.drawable.qb_option_a_s, R.drawable.qb_option_b_s, R.drawable.qb_option_c_s, R.drawable.qb_option_d_s, R.drawable.qb_option_e_s};
    private static final int[] CHOICE_NORMAL = {R.drawable.qb_option_a_mn, R.drawable.qb_option_b_mn, R.drawable.qb_option_c_mn, R.drawable.qb_option_d_mn, R.drawable.qb_option_e_mn};
    private static final int[] CHOICE_SELECT = {R.drawable.qb_option_a_ms, R.drawable.qb_option_b_ms, R.drawable.qb_option_c_ms, R.drawable.qb_option_d_ms, R.drawable.qb_option_e_ms};

    private static AnswerSelectImgManageUtil instance;
    private final Context mContext;
    /** 当前题是多选题 */
    private boolean isChoice;
    /**
     * The round mark is used until setRightStauts is called.
     */
    private RigthStatus rightStatus = RigthStatus.RadioRight;

    private AnswerSelectImgManageUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The context is used only on the first call, and only its application context is kept.
     */
    public static synchronized AnswerSelectImgManageUtil get_Instance(Context context) {
        if (instance == null) {
            instance = new AnswerSelectImgManageUtil(context);
        }
        return instance;
    }

    /**
     * @param qt 题型，3 是多选题
     */
    public void setStatus(int qt) {
        // Every question type other than 3 uses the round shapes.
        isChoice = qt == 3;
    }

    public void setRightStauts(RigthStatus status) {
        rightStatus = status;
    }

    private Drawable get(int resId) {
        return ContextCompat.getDrawable(mContext, resId);
    }

    private Drawable normal(SelectStatus letter) {
        // Example: with isChoice true, getC reads CHOICE_NORMAL[2].
        return get((isChoice ? CHOICE_NORMAL : RADIO_NORMAL)[letter.ordinal()]);
    }

    public Drawable getA() {
        return normal(SelectStatus.A);
    }

    public Drawable getB() {
        return normal(SelectStatus.B);
    }

    public Drawable getC() {
        return normal(SelectStatus.C);
    }

    public Drawable getD() {
        return normal(SelectStatus.D);
    }

    public Drawable getE() {
        return normal(SelectStatus.E);
    }

    /** 多选题的选中或取消 */
    public Drawable setSelectStatus(SelectStatus letter, boolean isSelect) {
        // Always the square set, whatever setStatus last chose.
        return get((isSelect ? CHOICE_SELECT : CHOICE_NORMAL)[letter.ordinal()]);
    }

    /** 单选题的选中或取消 */
    public Drawable setRadioSelectStatus(SelectStatus letter, boolean isSelect) {
        // Always the round set, whatever setStatus last chose.
        return get((isSelect ? RADIO_SELECT : RADIO_NORMAL)[letter.ordinal()]);
    }

    /** 判断题的选中或取消（A 正确，B 错误） */
    public Drawable setRightOrWrongStatus(SelectStatus letter, boolean isSelect) {
        // True/false questions reuse the round single-choice drawables.
        return setRadioSelectStatus(letter, isSelect);
    }

    public Drawable getRight() {
        // Gives the square mark for ChoiceRight and the round mark otherwise.
        return get(rightStatus == RigthStatus.ChoiceRight ? R.drawable.qb_option_right_m : R.drawable.qb_option_right);
    }

    public Drawable getError() {
        return get(R.drawable.qb_option_error);
    }

    public Drawable getMiss() {
        return get(R.drawable.qb_option_miss);
    }
}
