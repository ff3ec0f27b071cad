/*
 * Shows the store home: a tab strip over a pager with one product-list fragment per subject, plus
 * a cart button. Tabs and pages come from the subject config held by the application object. If
 * that config exists at startup the screen is built at once. Otherwise the activity registers on
 * EventBus and builds the screen when the sticky success event arrives. Each fragment gets a
 * callback that swaps the cart button's icon, and the cart button opens the cart only after the
 * login check.
 */
package com.lorrolor.xcedu.store.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.home.MyTagPagerAdapter;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.data.response.common.SubjectItemBean;
import com.lorrolor.xcedu.event.GetSubjectListSuccessEvent;
import com.lorrolor.xcedu.store.cart.StoreCartActivity;
import com.lorrolor.xcedu.weight.ChildViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreActivity extends BaseActivity {
    @BindView(R.id.store_activity_magic_indicator)
    MagicIndicator magicIndicator;
    private Context mContext;
    @BindView(R.id.store_activity_gotoCart_btn)
    ImageView gotoCartBtn;
    @BindView(R.id.store_activity_fragment_viewpager)
    ChildViewPager viewpager;


    /**
     * Starts the screen from any context with no extras, since everything it shows comes from the
     * application-wide config.
     */
    public static void newIntent(Context context) {
        context.startActivity(new Intent(context, StoreActivity.class));
    }

    /**
     * Order matters here. Views are bound first, and initView sets mContext before initUtil may
     * call setViewInfo, which builds the navigator with that context.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        initView();
        initUtil();
        initData();
        initLinstener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens only when the config was missing at start, so unregistering is
        // guarded by the same check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initLinstener() {

    }

    private void initView() {
        mContext = this;

    }

    public void initUtil() {
        // Either branch leads to setViewInfo: directly here, or later from the sticky event
        // handler.
        if (MyAppliction.getInstance().getSubjectConfig() != null) {
            setViewInfo();
        } else {
            EventBus.getDefault().register(this);
        }
    }

    public void initData() {

    }

    @OnClick(R.id.store_activity_gotoCart_btn)
    public void onViewClicked() {
        // A true result is handled as the not-logged-in case, so the cart opens only when the
        // check returns false.
        boolean loginStatus = UserCenter.instance().isGotoLogin(mContext);
        if (loginStatus) {
            //未登录
            return;
        }
        StoreCartActivity.newIntent(mContext);
    }

    /**
     * Sticky, so an event posted before this activity registered is still delivered. The screen
     * waits for it only when the config was not there yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void GetSubjectConfigSuccess(GetSubjectListSuccessEvent event) {
        setViewInfo();
    }

    /**
     * 设置view信息
     */
    public void setViewInfo() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);
        // Tabs and pages are built from the same subject list in the same order, so tab i lines up
        // with page i. ViewPagerHelper.bind then keeps the indicator in step with swipes.
        StoreTagAdapter mVideoTagAdapter = new StoreTagAdapter(MyAppliction.getInstance().getSubjectConfig().getData().getSubjects(), viewpager);
        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.setAdapter(mVideoTagAdapter);
        MyTagPagerAdapter myPagerAdapter = new MyTagPagerAdapter(getSupportFragmentManager(),
                creartFragment());
        // Keeps up to two pages on each side of the current one alive, so nearby subjects keep
        // their loaded lists when the user returns to them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(myPagerAdapter);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    private List<Fragment> creartFragment() {
        List<SubjectItemBean> subjects = MyAppliction.getInstance().getSubjectConfig().getData().getSubjects();
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < subjects.size(); i++) {
            StoreFragment storeFragment = StoreFragment.newInstance(String.valueOf(subjects.get(i).getSubjectid()));
            // Every fragment gets its own listener, but all of them change the one shared cart
            // button.
            storeFragment.setOnUploadCartStatus(new StoreFragment.onUploadCartStatus() {
                @Override
                public void onUpdata() {
                    gotoCartBtn.setImageResource(R.mipmap.store_home_goto_cart_icon);
                }
            });
            list.add(storeFragment);
        }
        return list;
    }

}
