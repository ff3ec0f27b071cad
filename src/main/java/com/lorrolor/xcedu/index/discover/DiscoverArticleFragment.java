/*
 * Shows the discover article tab as a row of tag titles above a pager, with one article list page
 * per tag. initCreateView binds the views and then calls initData, which connects a
 * DiscoverPresenter to this fragment as its tag list view and requests the tags for the
 * application's default subject. The presenter answers through DiscoverTagListSuccess or
 * DiscoverTagListError. A non-empty list goes to setView, which builds the title row and the pager
 * and links them. A null reply, a reply without a list, an empty list or an error shows the empty
 * image instead.
 */
package com.lorrolor.xcedu.index.discover;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.base.BaseFragment;
import com.lorrolor.xcedu.data.response.discover.DiscoverTagListItemBean;
import com.lorrolor.xcedu.data.response.discover.DiscoverTagListResponseBean;
import com.lorrolor.xcedu.mvp.contract.DiscoverContract;
import com.lorrolor.xcedu.mvp.model.DiscoverModel;
import com.lorrolor.xcedu.mvp.presenter.DiscoverPresenter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Describe:文章列表界面(资讯)
 */
public class DiscoverArticleFragment extends BaseFragment implements DiscoverContract.TagListView {

    @BindView(R.id.discover_article_fragment_empty_img)
    ImageView emptyImg;
    @BindView(R.id.discover_article_fragment_magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.discover_article_fragment_viewpager)
    ViewPager viewpager;
    /**
     * Activity context, set in initCreateView before the request goes out; the presenter call, the
     * navigator and the error messages all use it.
     */
    private Context mContext;
    private DiscoverPresenter discoverPresenter;

    @Override
    protected void initCreateView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Order matters: views are bound and mContext is set before initData sends the request
        // whose callbacks touch both.
        initView();
        initData();
    }

    /**
     * 描述：初始化View
     */
    public void initView() {

    }

    /**
     * 描述：初始化数据
     */
    public void initData() {
        discoverPresenter = new DiscoverPresenter();
        discoverPresenter.initTagListView(new DiscoverModel(), this);
        discoverPresenter.getDiscoverTagList(mContext, MyAppliction.getInstance().getSubjectDefultId());
    }

    /**
     * 描述：设置标签布局
     */
    public void setView(List<DiscoverTagListItemBean> tagList) {
        emptyImg.setVisibility(View.GONE);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        // Adjust mode is off, so a long tag row scrolls instead of squeezing its titles to fit.
        // The scroll pivot of 0.25 sets where the selected title is placed when the row scrolls.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);
        // The tag adapter gets the pager so that tapping a title can switch pages. Both adapters
        // read the same tagList, so title i matches page i.
        DiscoverArticleTagAdapter commonNavigatorAdapter = new DiscoverArticleTagAdapter(tagList, viewpager);
        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        // With a single tag there is nothing to choose between, so the title row is hidden and the
        // pager shows that one page alone.
        if (tagList.size() < 2) {
            magicIndicator.setVisibility(View.GONE);
        }
        DiscoverItemFragmentPagerAdapter adapter = new DiscoverItemFragmentPagerAdapter(getChildFragmentManager(), tagList);
        // Keeps one page on each side of the current one alive, so neighbouring tag lists are not
        // rebuilt on every swipe.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        // Bound last, once both the navigator and the pager have their adapters, so that swiping
        // and title selection follow each other.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * 描述：标签获取成功
     */
    @Override
    public void DiscoverTagListSuccess(DiscoverTagListResponseBean responseBean) {
        // A page that a reload of the discover tab replaced is gone: its late reply shows nothing.
        if (!isAdded()) {
            return;
        }
        if (responseBean == null) {
            T_ERROR(mContext);
            emptyImg.setVisibility(View.VISIBLE);
            return;
        }
        if (responseBean.getDatas() == null) {
            // A reply without a list carries a status, and its message is shown instead of the
            // generic error.
            T_ERROR(mContext, responseBean.getStatus().getMessage());
            emptyImg.setVisibility(View.VISIBLE);
            return;
        }
        // An empty list is not an error: only the empty image appears, with no message.
        if (responseBean.getDatas().isEmpty()) {
            emptyImg.setVisibility(View.VISIBLE);
            return;
        }
        setView(responseBean.getDatas());
    }

    /**
     * 描述：标签获取失败
     */
    @Override
    public void DiscoverTagListError(String errorMsg) {
        // The presenter's message is shown, and the empty image takes the place of the tabs.
        T_ERROR(mContext, errorMsg);
        emptyImg.setVisibility(View.VISIBLE);
    }

    @Override
    protected int initInflateView() {
        return R.layout.discover_article_fragment;
    }
}
