/*
 * Drop-down popup with a single-choice list, reused for several filters. Callers fill it through
 * one of the set...Data methods, show it under an anchor view, and get the tapped item's id and
 * name through onItemClickListener. The tapped id is kept in cid, stored through
 * SaveAppSettingUtil under mKey, and used to highlight that row the next time the popup opens. For
 * tag lists, setTagsData and getDefultNetClassSelect work as a pair: they restore the last stored
 * tag or fall back to the first one.
 */
package com.lorrolor.xcedu.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.data.response.common.SelectListItemBean;
import com.lorrolor.xcedu.data.response.netclass.NetWorkClassMyListConfigResponseBean;
import com.lorrolor.xcedu.utils.SaveAppSettingUtil;
import com.lorrolor.xcedu.weight.Solve7PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SelectListPopWindow {
    protected View contentView;
    protected Solve7PopupWindow mInstance;
    protected Context mContext;
    private List<SelectListItemBean> list;
    private SelectListAdapter mAdapter;
    @BindView(R.id.select_list_pop_listview)
    ListView listView;
    private onItemClickListener onItemClickListener;
    /**
     * Id of the current choice. It starts at 0, so the item with id 0 is highlighted on the first
     * show.
     */
    private int cid = 0;
    /**
     * Item matching the stored tag id, set by setTagsData or by the fallback in
     * getDefultNetClassSelect; null means none has been found yet.
     */
    private SelectListItemBean defultBean;
    /**
     * Storage key for the last chosen tag; only setTagsData assigns it.
     */
    private String mKey;

    public interface onItemClickListener {
        void onLoad(int p, String name);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SelectListPopWindow(Context mContext) {
        this.mContext = mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.select_list_popup_window_layout, null, false);
        mInstance = new Solve7PopupWindow(contentView, -1, -2, true);
        // initView must run before initListener, because it binds listView and creates mAdapter,
        // which initListener attaches to.
        initView();
        initData();
        initWindow();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this, contentView);
        mAdapter = new SelectListAdapter(mContext);
        listView.setAdapter(mAdapter);
    }

    private void initData() {
        list = new ArrayList<>();
    }

    /**
     * 历史记录
     */
    public void setHistoryTypeData() {
        // The shared list is cleared and refilled, then handed to the adapter; ids 0 to 5 are the
        // values onLoad reports.
        list.clear();
        list.add(new SelectListItemBean(0, "全部题型"));
        list.add(new SelectListItemBean(1, "章节练习"));
        list.add(new SelectListItemBean(2, "模拟考试"));
        list.add(new SelectListItemBean(3, "历年真题"));
        list.add(new SelectListItemBean(4, "每日一练"));
        list.add(new SelectListItemBean(5, "专项练习"));
        mAdapter.refresh(list);
    }

    /**
     * 错题和收藏
     */
    public void setErrorOrCollectTypeData() {
        list.clear();
        list.add(new SelectListItemBean(0, "章节归类"));
        list.add(new SelectListItemBean(1, "题型归类"));
        list.add(new SelectListItemBean(2, "专项归类"));
        mAdapter.refresh(list);
    }

    /**
     * 我的课程
     */
    public void setTagsData(String key, List<NetWorkClassMyListConfigResponseBean.DataBean.TagItemBean> data) {
        list.clear();
        mKey = key;
        // Reset so a default from a previous call is not kept when the new data has no match.
        defultBean = null;

        for (NetWorkClassMyListConfigResponseBean.DataBean.TagItemBean bean : data) {
            list.add(new SelectListItemBean(bean.getId(), bean.getTagname()));
            // Each tag is compared with the last id stored for mKey, and a match becomes the
            // default item.
            if (bean.getId() == SaveAppSettingUtil.getInstance().getMyNetClassLastTagId(mKey))
                defultBean = new SelectListItemBean(bean.getId(), bean.getTagname());
        }
        mAdapter.refresh(list);
    }

    /**
     * 默认的：我的课程
     */
    public SelectListItemBean getDefultNetClassSelect() {
        // Fallback: with no stored match, the first item becomes the default and is stored.
        // Example: tags with ids 7 and 9 and a stored id of 3 give defultBean tag 7, store 7 and
        // set cid to 7.
        if (defultBean == null) {
            if (list != null && !list.isEmpty()) {
                defultBean = list.get(0);
                SaveAppSettingUtil.getInstance().putMyNetClassLastTagId(mKey, defultBean.getId());
            }
        }
        // When the list is empty, the method returns null and cid becomes 0.
        cid = defultBean != null ? defultBean.getId() : 0;
        return defultBean;
    }

    public SelectListItemBean getDefultSelect() {
        // Requires a non-empty list; on an empty one get(0) throws IndexOutOfBoundsException.
        return list.get(0);
    }

    private void initWindow() {
        // A transparent background drawable (color 0) lets outside touches dismiss the popup.
        mInstance.setBackgroundDrawable(new ColorDrawable(0));
        mInstance.setOutsideTouchable(true);
        mInstance.setTouchable(true);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new SelectListAdapter.onItemClickListener() {
            @Override
            public void onClick(int p, SelectListItemBean bean) {
                // cid is updated before dismissal so the next showPopUpWindow highlights this row.
                cid = bean.getId();
                SaveAppSettingUtil.getInstance().putMyNetClassLastTagId(mKey, cid);

                if (onItemClickListener != null) {
                    onItemClickListener.onLoad(cid, bean.getName());
                }

                mInstance.dismiss();
            }
        });
    }

    public void showPopUpWindow(View view) {
        // Syncs the adapter's highlight with cid right before each show.
        mAdapter.setChooseId(cid);
        mInstance.showAsDropDown(view);
    }

    /**
     * Taps on the content frame or the gray backdrop close the popup without changing the choice.
     */
    @OnClick({R.id.select_list_pop_content_layout, R.id.select_list_pop_gray_background})
    public void onViewClicked() {
        mInstance.dismiss();
    }
}
