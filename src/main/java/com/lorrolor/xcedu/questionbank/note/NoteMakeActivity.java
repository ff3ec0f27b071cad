/*
 * Adds or edits the note for one question. The intent carries the question id, question text, note
 * id, existing content and caller type. Save checks that the text is not empty, disables the
 * button and submits through the presenter. On status 1 the reply's info is shown,
 * RefreshNoteEvent is posted for type 1, and the screen finishes; any other reply or an error
 * re-enables the button and shows a message.
 */
package com.lorrolor.xcedu.questionbank.note;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.event.RefreshNoteEvent;
import com.lorrolor.xcedu.mvp.contract.NoteSubmiteContract;
import com.lorrolor.xcedu.mvp.model.NoteSubmiteModel;
import com.lorrolor.xcedu.mvp.presenter.NoteSubmitePresenter;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 写笔记、改笔记：一道题一条笔记，保存后答题页（type 1）收到 RefreshNoteEvent，笔记列表（type 2）回来时重新加载
 */
public class NoteMakeActivity extends BaseActivity implements NoteSubmiteContract.View {

    private EditText contentEdit;
    private int questionId;
    /**
     * 0 selects the "add" title and anything else the "edit" title; the value is also carried in
     * RefreshNoteEvent.
     */
    private int noteId;
    /**
     * Defaults to 1 (answer page) when the extra is missing.
     */
    private int type;
    /**
     * Set at the moment of the save tap and kept for the event, because the success callback
     * receives only the response.
     */
    private String content;
    private NoteSubmitePresenter presenter;

    /**
     * @param qid      题目id
     * @param question 题干
     * @param fid      题目所属的章节等id，逗号分隔
     * @param bid      笔记id，新笔记为0
     * @param content  原笔记内容
     * @param type     1 答题页，2 笔记列表
     */
    public static void startIntent(Context context, int qid, String question, String fid, int bid, String content, int type) {
        Intent intent = new Intent(context, NoteMakeActivity.class);
        intent.putExtra("qid", qid);
        intent.putExtra("question", question);
        intent.putExtra("fid", fid);
        intent.putExtra("bid", bid);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        // Started without a result; the list screen reloads on its own when it comes back.
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.note_make_activity);
        Intent intent = getIntent();
        questionId = intent.getIntExtra("qid", 0);
        noteId = intent.getIntExtra("bid", 0);
        type = intent.getIntExtra("type", 1);
        setActivityTitle(getStringWithId(noteId == 0 ? R.string.note_make_add : R.string.note_make_edit));
        ((TextView) findViewById(R.id.note_make_question)).setText(intent.getStringExtra("question"));
        contentEdit = findViewById(R.id.note_make_content);
        contentEdit.setText(intent.getStringExtra("content"));
        presenter = new NoteSubmitePresenter();
        presenter.initModelView(new NoteSubmiteModel(), this);
        findViewById(R.id.note_make_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = getTextStr(contentEdit);
                // Empty text stops here with a message, and no request is sent.
                if (StringUtil.isEmpty(content)) {
                    T_ERROR(NoteMakeActivity.this, getStringWithId(R.string.note_make_empty));
                    return;
                }
                // Disabled so that repeated taps cannot send duplicate requests while one is in
                // flight; both callbacks enable it again.
                v.setEnabled(false);
                presenter.submiteNote(NoteMakeActivity.this, MyAppliction.getInstance().getSubjectDefultId(), questionId, content);
            }
        });
    }

    @Override
    public void SubmiteNoteSuccess(String msg) {
        // Re-enabled first so the button is usable again on every failure path below.
        findViewById(R.id.note_make_save).setEnabled(true);
        CommonStatusResponseBean bean = Utils.toObject(msg, CommonStatusResponseBean.class);
        if (bean == null || bean.getData() == null || bean.getData().getStatus() != 1) {
            // Any status other than 1 is a failure. The server's info is shown, or the network
            // error when the response cannot be parsed.
            T_ERROR(this, bean == null || bean.getData() == null ? getStringWithId(R.string.net_error) : bean.getData().getInfo());
            return;
        }
        // The success info is also shown through T_ERROR.
        T_ERROR(this, bean.getData().getInfo());
        if (type == 1) {
            // Only the answer page (type 1) gets the event; type 2 depends on the list reloading.
            EventBus.getDefault().post(new RefreshNoteEvent(questionId, noteId, content));
        }
        finish();
    }

    @Override
    public void SubmiteNoteError(String msg) {
        findViewById(R.id.note_make_save).setEnabled(true);
        T_ERROR(this, msg);
    }
}
