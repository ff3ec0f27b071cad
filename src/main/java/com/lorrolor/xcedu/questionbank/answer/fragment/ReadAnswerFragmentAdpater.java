/*
 * Supplies the child-question pages for one reading question, whose index is parPosition, to a
 * nested ViewPager. Each page gets the parent index, its own index and the total count. Like the
 * outer adapter, it reports POSITION_NONE, so setDataSize rebuilds every page.
 */
package com.lorrolor.xcedu.questionbank.answer.fragment;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorrolor.xcedu.questionbank.answer.AnswerDataUtils;

public class ReadAnswerFragmentAdpater extends FragmentStatePagerAdapter {


    private int dataSize=0;

    /**
     * Index of the parent reading question in AnswerDataUtils. It is shared by all the pages this
     * adapter creates.
     */
    private int parPosition=0;

    public ReadAnswerFragmentAdpater(FragmentManager fm) {
        super(fm);
    }
    public void setDataSize(int size,int postion){
        dataSize=size;
        parPosition=postion;
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        try {
            // A child with qt 4 gets ReadShortQuestionFragment, and every other child gets
            // ReadChoiceQuestionFragment.
            if (AnswerDataUtils.getSubjectInfo(parPosition).getCl().get(position).getQt()==4){
                return ReadShortQuestionFragment.newInstance(parPosition,position,dataSize);
            }else{
                return ReadChoiceQuestionFragment.newInstance(parPosition,position,dataSize);
            }
        }catch (Exception e){
            // Any exception from the lookup, such as missing subject info or a child index past
            // the list, also yields the choice fragment.
            return ReadChoiceQuestionFragment.newInstance(parPosition,position,dataSize);
        }
    }

    @Override
    public int getCount() {
        return dataSize;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }
}
