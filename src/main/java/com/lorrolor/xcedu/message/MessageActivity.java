/*
 * Hosts a three-tab message screen. initContentView inflates the layout and binds the annotated
 * views, then builds the tab strip and the pager, then attaches the page listener. Tab strip and
 * pager are linked both ways: tab clicks reach the pager through MessageTagAdapter, and page
 * changes reach the tab strip through ViewPagerHelper. The listener keeps mPosition equal to the
 * selected page. The delete button uses mPosition to pick which MessageFragment in fragmentList
 * clears its messages, so fragmentList order must match the tab titles.
 */
package com.lorrolor.xcedu.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * <pre>
 *     desc   : 消息列表页面
 * </pre>
 */
public class MessageActivity extends BaseActivity {


    @BindView(R.id.message_activity_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.message_activity_viewpager)
    ViewPager viewpager;
    private Context mContext;

    @BindView(R.id.message_activity_root)
    LinearLayout rootView;

    /**
     * Fragments in tab order, so entry i belongs to tab i and mPosition can be used directly as an
     * index.
     */
    private List<MessageFragment> fragmentList;

    /**
     * Starts at 0 to match the pager's first page before any selection is reported through
     * onPageSelected.
     */
    private int mPosition = 0;

    /**
     * 初始化页面布局，
     * 布局可以放在此里面，也可以放在onCreate中，
     * 具体放在哪面建议看一下继承的基类。
     *
     * @param savedInstanceState 返回数据，用来保存初始状态
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
        // Binding must follow setContentView because it looks up views in the inflated layout;
        // initView and initListener then rely on the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        initListener();
    }

    public void initView() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.25f);
        // Adjust mode spreads the three titles across the full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        List<String> tag = new ArrayList<>();
        tag.add("系统消息");
        tag.add("订单消息");
        tag.add("评论点赞");
        MessageTagAdapter mTagAdapter = new MessageTagAdapter(tag,viewpager);
        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.setAdapter(mTagAdapter);

        MessagePagerAdapter messagePagerAdapter =
                new MessagePagerAdapter(getSupportFragmentManager(),creartFragment());
        // A limit of 3 keeps all three pages alive off-screen, so each fragment keeps its loaded
        // list when the user switches tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(messagePagerAdapter);

        ViewPagerHelper.bind(magicIndicator,viewpager);

    }

    /**
     * Clears and refills the same list, so a repeat call still leaves exactly three fragments with
     * tag ids 1, 2 and 3 in that order rather than appending duplicates.
     */
    private List<MessageFragment> creartFragment() {
        if(fragmentList == null){
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();
        fragmentList.add(MessageFragment.newInstance(1));
        fragmentList.add(MessageFragment.newInstance(2));
        fragmentList.add(MessageFragment.newInstance(3));
        return fragmentList;
    }

    public void initListener() {
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.message_activity_del)
    public void onViewClicked() {
        // Example: with the second tab selected, mPosition is 1 and the fragment created with tag
        // id 2 receives delMsg.
        fragmentList.get(mPosition).delMsg();
    }
}
