/*
 * Shows the discover screen: a subject picker, a tab strip and a pager whose pages are built from
 * a config list fetched for the selected subject. Control runs from onShow or a subject event into
 * getData. getData compares the application's default subject id with mSubjectId. It asks
 * DiscoverPresenter for a config only when that id changed or no usable config is held. The
 * presenter answers through DiscoverConfigSuccess or DiscoverConfigError. Success filters the
 * configs in place, and setView builds tabs and pages from that same list, so config, tab and
 * fragment indexes line up. mPosition ties the selected page back to that list for the search
 * button and for back presses.
 */
package com.lorrolor.xcedu.index.discover;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.common.SelectSubjectPopWindow;
import com.lorrolor.xcedu.data.response.discover.DiscoverConfigResponseBean;
import com.lorrolor.xcedu.data.response.discover.DiscoverConfigTabBeanBean;
import com.lorrolor.xcedu.event.GetSubjectListEvent;
import com.lorrolor.xcedu.event.GetSubjectListFailEvent;
import com.lorrolor.xcedu.event.GetSubjectListSuccessEvent;
import com.lorrolor.xcedu.event.SelectSubjectEvent;
import com.lorrolor.xcedu.index.discover.search.DiscoverSearchActivity;
import com.lorrolor.xcedu.mvp.contract.DiscoverContract;
import com.lorrolor.xcedu.mvp.model.DiscoverModel;
import com.lorrolor.xcedu.mvp.presenter.DiscoverPresenter;
import com.lorrolor.xcedu.weight.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 发现
 */
public class DiscoverFragment extends BaseFragment implements DiscoverContract.ConfigView {

    @BindView(R.id.discover_fragment_bar_select_subject_name_text)
    TextView subjectNameText;
    @BindView(R.id.discover_fragment_bar_select_subject_arrows_iv)
    ImageView subjectArrowsIv;
    @BindView(R.id.discover_fragment_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.discover_fragment_viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.discover_fragment_line_view)
    View lineView;
    @BindView(R.id.discover_fragment_empty_img)
    ImageView emptyImg;
    @BindView(R.id.discover_fragment_bar_search_btn)
    ImageView searchBtn;

    private SelectSubjectPopWindow selectSubjectPopWindow;
    private Context mContext;
    private AlertDialog mShowDialog;
    private DiscoverPresenter discoverPresenter;
    private List<BaseFragment> fragmentList;
    /**
     * Last config accepted by DiscoverConfigSuccess; setView filters its configs list in place,
     * mPosition indexes into it, and DiscoverConfigError sets it back to null so the next getData
     * reloads.
     */
    private DiscoverConfigResponseBean configData;

    /**
     * Index of the selected pager page, written in onPageSelected and read by onBackPressed; it
     * starts at 0, so the first page counts as selected before any page change.
     */
    private int mPosition = 0;

    /**
     * 当前选中的科目ID
     */
    private int mSubjectId = -1;



    @Override
    protected int initInflateView() {
        return R.layout.discover_fragment;
    }

    @Override
    protected void initCreateView(View rootView, Bundle savedInstanceState) {
        // EventBus refuses to register the same subscriber twice, so the check keeps a recreated
        // view from failing; onDestroyView unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding has to come before the init calls, because initListener uses the bound
        // viewpager.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        initView();
        initData();
        initListener();
    }

    public void initView() {
        selectSubjectPopWindow = new SelectSubjectPopWindow(mContext);
    }

    public void initData() {
        discoverPresenter = new DiscoverPresenter();
        // The fragment itself is passed as the ConfigView, so the presenter's answers come back
        // through DiscoverConfigSuccess and DiscoverConfigError.
        discoverPresenter.initConfigView(new DiscoverModel(), this);
    }

    public void loadData() {
        // Sends whatever mSubjectId holds, so callers set it first; getData and its catch branch
        // both do so before calling.
        discoverPresenter.getDiscoverConfig(mContext, mSubjectId);
    }

    public void initListener() {
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored for onBackPressed, which looks up the same index in the filtered config
                // list.
                mPosition = position;
                // The search button shows only on type 1 pages; a null configData or an index out
                // of range is swallowed and leaves the button as it was.
                try {
                    List<DiscoverConfigTabBeanBean> configs = configData.getData().getConfigs();
                    int type = configs.get(position).getType();
                    searchBtn.setVisibility((type == 1) ? View.VISIBLE : View.INVISIBLE);
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }




    @OnClick({R.id.discover_fragment_bar_select_subject_layout, R.id.discover_fragment_bar_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.discover_fragment_bar_select_subject_layout:
                // The popup is anchored to lineView; the arrow turns up here and back down when a
                // SelectSubjectEvent arrives.
                selectSubjectPopWindow.showPopUpWindow(lineView);
                changeSubjectArrows(true);
                break;
            case R.id.discover_fragment_bar_search_btn:
                //搜索
                DiscoverSearchActivity.newIntent(mContext);

                break;
        }
    }

    /**
     * 切换箭头样式
     *
     * @param up 是否向上
     */
    public void changeSubjectArrows(boolean up) {
        subjectArrowsIv.setImageResource(up ? R.mipmap.tk_icon_sq : R.mipmap.tk_icon_tc);
    }

    /**
     * 切换选中科目
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void ChangeSubjectItem(SelectSubjectEvent event) {
        changeSubjectArrows(false);
        // Type 1 events only reset the arrow. Any other type re-runs getData, which reloads only
        // if the application's default subject id now differs from mSubjectId or no config is
        // held.
        if (event.getType() == 1) {
            return;
        }

        getData();
    }

    /**
     * 科目列表获取成功
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void GetSubjectConfigSuccess(GetSubjectListSuccessEvent event) {
        selectSubjectPopWindow.initData();
        // Resetting to -1 makes getData see a changed subject and reload, unless the default id is
        // itself -1 and a config is already held.
        mSubjectId = -1;
        getData();

    }

    /**
     * 科目列表获取失败
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void GetSubjectConfigError(GetSubjectListFailEvent event) {
        // With -1 stored, the next getData treats the subject as changed and reloads.
        mSubjectId = -1;
    }


    /**
     * 获取发现配置数据
     *
     * @param configData 配置数据
     */
    @Override
    public void DiscoverConfigSuccess(DiscoverConfigResponseBean configData) {
        dismissDialog();
        // A null response, or one without data or configs, shows the empty image and keeps the
        // previously accepted configData and pages.
        if (configData == null) {
            T_ERROR(mContext);
            emptyImg.setVisibility(View.VISIBLE);
            return;
        }

        if (configData.getData() == null || configData.getData().getConfigs() == null) {
            T_ERROR(mContext, configData.getStatus().getMessage());
            emptyImg.setVisibility(View.VISIBLE);
            return;
        }


        this.configData = configData;

        setView();


    }

    /**
     * 设置显示
     */
    public void setView() {
        List<DiscoverConfigTabBeanBean> configs = configData.getData().getConfigs();
        // Removes from the response's own list every config that is neither type 1 with code
        // "article" nor type 2. For example, types [1 "article", 3, 2] become [1 "article", 2], so
        // index 1 then means the type 2 page for both tabs and fragments.
        for (Iterator<DiscoverConfigTabBeanBean> it = configs.iterator(); it.hasNext(); ) {
            DiscoverConfigTabBeanBean item = it.next();
            if (!((item.getType() == 1 && "article".equals(item.getCode())) || item.getType() == 2)) {
                it.remove();
            }
        }
        // When nothing is left, only the empty image is shown; the navigator and pager adapter
        // from an earlier config are not replaced.
        if (configs.size() <= 0) {
            emptyImg.setVisibility(View.VISIBLE);
            return;
        }
        emptyImg.setVisibility(View.GONE);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));


        CommonNavigator commonNavigator = new CommonNavigator(mContext);

        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);

        // Both adapters are given the same filtered list, which keeps tab i, page i and config i
        // together.
        DiscoverTagAdapter mAdapter = new DiscoverTagAdapter(configData.getData().getConfigs(), viewpager);

        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.setAdapter(mAdapter);

        DiscoverTagFragmentPagerAdapter discoverTagFragmentPagerAdapter = new DiscoverTagFragmentPagerAdapter(
                getChildFragmentManager(), creartFragment(configData.getData().getConfigs()));
        // ViewPager keeps up to two pages on each side of the current one alive, so nearby web
        // pages keep their loaded state when tabs switch.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(discoverTagFragmentPagerAdapter);
        viewpager.setPagingEnabled(false);

        // ViewPagerHelper.bind forwards the pager's scrolling and selection to the indicator, so
        // the highlighted tab follows the page.
        ViewPagerHelper.bind(magicIndicator, viewpager);

    }

    /**
     * Reuses and clears one list; fragmentList is the same object the pager adapter gets. Type 1
     * with code "article" maps to an article page, type 2 to a web page, anything else is skipped;
     * setView drops such configs first, so fragment indexes match config indexes.
     */
    private List<BaseFragment> creartFragment(List<DiscoverConfigTabBeanBean> configs) {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();
        for (int i = 0; i < configs.size(); i++) {
            BaseFragment baseFragment = null;
            DiscoverConfigTabBeanBean discoverConfigTabBeanBean = configs.get(i);
            if (discoverConfigTabBeanBean.getType() == 1 && discoverConfigTabBeanBean.getCode().equals("article")) {
                baseFragment = new DiscoverArticleFragment();
            } else if (discoverConfigTabBeanBean.getType() == 2) {
                baseFragment = DiscoverWebFragment.newInstance(discoverConfigTabBeanBean.getData());
            }
            if (baseFragment != null) {
                fragmentList.add(baseFragment);
            }
        }

        return fragmentList;
    }


    /**
     * 获取发现配置失败
     *
     * @param msg 失败消息
     */
    @Override
    public void DiscoverConfigError(String msg) {
        dismissDialog();
        T_ERROR(mContext, msg);
        emptyImg.setVisibility(View.VISIBLE);
        // Clearing both makes the next getData call reload for whatever default subject is set
        // then.
        mSubjectId = -1;
        configData = null;
    }


    public void dismissDialog() {
        if (mShowDialog != null && mShowDialog.isShowing()) {
            mShowDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initCreateView, so a destroyed view stops receiving subject
        // events.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onBackPressed() {
        try {
            // Only pages whose type is not 1 get the press; after setView's filter those are type
            // 2 web pages. Their answer is returned as is, so false (no web history) does not
            // reach super. A null configData, an index out of range or a failed cast ends in the
            // catch and falls back to super.onBackPressed.
            DiscoverConfigTabBeanBean item = configData.getData().getConfigs().get(mPosition);
            if (item.getType() != 1) {
                if (fragmentList.size() > mPosition) {
                    return ((DiscoverWebFragment) fragmentList.get(mPosition)).onBackPressed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onBackPressed();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Without a loaded subject config, a GetSubjectListEvent is posted, and loading waits for
        // GetSubjectConfigSuccess, which calls getData.
        if (MyAppliction.getInstance().getSubjectConfig() == null) {
            EventBus.getDefault().post(new GetSubjectListEvent());
        } else {
            getData();
        }
    }

    public void getData() {
        // isShow comes from BaseFragment; while the fragment is not shown nothing loads, and
        // onShow tries again.
        if (!isShow) {
            return;
        }
        try {
            int subjectDefultId = MyAppliction.getInstance().getSubjectDefultId();
            // Reloads on a subject change. For example, mSubjectId 5 with default 7 loads subject
            // 7; with both at 5, it loads only when no usable config is held.
            if (subjectDefultId != mSubjectId) {
                selectSubjectPopWindow.initData();
                mSubjectId = subjectDefultId;
                loadData();
            } else {
                if (configData == null || configData.getData() == null || configData.getData().getConfigs() == null) {
                    loadData();
                }
            }

            subjectNameText.setText(MyAppliction.getInstance().getSubjectDefultName());
        } catch (Exception e) {
            // On any failure the id is reset. Then either the subject list is requested again or
            // the default subject is loaded directly; exceptions thrown during this recovery are
            // not caught.
            e.printStackTrace();
            mSubjectId = -1;
            if (MyAppliction.getInstance().getSubjectConfig() == null) {
                EventBus.getDefault().post(new GetSubjectListEvent());
            } else {
                int subjectDefultId = MyAppliction.getInstance().getSubjectDefultId();
                selectSubjectPopWindow.initData();
                mSubjectId = subjectDefultId;
                loadData();
            }
        }
    }
}
