/*
 * Lets the user pick videos from one course to download. The course catalog arrives as a
 * serializable extra from newInstance. It is turned into one group per chapter, holding that
 * chapter's videos, and every group starts expanded. Rows already in the local video database are
 * marked as finished or downloading by their position. Confirming a quality writes major, course,
 * chapter and video rows with the downloading status. It also posts one download record per video
 * through the presenter, whose result is only logged. Positions link everything: keyOf,
 * selectedKeys and the adapter all use "group-child" strings built from list indices.
 */
package com.lorrolor.xcedu.netvideo.choosedown;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyDetailResponseBean;
import com.lorrolor.xcedu.mvp.model.NetDownIngModelImpl;
import com.lorrolor.xcedu.mvp.presenter.NetDownIngPresenter;
import com.lorrolor.xcedu.mvp.view.NetDownIngView;
import com.lorrolor.xcedu.ui.net.NetBookDownActivity;
import com.lorrolor.xcedu.utils.LogUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.videodb.bean.MajorItemBean;
import com.lorrolor.xcedu.videodb.bean.PieceItemBean;
import com.lorrolor.xcedu.videodb.bean.SubjectItemBean;
import com.lorrolor.xcedu.videodb.bean.VideoItemBean;
import com.lorrolor.xcedu.videodb.helper.MajorSqliteHelp;
import com.lorrolor.xcedu.videodb.helper.PieceSqliteHelp;
import com.lorrolor.xcedu.videodb.helper.SubjectSqliteHelp;
import com.lorrolor.xcedu.videodb.helper.VideoSqliteHelp;
import com.lorrolor.xcedu.vo.netvideo.ChooseChapterNetVideoBean;
import com.lorrolor.xcedu.vo.netvideo.ChoosePieceNetVideoBean;
import com.lorrolor.xcedu.weight.FloatHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要下载的视频：课程目录的章和视频，已下载、下载中的不能再选。
 * 点“下载”选清晰度，确定后写入视频库（下载中），并向服务器提交下载记录。
 */
public class ChooseNetVideoDownActivity extends BaseActivity implements NetDownIngView {

    /**
     * 视频库里下载中的状态（0 为下载完成）
     */
    public static final int STATUS_DOWNING = 2;

    /**
     * Three quality choices read on confirm. If chao is checked the bit rate is 3, otherwise gao
     * gives 2, and anything else, including liu or nothing checked, gives 1.
     */
    @BindView(R.id.chb_net_pop_down_chao)
    RadioButton chbNetPopDownChao;
    @BindView(R.id.chb_net_pop_down_gao)
    RadioButton chbNetPopDownGao;
    @BindView(R.id.chb_net_pop_down_liu)
    RadioButton chbNetPopDownLiu;
    @BindView(R.id.rlv_newtree_content)
    FloatHeaderExpandableListView rlvNewtreeContent;
    @BindView(R.id.btn_down_cancel)
    TextView btnDownCancel;
    @BindView(R.id.btn_down_all)
    TextView btnDownAll;
    @BindView(R.id.btn_down_look)
    TextView btnDownLook;
    @BindView(R.id.btn_down_run)
    TextView btnDownRun;
    @BindView(R.id.down_sure_text)
    TextView downSureText;
    /**
     * Panel for choosing the quality. The run button shows it only when something is selected, and
     * both cancel and confirm hide it.
     */
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.iv_net_empty_content)
    ImageView ivNetEmptyContent;
    /**
     * Given to the list as its floating header through setmFloatView.
     */
    @BindView(R.id.rootLayout)
    LinearLayout floatHeaderView;

    private Context mContext;
    private NetWorkClassMyDetailResponseBean.VideosetBean videoset;
    /**
     * Built once in initList and never reloaded. Its group and child indices form the keys the
     * adapter and the database mapping use, so its order must not change while the screen is open.
     */
    private List<ChoosePieceNetVideoBean> pieces = new ArrayList<>();
    private ChooseNetVideoExpandableAdapter adapter;
    private NetDownIngPresenter downPresenter;
    /**
     * Flipped by the select-all button and reset to false after a download is queued, so the
     * button label returns to select all.
     */
    private boolean isAllSelect;

    /**
     * @param videoset 课程目录（视频集合）
     */
    public static void newInstance(Context context, NetWorkClassMyDetailResponseBean.VideosetBean videoset) {
        Intent intent = new Intent(context, ChooseNetVideoDownActivity.class);
        // The bean travels as a Serializable and is read back in initContentView under the same
        // key.
        intent.putExtra("videoset", videoset);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.choose_net_video_down_activity);
        ButterKnife.bind(this);
        mContext = this;
        // If the extra is missing, the screen ends before the presenter or the list exist. The
        // return is needed because finish does not stop this method from running the setup below.
        videoset = (NetWorkClassMyDetailResponseBean.VideosetBean) getIntent().getSerializableExtra("videoset");
        if (videoset == null) {
            T_ERROR(mContext, "数据异常");
            finish();
            return;
        }
        downPresenter = new NetDownIngPresenter(new NetDownIngModelImpl(), this);
        initList();
        // Must come after initList, because showDownState maps database rows onto the pieces and
        // adapter built there.
        showDownState();
    }

    /**
     * 每章一组，组里是它的视频；全部展开，没有视频时显示空页面
     */
    private void initList() {
        // Counts videos across all chapters, so a catalog with chapters but no videos still shows
        // the empty page. For example, two chapters holding 0 videos each give videoCount 0.
        int videoCount = 0;
        if (videoset.getChapters() != null) {
            for (NetWorkClassMyDetailResponseBean.NetClassDetailChapterBean chapter : videoset.getChapters()) {
                ChoosePieceNetVideoBean piece = new ChoosePieceNetVideoBean();
                // The chapter id becomes pid and each video's videoid becomes zid. keyOf matches
                // database rows on exactly this pair.
                piece.setPid(chapter.getChapterid());
                piece.setTitle(chapter.getChaptername());
                List<ChooseChapterNetVideoBean> children = new ArrayList<>();
                // A null video list gives the chapter an empty group instead of skipping it, so
                // the group indices still follow the chapter order.
                if (chapter.getVideos() != null) {
                    for (NetWorkClassMyDetailResponseBean.NetClassDetailVideoBean video : chapter.getVideos()) {
                        ChooseChapterNetVideoBean child = new ChooseChapterNetVideoBean();
                        child.setZid(video.getVideoid());
                        child.setVid(video.getVid());
                        child.setTitle(video.getVideoname());
                        children.add(child);
                    }
                }
                piece.setChildren(children);
                videoCount += children.size();
                pieces.add(piece);
            }
        }
        ivNetEmptyContent.setVisibility(videoCount == 0 ? View.VISIBLE : View.GONE);
        rlvNewtreeContent.setVisibility(videoCount == 0 ? View.GONE : View.VISIBLE);

        adapter = new ChooseNetVideoExpandableAdapter(pieces, mContext, rlvNewtreeContent);
        // Clicks go straight back into the adapter, which keeps the selection state on the beans.
        adapter.setOnItemClickListener(new ChooseNetVideoExpandableAdapter.onItemClickListener() {
            @Override
            public void onSelectItem(boolean isSelect, int groupPosition, int childPosition) {
                adapter.operationItemSelect(isSelect, groupPosition, childPosition);
            }

            @Override
            public void onSelectAll(boolean isSelect, int groupPosition) {
                adapter.operationSelectGroup(isSelect, groupPosition);
            }
        });
        rlvNewtreeContent.setmFloatView(floatHeaderView);
        rlvNewtreeContent.setAdapter(adapter);
        // Expands every group and records status 1 in the adapter. The group click handler reads
        // this flag to decide whether to collapse or expand.
        for (int i = 0; i < pieces.size(); i++) {
            rlvNewtreeContent.expandGroup(i);
            adapter.setGroupClickStatus(i, 1);
        }
        rlvNewtreeContent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (adapter.getGroupClickStatus(groupPosition) == 1) {
                    rlvNewtreeContent.collapseGroup(groupPosition);
                    adapter.setGroupClickStatus(groupPosition, 0);
                } else {
                    rlvNewtreeContent.expandGroup(groupPosition);
                    adapter.setGroupClickStatus(groupPosition, 1);
                }
                // Returning true consumes the click, so the list does not also toggle the group
                // itself and undo the change just made.
                return true;
            }
        });
    }

    /**
     * 视频库里这个课程的视频：已下载的、下载中的都标出来
     */
    private void showDownState() {
        List<String> finished = new ArrayList<>();
        List<String> downing = new ArrayList<>();
        // Reads only the rows for this course's setid. Status 0 counts as finished and any other
        // status counts as downloading.
        for (VideoItemBean item : VideoSqliteHelp.getInstance().selectUserAllDown(videoset.getSetid())) {
            String key = keyOf(item.getpId(), item.getzId());
            // Rows whose chapter or video is not in the current catalog have no position and are
            // skipped.
            if (key == null) {
                continue;
            }
            (item.getStatus() == 0 ? finished : downing).add(key);
        }
        adapter.downFinsh(finished);
        adapter.downIng(downing);
    }

    /**
     * 章 pid 下视频 zid 在列表中的位置“组-子项”，不在列表中为 null
     */
    private String keyOf(int pid, int zid) {
        // Searches the chapters, then their videos. For example, a pid matching the second chapter
        // and a zid matching its fourth video gives "1-3". If pids repeat, the first such chapter
        // that contains the zid wins.
        for (int g = 0; g < pieces.size(); g++) {
            if (pieces.get(g).getPid() != pid) {
                continue;
            }
            List<ChooseChapterNetVideoBean> children = pieces.get(g).getChildren();
            for (int c = 0; c < children.size(); c++) {
                if (children.get(c).getZid() == zid) {
                    return g + "-" + c;
                }
            }
        }
        return null;
    }

    @OnClick({R.id.btn_down_cancel, R.id.btn_down_all, R.id.btn_down_look, R.id.btn_down_run, R.id.down_sure_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_down_all:
                // Each tap flips the select-all state, and the adapter applies it to every row.
                isAllSelect = !isAllSelect;
                adapter.operationAll(isAllSelect);
                btnDownAll.setText(isAllSelect ? R.string.down_all_cancel : R.string.down_all);
                break;
            case R.id.btn_down_look:
                startActivity(new Intent(mContext, NetBookDownActivity.class));
                break;
            case R.id.btn_down_run:
                // The quality panel opens only when at least one selectable video is checked.
                if (selectedKeys().isEmpty()) {
                    T.showToast(mContext, R.string.down_none_selected);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_down_cancel:
                contentLayout.setVisibility(View.GONE);
                break;
            case R.id.down_sure_text:
                contentLayout.setVisibility(View.GONE);
                // Maps the radio buttons to a bit rate: chao gives 3, otherwise gao gives 2,
                // otherwise 1.
                startDown(chbNetPopDownChao.isChecked() ? 3 : chbNetPopDownGao.isChecked() ? 2 : 1);
                break;
        }
    }

    /**
     * 选中且还能选的视频的位置“组-子项”
     */
    private List<String> selectedKeys() {
        // Walks the groups and then their children in list order, so keys come out sorted by
        // chapter, and startDown relies on this to write each chapter only once. Rows marked as
        // not selectable are left out even when checked.
        List<String> keys = new ArrayList<>();
        for (int g = 0; g < pieces.size(); g++) {
            List<ChooseChapterNetVideoBean> children = pieces.get(g).getChildren();
            for (int c = 0; c < children.size(); c++) {
                if (children.get(c).isSelect() && children.get(c).isCanSelect()) {
                    keys.add(g + "-" + c);
                }
            }
        }
        return keys;
    }

    /**
     * 选中的视频写入视频库（专业、课程、章、视频，状态为下载中），并提交下载记录
     *
     * @param bitRate 清晰度：1 流畅，2 高清，3 超清
     */
    private void startDown(int bitRate) {
        List<String> keys = selectedKeys();
        // Checked again here so an empty selection never writes a major or course row.
        if (keys.isEmpty()) {
            T.showToast(mContext, R.string.down_none_selected);
            return;
        }
        // The user id and the current default subject are stored on every row written below.
        int uid = UserCenter.instance().getUid();
        int mId = MyAppliction.getInstance().getSubjectDefultId();

        MajorItemBean major = new MajorItemBean();
        major.setmId(mId);
        major.setmTitle(MyAppliction.getInstance().getSubjectDefultName());
        major.setuId(uid);
        // Major and course rows are added once per confirm, before any chapter or video row.
        MajorSqliteHelp.getInstance().addItem(major);

        SubjectItemBean subject = new SubjectItemBean();
        subject.setmId(mId);
        subject.setsId(videoset.getSetid());
        subject.setsTitle(videoset.getSetname());
        subject.setsImg(videoset.getCoverimg());
        subject.setuId(uid);
        SubjectSqliteHelp.getInstance().addItem(subject);

        // 选中项按章排列，每章只写一次
        ChoosePieceNetVideoBean lastPiece = null;
        for (String key : keys) {
            String[] split = key.split("-");
            // Keys are "group-child" index strings from selectedKeys, split back into their two
            // indices.
            ChoosePieceNetVideoBean piece = pieces.get(Integer.parseInt(split[0]));
            int childPos = Integer.parseInt(split[1]);
            ChooseChapterNetVideoBean child = piece.getChildren().get(childPos);

            // Because keys are sorted by chapter, comparing by reference with the previous piece
            // is enough to write each chapter row once. For example, keys 0-1, 0-2 and 1-0 add
            // chapter rows for groups 0 and 1 only.
            if (piece != lastPiece) {
                lastPiece = piece;
                PieceItemBean pieceItem = new PieceItemBean();
                pieceItem.setsId(videoset.getSetid());
                pieceItem.setpId(piece.getPid());
                pieceItem.setpTitle(piece.getTitle());
                pieceItem.setuId(uid);
                PieceSqliteHelp.getInstance().addItem(pieceItem);
            }

            VideoItemBean video = new VideoItemBean();
            video.setpId(piece.getPid());
            video.setzId(child.getZid());
            video.setvId(child.getVid());
            video.setvTitle(child.getTitle());
            video.setBitRate(bitRate);
            // Marks the row as downloading, and showDownState later reads any non-zero status back
            // as not finished.
            video.setStatus(STATUS_DOWNING);
            video.setuId(uid);
            // 视频库按 zSort 从大到小排列，章里靠前的视频排在前面
            video.setzSort(piece.getChildren().size() - childPos);
            // zSort example: in a chapter of 5 videos, the first video (childPos 0) gets 5 and the
            // last gets 1.
            VideoSqliteHelp.getInstance().addItem(video);

            // Sends one download record per video to the server. Success and error only reach the
            // log, so a failed record leaves the local row in place.
            downPresenter.submitVideo(mContext, child.getVid(), child.getTitle());
        }
        // Marks the queued rows as downloading in the list right away, without rereading the
        // database.
        adapter.downIng(keys);
        isAllSelect = false;
        btnDownAll.setText(R.string.down_all);
        T.showToast(mContext, R.string.down_added);
    }

    @Override
    public void submitSuccess(String msg) {
        // Only logged; the screen shows nothing about the result of the server record.
        LogUtil.d("下载记录" + msg);
    }

    @Override
    public void submitError(String msg) {
        LogUtil.e("下载记录" + msg);
    }
}
