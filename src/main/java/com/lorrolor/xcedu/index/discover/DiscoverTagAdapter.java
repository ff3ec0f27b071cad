package com.lorrolor.xcedu.index.discover;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.discover.DiscoverConfigTabBeanBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 发现页顶部的标签：第 i 个标签是第 i 个配置的名字，点击切到第 i 页
 */
public class DiscoverTagAdapter extends CommonNavigatorAdapter {

    private List<DiscoverConfigTabBeanBean> mData;
    private ViewPager pager;

    public DiscoverTagAdapter(List<DiscoverConfigTabBeanBean> mData, ViewPager pager) {
        this.mData = mData;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.discover_fragment_tag_list_layout);
        final ImageView image = titleView.findViewById(R.id.discover_fragment_tag_item_image);
        final TextView titleText = titleView.findViewById(R.id.discover_fragment_tag_item_text);
        titleText.setText(mData.get(index).getName());
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#FB595B"));
                image.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#363D44"));
                image.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
