/*
 * Pager adapter that creates one GalleryReadShortQuestionFragment for each child of the parent
 * question set by setDataSize. It passes each fragment the parent index, the child index and the
 * child count.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 大题下子题adapter
 */
public class ChildFragmentAdpater extends FragmentStatePagerAdapter {

    private int dataSize = 0;
    private int parPosition = 0;
    public ChildFragmentAdpater(FragmentManager manager) {
        super(manager);

    }

    public void setDataSize(int dataSize, int parPosition) {
        this.dataSize = dataSize;
        this.parPosition = parPosition;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return GalleryReadShortQuestionFragment.newInstance(parPosition, position, dataSize);
    }

    @Override
    public int getCount() {
        return dataSize;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
        // a new parent shows fresh fragments.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no fragment states for this adapter.
        return null;
    }
}
