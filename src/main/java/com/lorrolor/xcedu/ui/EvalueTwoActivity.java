/*
 * Shows the replies to one comment and lets the user post another. Two presenters work on this
 * screen: QuestionCommentPresenter loads the reply list once in initContentView, and
 * GmSubmitComPresenter sends a reply whose result arrives in SubmitSuccess. A successful reply is
 * added locally at the top rather than by reloading the list. When the screen was opened from a
 * question, a RefreshCommentEvent carries the new reply and the parent comment's id to its
 * subscribers.
 */
package com.lorrolor.xcedu.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.questionbank.comment.CommonCommentResponseBean;
import com.lorrolor.xcedu.event.RefreshCommentEvent;
import com.lorrolor.xcedu.mvp.contract.GmSubmitComContract;
import com.lorrolor.xcedu.mvp.contract.QuestionCommentContract;
import com.lorrolor.xcedu.mvp.model.GmSubmitComModel;
import com.lorrolor.xcedu.mvp.model.QuestionCommentModel;
import com.lorrolor.xcedu.mvp.presenter.GmSubmitComPresenter;
import com.lorrolor.xcedu.mvp.presenter.QuestionCommentPresenter;
import com.lorrolor.xcedu.questionbank.answer.question.comment.QuestionMoreCommentAdapter;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.vo.CommentResponseBean;
import com.lorrolor.xcedu.vo.CommentcommentsVo;

import org.greenrobot.eventbus.EventBus;


/**
 * 一条评论的回复：列出回复，可以再回复它。回复题目的评论后发 RefreshCommentEvent（2），
 * 让答题页那条评论的回复数和回复列表跟着变。
 */
public class EvalueTwoActivity extends BaseActivity implements QuestionCommentContract.View, GmSubmitComContract.View {

    /**
     * Used to load the replies, as the target of new replies, and, parsed as an int, in the posted
     * event.
     */
    private String commentId;
    private String type;
    /**
     * Only decides whether SubmitSuccess posts the refresh event.
     */
    private String from;
    private QuestionMoreCommentAdapter adapter;
    private QuestionCommentPresenter listPresenter;
    private GmSubmitComPresenter submitPresenter;
    private EditText input;
    private TextView emptyText;

    /**
     * @param targetId  被评论的对象（题目、视频）的 id
     * @param commentId 这条评论的 id
     * @param type      评论的类型：qc 题目的评论，vc 视频的评论
     * @param from      question 或 video
     */
    public static Intent newInstance(Context context, String targetId, String commentId, String type, String from) {
        // Only builds the intent; the caller has to start it.
        Intent intent = new Intent(context, EvalueTwoActivity.class);
        intent.putExtra("targetid", targetId);
        intent.putExtra("commentid", commentId);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.evalue_two_activity);
        commentId = getIntent().getStringExtra("commentid");
        type = getIntent().getStringExtra("type");
        from = getIntent().getStringExtra("from");
        setActivityTitle(getString(R.string.evalue_two_title));

        ListView listView = findViewById(R.id.evalue_two_activity_list);
        emptyText = findViewById(R.id.evalue_two_activity_empty);
        input = findViewById(R.id.evalue_two_activity_input);
        adapter = new QuestionMoreCommentAdapter(this);
        listView.setAdapter(adapter);
        findViewById(R.id.evalue_two_activity_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        listPresenter = new QuestionCommentPresenter();
        listPresenter.initModelView(new QuestionCommentModel(), this);
        submitPresenter = new GmSubmitComPresenter();
        // Both presenters are bound before the list request is sent.
        submitPresenter.initModelView(new GmSubmitComModel(), this);
        // Loads the replies to this comment by comment type and comment id.
        listPresenter.getCommentList(this, 0, type, commentId);
    }

    private void send() {
        // When isGotoLogin returns true, nothing is sent.
        if (UserCenter.instance().isGotoLogin(this)) return;
        // Trimmed first, so input made only of whitespace counts as empty.
        String content = input.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            T.showToast(this, getStringWithId(R.string.input_content));
            return;
        }
        // The reply targets this comment, with an empty third argument and the comment type passed
        // through.
        submitPresenter.submiteCommont(this, commentId, content, "", type);
    }

    @Override
    public void GetCommentListSuccess(CommonCommentResponseBean bean) {
        // A null result or missing data keeps the current rows, and the empty hint follows
        // whatever the adapter holds.
        if (bean != null && bean.getDatas() != null) {
            adapter.refresh(bean.getDatas());
        }
        emptyText.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void GetCommentListError(String msg) {
        T_ERROR(this, msg);
    }

    @Override
    public void SubmitSuccess(String json) {
        CommentResponseBean bean = new Gson().fromJson(json, CommentResponseBean.class);
        // Stops on a parse failure, missing data or a status other than 1. The toast shows
        // net_error when nothing usable came back, otherwise the server's message.
        if (bean == null || bean.getData() == null || bean.getData().getStatus() != 1) {
            T_ERROR(this, bean == null || bean.getData() == null ? getString(R.string.net_error) : bean.getData().getMessage());
            return;
        }
        // Copies the returned comment's id, nickname, content and time into a new list row.
        CommentcommentsVo vo = bean.getData().getComment();
        CommonCommentResponseBean.DatasBean reply = new CommonCommentResponseBean.DatasBean();
        reply.setId(vo.getId());
        reply.setNickname(vo.getNickname());
        reply.setContent(vo.getContent());
        reply.setCreatetime(vo.getCreatetime());
        // Added at index 0 of the adapter's list and redrawn, so the newest reply shows first
        // without another request.
        adapter.getDatas().add(0, reply);
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(View.GONE);
        // The input is cleared only after a successful send, so the text stays for a retry when a
        // send fails.
        input.setText("");
        if ("question".equals(from)) {
            // commentId must be numeric here, because Integer.parseInt throws
            // NumberFormatException otherwise.
            EventBus.getDefault().post(new RefreshCommentEvent(RefreshCommentEvent.COMMENT_TYPE_ADD_CHILD, Integer.parseInt(commentId), vo));
        }
    }

    @Override
    public void SubmiteError(String msg) {
        T_ERROR(this, msg);
    }
}
