/*
 * Shows one article with its like count and comments, and lets the user like it, post a comment or
 * open a comment's replies. initContentView wires the views, builds the model and the comment
 * presenter, then sends two separate requests. loadDetail fills the title, date, HTML body and
 * like state, and loadComments refills the comments list that the adapter draws. support changes
 * the like state on screen before telling the server. send posts through the presenter, and
 * SubmitSuccess clears the input and reloads the comments, as onRestart also does.
 */
package com.lorrolor.xcedu.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.net.NetMyBookEvaleAdapter;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.mvp.contract.GmSubmitComContract;
import com.lorrolor.xcedu.mvp.model.GmSubmitComModel;
import com.lorrolor.xcedu.mvp.model.InfomDetailModel;
import com.lorrolor.xcedu.mvp.presenter.GmSubmitComPresenter;
import com.lorrolor.xcedu.mvp.view.RequestResulteView;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.SuppertUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.vo.CommentResponseBean;
import com.lorrolor.xcedu.vo.EvalueNewVo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情：文章、点赞、评论列表（点一条评论去回复它），底部发表评论。
 * 文章的评论类型为 article，评论的回复为 ac。
 */
public class InfomDetailActivity extends BaseActivity implements GmSubmitComContract.View {

    /**
     * 评论列表的对象类型：资讯
     */
    private static final int COMMENT_TYPE_ARTICLE = 1;

    /**
     * Article id from the "id" extra; every request on this screen is keyed by it.
     */
    private String mId;
    private InfomDetailModel model;
    private GmSubmitComPresenter submitPresenter;
    private NetMyBookEvaleAdapter adapter;
    /**
     * The adapter holds this same list object, so loadComments clears and refills it rather than
     * replacing it, and the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<EvalueNewVo.DatasBean> comments = new ArrayList<>();
    private TextView titleText;
    private TextView dateText;
    private TextView contentText;
    private TextView supportText;
    private TextView commentNumText;
    private TextView emptyText;
    private EditText input;
    /**
     * Set from the server in loadDetail and then toggled locally by support, so it reflects the
     * last tap even before the server answers.
     */
    private boolean isSupport;
    private int supportCount;

    public static void newInstance(Context context, String id) {
        Intent intent = new Intent(context, InfomDetailActivity.class);
        intent.putExtra("id", id);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
        // not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.infom_detail_activity);
        setActivityTitle(getString(R.string.infom_detail_title));
        mId = getIntent().getStringExtra("id");
        titleText = findViewById(R.id.infom_detail_activity_title);
        dateText = findViewById(R.id.infom_detail_activity_date);
        contentText = findViewById(R.id.infom_detail_activity_content);
        supportText = findViewById(R.id.infom_detail_activity_support);
        commentNumText = findViewById(R.id.infom_detail_activity_comment_num);
        emptyText = findViewById(R.id.infom_detail_activity_empty);
        input = findViewById(R.id.infom_detail_activity_input);
        RecyclerView list = findViewById(R.id.infom_detail_activity_comments);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setNestedScrollingEnabled(false);
        adapter = new NetMyBookEvaleAdapter(this, comments);
        list.setAdapter(adapter);
        adapter.setClickListener(new NetMyBookEvaleAdapter.OnEvaleClickListener() {
            @Override
            public void onClick(EvalueNewVo.DatasBean bean, int position) {
                // Opens the reply page for the tapped comment with the article id, the comment's
                // id and the types "ac" (a reply to a comment) and "article".
                startActivity(EvalueTwoActivity.newInstance(InfomDetailActivity.this, mId, String.valueOf(bean.getId()), "ac", "article"));
            }
        });
        supportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                support();
            }
        });
        findViewById(R.id.infom_detail_activity_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        // Both requests go out together and may answer in either order; each fills its own views,
        // so the order does not matter.
        model = new InfomDetailModel();
        submitPresenter = new GmSubmitComPresenter();
        submitPresenter.initModelView(new GmSubmitComModel(), this);
        loadDetail();
        loadComments();
    }

    /**
     * 从回复页回来时回复数可能变了
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadComments();
    }

    private void loadDetail() {
        model.requestGetDetail(this, mId, new RequestResulteView() {
            @Override
            public void success(String result) {
                JSONObject data;
                try {
                    // If the body is not JSON or has no "data" object, only a generic error is
                    // shown and the views keep their old text.
                    data = new JSONObject(result).getJSONObject("data");
                } catch (JSONException e) {
                    T_ERROR(InfomDetailActivity.this);
                    return;
                }
                // The opt getters return "", 0 or false for missing keys, so a partial data object
                // still renders without throwing.
                titleText.setText(data.optString("title"));
                dateText.setText(getString(R.string.infom_detail_date, data.optString("publishdate"), data.optInt("viewcount")));
                // The content is HTML; Html.fromHtml turns its tags into styled text instead of
                // showing them raw.
                contentText.setText(Html.fromHtml(data.optString("content")));
                isSupport = data.optBoolean("issupport");
                supportCount = data.optInt("supportcount");
                showSupport();
            }

            @Override
            public void error(String message) {
                T_ERROR(InfomDetailActivity.this, message);
            }
        });
    }

    private void loadComments() {
        model.requestEvalueDetail(this, COMMENT_TYPE_ARTICLE, mId, "", new RequestResulteView() {
            @Override
            public void success(String result) {
                // A null datas list leaves comments empty, so the count reads 0 and the empty hint
                // is shown.
                EvalueNewVo vo = new Gson().fromJson(result, EvalueNewVo.class);
                comments.clear();
                if (vo.getDatas() != null) {
                    comments.addAll(vo.getDatas());
                }
                adapter.notifyDataSetChanged();
                commentNumText.setText(getString(R.string.infom_detail_comment_num, comments.size()));
                // The empty hint and the list are shown in turn, based on the list that was just
                // refilled.
                emptyText.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void error(String message) {
                T_ERROR(InfomDetailActivity.this, message);
            }
        });
    }

    /**
     * 点赞或取消，数字先变，再告诉服务器
     */
    private void support() {
        // Stops here when UserCenter reports that the user must log in first.
        if (UserCenter.instance().isGotoLogin(this)) return;
        isSupport = !isSupport;
        // Math.max keeps the count from going below zero: with a count of 0, un-liking gives
        // max(0, -1) = 0.
        supportCount = Math.max(0, supportCount + (isSupport ? 1 : -1));
        showSupport();
        // The new state is sent as the text "true" or "false" with type "article"; the reply is
        // not read here.
        SuppertUtil.getInstance(this).submitSupport(mId, String.valueOf(isSupport), "article");
    }

    private void showSupport() {
        supportText.setText(getString(R.string.evalue_support_count, supportCount));
        // While liked, the button is marked selected, so its look follows the like state.
        supportText.setSelected(isSupport);
    }

    private void send() {
        if (UserCenter.instance().isGotoLogin(this)) return;
        // The input is trimmed, so text made only of spaces counts as empty and shows the hint
        // toast.
        String content = input.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            T.showToast(this, getStringWithId(R.string.input_content));
            return;
        }
        // The post goes to the presenter; the outcome comes back through SubmitSuccess or
        // SubmiteError.
        submitPresenter.submiteCommont(this, mId, content, "", "article");
    }

    @Override
    public void SubmitSuccess(String json) {
        CommentResponseBean bean = new Gson().fromJson(json, CommentResponseBean.class);
        // Only data.status 1 counts as success. Otherwise the server's message is shown, or
        // net_error when the body or its data is missing.
        if (bean == null || bean.getData() == null || bean.getData().getStatus() != 1) {
            T_ERROR(this, bean == null || bean.getData() == null ? getString(R.string.net_error) : bean.getData().getMessage());
            return;
        }
        // The input is cleared only after a successful post, so a failed post keeps what the user
        // typed.
        input.setText("");
        loadComments();
    }

    @Override
    public void SubmiteError(String msg) {
        T_ERROR(this, msg);
    }
}
