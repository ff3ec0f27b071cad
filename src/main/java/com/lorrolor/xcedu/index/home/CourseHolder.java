/*
 * Shows the user's course watch history as a horizontal list on the home page, or a placeholder
 * image instead. setData hides both areas and shows the list only when the response holds a
 * non-empty history, feeding it to a CourseViewAdapter created on first use. Two click targets
 * open the study record screen and the user's own course list.
 */
package com.lorrolor.xcedu.index.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.home.CourseListResponseBean;
import com.lorrolor.xcedu.netclasss.my.MyNetClassActivity;
import com.lorrolor.xcedu.netclasss.record.NetClassRecordActivity;

public class CourseHolder extends EasyViewHolder<View, CourseListResponseBean> {


    @BindView(R.id.home_fragment_class_normal_img)
    ImageView normalImg;

    @BindView(R.id.home_fragment_class_recycler)
    RecyclerView recycler;

    @BindView(R.id.home_fragment_class_content_layout)
    LinearLayout contentLayout;

    private Context mContext;
    /**
     * Created lazily on the first non-empty history and reused on later setData calls.
     */
    private CourseViewAdapter adapter;

    public CourseHolder(Context context, View view) {
        super(context, view);
        this.mContext = context;

    }

    @Override
    public void setData(CourseListResponseBean courseListResponseBean) {
        super.setData(courseListResponseBean);
        // Both areas start hidden, so null data, null inner data or an empty history shows
        // nothing.
        normalImg.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        if (courseListResponseBean != null) {
            if (courseListResponseBean.getData() != null) {
                if (courseListResponseBean.getData().getHistory() != null && !courseListResponseBean.getData().getHistory().isEmpty()) {
                    contentLayout.setVisibility(View.VISIBLE);
                    // The layout manager and adapter are set once; later calls only refresh the
                    // data, which keeps the RecyclerView from being rewired on each bind.
                    if (adapter == null) {
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recycler.setLayoutManager(manager);
                        adapter = new CourseViewAdapter(mContext);
                        recycler.setAdapter(adapter);
                    }
                    // Every non-empty response replaces the list contents through refresh.
                    adapter.refresh(courseListResponseBean.getData().getHistory());
                }
            }
        }
    }

    /**
     * Called in place of setData to show the placeholder and hide the list.
     */
    public void setNormal() {
        normalImg.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }


    @OnClick({R.id.home_fragment_class_more, R.id.home_fragment_class_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_fragment_class_more://学习记录
                //点击查看更多
                NetClassRecordActivity.netIntent(context);
                break;
            case R.id.home_fragment_class_btn://跳转到我的网课
                MyNetClassActivity.newIntent(mContext);
                break;
        }
    }
}
