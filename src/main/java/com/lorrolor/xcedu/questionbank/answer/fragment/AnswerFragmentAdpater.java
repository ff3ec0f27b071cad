/*
 * Supplies one page fragment per question index to a ViewPager, choosing the fragment class from a
 * numeric type read through AnswerDataUtils. setDataSize sets the page count and which data source
 * supplies that type, then notifies the pager. Because getItemPosition reports POSITION_NONE,
 * every notify makes the pager drop and rebuild all of its pages from the current data.
 */
package com.lorrolor.xcedu.questionbank.answer.fragment;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;

public class AnswerFragmentAdpater extends FragmentStatePagerAdapter {
    /**
     * Value returned by getCount; it stays 0 until setDataSize is first called, so the pager shows
     * no pages.
     */
    private int dataSize=0;
    /**
     * When true, the type is read from the answer-card item's getT(); when false, it is read from
     * the subject info's getQt().
     */
    private boolean isCard=false;
    public AnswerFragmentAdpater(FragmentManager fm) {
        super(fm);
    }
    public void setDataSize(int size,boolean isSetData){
        dataSize=size;
        isCard=isSetData;
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        // Type 5 gives ReadQuestionFragment, type 4 gives ShortAnswerQuestionFragment, and any
        // other value gives ChoiceQuestionFragment. The lookup for this index must return
        // non-null, or the call throws.
        if (isCard){
            if (AnswerDataUtils.getAnswerItem(position).getT()==5){
                return ReadQuestionFragment.newInstance(position);
            }
            else  if (AnswerDataUtils.getAnswerItem(position).getT()==4){
                return ShortAnswerQuestionFragment.newInstance(position);
            }
            else{
                return ChoiceQuestionFragment.newInstance(position);
            }
        }
        else{
            if (AnswerDataUtils.getSubjectInfo(position).getQt()==5){
                return ReadQuestionFragment.newInstance(position);
            }
            else  if (AnswerDataUtils.getSubjectInfo(position).getQt()==4){
                return ShortAnswerQuestionFragment.newInstance(position);
            }
            else{
                return ChoiceQuestionFragment.newInstance(position);
            }
        }

    }

    @Override
    public int getCount() {
        return dataSize;
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE is returned for every object, so after each setDataSize no old page is
        // reused, even one at an unchanged index.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null means the adapter hands the pager no saved page state to restore.
        return null;
    }
}
