/*
 * Pager adapter backed by a list of fragments that the caller owns. getItem returns the list entry
 * at position, and getCount returns the list's size.
 */
package com.lorrolor.xcedu.index.discover;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorrolor.xcedu.base.BaseFragment;

import java.util.List;

/**
 * 发现页各标签的页面。换科目时整套页面换新：state 适配器在换掉时移除旧页面，不会把旧科目的页面接着用。
 */
public class DiscoverTagFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;

    public DiscoverTagFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // The list is stored, not copied, so the caller's changes show up here.
        // notifyDataSetChanged must follow any change so the pager picks it up.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
