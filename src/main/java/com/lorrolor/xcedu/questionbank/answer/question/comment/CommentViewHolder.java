/*
 * Shows the comment section under a question and keeps its list in step with the server and with
 * local edits. setData hides the section. showView reveals it and asks QuestionCommentPresenter
 * for the first page, which returns through GetCommentListSuccess or GetCommentListError. loadMore
 * requests later pages, using the current list size as the offset. The adapter's item selection
 * records one comment, and changeChildeComment and uploadSupper act only on that recorded comment.
 */
package com.lorrolor.xcedu.questionbank.answer.question.comment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.questionbank.answer.SubjectItemBean;
import com.lorrolor.xcedu.data.response.questionbank.comment.CommonCommentResponseBean;
import com.lorrolor.xcedu.event.CommentQuestionEvent;
import com.lorrolor.xcedu.mvp.contract.QuestionCommentContract;
import com.lorrolor.xcedu.mvp.model.QuestionCommentModel;
import com.lorrolor.xcedu.mvp.presenter.QuestionCommentPresenter;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;
import com.lorrolor.xcedu.questionbank.setting.AnswerColorManger;
import com.lorrolor.xcedu.vo.CommentcommentsVo;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/*
 * 评论布局
 */

public class CommentViewHolder extends EasyViewHolder<View, SubjectItemBean> implements QuestionCommentContract.View {


    /**
     * Empty-state image, shown only when the first page returns no comments.
     */
    @BindView(R.id.iv_net_empty_content)
    ImageView ivNetEmptyContent;

    @BindView(R.id.common_comment_title)
    TextView title;
    @BindView(R.id.common_comment_number)
    TextView number;
    @BindView(R.id.common_comment_more_data)
    LinearLayout moreData;
    @BindView(R.id.common_comment_listview)
    RecyclerView recyclerView;

    @BindView(R.id.common_comment_more_text)
    TextView moreText;

    /**
     * True while a page request started by loadMore is outstanding; it is reset to false by the
     * success and error callbacks.
     */
    private boolean isRefresh = false;
    /**
     * True when the server total is above the loaded item count, meaning another page exists.
     */
    private boolean isMore = false;
    private QuestionCommentPresenter presenter;
    private QuestionCommentAdapter adapter;
    /**
     * Both values are set by the adapter's item selection. changeChildeComment and uploadSupper
     * match incoming ids against commentID and edit the item at gotoCommentPosition.
     */
    private int gotoCommentPosition;
    private int commentID;
    private Context mContext;

    public CommentViewHolder(Context context) {
        super(context, LayoutInflater.from(context).inflate(R.layout.common_comment_layout, null, false));
        mContext = context;
        // A one-column vertical grid lays the comments out as a plain list, and nested scrolling
        // is turned off for it.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        presenter = new QuestionCommentPresenter();
        // The presenter reports back to this holder through the QuestionCommentContract.View
        // callbacks.
        presenter.initModelView(new QuestionCommentModel(), this);
        adapter = new QuestionCommentAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemSelectEvent(new BaseRVAdapter.OnItemSelectEvent<CommonCommentResponseBean.DatasBean>() {
            @Override
            public void selected(CommonCommentResponseBean.DatasBean item, int position) {
                gotoCommentPosition = position;
                commentID = item.getId();
            }
        });
    }

    @Override
    public void setData(SubjectItemBean data) {
        super.setData(data);
        // Each bind starts with the section hidden, and it stays hidden until showView runs.
        root.setVisibility(View.GONE);
        ivNetEmptyContent.setVisibility(View.GONE);
    }

    public void showView() {
        // In exam mode the section stays hidden and no request is made.
        if (AnswerDataUtils.isIsExam()) {
            return;
        }

        root.setVisibility(View.VISIBLE);

        // The offset is the number of comments already held, which is 0 for a fresh list. The
        // question id is sent as a string.
        presenter.getCommentList(mContext, adapter.getDatas().size(), "question", data.getQid() + "");

        changeStyle();
    }

    public void changeViewStyle() {
        changeStyle();
        adapter.notifyDataSetChanged();
    }

    /*主题样式修改*/
    private void changeStyle() {
        AnswerColorManger manger = AnswerColorManger.getInstance(mContext);

        title.setTextColor(manger.getmTextTitleColor());
        number.setTextColor(manger.getmTextFuColor());
        moreText.setTextColor(manger.getmTextFuColor());

    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Ignored while a request is outstanding.
        if (isRefresh){
            return;
        }
        isRefresh= true;
        // When no further pages exist, nothing is requested and the loading row stays hidden.
        if (!isMore) {
            return;
        }
        // Shows the loading row; both callbacks hide it again.
        moreData.setVisibility(View.VISIBLE);
        presenter.getCommentList(mContext, adapter.getDatas().size(), "question", data.getQid() + "");
    }

    @Override
    public void GetCommentListSuccess(CommonCommentResponseBean lists) {
        moreData.setVisibility(View.GONE);
            isRefresh= false;
        if (lists != null) {
            // An empty adapter marks the first page: the list is replaced and the count label
            // takes the server total. Later pages are appended and leave the label unchanged.
            if (adapter.getDatas().size() == 0) {
                // 第一次加载数据
                if (lists.getDatas().size() > 0) {
                    ivNetEmptyContent.setVisibility(View.GONE);
                    adapter.refresh(lists.getDatas());
                    number.setText("("+lists.getTotal().getTotal()+")");
                } else {
                    ivNetEmptyContent.setVisibility(View.VISIBLE);
                    number.setText("(0)");
                }

            } else {
                // 加载更多数据
                if (lists.getDatas().size() > 0) {
                    adapter.append(lists.getDatas());
                }
            }
            // 最后一条数据返回
            if (lists.getTotal().getTotal() <= adapter.getAdapterItemCount()) {
                isMore = false;
            } else {
                isMore = true;
            }

        } else {
            // A null response stops further paging.
            isMore = false;
        }

    }

    @Override
    public void GetCommentListError(String error) {
        // On failure the loading row hides and the guard resets, so a later loadMore retries at
        // the same offset.
        moreData.setVisibility(View.GONE);
        isRefresh= false;
    }


    @OnClick(R.id.common_comment_evaluate)
    public void onViewClicked() {
        // Only posts the question id; what follows is up to whatever handles the event.
        EventBus.getDefault().post(new CommentQuestionEvent(data.getQid()));
    }

    public void addComment(int questionId, CommentcommentsVo bean) {
        // Acts only when the id matches this holder's question.
        if (questionId == data.getQid()) {
            //对应本题的评论
            CommonCommentResponseBean.DatasBean  entity = new CommonCommentResponseBean.DatasBean();

            entity.setCommentcount(bean.getCommentcount());
            entity.setCommentid(bean.getCommentid());
            entity.setContent(bean.getContent());
            entity.setCreatetime(bean.getCreatetime());
            entity.setHeadicon(bean.getHeadicon());
            entity.setId(bean.getId());
            entity.setIsadmin(bean.isIsadmin());
            entity.setIssupport(bean.isIssupport());
            entity.setMemberid(bean.getMemberid());
            entity.setNickname(bean.getNickname());
            entity.setSupportcount(bean.getSupportcount());
            entity.setTargetid(bean.getTargetid());
            ivNetEmptyContent.setVisibility(View.GONE);
            // The new comment goes at the top. The label then shows the loaded item count rather
            // than the server total, so 10 loaded comments become (11).
            adapter.getDatas().add(0, entity);
            number.setText("(" + adapter.getAdapterItemCount() + ")");
            adapter.notifyDataSetChanged();

        }
    }

    public void changeChildeComment(int questionId, CommentcommentsVo childeBean) {

        // questionId is compared with the selected comment's id, not the question id, so only a
        // reply to the last selected comment updates the list.
        if (questionId == commentID) {
            // Any exception, such as a recorded position no longer in the list, is swallowed and
            // no refresh happens.
            try {
                CommonCommentResponseBean.DatasBean  entity = new CommonCommentResponseBean.DatasBean();
                entity.setCommentcount(childeBean.getCommentcount());
                entity.setCommentid(childeBean.getCommentid());
                entity.setContent(childeBean.getContent());
                entity.setCreatetime(childeBean.getCreatetime());
                entity.setHeadicon(childeBean.getHeadicon());
                entity.setId(childeBean.getId());
                entity.setIsadmin(childeBean.isIsadmin());
                entity.setIssupport(childeBean.isIssupport());
                entity.setMemberid(childeBean.getMemberid());
                entity.setNickname(childeBean.getNickname());
                entity.setSupportcount(childeBean.getSupportcount());
                entity.setTargetid(childeBean.getTargetid());

                // The parent's reply count goes up by one, and the reply is put first in its
                // children list, which is created if absent.
                adapter.getDatas().get(gotoCommentPosition).setCommentcount(adapter.getDatas()
                        .get(gotoCommentPosition).getCommentcount() + 1);
                if (adapter.getDatas().get(gotoCommentPosition).getChildren() == null) {
                    adapter.getDatas().get(gotoCommentPosition).setChildren(new ArrayList<CommonCommentResponseBean.DatasBean>());
                }
                adapter.getDatas().get(gotoCommentPosition).getChildren().add(0, entity);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }

    }

    public void uploadSupper(int questionId, boolean isSupport) {
        // Like changeChildeComment, acts only on the last selected comment.
        if (questionId == commentID) {
            //对应本题的评论
            adapter.getDatas().get(gotoCommentPosition).setIssupport(isSupport);
            int support = adapter.getDatas().get(gotoCommentPosition).getSupportcount();
            if (isSupport) {
                support++;
            } else {
                support--;
            }

            // The count is clamped at 0: a count of 0 with isSupport false becomes -1 and is reset
            // to 0.
            if (support < 0) {
                support = 0;
            }

            adapter.getDatas().get(gotoCommentPosition).setSupportcount(support);
            adapter.notifyDataSetChanged();
        }
    }

}
