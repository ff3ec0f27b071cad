/*
 * Supplies MagicIndicator's CommonNavigator with one title view per string in mData and ties each
 * title to the ViewPager page with the same index. Each title inflates the given layout and shows
 * its string in the text view with id textId. The text colour changes when the navigator reports
 * the title selected or deselected, and a click moves the pager to that index.
 */
package com.lorrolor.xcedu.adapter.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lorrolor.xcedu.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 我的网课详情的标签（课程目录、课程评价）：第 i 个标签翻到第 i 页，选中的标签为红字
 */
public class MyNetBookIndicatorAdapter extends CommonNavigatorAdapter {

    private List<String> mData;
    private ViewPager pager;
    private final int layout;
    private final int textId;
    /**
     * Colour resource ids, resolved each time a title changes state.
     */
    private final int selectedColor;
    private final int normalColor;

    public MyNetBookIndicatorAdapter(List<String> mData, ViewPager pager) {
        // Public form with the default layout, text id and colours; the protected constructor lets
        // subclasses supply their own.
        this(mData, pager, R.layout.my_net_book_indicator_item, R.id.my_net_book_indicator_item_text, R.color.btn_bg_register, R.color.black);
    }

    /**
     * 标签的布局、其中文字的 id 和选中、未选中的文字颜色
     */
    protected MyNetBookIndicatorAdapter(List<String> mData, ViewPager pager, int layout, int textId, int selectedColor, int normalColor) {
        this.mData = mData;
        this.pager = pager;
        this.layout = layout;
        this.textId = textId;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    @Override
    public int getCount() {
        // A null list gives no titles.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(layout);
        final TextView titleText = titleView.findViewById(textId);
        titleText.setText(mData.get(index));
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setTextColor(context.getResources().getColor(selectedColor));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(context.getResources().getColor(normalColor));
            }

            // Leave and enter progress is ignored, so the colour switches at once on selection
            // instead of fading.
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
                // index is the title's own position, captured when it was built; for example, the
                // second title sets page 1.
                pager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // No indicator line is drawn under the titles.
        return null;
    }
}
