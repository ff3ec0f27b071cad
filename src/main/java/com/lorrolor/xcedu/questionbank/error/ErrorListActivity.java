/*
 * Shows a course's wrong-answer records in one of three groupings picked from a popup list: by
 * chapter in an expandable list, or by error type or custom tag in a recycler view. The course id
 * comes from the launching intent, and the subject id comes from the application's default. Each
 * resume and each change of grouping does the same three things: it shows a loading dialog, hides
 * every content view and asks the presenter for the matching list. The presenter answers through
 * the contract callbacks, which dismiss the dialog and reveal either the filled list or the empty
 * image. Tapping an answer button in any list opens the answer screen for that chapter, type or
 * tag. The clear button asks for confirmation before requesting that all records be cleared.
 */
package com.lorrolor.xcedu.questionbank.error;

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
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorChapterChildItemBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorChapterListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorChapterParentItemBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTagItemBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTagListResponseBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTypeItemBean;
import com.lorrolor.xcedu.data.response.questionbank.error.ErrorTypeListResponseBean;
import com.lorrolor.xcedu.mvp.contract.ErrorListContract;
import com.lorrolor.xcedu.mvp.model.ErrorListModel;
import com.lorrolor.xcedu.mvp.presenter.ErrorListPresenter;
import com.lorrolor.xcedu.questionbank.answer.CommonAnswerActivity;
import com.lorrolor.xcedu.utils.DialogUtil;
import com.lorrolor.xcedu.weight.FloatHeaderExpandableListView;

public class ErrorListActivity extends BaseActivity implements ErrorListContract.View {

    /**
     * Holds the activity itself; it is passed to every adapter, dialog and presenter request
     * below.
     */
    private Context mContext;
    /**
     * Selected grouping as read by loadData: 0 chapters, 1 error types, 2 custom tags; initView
     * seeds it from the popup's default item.
     */
    private int type;
    /**
     * -1 marks a missing extra, and initContentView finishes the screen when it is still -1 after
     * reading the intent.
     */
    private int mCourseid = -1;
    private int mSubjectid;
    private SelectListPopWindow listPopWindow;
    /**
     * Loading dialog built on the first showDialog call and reshown on later calls, so repeated
     * loads reuse one instance.
     */
    private AlertDialog mShowDialog;
    @BindView(R.id.error_list_name_text)
    TextView nameText;

    @BindView(R.id.error_list_line)
    View line;

    @BindView(R.id.error_list_exlistview)
    FloatHeaderExpandableListView exlistview;
    @BindView(R.id.collect_list_recycler)
    RecyclerView recycler;
    @BindView(R.id.error_list_net_empty)
    ImageView netEmpty;

    @BindView(R.id.common_error_notopen_header_root)
    LinearLayout notopenHeaderRoot;
    @BindView(R.id.error_list_float_header_listview_layout)
    RelativeLayout exListviewLayout;

    /**
     * The chapter adapter feeds the expandable list, while the tag and type adapters take turns on
     * the single recycler.
     */
    private ErrorChapterExpandableAdapter chapterAdapter;
    private ErrorTagListAdapter tagAdapter;
    private ErrorTypeListAdapter typeAdapter;


    private ErrorListPresenter presenter;

    /**
     * Starts this screen with the course id under the "courseid" extra, the key that
     * initContentView reads back.
     */
    public static void newIntent(Context mContext, int courseid) {
        Intent intent = new Intent(mContext, ErrorListActivity.class);
        intent.putExtra("courseid", courseid);
        mContext.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        setContentView(R.layout.error_list_activity);

        ButterKnife.bind(this);
        mContext = this;

        Intent mIntent = getIntent();

        // getIntExtra falls back to the current -1, so a launch without the extra reaches the
        // check below.
        if (mIntent != null) {
            mCourseid = mIntent.getIntExtra("courseid", mCourseid);

        }
        // Returns before any view, presenter or listener setup, so nothing else in this method
        // runs without a course.
        if (mCourseid == -1) {
            T_ERROR(mContext, "数据异常!");
            finish();
            return;
        }
        mSubjectid = MyAppliction.getInstance().getSubjectDefultId();



        // Order matters: initView creates the popup and chapter adapter and initUtil creates the
        // presenter and list adapters, and initLinstener then registers listeners on all of them.
        initView();
        initUtil();

        initLinstener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the answer screen re-requests the current
        // grouping's counts.
        loadData();
    }




    public void initView() {

        setGridLayoutManger(mContext, recycler, 1);



        // The popup is filled with its error/collect grouping items before its default is read,
        // and that default's id becomes the initial type.
        listPopWindow = new SelectListPopWindow(mContext);
        listPopWindow.setErrorOrCollectTypeData();
        SelectListItemBean defultItem = listPopWindow.getDefultSelect();
        nameText.setText(defultItem.getName());
        type = defultItem.getId();

        setGridLayoutManger(mContext, recycler, 1);

        exlistview.setmFloatView(notopenHeaderRoot);
        chapterAdapter = new ErrorChapterExpandableAdapter(mContext, exlistview);
        exlistview.setAdapter(chapterAdapter);

        // Handles group taps itself and returns true, so the list's built-in toggle does not also
        // run. The adapter's per-group status (1 after expanding, 0 after collapsing) decides
        // which way to go, and a newly expanded group is also selected.
        exlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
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
        presenter = new ErrorListPresenter();
        presenter.initModelView(new ErrorListModel(), this);


        typeAdapter = new ErrorTypeListAdapter(mContext);
        tagAdapter = new ErrorTagListAdapter(mContext);
    }

    public void initLinstener() {
        // Picking the grouping that is already active is ignored; any other choice updates the
        // label and type, then reloads.
        listPopWindow.setOnItemClickListener(new SelectListPopWindow.onItemClickListener() {
            @Override
            public void onLoad(int id, String name) {
                if (type == id) {
                    return;
                }
                nameText.setText(name);
                ErrorListActivity.this.type = id;
                loadData();
            }
        });

        // Each list opens CommonAnswerActivity with its own mode value (61 chapter, 63 tag, 62
        // type), the course id and the item's id, and all three pass -3L as the last argument.
        chapterAdapter.setListener(new ErrorChapterExpandableAdapter.OnAnswerClickListener() {
            @Override
            public void onAnswerClick(ErrorChapterChildItemBean bean) {
                CommonAnswerActivity.newIntent(mContext, bean.getChaptername(),
                        bean.getAllnum(), 61, mCourseid,
                        bean.getChapterid(), -3L);
            }
        });


        tagAdapter.setOnItemListener(new ErrorTagListAdapter.OnItemListener() {
            @Override
            public void onAnswerClick(ErrorTagItemBean bean) {
                CommonAnswerActivity.newIntent(mContext, bean.getTagname(), bean.getAllnum(),
                        63, mCourseid, bean.getTid(), -3L);
            }
        });
        typeAdapter.setOnItemListener(new ErrorTypeListAdapter.OnItemListener() {
            @Override
            public void onAnswerClick(ErrorTypeItemBean bean) {
                // The type list passes a fixed title string instead of an item name.
                CommonAnswerActivity.newIntent(mContext, "错题", bean.getAllnum(),
                        62, mCourseid, bean.getTid(), -3L);
            }
        });
    }

    /**
     * Hides all three content views before the request, so only the callback for the current type
     * makes one of them visible again.
     */
    public void loadData() {
        showDialog();
        hideView();
        switch (type) {
            case 0://请求章节错题数据
                presenter.requestErrorChapterList(mContext, mSubjectid, mCourseid);
                break;
            case 1://请求错题类型
                presenter.requestErrorTypeList(mContext, mSubjectid, mCourseid);
                break;
            case 2://请求自定义标签
                presenter.requestErrorTagList(mContext, mSubjectid, mCourseid);
                break;
        }
    }

    public void hideView() {
        exListviewLayout.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        netEmpty.setVisibility(View.GONE);
    }


    @OnClick({R.id.error_list_setting, R.id.error_list_del, R.id.error_list_name_text,
            R.id.error_list_select_iv,
            R.id.error_list_select_text})
    public void onViewClicked(View view) {
        // Setting opens the removal-count dialog and delete asks for confirmation first. The name
        // text, select icon and select text all open the grouping popup anchored under the divider
        // line.
        switch (view.getId()) {
            case R.id.error_list_setting:
                DialogUtil.getInstance().showSelectRemoveErrorNumDialog(mContext);
                break;
            case R.id.error_list_del:
                DialogUtil instance = DialogUtil.getInstance();
                instance.showTitleDialog(mContext, "是否确认清空所有的错题记录？", "确定",
                        "取消", true);
                // The listener is set on the shared DialogUtil instance after the dialog is shown,
                // and cancelling does nothing.
                instance.setTitleClickListener(new DialogUtil.onTitleClickListener() {
                    @Override
                    public void onSureClickListener() {
                        // This loader is dismissed by ClearHistorySuccess or ClearHistoryError.
                        showDialog();
                        presenter.requestClearErrorList(mContext, mSubjectid, mCourseid);
                    }

                    @Override
                    public void onCancelClickListener() {

                    }
                });
                break;
            case R.id.error_list_name_text:
            case R.id.error_list_select_iv:
            case R.id.error_list_select_text:
                listPopWindow.showPopUpWindow(line);
                break;
        }
    }

    public void showDialog(){
        if (mShowDialog==null){
            mShowDialog= DialogUtil.showDialog(mContext,"",
                    mContext.getResources().getString(R.string.loading));
        }else{
            mShowDialog.show();
        }

    }

    /**
     * Does nothing when no loader was ever created, and skips dismissing once the activity is
     * finishing.
     */
    public void dismissDialog(){
        if (mShowDialog!=null&&!isFinishing()){
            mShowDialog.dismiss();
        }
    }


    @Override
    public void GetChapterListSuccess(ErrorChapterListResponseBean bean) {
        dismissDialog();
        // Accepts the response when chapters is non-null, even if empty, or when the unclassified
        // node has a non-zero count. Example: chapters empty and nochapter allnum 0 pass this
        // check, so the list is cleared and the empty image is shown.
        if (bean != null && bean.getData() != null
                && ((bean.getData().getChapters() != null)
                || (bean.getData().getNochapter() != null&&bean.getData().getNochapter().getAllnum()!=0))) {

            ErrorChapterChildItemBean childItemBean = bean.getData().getNochapter();
            // Both visibilities use the same condition, so exactly one of the list layout and the
            // empty image is shown.
            exListviewLayout.setVisibility((bean.getData().getChapters() != null &&
                    !bean.getData().getChapters().isEmpty())||(childItemBean!=null)&&childItemBean.getAllnum()!=0
                    ? View.VISIBLE : View.GONE);
            netEmpty.setVisibility((bean.getData().getChapters() != null &&
                    !bean.getData().getChapters().isEmpty())||(childItemBean!=null)&&childItemBean.getAllnum()!=0 ? View.GONE : View.VISIBLE);



            // Cleared before refilling so that a reload does not stack new chapters onto the old
            // ones.
            chapterAdapter.clearData();

            if (bean.getData().getChapters()!=null&&!bean.getData().getChapters().isEmpty()) {
                chapterAdapter.refresh(bean.getData().getChapters());
            }

            // Questions with no chapter are appended as a last group that carries only their total
            // count and a fixed name; no chapter id is set on it.
            if (childItemBean!=null&&childItemBean.getAllnum()!=0){
                ErrorChapterParentItemBean parentItemBean = new ErrorChapterParentItemBean();
                parentItemBean.setAllnum(childItemBean.getAllnum());
                parentItemBean.setChaptername("未分类章节");
                chapterAdapter.append(parentItemBean);
            }


            // Notifies once, after clear, refresh and append have all changed the adapter.
            chapterAdapter.notifyDataSetChanged();

        } else {
            netEmpty.setVisibility(View.VISIBLE);
            T_ERROR(mContext, bean.getStatus().getMessage());
        }

    }

    /**
     * A failure only shows the message; the content stays hidden as loadData left it.
     */
    @Override
    public void GetChapterListError(String message) {
        dismissDialog();
        T_ERROR(mContext, message);
    }

    @Override
    public void GetTypeListSuccess(ErrorTypeListResponseBean bean) {
        dismissDialog();
        // Requires a non-null types list; an empty one hides the recycler and shows the empty
        // image, and refresh is called only when there are items.
        if (bean != null && bean.getData() != null && bean.getData().getTypes() != null) {
            recycler.setVisibility(bean.getData().getTypes().isEmpty() ? View.GONE : View.VISIBLE);
            netEmpty.setVisibility(bean.getData().getTypes().isEmpty() ? View.VISIBLE : View.GONE);
            // The adapter is reattached on each success because the same recycler serves both the
            // type list and the tag list.
            recycler.setAdapter(typeAdapter);
            if (!bean.getData().getTypes().isEmpty()) {
                typeAdapter.refresh(bean.getData().getTypes());
            }

        } else {
            netEmpty.setVisibility(View.VISIBLE);
            T_ERROR(mContext, bean.getStatus().getMessage());
        }
    }

    @Override
    public void GetTypeListError(String message) {
        dismissDialog();
        T_ERROR(mContext, message);
    }

    @Override
    public void GetTagListSuccess(ErrorTagListResponseBean bean) {
        dismissDialog();
        // Same acceptance rule as the chapter list: tags are non-null, or the untagged node has a
        // non-zero count.
        if (bean != null && bean.getData() != null
                && ((bean.getData().getTags() != null)
                || (bean.getData().getNotag() != null&&bean.getData().getNotag().getAllnum()!=0))) {

            recycler.setVisibility((bean.getData().getTags() != null &&
                    !bean.getData().getTags().isEmpty())||(bean.getData().getNotag() != null&&bean.getData().getNotag().getAllnum()!=0) ?
                    View.VISIBLE : View.GONE);
            netEmpty.setVisibility((bean.getData().getTags() != null &&
                    !bean.getData().getTags().isEmpty())||(bean.getData().getNotag() != null&&bean.getData().getNotag().getAllnum()!=0) ?
                    View.GONE : View.VISIBLE);
            recycler.setAdapter(tagAdapter);
            // Empty or missing tags clear the adapter, since it may still hold rows from an
            // earlier tag result.
            if (bean.getData().getTags() != null && !bean.getData().getTags().isEmpty()) {
                tagAdapter.refresh(bean.getData().getTags());
            } else {
                tagAdapter.clear();
            }

            // The untagged node is renamed and appended as the last row with its own tid, so
            // tapping it opens the answer screen like any other tag.
            if (bean.getData().getNotag() != null&&bean.getData().getNotag().getAllnum()!=0){
                bean.getData().getNotag().setTagname("未分类");
                tagAdapter.addData(bean.getData().getNotag());
            }

            tagAdapter.notifyDataSetChanged();

        } else {
            netEmpty.setVisibility(View.VISIBLE);
            T_ERROR(mContext, bean.getStatus().getMessage());
        }
    }

    @Override
    public void GetTagListError(String message) {
        dismissDialog();
        T_ERROR(mContext, message);
    }

    @Override
    public void ClearHistorySuccess(CommonStatusResponseBean bean) {
        dismissDialog();
        // Status 1 hides all content and shows the empty image without reloading; any other status
        // shows the response's message.
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getStatus() == 1) {
                exListviewLayout.setVisibility(View.GONE);
                recycler.setVisibility(View.GONE);
                netEmpty.setVisibility(View.VISIBLE);
            } else {

                T_ERROR(mContext, bean.getData().getMessage());
            }
        }
    }

    @Override
    public void ClearHistoryError(String message) {
        dismissDialog();
        T_ERROR(mContext, message);
    }
}
