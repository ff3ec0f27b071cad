/*
 * Shows course cards in a ViewPager whose side padding leaves parts of the neighbouring cards
 * visible. setCardData copies the list, installs a new CardAdapter, and with more than one card
 * starts in the middle of a page count 1000 times the card count. Pages map to cards by position
 * modulo the list size, so paging either way cycles through the cards for 500 rounds. Each page
 * inflates a card, fills it from its course, and opens that course's detail screen on tap.
 */
package com.lorrolor.xcedu.weight.cardloopviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassListItemBean;
import com.lorrolor.xcedu.netclasss.detail.NetClassDetailActivity;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片轮播：每门网课一张卡片（封面、名称、价格、学习人数），两边露出相邻的卡片，可以向两边一直翻下去；
 * 点卡片打开课程详情。
 */
public class ShareCardView extends ViewPager {

    /**
     * 多于一张时页数放大这么多倍，从中间开始，向两边都能循环翻
     */
    private static final int LOOP = 1000;

    /**
     * Filled by copying in setCardData, so later changes to the caller's list do not show up here.
     */
    private final List<NetWorkClassListItemBean> cards = new ArrayList<>();

    public ShareCardView(Context context) {
        this(context, null);
    }

    public ShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int side = DisplayUtil.dip2px(context, 40);
        setPadding(side, 0, side, 0);
        // With clipping to padding turned off, the 40 dp side areas show the previous and next
        // cards instead of blank space.
        setClipToPadding(false);
        setPageMargin(DisplayUtil.dip2px(context, 12));
        // Keeps two pages attached on each side, so the neighbouring cards that show at the edges
        // are already built.
        setOffscreenPageLimit(2);
    }

    public void setCardData(List<NetWorkClassListItemBean> data) {
        cards.clear();
        cards.addAll(data);
        // A new adapter each time makes the pager drop its old pages and build new ones for the
        // new data.
        setAdapter(new CardAdapter());
        // For 5 cards the start page is 5 * 1000 / 2 = 2500, and 2500 % 5 == 0, so the start is
        // always card 0 with 2500 pages on either side. With one card or none, the pager starts at
        // 0 and does not loop.
        setCurrentItem(cards.size() > 1 ? cards.size() * LOOP / 2 : 0, false);
    }

    private class CardAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // An empty list gives 0 pages, so instantiateItem is not called for it and the modulo
            // below never divides by zero.
            return cards.size() > 1 ? cards.size() * LOOP : cards.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // position % size maps a looped page back to a course; with 5 cards, page 2503 is card
            // 3.
            final NetWorkClassListItemBean bean = cards.get(position % cards.size());
            View card = LayoutInflater.from(getContext()).inflate(R.layout.home_fragment_network_card_item, container, false);
            MyAppliction.getInstance().displayImages((ImageView) card.findViewById(R.id.home_fragment_network_card_image), bean.getCoverimg(), false);
            ((TextView) card.findViewById(R.id.home_fragment_network_card_title)).setText(bean.getProductname());
            ((TextView) card.findViewById(R.id.home_fragment_network_card_price)).setText("¥" + bean.getPrice());
            ((TextView) card.findViewById(R.id.home_fragment_network_card_buynum)).setText(getContext().getString(R.string.home_card_buynum, bean.getBuynum()));
            card.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is final and captured per card, so each card opens its own course.
                    NetClassDetailActivity.newIntent(getContext(), bean.getProductname(), bean.getProductid());
                }
            });
            // The card is added to the container and also returned as the page key.
            // isViewFromObject compares the key by identity, and destroyItem removes it.
            container.addView(card);
            return card;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
