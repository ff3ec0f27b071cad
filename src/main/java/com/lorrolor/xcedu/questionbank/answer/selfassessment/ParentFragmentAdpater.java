/*
 * Supplies gallery pages, choosing each page's fragment type from the answer-card data.
 * setDataSize sets the page count and triggers a refresh. getItemPosition returns POSITION_NONE,
 * so each refresh recreates every page, and saveState returns null, so no page state is kept
 * across a restore.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.lorrolor.xcedu.data.response.questionbank.answer.card.AnswerCardParentItemBean;
import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;

public class ParentFragmentAdpater extends FragmentStatePagerAdapter {

    private int dataSize = 0;

    public ParentFragmentAdpater(FragmentManager fm) {
        super(fm);
    }

    /**
     * 设置总数
     */
    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The page index is mapped to the data index before the card lookup. The created fragment
        // gets the raw page index and repeats this mapping itself.
        int mParPostion = AnswerDataUtils.getGalleryPositionInfo(position);
        AnswerCardParentItemBean bean = AnswerDataUtils.getAnswerItem(mParPostion);
        //4为简答题，其余按阅读题展示
        if (bean.getT() == 4) {
            return GalleryShortQuestionFragment.newInstance(position);
        } else {
            return GalleryReadQuestionFragment.newInstance(position);
        }
    }

    @Override
    public int getCount() {
        return dataSize;
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
