/*
 * Supplies the message screen's tab titles: one title view per string in mData, each built from a
 * layout with a text and an image. Selection callbacks recolor the text and show the image under
 * the selected tab, and tapping a title moves the shared ViewPager to that index. No separate
 * indicator view is supplied.
 */
package com.lorrolor.xcedu.message;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * <pre>
 *     desc   : 消息界面标签适配器
 * </pre>
 */
public class MessageTagAdapter extends CommonNavigatorAdapter {

    /**
     * Titles in tab order; title i must match pager page i, which it switches to.
     */
    private List<String> mData;
    private ViewPager pager;

    public MessageTagAdapter(List<String> mData, ViewPager pager) {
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
        final ImageView image = (ImageView) titleView.findViewById(R.id.discover_fragment_tag_item_image);
        final TextView titleText = (TextView) titleView.findViewById(R.id.discover_fragment_tag_item_text);
        // index is final and captured by the click listener below, tying this title to one page.
        titleText.setText(mData.get(index));
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                // Selected titles get the highlight color and a visible image; deselected ones use
                // INVISIBLE rather than GONE, so the title keeps its size.
                titleText.setTextColor(Color.parseColor("#FB595B"));
                image.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#363D44"));
                image.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the pager page leads the indicator bound to it to fire onSelected and
                // onDeselected above.
                pager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Null means no indicator is drawn, so selection shows only through each title's color and
        // image.
        return null;
    }
}
