/*
 * Builds the answer-settings popup once, in the constructor, and reuses it every time it is shown.
 * Each showPopUpWindow first sets the controls from SaveAppSettingUtil with their listeners
 * detached, then attaches listeners that save each change. The style and font listeners also post
 * a RefreshAnswerActivityUIEvent so the answer screen redraws, while the auto-next checkbox only
 * saves its value.
 */
package com.lorrolor.xcedu.questionbank.setting;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.event.RefreshAnswerActivityUIEvent;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题设置弹窗：颜色风格、字号和答对后自动下一题。改动存进 SaveAppSettingUtil，
 * 再发 RefreshAnswerActivityUIEvent（1 风格、2 字号）让答题页刷新。
 */
public class SettingAnswerStyleUtil {

    /**
     * FONT_SIZES and FONT_IDS run in parallel: the button at index i stands for size
     * FONT_SIZES[i], so the normal button saves 16.
     */
    private static final int[] FONT_SIZES = {14, 16, 18, 20};
    private static final int[] FONT_IDS = {R.id.answer_setting_font_small, R.id.answer_setting_font_normal, R.id.answer_setting_font_big, R.id.answer_setting_font_huge};
    /**
     * The button at position i is saved as style i + 1, matching AnswerColorManger's codes 1, 2
     * and 3.
     */
    private static final int[] STYLE_IDS = {R.id.answer_setting_style_day, R.id.answer_setting_style_eye, R.id.answer_setting_style_night};

    private final PopupWindow mInstance;
    private final RadioGroup styleGroup;
    private final RadioGroup fontGroup;
    private final CheckBox autoNext;

    public SettingAnswerStyleUtil(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.answer_setting_popup_layout, null, false);
        // Full width, as tall as its content, and focusable.
        mInstance = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background, together with outside touches, lets a tap outside the popup
        // close it.
        mInstance.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mInstance.setOutsideTouchable(true);
        styleGroup = contentView.findViewById(R.id.answer_setting_style_group);
        fontGroup = contentView.findViewById(R.id.answer_setting_font_group);
        autoNext = contentView.findViewById(R.id.answer_setting_auto_next);
        contentView.findViewById(R.id.answer_setting_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInstance.dismiss();
            }
        });
    }

    public void showPopUpWindow(View parent) {
        SaveAppSettingUtil setting = SaveAppSettingUtil.getInstance();
        // 先按已存的设置勾选，再挂监听，免得勾选本身被当成改动
        styleGroup.setOnCheckedChangeListener(null);
        fontGroup.setOnCheckedChangeListener(null);
        autoNext.setOnCheckedChangeListener(null);
        int style = setting.getAnswerStyle();
        // A stored style of 1–3 checks the button at style − 1, and any other value checks the day
        // button; for example, 0 maps to index 0.
        styleGroup.check(STYLE_IDS[style >= 1 && style <= STYLE_IDS.length ? style - 1 : 0]);
        for (int i = 0; i < FONT_SIZES.length; i++) {
            // If the stored size is not one of the four, this loop checks nothing and the group
            // keeps any check left from an earlier show.
            if (FONT_SIZES[i] == setting.getAnswerFontSize()) fontGroup.check(FONT_IDS[i]);
        }
        autoNext.setChecked(setting.getAnswerAutoNext());

        styleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < STYLE_IDS.length; i++) {
                    if (STYLE_IDS[i] == checkedId) SaveAppSettingUtil.getInstance().putAnswerStyle(i + 1);
                }
                // Type 1 tells the answer screen that the color style changed.
                EventBus.getDefault().post(new RefreshAnswerActivityUIEvent(1, 0));
            }
        });
        fontGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < FONT_IDS.length; i++) {
                    if (FONT_IDS[i] == checkedId) SaveAppSettingUtil.getInstance().putAnswerFontSize(FONT_SIZES[i]);
                }
                // Type 2 tells the answer screen that the font size changed.
                EventBus.getDefault().post(new RefreshAnswerActivityUIEvent(2, 0));
            }
        });
        autoNext.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SaveAppSettingUtil.getInstance().putAnswerAutoNext(isChecked);
            }
        });
        // Pinned to the bottom of the window that contains parent.
        mInstance.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
