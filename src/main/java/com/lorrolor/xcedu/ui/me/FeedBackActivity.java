/*
 * Sends a feedback message with an optional contact, using the shared center input layout with its
 * second edit box shown for the contact. On submit, FeedBackPresenter sends both texts.
 * feedSuccess reads info, status and adviceid from the JSON's data object and shows info as a
 * toast. On status 1 it hands adviceid to the feedback detail page and closes this one.
 */
package com.lorrolor.xcedu.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.index.center.FeedBackDetailActivity;
import com.lorrolor.xcedu.mvp.model.FeedBackModelImpl;
import com.lorrolor.xcedu.mvp.presenter.FeedBackPresenter;
import com.lorrolor.xcedu.mvp.view.FeedBackView;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;

/**
 * 意见反馈：写下意见和联系方式提交，提交后打开这条反馈的详情，客服的回复也在那里看
 */
public class FeedBackActivity extends BaseActivity implements FeedBackView {

    private EditText adviceEdit;
    private EditText contactEdit;
    private FeedBackPresenter presenter;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_center_input);
        setActivityTitle(getIntent().getStringExtra("title"));
        adviceEdit = findViewById(R.id.center_input_edit);
        adviceEdit.setHint(R.string.center_feedback_hint);
        // The feedback box is at least four lines tall because feedback text runs longer than a
        // one-line code.
        adviceEdit.setMinLines(4);
        contactEdit = findViewById(R.id.center_input_second_edit);
        contactEdit.setHint(R.string.center_contact_hint);
        contactEdit.setVisibility(View.VISIBLE);
        Button btn = findViewById(R.id.center_input_btn);
        btn.setText(R.string.center_submit);
        presenter = new FeedBackPresenter(new FeedBackModelImpl(), this);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the feedback text is required; the contact may be empty.
                if (StringUtil.isEmpty(getTextStr(adviceEdit))) {
                    T.showToast(FeedBackActivity.this, R.string.center_feedback_hint);
                    return;
                }
                presenter.submitFeedBack(FeedBackActivity.this, getTextStr(adviceEdit), getTextStr(contactEdit));
            }
        });
    }

    @Override
    public void feedSuccess(String json) {
        JsonObject data = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data");
        T.showToast(this, data.get("info").getAsString());
        // Only status 1 moves on to the detail page; any other status leaves the form filled after
        // the toast.
        if (data.get("status").getAsInt() == 1) {
            FeedBackDetailActivity.newIntent(this, data.get("adviceid").getAsInt());
            // This screen is finished, so going back from the detail page does not return to the
            // filled form.
            finish();
        }
    }

    @Override
    public void feedError(String message) {
        T_ERROR(this, message);
    }
}
