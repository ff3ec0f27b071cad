/*
 * Lists downloaded and downloading videos from the local video database, grouped by major and
 * subject. loadData walks every major from MajorSqliteHelp, then that major's subjects, then each
 * subject's videos, and adds one row per video through addRow. Each row shows "major · subject"
 * with the video title, a finished or percentage status, and a delete button that removes the
 * record and rebuilds the whole list. Only finished rows (status 0) open the player, and the
 * empty-text view is toggled after every rebuild.
 */
package com.lorrolor.xcedu.ui.net;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.netclasss.my.detail.PolyvVideoViewHolder;
import com.lorrolor.xcedu.netclasss.player.VideoPlayOneActivity;
import com.lorrolor.xcedu.videodb.bean.MajorItemBean;
import com.lorrolor.xcedu.videodb.bean.SubjectItemBean;
import com.lorrolor.xcedu.videodb.bean.VideoItemBean;
import com.lorrolor.xcedu.videodb.helper.MajorSqliteHelp;
import com.lorrolor.xcedu.videodb.helper.SubjectSqliteHelp;
import com.lorrolor.xcedu.videodb.helper.VideoSqliteHelp;

import java.util.List;

/**
 * 离线缓存：视频库里当前用户的视频，按专业、科目排列，已下载完的和下载中的（带进度），可逐个删除；
 * 点下载完的视频用本地文件播放，播完接着放同一课程下载完的下一个
 */
public class NetBookDownActivity extends BaseActivity {

    /**
     * Holds every row; loadData clears it and fills it again.
     */
    private LinearLayout listLayout;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_net_book_down);
        setActivityTitle(getString(R.string.center_down));
        listLayout = findViewById(R.id.net_book_down_list_layout);
        // Within this class, only the delete button calls loadData after this first load.
        loadData();
    }

    private void loadData() {
        // Old rows are removed first because loadData runs again after each delete, and without
        // this the list would be duplicated.
        listLayout.removeAllViews();
        List<MajorItemBean> majors = MajorSqliteHelp.getInstance().queryUserDownInfo();
        if (majors != null) {
            for (MajorItemBean major : majors) {
                List<SubjectItemBean> subjects = SubjectSqliteHelp.getInstance().queryUserDownInfo(major.getmId());
                // A major with no subject list is skipped and adds no rows.
                if (subjects == null) {
                    continue;
                }
                for (SubjectItemBean subject : subjects) {
                    for (VideoItemBean video : VideoSqliteHelp.getInstance().selectUserAllDown(subject.getsId())) {
                        addRow(major.getmTitle() + " · " + subject.getsTitle(), subject, video);
                    }
                }
            }
        }
        // The check counts the rows actually added, so majors or subjects that have no videos
        // still show the empty text.
        findViewById(R.id.net_book_down_empty_text).setVisibility(listLayout.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void addRow(String title, final SubjectItemBean subject, final VideoItemBean video) {
        View row = getLayoutInflater().inflate(R.layout.net_book_down_item_layout, listLayout, false);
        ((TextView) row.findViewById(R.id.net_book_down_item_title_text)).setText(title + "\n" + video.getvTitle());
        // When total is above 0, getPercent is taken as a part of total and scaled to 0–100 with
        // integer division, so 450 of 1000 gives 45; when total is 0 or less, the raw getPercent
        // value is shown and no division happens.
        long percent = video.getTotal() > 0 ? video.getPercent() * 100 / video.getTotal() : video.getPercent();
        ((TextView) row.findViewById(R.id.net_book_down_item_status_text)).setText(video.getStatus() == 0
                ? getString(R.string.center_down_finish) : getString(R.string.center_down_ing, percent));
        row.findViewById(R.id.net_book_down_item_delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is deleted by its zId, and then the list is rebuilt from the database
                // instead of removing just this row.
                VideoSqliteHelp.getInstance().deleteZidsItem(String.valueOf(video.getzId()));
                loadData();
            }
        });
        // Rows with any status other than 0 get no click handler, so they cannot be played.
        if (video.getStatus() == 0) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the player in portrait mode with the video's zId, vId, subject id, pId
                    // and title; the two true flags are passed as is.
                    VideoPlayOneActivity.newIntent(NetBookDownActivity.this, PolyvVideoViewHolder.PlayMode.portrait, String.valueOf(video.getzId()),
                            video.getvId(), true, String.valueOf(subject.getsId()), String.valueOf(video.getpId()), video.getvTitle(), true);
                }
            });
        }
        listLayout.addView(row);
    }
}
