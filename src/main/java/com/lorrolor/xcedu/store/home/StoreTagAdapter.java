/*
 * Feeds the store's subject tabs to MyNetBookIndicatorAdapter by turning each subject into its
 * name, so tab i stands for subject i and for pager page i.
 */
package com.lorrolor.xcedu.store.home;

import android.support.v4.view.ViewPager;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.adapter.home.MyNetBookIndicatorAdapter;
import com.lorrolor.xcedu.data.response.common.SubjectItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城的学科标签：第 i 个标签是第 i 个学科，点击翻到同一位置的商品页
 */
public class StoreTagAdapter extends MyNetBookIndicatorAdapter {

    public StoreTagAdapter(List<SubjectItemBean> mData, ViewPager pager) {
        super(names(mData), pager, R.layout.store_tag_item_layout, R.id.store_tag_item_text, R.color.shell_selected, R.color.shell_normal);
    }

    /**
     * Static because it runs inside the super(...) call, before the instance exists. The names
     * keep the order of the subject list.
     */
    private static List<String> names(List<SubjectItemBean> subjects) {
        // A null subject list becomes a null name list, and the parent constructor receives it
        // unchanged.
        if (subjects == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (SubjectItemBean subject : subjects) {
            names.add(subject.getSubjectname());
        }
        return names;
    }
}
