/*
 * Shows a course's chapters as pinned-header expandable groups with their videos as children, and
 * reports the video the user taps. setData hands the chapters to MyNetClassDetailAdapter, expands
 * every group, scrolls to the current one and installs click handlers that close over that chapter
 * list. A child tap marks the child in the adapter and posts a RefreshNetClassVideoEvent.
 * changePosition lets the host move that mark from outside. Both public methods need
 * initCreateView to have run, because they use the bound list view and the adapter made there.
 */
package com.lorrolor.xcedu.netclasss.my.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyDetailResponseBean;
import com.lorrolor.xcedu.event.RefreshNetClassVideoEvent;
import com.lorrolor.xcedu.weight.PinnedHeaderExpandableListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情列表
 */

public class NetClassDetailListFragment extends BaseFragment{

    private Context mContext;

    @BindView(R.id.net_class_detail_list_root_listview)
    PinnedHeaderExpandableListView listview;
    private MyNetClassDetailAdapter mAdapter;

    @Override
    protected int initInflateView() {
        return R.layout.net_class_detail_list_fragment;
    }

    @Override
    protected void initCreateView(View view, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this,view);
        mContext = getActivity();

        mAdapter = new MyNetClassDetailAdapter(mContext,listview);
        listview.setAdapter(mAdapter);

        // The header is inflated against the list without being attached to it, then handed to the
        // list as its pinned header.
        View mGroupHeadView = getLayoutInflater().inflate(R.layout.my_net_class_detail_list_header_item, listview, false);
        listview.setHeaderView(mGroupHeadView);
    }

    public void setData(int groupPosition, int videoPostion, List<NetWorkClassMyDetailResponseBean.NetClassDetailChapterBean> chapters, boolean isDefault) {

        if(chapters==null||chapters.isEmpty()){
            listview.setVisibility(View.GONE);
        }else {
            listview.setVisibility(View.VISIBLE);
        }

        mAdapter.refreshData(groupPosition,videoPostion,chapters,isDefault);
        // Every group starts expanded, and the adapter records status 1 for each one so the next
        // group click collapses it.
        for (int i = 0; i <chapters.size(); i++) {
            listview.expandGroup(i);
            mAdapter.setGroupClickStatus(i,1);
        }
        listview.setSelectedGroup(groupPosition);

        // With videoPostion 3 the list scrolls to child index 2 of the group; with 0 or 1 only the
        // group is selected.
        if (videoPostion>1){
            listview.setSelectedChild(groupPosition,videoPostion-1,false);
        }

        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                mAdapter.changePosition(groupPosition,childPosition);
                /*切换视频*/
                RefreshNetClassVideoEvent event = new RefreshNetClassVideoEvent(1, chapters.get(groupPosition).getVideos().get(childPosition), groupPosition,childPosition);
                EventBus.getDefault().post(event);

                return true;
            }
        });

        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                List<NetWorkClassMyDetailResponseBean.NetClassDetailVideoBean> videos = chapters.get(groupPosition).getVideos();
                if(videos==null||videos.isEmpty()){
                    com.lorrolor.xcedu.utils.T.showToast(mContext,"该篇没有视频");
                    return true;
                }
                // Expansion is tracked through the adapter's status, 1 for expanded and 0 for
                // collapsed, and not read from the list; returning true keeps the list's default
                // group toggle from also running.
                if (mAdapter.getGroupClickStatus(groupPosition) == 1) {
                    listview.collapseGroup(groupPosition);
                    mAdapter.setGroupClickStatus(groupPosition, 0);
                } else {
                    listview.expandGroup(groupPosition);
                    mAdapter.setGroupClickStatus(groupPosition, 1);
                    listview.setSelectedGroup(groupPosition);
                }
                return true;
            }
        });
    }

    public void changePosition(int groupPosition,int videoPostion){

        // The group is expanded and scrolled to only when it differs from the adapter's checked
        // group; the child mark moves either way.
        if(groupPosition!=mAdapter.getCheckGroup()){
            listview.expandGroup(groupPosition);
            mAdapter.setGroupClickStatus(groupPosition, 1);
            listview.setSelectedGroup(groupPosition);
        }
        mAdapter.changePosition(groupPosition,videoPostion);
    }
}
