/*
 * Reuses the message page's tag strip. The constructor maps the configs to their names and hands
 * those names, with the pager, to MessageTagAdapter.
 */
package com.lorrolor.xcedu.index.discover;

import android.support.v4.view.ViewPager;

import com.lorrolor.xcedu.data.response.discover.DiscoverConfigTabBeanBean;
import com.lorrolor.xcedu.message.MessageTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页顶部的标签：第 i 个标签是第 i 个配置的名字，点击切到第 i 页（样式同消息页的标签）
 */
public class DiscoverTagAdapter extends MessageTagAdapter {

    public DiscoverTagAdapter(List<DiscoverConfigTabBeanBean> mData, ViewPager pager) {
        super(names(mData), pager);
    }

    /**
     * Must be static, because it runs inside the call to super. Names keep the config order, so
     * tab i matches page i; a null list would throw.
     */
    private static List<String> names(List<DiscoverConfigTabBeanBean> configs) {
        List<String> names = new ArrayList<>();
        for (DiscoverConfigTabBeanBean config : configs) {
            names.add(config.getName());
        }
        return names;
    }
}
