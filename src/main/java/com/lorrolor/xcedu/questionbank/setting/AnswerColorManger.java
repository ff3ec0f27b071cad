/*
 * Supplies the colors and drawable ids for the answer screens according to the answer style stored
 * in SaveAppSettingUtil. Every style-dependent getter goes through pick, which reads the stored
 * style on each call, so nothing is cached and a changed setting applies from the next call. Color
 * getters resolve the chosen resource through ContextCompat with the application context, while
 * the other getters return resource ids. Several getters return the same resource in every style.
 */
package com.lorrolor.xcedu.questionbank.setting;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;

/**
 * 答题页的颜色风格：1 白天，2 护眼，3 夜间（SaveAppSettingUtil 里存的答题风格）。
 * 每次取色都按当前风格，所以设置改了以后页面重新取色即可。
 */
public class AnswerColorManger {

    public static final int STYLE_DAY = 1;
    public static final int STYLE_EYE = 2;
    public static final int STYLE_NIGHT = 3;

    /**
     * Created lazily; because getInstance is synchronized, two threads cannot build it twice.
     */
    private static AnswerColorManger instance;
    private final Context mContext;

    private AnswerColorManger(Context context) {
        // Keeps only the application context, so the long-lived singleton does not hold on to an
        // Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * The context argument is used only on the first call; later calls return the existing
     * instance.
     */
    public static synchronized AnswerColorManger getInstance(Context context) {
        if (instance == null) {
            instance = new AnswerColorManger(context);
        }
        return instance;
    }

    private int style() {
        int style = SaveAppSettingUtil.getInstance().getAnswerStyle();
        // Any stored value other than 2 or 3, such as 0 or 7, falls back to the day style.
        return style == STYLE_EYE || style == STYLE_NIGHT ? style : STYLE_DAY;
    }

    /**
     * Callers always pass the day, eye and night choices in that order, for colors and drawables
     * alike.
     */
    private int pick(int day, int eye, int night) {
        switch (style()) {
            case STYLE_EYE:
                return eye;
            case STYLE_NIGHT:
                return night;
            default:
                return day;
        }
    }

    private int color(int day, int eye, int night) {
        return ContextCompat.getColor(mContext, pick(day, eye, night));
    }

    /** 标题栏文字 */
    public int getTitleColor() {
        return color(R.color.answer_day_title, R.color.answer_eye_title, R.color.answer_night_title);
    }

    /** 正文文字 */
    public int getmTextTitleColor() {
        // Resolves exactly the same resources as getTitleColor.
        return color(R.color.answer_day_title, R.color.answer_eye_title, R.color.answer_night_title);
    }

    /** 次要文字 */
    public int getmTextFuColor() {
        return color(R.color.answer_day_fu, R.color.answer_eye_fu, R.color.answer_night_fu);
    }

    /** 页面背景 */
    public int getmLayoutBgColor() {
        return color(R.color.answer_day_bg, R.color.answer_eye_bg, R.color.answer_night_bg);
    }

    /** 分隔线 */
    public int getmCutLineColor() {
        return color(R.color.answer_day_line, R.color.answer_eye_line, R.color.answer_night_line);
    }

    /**
     * Same icon in every style, as for getSetting below.
     */
    public int getBack() {
        return R.mipmap.answer_back;
    }

    public int getSetting() {
        return R.mipmap.answer_setting;
    }

    /** 答题卡按钮的背景 */
    public int getCardviewBtnShape() {
        return pick(R.drawable.answer_btn_day, R.drawable.answer_btn_eye, R.drawable.answer_btn_night);
    }

    /** 评论下面回复区的背景 */
    public int getCommentBg() {
        return pick(R.drawable.answer_block_day, R.drawable.answer_block_eye, R.drawable.answer_block_night);
    }

    /** 笔记的背景 */
    public int getNote() {
        // Reuses the comment reply background for the current style.
        return getCommentBg();
    }

    /** 考点标签的背景 */
    public int getTag() {
        // Shares the answer-card button background for the current style.
        return getCardviewBtnShape();
    }

    public int getCommentMsgIcon() {
        return R.mipmap.answer_comment_msg;
    }

    /** 点赞的勾选框 */
    public int getCommentSuperShape() {
        return R.drawable.answer_support_check;
    }

    /** 语音输入中的动图 */
    public int getInput() {
        return R.drawable.answer_voice_input;
    }

    public int getVoice() {
        return R.mipmap.answer_voice;
    }

    /** 没点亮的难度星 */
    public int getStarIcon() {
        return R.mipmap.qbank_answer_difficulty_n;
    }

    /** 材料题小题的标签 */
    public int getReadQuestionLabelBg() {
        // Shares the answer-card button background, as getTag does.
        return getCardviewBtnShape();
    }

    public int getReadQuestionLabelColor() {
        // Same color as the body text for the current style.
        return getmTextTitleColor();
    }

    /** 材料题回到材料的图标 */
    public int getReadQuestionTilIcon() {
        return R.mipmap.answer_read_material;
    }
}
