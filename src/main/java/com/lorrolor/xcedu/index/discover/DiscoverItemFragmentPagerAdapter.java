/*
 * Pager adapter that gives one article-list page per tag item, each created from the item's id
 * when the pager asks for that position. The page count is the list size, and the list is kept as
 * passed in rather than copied here.
 */
package com.lorrolor.xcedu.index.discover;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorrolor.xcedu.data.response.discover.DiscoverTagListItemBean;

import java.util.List;

public class DiscoverItemFragmentPagerAdapter extends FragmentStatePagerAdapter {


    private List<DiscoverTagListItemBean> mData;

    public DiscoverItemFragmentPagerAdapter(FragmentManager fm, List<DiscoverTagListItemBean> data) {
        super(fm);
        this.mData =data;
    }

    @Override
    public Fragment getItem(int position) {
        return DiscoverArticleListFragment.newInstance(mData.get(position).getId());
    }


    @Override
    public int getCount() {
        return mData.size();
    }
}
