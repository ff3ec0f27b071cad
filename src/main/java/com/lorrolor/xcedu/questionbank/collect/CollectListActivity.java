/*
 * Shows the saved (collected) questions of one course, grouped in one of three ways chosen from a
 * popup: by chapter in an expandable list, or by type or by tag in a one-column RecyclerView.
 * initContentView reads the course id and then runs initView, initUtil and initLinstener in that
 * order. On every onResume, loadData shows a loading dialog, hides all content views and asks the
 * presenter for the list that matches the current grouping. The presenter answers through the
 * Get*Success/Error and ClearHistory callbacks. Each of these dismisses the dialog and then
 * decides whether the chapter list, the recycler or the empty image is shown. Tapping an item
 * opens CommonAnswerActivity for that group.
 */
package com.lorrolor.xcedu.questionbank.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.SelectListPopWindow;
import com.lorrolor.xcedu.data.response.common.CommonStatusResponseBean;
import com.lorrolor.xcedu.data.response.common.SelectListItemBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectChapterChildItemBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectChapterParentItemBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTagItemBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTagListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTypeItemBean;
import com.lorrolor.xcedu.data.response.questionbank.collect.CollectTypeListResponseBean;
import com.lorrolor.xcedu.mvp.contract.CollectListContract;
import com.lorrolor.xcedu.mvp.model.CollectListModel;
import com.lorrolor.xcedu.mvp.presenter.CollectListPresenter;
import com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.weight.FloatHeaderExpandableListView;

/**
 * Description:我的收藏
 */
public class CollectListActivity extends BaseActivity implements CollectListContract.View {

    @BindView(R.id.collect_list_exlistview)
    FloatHeaderExpandableListView exlistview;

    @BindView(R.id.collect_list_recycler)
    RecyclerView recycler;

    @BindView(R.id.collect_list_name_text)
    TextView nameText;

    @BindView(R.id.collect_list_line)
    View line;

    /**
     * Container of the chapter expandable list; only the chapter callback makes it visible, and
     * hideView and a successful clear hide it again.
     */
    @BindView(R.id.collect_list_float_header_listview_layout)
    RelativeLayout headerListviewLayout;

    /**
     * Image shown instead of any list when the current grouping has nothing to show or its
     * response is unusable.
     */
    @BindView(R.id.collect_list_net_empty)
    ImageView netEmpty;

    @BindView(R.id.common_collect_notopen_header_root)
    LinearLayout notopenHeaderRoot;


    private Context mContext;
    private CollectChapterExpandableAdapter chapterAdapter;
    /**
     * Created in initUtil rather than initView, so initLinstener must run after both.
     */
    private CollectTagListAdapter tagAdapter;
    private CollectTypeListAdapter typeAdapter;
    private CollectListPresenter presenter;

    private SelectListPopWindow listPopWindow;
    /**
     * Id of the current grouping from listPopWindow; loadData treats 0 as chapter, 1 as type and 2
     * as tag. It starts as the popup's default selection.
     */
    private int type;
    /**
     * -1 marks "no course id received"; initContentView closes the screen if the value is still -1
     * after reading the intent.
     */
    private int mCourseid = -1;
    /**
     * Read once from the application at start and sent with every list and clear request.
     */
    private int mSubjectid;
    /**
     * Created by the first showDialog call and reused by later calls, so one dialog instance
     * serves all loads.
     */
    private AlertDialog mShowDialog;

    /**
     * Starts this screen with the course id stored under "courseid", the key initContentView reads
     * back; passing -1 makes the screen close itself with an error toast.
     */
    public static void newIntent(Context mContext, int courseid) {
        Intent intent = new Intent(mContext, CollectListActivity.class);
        intent.putExtra("courseid", courseid);
        mContext.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect_list);
        ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            // The default is the current -1, so a missing extra leaves the marker in place.
            mCourseid = intent.getIntExtra("courseid", mCourseid);
        }

        // Returns before any setup, so no view is initialised and no request is sent for a screen
        // without a course.
        if (mCourseid == -1) {
            T_ERROR(mContext, "数据异常!");
            finish();
            return;
        }

        mSubjectid = MyAppliction.getInstance().getSubjectDefultId();
        // Order matters: initLinstener registers on listPopWindow and chapterAdapter from
        // initView, and on tagAdapter and typeAdapter from initUtil.
        initView();
        initUtil();
        initLinstener();
    }


    /**
     * Fetches the list every time the screen comes to the foreground, including the first time
     * after initContentView, so the first request happens here and not in initContentView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    public void initView() {
        //初始化RecyclerView，1列
        setGridLayoutManger(mContext, recycler, 1);

        // The popup is filled with the grouping options, and its default entry sets both the label
        // and the starting type before the first loadData.
        listPopWindow = new SelectListPopWindow(mContext);
        listPopWindow.setErrorOrCollectTypeData();
        SelectListItemBean bean = listPopWindow.getDefultSelect();
        nameText.setText(bean.getName());
        type = bean.getId();


        //初始化RecyclerView，1列
        setGridLayoutManger(mContext, recycler, 1);

        //初始化章节专项练习适配器
        exlistview.setmFloatView(notopenHeaderRoot);
        chapterAdapter = new CollectChapterExpandableAdapter(mContext, exlistview);
        exlistview.setAdapter(chapterAdapter);
        // Expansion is tracked by the adapter's group status (1 means open) rather than read from
        // the list. Returning true stops ExpandableListView's own toggle, so a tap changes the
        // group exactly once. Opening a group also selects it so it scrolls into view.
        exlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                if (chapterAdapter.getGroupClickStatus(groupPosition) == 1) {
                    exlistview.collapseGroup(groupPosition);
                    chapterAdapter.setGroupClickStatus(groupPosition, 0);
                } else {
                    exlistview.expandGroup(groupPosition);
                    chapterAdapter.setGroupClickStatus(groupPosition, 1);
                    exlistview.setSelectedGroup(groupPosition);
                }
                return true;
            }
        });


    }

    public void initUtil() {
        // The presenter gets the model and this activity as its view; every request result comes
        // back through the callback methods below.
        presenter = new CollectListPresenter();
        presenter.initModelView(new CollectListModel(), this);

        typeAdapter = new CollectTypeListAdapter(mContext);
        tagAdapter = new CollectTagListAdapter(mContext);
    }

    public void initLinstener() {
        listPopWindow.setOnItemClickListener(new SelectListPopWindow.onItemClickListener() {
            @Override
            public void onLoad(int nindex, String nname) {
                // Choosing the grouping already shown does nothing; any other choice updates the
                // label and type and reloads.
                if (type == nindex) {
                    return;
                }

                nameText.setText(nname);
                type = nindex;
                loadData();
            }
        });

        chapterAdapter.setListener(new CollectChapterExpandableAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(CollectChapterChildItemBean bean) {
                // Chapter rows open the answer screen with mode 71 and the chapter id. Type rows
                // use 72 and tag rows use 73, each with its own tid. All three pass the course id
                // and -3L.
                CommonAnswerActivity.newIntent(mContext,
                        bean.getChaptername(),
                        bean.getAllnum(),
                        71,
                        mCourseid,
                        bean.getChapterid(),
                        -3L);
            }
        });

        tagAdapter.setOnItemListener(new CollectTagListAdapter.OnItemListener() {
            @Override
            public void onAnswerClick(CollectTagItemBean bean) {
                CommonAnswerActivity.newIntent(mContext,
                        bean.getTagname(),
                        bean.getAllnum(),
                        73,
                        mCourseid,
                        bean.getTid(),
                        -3L);
            }
        });

        typeAdapter.setOnItemListener(new CollectTypeListAdapter.OnItemListener() {
            @Override
            public void onAnswerClick(CollectTypeItemBean bean) {
                // Type rows have no name passed here, so the answer screen always gets the fixed
                // title "收藏".
                CommonAnswerActivity.newIntent(mContext,
                        "收藏",
                        bean.getAllnum(),
                        72,
                        mCourseid,
                        bean.getTid(),
                        -3L);
            }
        });
    }


    /**
     * A type other than 0, 1 or 2 sends no request, so no callback arrives; the dialog stays shown
     * and every content view stays hidden.
     */
    public void loadData() {
        showDialog();

        // Hiding first keeps the previous grouping's results off screen while waiting; each
        // success callback then reveals only its own view.
        hideView();

        switch (type) {
            case 0:
                presenter.requestCollectChapterList(mContext,
                        mSubjectid,
                        mCourseid);
                break;
            case 1:
                presenter.requestCollectTypeList(mContext,
                        mSubjectid,
                        mCourseid);
                break;
            case 2:
                presenter.requestCollectTagList(mContext,
                        mSubjectid,
                        mCourseid);
                break;
        }
    }


    public void hideView() {
        headerListviewLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        netEmpty.setVisibility(View.GONE);
    }


    /**
     * The name label, icon and select text all open the grouping popup anchored at line. The
     * delete view asks for confirmation before anything is cleared.
     */
    @OnClick({R.id.collect_list_del,
            R.id.collect_list_name_text,
            R.id.collect_list_select_iv,
            R.id.collect_list_select_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect_list_select_iv:
            case R.id.collect_list_name_text:
            case R.id.collect_list_select_text:
                listPopWindow.showPopUpWindow(line);
                break;
            case R.id.collect_list_del:
                DialogUtil dialogUtil = DialogUtil.getInstance();
                dialogUtil.showTitleDialog(mContext,
                        "是否确认清空所有的收藏记录？",
                        "确定",
                        "取消",
                        true);
                dialogUtil.setTitleClickListener(new DialogUtil.onTitleClickListener() {
                    @Override
                    public void onSureClickListener() {
                        // On confirm, the loading dialog is shown and the clear request is sent;
                        // ClearHistorySuccess or ClearHistoryError dismisses the dialog.
                        showDialog();
                        presenter.requestClearCollectList(mContext,
                                mSubjectid,
                                mCourseid);
                    }

                    @Override
                    public void onCancelClickListener() {

                    }
                });
                break;
        }
    }


    /**
     * 显示dialog
     */
    public void showDialog() {
        if (mShowDialog == null) {
            mShowDialog = DialogUtil.showDialog(mContext,
                    "", mContext.getResources().getString(R.string.loading));
        } else {
            // Later calls only re-show the instance built on the first call.
            mShowDialog.show();
        }


    }

    /**
     * 销毁dialog
     */

    public void dismissDialog() {
        // Skipped while the activity is finishing, since a callback may arrive after finish() has
        // begun.
        if (mShowDialog != null && !isFinishing()) {
            mShowDialog.dismiss();
        }
    }

    /**
     * The response counts as empty when it or its data is null, or when there is no chapters list
     * and no uncategorised questions (nochapter missing or its allnum is 0). Example: chapters
     * null and nochapter allnum 5 passes, giving a single "未分类章节" group. Example: an empty
     * chapters list with nochapter null also passes this check, but the visibility lines below
     * then show netEmpty instead of the list.
     */
    @Override
    public void GetChapterListSuccess(CollectChapterListResponseBean mBean) {
        dismissDialog();
        //请求数据成功
        //判断数据是否为空
        if (mBean == null || mBean.getData() == null ||
                (mBean.getData().getChapters() == null &&
                        (mBean.getData().getNochapter() == null || mBean.getData().getNochapter().getAllnum() == 0))) {
            netEmpty.setVisibility(View.VISIBLE);
            T_ERROR(mContext, mBean.getStatus().getMessage());
            return;
        }


        //是否有未分划的题目
        CollectChapterChildItemBean noChapterChild = mBean.getData().getNochapter();
        headerListviewLayout.setVisibility((mBean.getData().getChapters() != null &&
                !mBean.getData().getChapters().isEmpty()) ||
                (noChapterChild != null && noChapterChild.getAllnum() != 0) ? View.VISIBLE : View.GONE);
        netEmpty.setVisibility((mBean.getData().getChapters() != null &&
                !mBean.getData().getChapters().isEmpty()) ||
                (noChapterChild != null && noChapterChild.getAllnum() != 0) ? View.GONE : View.VISIBLE);

        // Clearing first keeps groups from an earlier load from piling up. Real chapters are
        // added, and the uncategorised group is appended last.
        chapterAdapter.clearData();

        if (mBean.getData().getChapters() != null && !mBean.getData().getChapters().isEmpty()) {
            chapterAdapter.refresh(mBean.getData().getChapters());
        }

        if (noChapterChild != null && noChapterChild.getAllnum() != 0) {
            // Synthetic parent group built from the uncategorised count; only allnum and the
            // chapter name are set on it.
            CollectChapterParentItemBean noChapterItem = new CollectChapterParentItemBean();
            noChapterItem.setAllnum(noChapterChild.getAllnum());
            noChapterItem.setChaptername("未分类章节");
            chapterAdapter.append(noChapterItem);
        }

        // One notify after all changes, since clearData, refresh and append are all followed by
        // this single call.
        chapterAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetChapterListError(String msg) {
        dismissDialog();
        T_ERROR(mContext, msg);
    }

    @Override
    public void GetTypeListSuccess(CollectTypeListResponseBean mBean) {
        dismissDialog();
        // Only a null response, data or types list counts as failure here; an empty types list
        // shows netEmpty instead of the recycler.
        if (mBean == null || mBean.getData() == null ||
                mBean.getData().getTypes() == null) {
            netEmpty.setVisibility(View.VISIBLE);
            T_ERROR(mContext, mBean.getStatus().getMessage());
            return;
        }

        recycler.setVisibility(mBean.getData().getTypes().isEmpty() ? View.GONE : View.VISIBLE);
        netEmpty.setVisibility(mBean.getData().getTypes().isEmpty() ? View.VISIBLE : View.GONE);

        // The recycler is shared with the tag grouping, so the type adapter is attached again on
        // every type result.
        recycler.setAdapter(typeAdapter);
        // On an empty list, refresh is skipped and the hidden recycler keeps whatever the adapter
        // held before.
        if (!mBean.getData().getTypes().isEmpty()) {
            typeAdapter.refresh(mBean.getData().getTypes());
        }


    }

    @Override
    public void GetTypeListError(String msg) {
        dismissDialog();
        T_ERROR(mContext, msg);
    }

    @Override
    public void GetTagListSuccess(CollectTagListResponseBean mBean) {
        dismissDialog();
        // Same emptiness rule as the chapter list: no tags list and no uncategorised tag with a
        // non-zero allnum.
        if (mBean == null || mBean.getData() == null || (mBean.getData().getTags() == null &&
                (mBean.getData().getNotag() == null || mBean.getData().getNotag().getAllnum() == 0))) {
            netEmpty.setVisibility(View.VISIBLE);
            T_ERROR(mContext, mBean.getStatus().getMessage());
            return;
        }

        recycler.setVisibility((mBean.getData().getTags() != null && !mBean.getData().getTags().isEmpty()) ||
                (mBean.getData().getNotag() != null && mBean.getData().getNotag().getAllnum() != 0)
                ? View.VISIBLE : View.GONE);
        netEmpty.setVisibility((mBean.getData().getTags() != null && !mBean.getData().getTags().isEmpty()) ||
                (mBean.getData().getNotag() != null && mBean.getData().getNotag().getAllnum() != 0)
                ? View.GONE : View.VISIBLE);
        // Reattaches the tag adapter because the type grouping may have replaced it on the shared
        // recycler.
        recycler.setAdapter(tagAdapter);
        if (mBean.getData().getTags() != null && !mBean.getData().getTags().isEmpty()) {
            tagAdapter.refresh(mBean.getData().getTags());
        } else {
            // Without tags, the old items are cleared so only the uncategorised row, if any,
            // remains.
            tagAdapter.clear();
        }

        if (mBean.getData().getNotag() != null && mBean.getData().getNotag().getAllnum() != 0) {
            // The uncategorised bean from the response is renamed "未分类" and appended as the last
            // row.
            mBean.getData().getNotag().setTagname("未分类");
            tagAdapter.addData(mBean.getData().getNotag());
        }

        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetTagListError(String msg) {
        dismissDialog();
        T_ERROR(mContext, msg);
    }

    /**
     * A null response or data only dismisses the dialog. Status 1 hides both lists and shows the
     * empty image without reloading; any other status shows the server message.
     */
    @Override
    public void ClearHistorySuccess(CommonStatusResponseBean mBean) {
        dismissDialog();
        if (mBean == null || mBean.getData() == null) {
            return;
        }

        if (mBean.getData().getStatus() == 1) {
            headerListviewLayout.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
            netEmpty.setVisibility(View.VISIBLE);
        } else {
            T_ERROR(mContext, mBean.getData().getMessage());
        }
    }

    @Override
    public void ClearHistoryError(String msg) {
        dismissDialog();
        T_ERROR(mContext, msg);
    }
}
