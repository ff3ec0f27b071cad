/*
 * Shows the home-page online-class carousel from a NetWorkResponseBean. The constructor sizes the
 * card pager from the screen width. setData fills the pager with the class list when one is
 * present, and setNormal swaps in a placeholder. The more button posts a tab-switch event rather
 * than opening a screen itself.
 */
package com.lorrolor.xcedu.index.home;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.home.NetWorkResponseBean;
import com.lorrolor.xcedu.event.RefreshTabBarEvent;
import com.lorrolor.xcedu.weight.cardloopviewpager.ShareCardView;

import org.greenrobot.eventbus.EventBus;

public class NetWorkHolder extends EasyViewHolder<View, NetWorkResponseBean> {
    @BindView(R.id.home_fragment_network_normal_layout)
    ImageView normalLayout;
    @BindView(R.id.home_fragment_network_viewpager)
    ShareCardView viewPager;
    @BindView(R.id.home_fragment_network_content_layout)
    LinearLayout contentLayout;

    private FragmentManager fm;

    public NetWorkHolder(Context context, View view, FragmentManager fm) {
        super(context, view);
        // The height is a 16:9 image on the card width plus 70dp. For example, on a 1080px screen
        // at density 3: 1080-240 = 840, (840-50)/16 = 49 by integer division, 49*9 = 441, and
        // 441+210 gives 651px.
        int dip2px = DisplayUtil.screenWidthPx - DisplayUtil.dip2px(context, 80);
        int itemHeight = ((dip2px - 50) / 16) * 9 + DisplayUtil.dip2px(context, 70);
        viewPager.getLayoutParams().height = itemHeight;
        this.fm = fm;
    }

    @Override
    public void setData(NetWorkResponseBean data) {
        super.setData(data);

        normalLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);

        // A null or empty class list leaves both areas hidden.
        if (data != null && data.getData() != null && data.getData().getClasses() != null && !data.getData().getClasses().isEmpty()) {
            contentLayout.setVisibility(View.VISIBLE);

            viewPager.setCardData(data.getData().getClasses());
        }
    }

    public void setNormal() {
        normalLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.home_fragment_network_more)
    public void onViewClicked() {
        // Posts tab index 1 on the default EventBus; whichever subscriber handles
        // RefreshTabBarEvent performs the switch.
        RefreshTabBarEvent refreshTabBarEvent = new RefreshTabBarEvent(1);
        EventBus.getDefault().post(refreshTabBarEvent);
    }
}
