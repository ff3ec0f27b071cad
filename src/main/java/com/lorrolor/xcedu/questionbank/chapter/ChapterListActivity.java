/*
 * Shows one course's chapter list, with the course id passed as an int extra. Each onResume
 * reloads the list through the presenter behind a loading dialog. On success the parent chapters
 * go to the adapter, and the chapter from the last-history record is expanded, selected and
 * highlighted; otherwise the first group is. A floating header in the activity layout mirrors the
 * group reported through the adapter listener, and tapping it forwards to the list. Child taps
 * open the answer screen after a login check, and back opens the question bank index first when
 * isBack was passed.
 */
package com.lorrolor.xcedu.questionbank.chapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.questionbank.chapter.ChapterChildItemBean;
import com.lorrolor.xcedu.data.response.questionbank.chapter.ChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.chapter.ChapterParentItemBean;
import com.lorrolor.xcedu.mvp.contract.ChapterListContract;
import com.lorrolor.xcedu.mvp.model.ChapterListModel;
import com.lorrolor.xcedu.mvp.presenter.ChapterListPresenter;
import com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivity;
import com.lorrolor.xcedu.questionbank.index.QuestionBankIndexActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.weight.PinnedStatusExpandableListView;

import java.util.List;

/**
 * 描述：章节列表
 */

public class ChapterListActivity extends BaseActivity implements ChapterListContract.View {

    private ChapterListPresenter presenter;
    private static final String COURSEID = "courseid";

    @BindView(R.id.chapter_list_activity_listview)
    PinnedStatusExpandableListView listview;
    @BindView(R.id.chapter_list_activity_rl_layout)
    RelativeLayout chapterListActivityLayout;
    @BindView(R.id.chapter_list_tree_parent_item_name_text)
    TextView parentItemNameText;
    @BindView(R.id.chapter_list_tree_parent_item_progress_text)
    TextView parentItemProgressText;

    @BindView(R.id.chapter_list_tree_parent_item_content_layout)
    LinearLayout chapterListTreeParentItemContentRoot;
    @BindView(R.id.chapter_list_tree_parent_item_content2_layout)
    LinearLayout chapterListTreeParentItemContent2Root;
    @BindView(R.id.chapter_list_tree_parent_item_root)
    LinearLayout chapterListTreeParentItemRoot;


    private Context mContext;


    private AlertDialog mShowDialog;
    /**
     * -1 marks a missing course id; initContentView closes the screen when it stays -1.
     */
    private int mCouersid = -1;

    private ChapterListResponseBean dataBean;
    private ChapterExpandableAdapter chapterExpandableAdapter;


    /**
     * When true, leaving the screen also starts the question bank index.
     */
    private boolean isBack = false;

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Opens the list with isBack false.
     */
    public static void newInstance(Context context, int couerseid) {
        newInstance(context, couerseid, false);
    }

    /**
     * 跳转到章节列表
     *
     * @param context
     * @param couerseid 课程ID
     */
    public static void newInstance(Context context, int couerseid, boolean isback) {
        Intent intent = new Intent(context, ChapterListActivity.class);
        intent.putExtra(COURSEID, couerseid);
        intent.putExtra("isBack", isback);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.chapter_list_activity);
        mContext = this;
        if (getIntent() != null) {
            mCouersid = getIntent().getIntExtra(COURSEID, mCouersid);
            isBack = getIntent().getBooleanExtra("isBack", isBack);
        }
        // Toasts and finishes before ButterKnife.bind, so no views, adapter or presenter are set
        // up in this case.
        if (mCouersid == -1) {
            com.lorrolor.xcedu.utils.T.showToast(mContext, "数据异常！");
            finish();
            return;
        }
        // Binding must come before initView, because the adapter is given the bound listview.
        ButterKnife.bind(this);
        initView();
        initUtil();
        initLinstener();


    }

    public void initView() {
        // The adapter keeps the list so getHeaderState can ask whether a group is expanded.
        chapterExpandableAdapter = new ChapterExpandableAdapter(mContext, listview);
        listview.setAdapter(chapterExpandableAdapter);



    }

    public void initUtil() {
        presenter = new ChapterListPresenter();
        // Results come back through getChapterListSuccess or getChapterListError on this activity.
        presenter.initModelView(new ChapterListModel(), this);

    }

    public void initData() {

        // The dialog is built once and only reshown on later loads.
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext, "", mContext.getResources().getString(R.string.loading));
            mShowDialog.setCancelable(true);
        } else {
            mShowDialog.show();
        }

        presenter.getChapterListIndex(mContext, mCouersid);

    }

    public void initLinstener() {

        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Reads dataBean, which is set only by a successful non-empty load.
                List<ChapterChildItemBean> children = dataBean.getData().getChapters().get(groupPosition).getChildrenchapters();
                // A group with no sub-chapters shows a toast, and returning true keeps it from
                // expanding.
                if (children == null || children.isEmpty()) {
                    com.lorrolor.xcedu.utils.T.showToast(mContext, "该篇没有练习题");
                    return true;
                }

                // Toggles by the adapter's stored status rather than asking the list. Returning
                // true stops the list's own toggle from running as well.
                if (chapterExpandableAdapter.getGroupClickStatus(groupPosition) == 1) {
                    listview.collapseGroup(groupPosition);
                    chapterExpandableAdapter.setGroupClickStatus(groupPosition, 0);
                } else {
                    listview.expandGroup(groupPosition);
                    chapterExpandableAdapter.setGroupClickStatus(groupPosition, 1);
                    // Scrolls the just-expanded group to the top.
                    listview.setSelectedGroup(groupPosition);
                }
                return true;
            }
        });

        chapterExpandableAdapter.setListener(new ChapterExpandableAdapter.OnChangeHeaderViewListener() {
            @Override
            public void onChange(boolean isShow, final ChapterParentItemBean groupBean) {
                // Shows or hides the floating header on every callback, but rebuilds its text only
                // when it is shown and the group name changed.
                chapterListTreeParentItemRoot.setVisibility(isShow ? View.VISIBLE : View.GONE);

                if (groupBean != null &&
                        !groupBean.getChaptername().equals(parentItemNameText.getText().toString()) && isShow) {
                    parentItemNameText.setText(groupBean.getChaptername());
                    parentItemProgressText.setText("共" + groupBean.getAllnum() + "题");
                    LogUtil.d("onChange Header", groupBean.getChaptername());

                    // Posted so the measuring runs after layout, when the content root has a
                    // width.
                    parentItemNameText.post(new Runnable() {
                        @Override
                        public void run() {
                            int minGap = DisplayUtil.dip2px(mContext, 20);

                            int nameWidth = (int) parentItemNameText.getPaint().measureText(groupBean.getChaptername()) + 1;
                            int numWidth = (int) parentItemProgressText.getPaint().measureText("共" + groupBean.getAllnum() + "题") + 1;

                            // Example: with minGap 40px, a content root of 1000px and numWidth
                            // 120px, contentWidth is 960 and nameLayoutWidth is 960 - 40 - 120 =
                            // 800.
                            int contentWidth = chapterListTreeParentItemContentRoot.getWidth() - minGap;
                            int nameLayoutWidth = contentWidth - minGap - numWidth;
                            int content2Width = nameLayoutWidth + numWidth + minGap;

                            // The count text gets exactly its measured width and the name takes
                            // the remaining space, so a long name cannot push the count off the
                            // row.
                            ViewGroup.LayoutParams params = parentItemProgressText.getLayoutParams();
                            params.width = numWidth;
                            parentItemProgressText.setLayoutParams(params);

                            params = parentItemNameText.getLayoutParams();
                            params.width = nameLayoutWidth;
                            parentItemNameText.setLayoutParams(params);

                            LogUtil.d("onChange Header", "contentWidth:" + contentWidth + " content2Width:" + content2Width + " nameWidth:" + nameWidth + " numWidth:" + numWidth);

                        }
                    });


                }
            }

            @Override
            public void onClick(ChapterChildItemBean childBean) {
                // Nothing opens when UserCenter's isGotoLogin returns true.
                if (UserCenter.instance().isGotoLogin(mContext)) {
                    return;
                }
                CommonAnswerActivity.newIntent(mContext,
                        childBean.getChaptername(),
                        childBean.getAllnum(),
                        1,
                        mCouersid,
                        childBean.getChapterid());
            }
        });

        chapterListTreeParentItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates the tap to the list so the floating header behaves like the group row
                // it covers.
                listview.headerViewClick();
            }
        });


    }

    @Override
    public void getChapterListSuccess(ChapterListResponseBean response) {
        // Dismissed first, so the dialog closes on every path.
        dismissDialog();

        // A null or empty result hides both the list layout and the floating header. dataBean
        // keeps its previous value.
        if (response == null || response.getData() == null
                || response.getData().getChapters() == null
                || response.getData().getChapters().isEmpty()) {


            chapterListActivityLayout.setVisibility(View.GONE);
            chapterListTreeParentItemRoot.setVisibility(View.GONE);
            return;
        }
        chapterListActivityLayout.setVisibility(View.VISIBLE);
        chapterListTreeParentItemRoot.setVisibility(View.VISIBLE);

        dataBean = response;

        chapterExpandableAdapter.refresh(dataBean.getData().getChapters());

        int position = 0;
        int child_position = 0;
        int coreid = 0;
        int parentid = 0;

        // Any exception, such as a missing history record, leaves both ids at 0 and skips the
        // search.
        try {
            coreid = dataBean.getData().getChapterlasthistory().getObjectid();//子ID
            parentid = dataBean.getData().getChapterlasthistory().getParentid();//父ID
        } catch (Exception e) {

        }
        // Each parent whose id matches sets position. break leaves only the inner loop, so a later
        // parent with the same id would overwrite position. If no child matches, child_position
        // stays 0.
        if (coreid != 0 || parentid != 0) {
            for (int i = 0; i < dataBean.getData().getChapters().size(); i++) {

                ChapterParentItemBean parent = dataBean.getData().getChapters().get(i);

                if (parentid == parent.getChapterid()) {
                    for (int j = 0; j < parent.getChildrenchapters().size(); j++) {
                        ChapterChildItemBean chid = parent.getChildrenchapters().get(j);

                        if (coreid == chid.getChapterid()) {
                            child_position = j;
                            position = i;
                            break;
                        }

                    }

                    position = i;
                }

            }
        }

        // Highlights the remembered child and notifies the list, which also shows the data passed
        // to refresh.
        chapterExpandableAdapter.changeStatus(position, child_position);
        listview.expandGroup(position);
        // Recording 1 makes the next tap on this group collapse it, matching the onGroupClick
        // toggle.
        chapterExpandableAdapter.setGroupClickStatus(position, 1);
        listview.setSelectedGroup(position);
        // Only remembered children past index 1 trigger a child scroll, and it lands one row
        // above. For example, child 4 selects child 3; children 0 and 1 leave just the group
        // selected.
        if (child_position>1){
            //处理是否跳转到子目录
            listview.setSelectedChild(position,child_position-1,false);
        }

    }

    @Override
    public void getChapterListError(String errorMsg) {
        dismissDialog();
        T_ERROR(mContext, errorMsg);

    }

    /**
     * Skips dismissal while the activity is finishing.
     */
    public void dismissDialog() {
        if (mShowDialog != null) {
            if (isFinishing() == false) {
                mShowDialog.dismiss();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finishActivity, so the isBack rule applies to the hardware key as well
        // as the back button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        if (isBack) {
            QuestionBankIndexActivity.newIntent(mContext);
        }
        finish();
    }

    @OnClick({R.id.chapter_list_activity_back, R.id.iv_net_empty_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chapter_list_activity_back:
                finishActivity();
                break;
            // Tapping the empty-content image runs the full reload again.
            case R.id.iv_net_empty_content:
                initData();
                break;
        }
    }


}
