/*
 * Supplies the MagicIndicator navigator with one title view per tag, each built from a small
 * layout and tied to the ViewPager passed in. Each title restyles its own text view when it is
 * selected or deselected, and a tap moves the pager to that title's index. No indicator line is
 * drawn, since getIndicator returns null.
 */
package com.lorrolor.xcedu.index.discover;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.discover.DiscoverTagListItemBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Describe:标签适配器
 */
public class DiscoverArticleTagAdapter extends CommonNavigatorAdapter {
    /**
     * Held as passed in; its size is the number of titles and must match the pager's page count
     * for the indices to line up.
     */
    private List<DiscoverTagListItemBean> mData;
    private ViewPager pager;

    public DiscoverArticleTagAdapter(List<DiscoverTagListItemBean> mData, ViewPager pager) {
        this.mData = mData;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // A new title view is built on each call, and the listener and click handler capture this
        // call's titleText and index.
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.discover_article_fragment_tag_list_layout);
        final TextView titleText = commonPagerTitleView.findViewById(R.id.discover_article_fragment_tag_item_text);
        titleText.setText(mData.get(index).getName());
        // Selection only swaps the text colour and the background drawable. The leave and enter
        // callbacks are empty, so nothing changes gradually while swiping.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#FB595B"));
                titleText.setBackgroundResource(R.drawable.discover_article_fragment_tag_item_select_shape);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#363D44"));
                titleText.setBackgroundResource(R.drawable.discover_article_fragment_tag_item_unselect_shape);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is the captured getTitleView parameter, so each title switches the pager
                // to its own page.
                pager.setCurrentItem(index);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null leaves the navigator with no indicator drawing.
        return null;
    }
}
