/*
 * Hosts the app's main screen: a bottom RadioGroup of four tabs whose checked button decides which
 * page fragment fills the content area. A button can be checked by the user, by tabBar.check, or
 * by switchTab from an EventBus event. Each check runs the listener, which either shows that tab's
 * fragment through showTab or, for the class tab, restores the previous check and launches the
 * class list screen. Tab fragments are kept in the FragmentManager under a tag built from the tab
 * index and are hidden and shown rather than replaced, so each keeps its state. isShown is set in
 * onResume and cleared in onPause, and it decides whether the class list opens at once or waits in
 * openClassList until the next onResume.
 */
package com.lorrolor.xcedu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.common.AgreementDialog;
import com.lorrolor.xcedu.event.LogoutEvent;
import com.lorrolor.xcedu.event.RefreshTabBarEvent;
import com.lorrolor.xcedu.event.ShowItemEvent;
import com.lorrolor.xcedu.index.center.MyCenterFragment;
import com.lorrolor.xcedu.index.discover.DiscoverFragment;
import com.lorrolor.xcedu.index.home.HomeFragment;
import com.lorrolor.xcedu.netclasss.list.NetClassBaseListActivity;
import com.lorrolor.xcedu.router.push.PushRouterUtil;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：底部标签栏和各标签的页面。
 * 标签 0 首页，1 网课（去购买课程时切到这里；打开网课列表页），2 发现，3 我的。
 * 第一次打开时显示隐私协议和服务协议弹窗，同意后不再显示。
 */
public class HomeActivity extends BaseActivity {

    /**
     * Fragment tags are this prefix plus the tab index, for example "home_tab_2" for the discover
     * page; showTab and logout both build tags this way.
     */
    private static final String TAG_TAB = "home_tab_";

    /**
     * Index of the class tab, which has no fragment of its own.
     */
    private static final int TAB_CLASS = 1;

    /**
     * Button ids in tab order; the array index is the tab position used by mCurrentTab, switchTab
     * and the fragment tags.
     */
    private static final int[] TAB_IDS = {
            R.id.home_activity_tab_home,
            R.id.home_activity_tab_class,
            R.id.home_activity_tab_discover,
            R.id.home_activity_tab_mine};

    private RadioGroup tabBar;
    /**
     * Position of the tab whose fragment is showing; the class tab never becomes current because
     * showTab is not called for it.
     */
    private int mCurrentTab;
    private boolean isShown;
    /**
     * 首页不在前台时要打开网课列表（其他页面发来的切换），等首页回到前台再打开
     */
    private boolean openClassList;
    /**
     * Gets back presses first, through onBackPressed.
     */
    private BaseFragment mCurrentFragment;
    private AgreementDialog agreementDialog;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.home_activity);
        tabBar = findViewById(R.id.home_activity_tab_bar);
        tabBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: tapping the class tab while discover (2) is current gives i = 1;
                // group.check(TAB_IDS[2]) fires this listener again for index 2, which re-shows
                // the discover page, and then switchTab(1) opens the class list.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] != checkedId) {
                        continue;
                    }
                    if (i == TAB_CLASS) {
                        // 网课标签打开网课列表页，标签栏留在原来的标签上
                        group.check(TAB_IDS[mCurrentTab]);
                        switchTab(TAB_CLASS);
                    } else {
                        showTab(i);
                    }
                }
            }
        });
        // Checking the first button runs the listener and creates the home page; this happens
        // before EventBus registration, so a sticky ShowItemEvent delivered on registration
        // switches away from an already shown home page.
        tabBar.check(TAB_IDS[0]);

        // Registering delivers any pending sticky ShowItemEvent to showItem right away.
        EventBus.getDefault().register(this);

        // A stored count of 0 means the agreement has not been accepted yet.
        if (SaveAppSettingUtil.getInstance().getMyAgreementNum() == 0) {
            showAgreementDialog();
        }
        // Handles push data carried by the launching intent; intents delivered to the existing
        // activity go through onNewIntent instead.
        routerPush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Push data in a later intent is routed the same way as at launch.
        routerPush(intent);
    }

    /**
     * 点开推送通知时 MyReceiver 带来的 pushData 交给 PushRouterUtil，打开推送指定的页面
     */
    private void routerPush(Intent intent) {
        String pushData = intent.getStringExtra("pushData");
        if (!TextUtils.isEmpty(pushData)) {
            // The extra is removed before routing so this same Intent object is not routed a
            // second time.
            intent.removeExtra("pushData");
            PushRouterUtil.routerPage(this, pushData);
        }
    }

    /**
     * 各标签的页面
     */
    private BaseFragment createTabFragment(int position) {
        // Position 1 (the class tab) and any unknown position return null, so showTab adds nothing
        // for them.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 2:
                return new DiscoverFragment();
            case 3:
                return new MyCenterFragment();
            default:
                return null;
        }
    }

    /**
     * 选中标签，页面随之切换；网课标签打开网课列表页
     */
    private void switchTab(int position) {
        // Positions must be 0 to 3; other values go past TAB_IDS. Checking a button runs the tab
        // bar listener, which calls showTab.
        if (position != TAB_CLASS) {
            tabBar.check(TAB_IDS[position]);
        } else if (isShown) {
            NetClassBaseListActivity.newIntent(this);
        } else {
            openClassList = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShown = true;
        // The flag is cleared before starting the list, so several requests made while paused
        // still open it only once.
        if (openClassList) {
            openClassList = false;
            NetClassBaseListActivity.newIntent(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShown = false;
    }

    /**
     * Builds one transaction in which the target fragment is found by tag or created and added,
     * and every other existing tab fragment is hidden; fragments restored by the FragmentManager
     * are found by their tags and reused rather than added twice.
     */
    private void showTab(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        BaseFragment shown = null;
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAG_TAB + i);
            if (i == position) {
                if (fragment == null) {
                    fragment = createTabFragment(i);
                    if (fragment != null) {
                        ft.add(R.id.home_activity_content, fragment, TAG_TAB + i);
                    }
                } else {
                    ft.show(fragment);
                }
                // Stays null when the position has no fragment.
                shown = (BaseFragment) fragment;
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // 其他页面发来的切换事件可能在本页不在前台时到达
        ft.commitNowAllowingStateLoss();
        // Updated after the commit so mCurrentTab and mCurrentFragment describe the page now on
        // screen.
        mCurrentTab = position;
        mCurrentFragment = shown;
    }

    private void showAgreementDialog() {
        agreementDialog = new AgreementDialog(this, new AgreementDialog.Callback() {
            @Override
            public void onYes() {
                SaveAppSettingUtil.getInstance().putMyAgreementNum(1);
                agreementDialog.dismissDialog();
            }

            @Override
            public void onNo() {
                agreementDialog.dismissDialog();
                // Declining closes the home screen; the stored count stays 0, so the dialog
                // appears again on the next launch.
                finish();
            }
        });
        agreementDialog.showDialog();
    }

    /**
     * Switches tab on request from other pages; it runs on the main thread because it touches
     * views and fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTabBar(RefreshTabBarEvent event) {
        switchTab(event.getPosition());
    }

    /**
     * Sticky, so a request posted before this activity registered is still delivered; removing it
     * first keeps it from being delivered again to a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void showItem(ShowItemEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        switchTab(event.getItem());
    }

    /**
     * 退出登录：去掉我的页，再点我的时新建，显示未登录的样子
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent event) {
        Fragment mine = getSupportFragmentManager().findFragmentByTag(TAG_TAB + 3);
        if (mine != null) {
            getSupportFragmentManager().beginTransaction().remove(mine).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // The shown fragment can consume the press; only when it returns false does the activity
        // handle it, which may finish it.
        if (mCurrentFragment != null && mCurrentFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus holds no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
