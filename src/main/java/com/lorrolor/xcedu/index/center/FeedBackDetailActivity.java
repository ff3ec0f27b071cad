/*
 * Shows the text of one feedback entry and its reply, identified by the integer "id" extra that
 * newIntent puts on the launching Intent. initContentView binds the views, reads and checks the
 * id, then initData asks MyCenterPresenter for the detail and shows a loading dialog. The
 * presenter reports back through FeedBackDetailSuccess or FeedBackDetailError, and both close the
 * dialog before updating the screen.
 */
package com.lorrolor.xcedu.index.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.center.FeedBackDetailResponseBean;
import com.lorrolor.xcedu.mvp.contract.MyCenterContract;
import com.lorrolor.xcedu.mvp.model.MyCenterModel;
import com.lorrolor.xcedu.mvp.presenter.MyCenterPresenter;
import com.lorrolor.xcedu.utils.DialogUtil;

/**
 * 反馈详情
 */
public class FeedBackDetailActivity extends BaseActivity implements MyCenterContract.FeedBackDetailView {
    @BindView(R.id.feed_back_detail_activity_advice)
    TextView adviceText;
    @BindView(R.id.feed_back_detail_activity_reply)
    TextView replyText;
    @BindView(R.id.feed_back_detail_activity_scroll)
    ScrollView scrollView;

    private Context mContext;
    /**
     * Stays 0 when the extra is missing, and 0 is treated as invalid input.
     */
    private int id;//消息ID

    private MyCenterPresenter mPresenter;

    private AlertDialog mShowDialog;

    /**
     * Uses the same "id" key that initContentView reads back.
     */
    public static void newIntent(Context mContext, int id){
        Intent mIntent = new Intent(mContext,FeedBackDetailActivity.class);
        mIntent.putExtra("id",id);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feed_back_detail);
        ButterKnife.bind(this);
        mContext = this;
        if (getIntent()!=null){
            // The fallback is the field's current value, 0, so a missing extra leaves id at 0.
            id = getIntent().getIntExtra("id",id);
        }
        // With no usable id, the activity reports the problem and closes without ever calling the
        // presenter.
        if (id==0){
            T_ERROR(mContext,"数据异常！");
            finish();
            return;
        }
        initData();
    }

    public void initData() {
        mPresenter = new MyCenterPresenter();
        mPresenter.initModelView(new MyCenterModel(),this);
        // The request is issued before the loading dialog is created, and the callbacks then close
        // the dialog through mShowDialog.
        mPresenter.getFeedBackDetail(mContext,id);

        mShowDialog = DialogUtil.showDialog(mContext,"",mContext.getResources().getString(R.string.loading));
    }

    public void dismissDialog(){
        // Skipped while the activity is finishing, and when the dialog was never created.
        if (mShowDialog!=null&&!FeedBackDetailActivity.this.isFinishing()){
            mShowDialog.dismiss();
        }
    }

    @Override
    public void FeedBackDetailSuccess(FeedBackDetailResponseBean mResponse) {
        dismissDialog();
        if (mResponse==null){
            T_ERROR(mContext);
            return;
        }
        // A response without data still carries a status, and its message is what gets reported.
        if (mResponse.getData()==null){
            T_ERROR(mContext,mResponse.getStatus().getMessage());
            return;
        }
        // The scroll container is made visible only here, after both texts are available.
        scrollView.setVisibility(View.VISIBLE);
        adviceText.setText(mResponse.getData().getAdvice());
        replyText.setText(mResponse.getData().getReply());
    }

    @Override
    public void FeedBackDetailError(String message) {
        dismissDialog();
        T_ERROR(mContext,message);
    }
}
