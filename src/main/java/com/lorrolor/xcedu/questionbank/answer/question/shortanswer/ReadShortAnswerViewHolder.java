/*
 * Lets the user answer a short-answer question by typing or by voice, and later shows the saved
 * answer as read-only text. setData picks the editable or read-only mode from the card status and
 * the analysis flag. onResume restores the text and then attaches a watcher that writes each edit
 * to the card with status 0 and to AnswerDataUtils. The look button freezes the answer with status
 * -1 and posts an AnswerEvent. Voice input goes through the shared VideoUitls once RECORD_AUDIO is
 * granted. If the question bank is not bought and parPosition is at or past the free count, the
 * bound clicks open the buy dialog instead.
 */
package com.lorrolor.xcedu.questionbank.answer.question.shortanswer;

import android.Manifest;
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
import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardItemBean;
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
 * 简答题-做题和查看答案
 */
public class ReadShortAnswerViewHolder extends EasyViewHolder<View, AnswerCardItemBean> {
    /**
     * Parent and child indexes passed to AnswerDataUtils.changeItemBean and to AnswerEvent.
     * parPosition is also compared against the free question count.
     */
    private int parPosition;
    private int chlPosition;
    /**
     * Created on the first microphone tap and reused after that.
     */
    private RxPermissions rxPermissions;
    private Context mContext;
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
     * Set by the caller through setParQid and used as the record key prefix: 12 gives "12-". If it
     * is never set, records use "0-".
     */
    private int parQid;

    public void setParQid(int parQid) {
        this.parQid = parQid;
    }

    private VideoUitls mVideoUitls;
    /**
     * Kept so that a microphone tap can attach this holder's listener to the shared VideoUitls
     * again.
     */
    private VideoUitls.OnRecordListener mRecordListener;
    /**
     * Attached only by onResume. After each edit it stores the full text in the card, resets the
     * status to 0 and records the answer, so every keystroke produces a record call.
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
            data.setC(s.toString());
            data.setS(0);
            addAnswerSubmit(0, s.toString());

        }
    };

    public ReadShortAnswerViewHolder(Context context, int parPosition, int chlPosition) {
        super(context, LayoutInflater.from(context).inflate(R.layout.common_question_short_answer_layout, null, false));
        this.parPosition = parPosition;
        this.chlPosition = chlPosition;
        mContext = context;

        // VideoUitls is a singleton shared by every holder, so the microphone tap binds it to this
        // holder's input box and record listener again.
        mVideoUitls = VideoUitls.get_singleton(context);
        mVideoUitls.initData(inputContent);
        // onStart switches to the recording text and an animated GIF from the color theme. onEnd
        // and onFail both restore the prompt text and the static voice icon.
        mVideoUitls.setOnRecordListener(mRecordListener = new VideoUitls.OnRecordListener() {
            @Override
            public void onStart() {
                yuyinContent.setText("正在语音输入");
                AnswerColorManger answerColorManger = AnswerColorManger.getInstance(context);
                Glide.with(mContext).asGif().load(answerColorManger.getInput()).into(yuyinImg);

            }

            @Override
            public void onEnd() {
                yuyinContent.setText("轻触麦克风语音输入");
                AnswerColorManger answerColorManger = AnswerColorManger.getInstance(context);
                yuyinImg.setImageResource(answerColorManger.getVoice());
            }

            @Override
            public void onFail() {
                yuyinContent.setText("轻触麦克风语音输入");
                AnswerColorManger answerColorManger = AnswerColorManger.getInstance(context);
                yuyinImg.setImageResource(answerColorManger.getVoice());
            }
        });
    }

    @Override
    public void setData(AnswerCardItemBean data) {
        super.setData(data);
        // All three sections are hidden first and then exactly one mode is shown, so a rebind
        // never leaves both the input and the read-only view visible.
        inputLayout.setVisibility(View.GONE);
        inputShowLayout.setVisibility(View.GONE);
        yuyinLayout.setVisibility(View.GONE);
        // A null or empty answer is shown as an empty string.
        String content = StringUtil.isEmpty(data.getC()) ? "" : data.getC();
        // The answer is editable only at status 0 outside analysis mode. Status -1 or analysis
        // mode shows read-only text instead. In editable mode the text is filled in by onResume,
        // not here.
        if (this.data.getS() == 0 && !AnswerDataUtils.isIsAnalysis()) {
            inputLayout.setVisibility(View.VISIBLE);
            yuyinLayout.setVisibility(View.VISIBLE);
        } else {
            inputShowLayout.setVisibility(View.VISIBLE);
            showInputContent.setText(content);
        }
        // Nothing in this class shows the button again, so once it is hidden in exam mode it stays
        // hidden for this holder.
        if (AnswerDataUtils.isIsExam()) {
            lookJiexiBtn.setVisibility(View.GONE);
        }
        changeViewStyle();
        changeFontSize();

        // A locked item becomes unfocusable so the keyboard cannot open. Taps still reach
        // onViewClicked, which shows the buy dialog. With a free count of 5, parPosition 5 is
        // locked and 4 is not.
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus() && this.parPosition >= AnswerDataUtils.getFreeNum()){
            inputContent.setFocusable(false);
        }
    }


    /**
     * 改变 ui 样式
     */
    public void changeViewStyle() {
        AnswerColorManger answerColorManger = AnswerColorManger.getInstance(context);
        oneLine.setBackgroundColor(answerColorManger.getmCutLineColor());
        inputContent.setTextColor(answerColorManger.getmTextTitleColor());
        inputContent.setHintTextColor(answerColorManger.getmTextFuColor());
        twoLine.setBackgroundColor(answerColorManger.getmCutLineColor());
        oneShowLine.setBackgroundColor(answerColorManger.getmCutLineColor());
        showInputTitle.setTextColor(answerColorManger.getmTextTitleColor());
        showInputContent.setTextColor(answerColorManger.getmTextTitleColor());
        lookJiexiBtn.setTextColor(answerColorManger.getmTextFuColor());
        yuyinContent.setTextColor(answerColorManger.getmTextFuColor());
        yuyinImg.setImageResource(answerColorManger.getVoice());

    }

    /**
     * 改变字体
     */
    public void changeFontSize() {
        // One setting sizes both the editable and the read-only text.
        float fontSize = SaveAppSettingUtil.getInstance().getAnswerFontSize();
        inputContent.setTextSize(fontSize);
        showInputContent.setTextSize(fontSize);
    }

    @OnClick({R.id.common_question_short_answer_look_jiexi,
            R.id.common_question_short_answer_yuyin_img, R.id.common_question_short_answer_input_content})
    public void onViewClicked(View view) {
        // The lock is checked before the switch, so all three bound views, including the input
        // box, open the buy dialog. An unlocked tap on the input box has no case and does nothing.
        if (!SaveAppSettingUtil.getInstance().getQuestionBuyStatus() && this.parPosition >= AnswerDataUtils.getFreeNum()){
            DialogUtil.getInstance().showQuestionBuyDialog(mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.common_question_short_answer_look_jiexi:
                // Switches to read-only, copies the typed text, marks the card -1, stores and
                // records it, and then notifies listeners through AnswerEvent.
                inputLayout.setVisibility(View.GONE);
                yuyinLayout.setVisibility(View.GONE);
                inputShowLayout.setVisibility(View.VISIBLE);
                String content = inputContent.getText().toString();
                showInputContent.setText(content);
                data.setC(content);
                data.setS(-1);
                AnswerDataUtils.changeItemBean(parPosition, chlPosition, -1, content);
                addAnswerSubmit(-1, content);
                EventBus.getDefault().post(new AnswerEvent(parPosition, chlPosition, 2));
                break;
            case R.id.common_question_short_answer_yuyin_img:
                // Needs an Activity context. The instance is kept for later taps.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions((Activity) context);
                }
                rxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // The shared VideoUitls is pointed back at this holder's input
                                    // box and listener and given the current text before
                                    // clickMethod starts it. Another holder may have rebound it
                                    // since this one was built.
                                    mVideoUitls.initData(inputContent);
                                    mVideoUitls.setOnRecordListener(mRecordListener);
                                    mVideoUitls.setmString(inputContent.getText().toString());
                                    mVideoUitls.clickMethod();
                                } else {
                                    // Denied permission only shows a toast. Voice input is not
                                    // started.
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


    /**
     * Writes the status and text into the AnswerDataUtils item at parPosition/chlPosition. It then
     * adds an answer record keyed by parQid plus "-", with the item's getI id and getT value. The
     * status is 0 from the watcher and -1 from the look button.
     */
    public void addAnswerSubmit(int status, String enter) {
        AnswerDataUtils.changeItemBean(parPosition, chlPosition, status, enter);
        AnswerDataUtils.addAnswerRecord(status, parQid + "-", String.valueOf(data.getI()), enter, data.getT());
    }

    /**
     * The watcher is attached after setText so restoring saved text is not recorded as a new edit.
     * It is removed first, so repeated calls keep a single watcher.
     */
    public void onResume() {
        // Before setData has run there is no card to restore from.
        if (data == null) {
            return;
        }
        String content = StringUtil.isEmpty(data.getC()) ? "" : data.getC();
        if (data.getS() == 0 && !AnswerDataUtils.isIsAnalysis()) {
            inputContent.removeTextChangedListener(textWatcher);
            inputContent.setText(content);
            inputContent.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Clears focus and detaches the watcher. The field is left null afterwards.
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
