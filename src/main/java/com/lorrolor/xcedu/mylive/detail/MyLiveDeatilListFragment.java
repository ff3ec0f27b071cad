/*
 * Shows the live session list in a ListView backed by LiveDetailListAdapter, and swaps in an
 * empty-state image when there is nothing to show. The host may call refreshData before or after
 * the view exists; it does nothing until initCreateView has bound the views.
 */
package com.lorrolor.xcedu.mylive.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.data.response.live.MyLiveDetailChildItemBean;

import java.util.List;

public class MyLiveDeatilListFragment extends BaseFragment {

    @BindView(R.id.my_live_detail_list_fragment_listview)
    ListView listview;
    @BindView(R.id.my_live_detail_list_fragment_empty)
    ImageView empty;
    private Context mContext;
    private LiveDetailListAdapter adapter;

    @Override
    protected int initInflateView() {
        return R.layout.my_live_detail_list_fragment;
    }

    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
    }

    private void initView() {
        adapter = new LiveDetailListAdapter(mContext);
        listview.setAdapter(adapter);
    }

    public void refreshData(List<MyLiveDetailChildItemBean> list, int liveid) {
        // The views stay null until initCreateView binds them, so data pushed earlier is dropped
        // instead of crashing.
        if (listview == null || empty == null) {
            return;
        }
        if (list == null || list.isEmpty()) {
            listview.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            // Only an unset adapter (-1) takes the supplied id, so a row the user has tapped stays
            // selected across later refreshes.
            if (adapter.getmLiveId() == -1) {
                adapter.changeLiveId(liveid);
            }
            adapter.refresh(list);
        }
    }
}
