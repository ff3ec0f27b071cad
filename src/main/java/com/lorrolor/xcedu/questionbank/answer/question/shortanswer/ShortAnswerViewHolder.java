/*
 * Shows one short-answer question bound to an AnswerCardParentItemBean, switching between an
 * editable input area with voice input and a read-only display of the saved answer. setData picks
 * the mode from the bean's S value and the analysis flag, then applies theme colors and font size.
 * onResume later reloads the saved text into the editor with the watcher detached, so the restore
 * is not reported as an edit. While attached, the watcher writes each edit back through
 * addAnswerSubmit into AnswerDataUtils, and the look-analysis click does the same. When questions
 * are not bought, any question at or past the free count is blocked behind a purchase dialog.
 */
package com.lorrolor.xcedu.questionbank.answer.question.shortanswer;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.ToastManage;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.event.AnswerEvent;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.weight.ContentEditText;
import com.lorrolor.xcedu.xunfei.basic.VideoUitls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 简答题
 */
public class ShortAnswerViewHolder extends EasyViewHolder<View, AnswerCardParentItemBean> {
    @BindView(R.id.common_question_short_answer_one_line)
    View oneLine;
    @BindView(R.id.common_question_short_answer_input_content)
    ContentEditText inputContent;
    @BindView(R.id.common_question_short_answer_two_line)
    View twoLine;
    @BindView(R.id.common_question_short_answer_input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.common_question_short_answer_one_show_line)
    View oneShowLine;
    @BindView(R.id.common_question_short_answer_show_input_title)
    TextView showInputTitle;
    @BindView(R.id.common_question_short_answer_show_input_content)
    TextView showInputContent;
    @BindView(R.id.common_question_short_answer_input_show)
    LinearLayout inputShowLayout;
    @BindView(R.id.common_question_short_answer_look_jiexi)
    TextView lookJiexiBtn;
    @BindView(R.id.common_question_short_answer_yuyin_img)
    ImageView yuyinImg;
    @BindView(R.id.common_question_short_answer_yuyin_content)
    TextView yuyinContent;
    @BindView(R.id.common_question_short_answer_yuyin_layout)
    RelativeLayout yuyinLayout;


    /**
     * Index of this question; it is compared against the free count and passed to AnswerDataUtils
     * as the item position.
     */
    private int mPosition;
    private VideoUitls mVideoUitls;
    /**
     * Kept in a field so the same listener can be registered again right before each recording
     * starts.
     */
    private VideoUitls.OnRecordListener mRecordListener;
    private Context mContext;
    /**
     * The constructor does not attach this watcher; onResume attaches it, and onDestroyView
     * detaches it and sets it to null.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change marks the bean with S 0 and submits with status 0, so typing "ab"
            // submits "a" and then "ab".
            data.setC(s.toString());
            data.setS(0);
            addAnswerSubmit(0,s.toString());
        }
    };

    public ShortAnswerViewHolder(Context context, int pos) {
        super(context, LayoutInflater.from(context).inflate(R.layout.common_question_short_answer_layout, null, false));
        mPosition = pos;
        mContext = context;
        mVideoUitls = VideoUitls.get_singleton(context);
        mVideoUitls.initData(inputContent);
        mVideoUitls.setOnRecordListener(mRecordListener = new VideoUitls.OnRecordListener() {
            @Override
            public void onStart() {

                // While recording, the label changes and the themed animated GIF from
                // AnswerColorManger replaces the static mic icon.
                yuyinContent.setText("正在语音输入");
                AnswerColorManger manger = AnswerColorManger.getInstance(context);
                Glide.with(mContext)
                        .asGif()
                        .load(manger.getInput())
                        .into(yuyinImg);
            }

            @Override
            public void onEnd() {

                // onEnd and onFail both restore the idle prompt and the themed static mic icon.
                yuyinContent.setText("轻触麦克风语音输入");
                AnswerColorManger manger = AnswerColorManger.getInstance(context);
                yuyinImg.setImageResource(manger.getVoice());

            }

            @Override
            public void onFail() {
                yuyinContent.setText("轻触麦克风语音输入");
                AnswerColorManger manger = AnswerColorManger.getInstance(context);
                yuyinImg.setImageResource(manger.getVoice());
            }
        });


    }

    @Override
    public void setData(AnswerCardParentItemBean data) {
        super.setData(data);

        // All three areas are hidden first so that only the branch below decides what is visible,
        // whatever an earlier call left.
        inputLayout.setVisibility(View.GONE);
        inputShowLayout.setVisibility(View.GONE);
        yuyinLayout.setVisibility(View.GONE);
        // A null or empty C becomes "" so the display never shows "null".
        String content = StringUtil.isEmpty(data.getC()) ? "" : data.getC();
        // The editor appears only when S is 0 and analysis mode is off. After look-analysis S is
        // -1, so the next setData takes the display branch.
        if (data.getS() == 0 && !AnswerDataUtils.isIsAnalysis()) {
            inputLayout.setVisibility(View.VISIBLE);
            yuyinLayout.setVisibility(View.VISIBLE);
        } else {
            inputShowLayout.setVisibility(View.VISIBLE);
            showInputContent.setText(content);
        }
        // In exam mode the analysis button is hidden, and nothing in this class shows it again.
        if (AnswerDataUtils.isIsExam()) {
            lookJiexiBtn.setVisibility(View.GONE);
        }
        changeViewStyle();
        changeFontSize();
        // A locked question cannot take focus, so the keyboard cannot open. Taps still reach
        // onViewClicked, which shows the buy dialog.
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus() && mPosition >= AnswerDataUtils.getFreeNum()) {
            inputContent.setFocusable(false);
        }
    }

    /**
     * Forces display mode without touching the bean or the displayed text.
     */
    public void initGrallyView() {
        inputLayout.setVisibility(View.GONE);
        yuyinLayout.setVisibility(View.GONE);
        inputShowLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Colors come from AnswerColorManger, so calling this again after a theme change restyles the
     * views in place.
     */
    public void changeViewStyle() {
        AnswerColorManger manger = AnswerColorManger.getInstance(context);
        oneLine.setBackgroundColor(manger.getmCutLineColor());
        inputContent.setTextColor(manger.getmTextTitleColor());
        inputContent.setHintTextColor(manger.getmTextFuColor());
        twoLine.setBackgroundColor(manger.getmCutLineColor());
        oneShowLine.setBackgroundColor(manger.getmCutLineColor());
        showInputTitle.setTextColor(manger.getmTextTitleColor());
        showInputContent.setTextColor(manger.getmTextTitleColor());
        lookJiexiBtn.setTextColor(manger.getmTextFuColor());
        yuyinContent.setTextColor(manger.getmTextFuColor());
        yuyinImg.setImageResource(manger.getVoice());
    }

    /**
     * One stored size is applied to both the editor and the read-only text, so the two modes
     * match.
     */
    public void changeFontSize() {
        float size = SaveAppSettingUtil.getInstance().getAnswerFontSize();
        inputContent.setTextSize(size);
        showInputContent.setTextSize(size);
    }

    @OnClick({R.id.common_question_short_answer_look_jiexi, R.id.common_question_short_answer_yuyin_img,R.id.common_question_short_answer_input_content})
    public void onViewClicked(View view) {
        // This is the same purchase condition used in setData. It is checked before the switch, so
        // a locked question blocks all three clicks.
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus() && mPosition >= AnswerDataUtils.getFreeNum()) {
            DialogUtil.getInstance().showQuestionBuyDialog(mContext);
            return;
        }
        switch (view.getId()) {
            // Tapping the input does nothing beyond the purchase gate above.
            case R.id.common_question_short_answer_input_content:
                break;
            case R.id.common_question_short_answer_look_jiexi://看解析
                inputLayout.setVisibility(View.GONE);
                yuyinLayout.setVisibility(View.GONE);
                inputShowLayout.setVisibility(View.VISIBLE);
                // The editor text is copied to the display and the bean, and S is set to -1. A
                // later setData then shows the display mode instead of the editor.
                String content = inputContent.getText().toString();
                showInputContent.setText(content);
                data.setC(content);
                data.setS(-1);
                AnswerDataUtils.changeItemBean(mPosition,-1,content);
                addAnswerSubmit(-1,content);
                // Other listeners are told that this position changed, with the value 1.
                EventBus.getDefault().post(new AnswerEvent(mPosition, 1));
                break;
            case R.id.common_question_short_answer_yuyin_img:
                // Created once per holder on first mic tap. The context must be an Activity, or
                // the cast throws.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions((Activity) context);
                }
                rxPermissions.request("android.permission.RECORD_AUDIO")
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean result) {
                                // On grant, the voice helper is pointed at this input and listener
                                // again, given the current text through setmString, and started
                                // with clickMethod. On denial, a toast is shown instead.
                                if (result) {
                                    mVideoUitls.initData(inputContent);
                                    mVideoUitls.setOnRecordListener(mRecordListener);
                                    mVideoUitls.setmString(inputContent.getText().toString());
                                    mVideoUitls.clickMethod();
                                } else {
                                    ToastManage.s(mContext, context.getString(R.string.picture_audio));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }

    private RxPermissions rxPermissions;

    /**
     * 提交到 AnswerData
     *
     * @param status
     * @param content
     */
    public void addAnswerSubmit(int status, String content) {
        AnswerDataUtils.changeItemBean(mPosition, status, content);
        AnswerDataUtils.addAnswerRecord(status, "", String.valueOf(data.getI()), content,data.getT());
    }

    /**
     * Returns early when no bean has been bound yet. Only the editable state reloads text.
     */
    public void onResume() {
        if (data == null) {
            return;
        }
        String content = StringUtil.isEmpty(data.getC()) ? "" : data.getC();
        if (data.getS() == 0 && !AnswerDataUtils.isIsAnalysis()) {
            // The watcher is removed before setText so the restored text does not fire
            // afterTextChanged and submit again, then it is re-added.
            inputContent.removeTextChangedListener(textWatcher);
            inputContent.setText(content);
            inputContent.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Clears focus and detaches the watcher; the inputContent check skips this when the views are
     * already unbound.
     */
    public void onDestroyView() {
        if (inputContent != null) {
            inputContent.clearFocus();
            if (textWatcher != null) {
                inputContent.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }

}
