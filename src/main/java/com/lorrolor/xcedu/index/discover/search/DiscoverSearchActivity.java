/*
 * Runs the discover search screen: it shows saved search history and server-supplied hot words as
 * tappable tags, and it opens an article list for the chosen term. On creation it binds views,
 * creates the inflater, starts the hot-word request through SearchPresenter, and builds the
 * history tags. The IME search action, the search button and any tag tap all funnel into
 * startSearch. startSearch checks the term, hides the history area, optionally saves the term, and
 * hands it to setFragmentView. The fragment field is the shared state: it is null until the first
 * search, which builds the one-tab pager, and later searches only reload that fragment.
 */
package com.lorrolor.xcedu.index.discover.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.home.MyTagPagerAdapter;
import com.lorrolor.xcedu.base.BaseActivity;
import com.lorrolor.xcedu.data.response.discover.DiscoverConfigTabBeanBean;
import com.lorrolor.xcedu.index.discover.DiscoverArticleListFragment;
import com.lorrolor.xcedu.index.discover.DiscoverTagAdapter;
import com.lorrolor.xcedu.mvp.model.SearchModelImpl;
import com.lorrolor.xcedu.mvp.presenter.SearchPresenter;
import com.lorrolor.xcedu.mvp.view.SearchView;
import com.lorrolor.xcedu.utils.L;
import com.lorrolor.xcedu.utils.SaveHistoryUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.lorrolor.xcedu.utils.T;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.vo.HotKeyVo;
import com.lorrolor.xcedu.weight.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class DiscoverSearchActivity extends BaseActivity implements SearchView {

    @BindView(R.id.discover_search_activity_search_edit)
    EditText searchEdit;

    @BindView(R.id.discover_search_activity_history_layout)
    LinearLayout historyLayout;

    @BindView(R.id.discover_search_activity_magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.discover_search_activity_viewpager)
    ViewPager viewpager;

    @BindView(R.id.discover_search_activity_history_flow_layout)
    FlowLayout historyFlowLayout;


    @BindView(R.id.discover_search_activity_host_flow_layout)
    FlowLayout hostFlowLayout;

    /**
     * Sends the hot-word request; this activity, as the SearchView, receives the reply in
     * HostSuccess or HostError.
     */
    private SearchPresenter mHostPresenter;

    /**
     * Null until the first search; creartFragment assigns it, and setFragmentView's null check
     * relies on that to build the pager once and reload afterwards.
     */
    private DiscoverArticleListFragment fragment;

    private SaveHistoryUtil mSaveHistoryInstance;
    private Context mContext;

    private LayoutInflater mInflater;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, DiscoverSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.discover_search_activity);
        ButterKnife.bind(this);
        // mContext must be set before the init calls, which all read it, and initView must run
        // before initData because bindHistoryData inflates tags with mInflater.
        mContext = this;
        initView();
        initData();
        initListener();

    }

    public void initView() {
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建fragment对象
     *
     * @return
     */
    private List<Fragment> creartFragment(String searchStr) {
        List<Fragment> mFragmentList = new ArrayList<>();
        // Keeping this instance in the field sends every later search down the reload branch of
        // setFragmentView.
        fragment = DiscoverArticleListFragment.newInstance(searchStr);
        mFragmentList.add(fragment);
        return mFragmentList;
    }

    public void initData() {
        mHostPresenter = new SearchPresenter(new SearchModelImpl(), this);
        // Only the request goes out here; the hot tags appear later, when HostSuccess parses the
        // reply.
        mHostPresenter.requestHostList(mContext, "10");//获取热词

        mSaveHistoryInstance = SaveHistoryUtil.getInstance(mContext);
        bindHistoryData();


    }

    public void initListener() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch(searchEdit.getText().toString(), true);
                    Utils.hideInputMethod(mContext, searchEdit);
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * 绑定历史搜索记录
     */
    private void bindHistoryData() {
        ArrayList<String> searchRecord = mSaveHistoryInstance.getSearchRecord();
        // With no saved records nothing is inflated, so the history flow layout stays empty.
        if (searchRecord.size() > 0) {
            BuildTextViewData(historyFlowLayout, searchRecord, true);
        }

    }

    /**
     * 绑定热词列表
     *
     * @param layout
     * @param datas
     */
    private void BuildTextViewData(FlowLayout layout, List<String> datas, boolean isAdd) {
        // Each string becomes one tag that is inflated against the layout without attaching it,
        // then added. History tags pass isAdd true, so tapping one saves the term again; hot tags
        // pass false.
        for (int i = 0; i < datas.size(); i++) {
            TextView view = (TextView) mInflater.inflate(R.layout.search_label_tv, layout, false);
            view.setText(datas.get(i));
            // The label text is captured in a final local so the listener searches exactly what
            // the tag shows.
            final String str = view.getText().toString();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startSearch(str, isAdd);
                }
            });
            layout.addView(view);
        }
    }

    /**
     * 搜索,布局替换
     */
    public void startSearch(String searchStr, boolean isAdd) {
        // A blank term only shows a toast; the history stays visible and nothing is saved or
        // requested.
        if (StringUtil.isEmpty(searchStr)) {
            T.showToast(mContext, "内容不能为空");
            return;
        }
        // From the first accepted search on, the history area stays hidden; nothing in this class
        // shows it again.
        historyLayout.setVisibility(View.GONE);
        if (isAdd) {//不添加直接发出请求
            mSaveHistoryInstance.saveHistory(searchStr);
        }
        // Writing the term into the box makes a tag tap look like a typed search. The cursor is
        // then moved to the end, and that must come after setText because the selection index has
        // to fit the new text.
        searchEdit.setText(searchStr);
        setFragmentView(searchStr);
        searchEdit.setSelection(searchStr.length());
    }

    public void setFragmentView(String searchStr) {
        // First search: build the indicator and pager around a new fragment. Later searches: pass
        // the term to the existing fragment.
        if (fragment == null) {
            magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));


            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            commonNavigator.setScrollPivotX(0.25f);
            commonNavigator.setAdjustMode(false);
            List<DiscoverConfigTabBeanBean> tab = new ArrayList<>();
            DiscoverConfigTabBeanBean bean = new DiscoverConfigTabBeanBean();
            bean.setCode("article");
            bean.setType(1);
            bean.setName("资讯");
            tab.add(bean);
            // A single tab named 资讯 with code article; creartFragment supplies exactly one
            // fragment to match it.
            DiscoverTagAdapter mTagAdapter = new DiscoverTagAdapter(tab, viewpager);
            magicIndicator.setNavigator(commonNavigator);
            commonNavigator.setAdapter(mTagAdapter);
            MyTagPagerAdapter mTagPagerAdapter = new MyTagPagerAdapter(getSupportFragmentManager(), creartFragment(searchStr));
            viewpager.setOffscreenPageLimit(1);
            viewpager.setAdapter(mTagPagerAdapter);
            // Links the indicator to the pager so the tab highlight follows page changes.
            ViewPagerHelper.bind(magicIndicator, viewpager);
        } else {
            fragment.loadSearchData(searchStr);
        }
    }

    @OnClick({R.id.discover_search_activity_search_btn, R.id.discover_search_activity_cancle_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.discover_search_activity_search_btn:
                // The button takes the same path as the keyboard search action: search and save,
                // then close the keyboard.
                startSearch(searchEdit.getText().toString(), true);
                Utils.hideInputMethod(mContext, searchEdit);
                break;
            case R.id.discover_search_activity_cancle_btn:
                finish();
                break;
        }
    }

    @Override
    public void ResultSuccess(String result) {

    }

    @Override
    public void ResultMoreSuccess(String result) {

    }

    @Override
    public void ResultError(String error) {

    }

    @Override
    public void ResultMoreError(String error) {

    }

    @Override
    public void HostSuccess(String result) {
        L.d("获取热词数据" + result);
        Gson gson = new Gson();
        HotKeyVo hotKeyVo = gson.fromJson(result, HotKeyVo.class);
        int code = hotKeyVo.getStatus().getCode();
        // Any other status leaves the current hot tags in place. On 200 the old tags are cleared
        // first so a repeated reply does not duplicate them, and the new tags use isAdd false so
        // they search without being saved to history.
        if (code == 200) {
            hostFlowLayout.removeAllViews();
            BuildTextViewData(hostFlowLayout, hotKeyVo.getDatas(), false);
        }
    }

    @Override
    public void HostError(String error) {

    }
}
