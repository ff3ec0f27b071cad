/*
 * Picks an answer-card cell's background drawable and text color from one status held by a shared
 * instance. Callers set status first and then read getTextBg and getTextColor, so each cell's
 * status must be set right before its colors are read, without another cell's status set in
 * between.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.lorrolor.xcedu.R;

/**
 * 答题卡格子的颜色：先用 status 设定一题的状态，再取它的背景和文字颜色。
 */
public class GmTextColorUtil {

    /** 未做、已作答（不分对错）、做对、做错、漏选 */
    public enum TextColorStatus {
        GRAY, JianBlack, GREED, RED, MISS
    }

    private static GmTextColorUtil instance;
    private final Context mContext;
    /**
     * Shared by every caller and kept until the next status call; it starts as GRAY.
     */
    private TextColorStatus status = TextColorStatus.GRAY;

    private GmTextColorUtil(Context context) {
        // The application context is kept so the singleton does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    /**
     * The context from the first call creates the instance; contexts passed later are ignored.
     */
    public static synchronized GmTextColorUtil get_Instance(Context context) {
        if (instance == null) {
            instance = new GmTextColorUtil(context);
        }
        return instance;
    }

    public void status(TextColorStatus status) {
        this.status = status;
    }

    public int getTextBg() {
        switch (status) {
            case JianBlack:
                return R.drawable.answer_card_cell_done;
            case GREED:
                return R.drawable.answer_card_cell_right;
            case RED:
                return R.drawable.answer_card_cell_error;
            case MISS:
                return R.drawable.answer_card_cell_miss;
            default:
                // GRAY and any status not listed above use the normal cell background.
                return R.drawable.answer_card_cell_normal;
        }
    }

    public int getTextColor() {
        // Only GRAY uses the answer-card text color; every other status uses white text on its
        // colored background.
        return ContextCompat.getColor(mContext, status == TextColorStatus.GRAY ? R.color.answer_card_text : R.color.white);
    }
}
