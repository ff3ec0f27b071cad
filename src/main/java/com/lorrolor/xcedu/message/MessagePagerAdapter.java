/*
 * Thin pager adapter for the message pages.
 */
package com.lorrolor.xcedu.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lorrolor.xcedu.adapter.home.MyTagPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心各类别的页面，第 i 页对应第 i 个标签
 */
public class MessagePagerAdapter extends MyTagPagerAdapter {

    public MessagePagerAdapter(FragmentManager fm, List<MessageFragment> fragments) {
        // Copies the list into a new ArrayList<Fragment>, because a List<MessageFragment> cannot
        // be passed where a List<Fragment> is expected.
        super(fm, new ArrayList<Fragment>(fragments));
    }
}
