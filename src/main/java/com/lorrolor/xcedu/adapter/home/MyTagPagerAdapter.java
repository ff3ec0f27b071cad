/*
 * Feeds a ViewPager from a fixed list of Fragments, page i being list entry i, and reports no
 * pages when the list is null.
 */
package com.lorrolor.xcedu.adapter.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页的 ViewPager 适配器：第 i 页是列表里的第 i 个 Fragment，与指示器的第 i 个标签对应
 */
public class MyTagPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MyTagPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already in the
        // manager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
