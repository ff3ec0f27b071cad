/*
 * Counts down to a finish time on a TextView, refreshing it once a second through a Handler and
 * calling TimeFinish on the given TimeShowView when time runs out. start sets the target and shows
 * the first value. pause and resume shift the target by the paused span, and cancel stops ticking.
 * One shared instance comes from getInstance.
 */
package com.lorrolor.xcedu.utils;

import android.os.Handler;
import android.widget.TextView;

import com.lorrolor.xcedu.mvp.view.TimeShowView;

public class MyTimeUitl
{
    private static MyTimeUitl timeUitl;
    private TextView mTimeView;
    private long finshTime;
    private long totalTime;
    private TimeShowView TimeShow;
    private boolean isPause = false;
    private long pauseTime;

    public static MyTimeUitl getInstance()
    {
        if (timeUitl == null)
        {
            timeUitl = new MyTimeUitl();
        }
        return timeUitl;
    }

    /**
     * @param mTimeView  时间显示TextView
     * @param totalTime  总时间（单位 s）
     * @param exitstTime 减去当前已经存在的时间(已进行时间)  （单位 s）。
     */
    public void start(TextView mTimeView, final long totalTime, long exitstTime, TimeShowView TimeShow)
    {
        this.mTimeView = mTimeView;
        this.TimeShow = TimeShow;
        this.totalTime = totalTime;
        isPause = false;
        //精准到秒
        finshTime = System.currentTimeMillis() + (totalTime - exitstTime) * 1000;
        restart();
    }

    /**
     * 获取已进行的时间
     *
     * @return
     */
    public long getNubmer()
    {
        // Whole remaining seconds, truncated, are taken from totalTime: 2500.7 s left of 3600
        // returns 1100.
        long leftTime = (finshTime - System.currentTimeMillis()) / 1000;
        return totalTime - leftTime;
    }

    public void restart()
    {
        // Needs start to have set mTimeView; removing before posting keeps a single tick chain.
        mTimeView.setText(getTimeStr(finshTime - System.currentTimeMillis()));
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);
    }

    public String getTimeStr(long differTime)
    {
        // One full day or more shows only whole days, e.g. 90,000,000 ms (25 h) shows "1天".
        long day = differTime / (1 * 24 * 60 * 60 * 1000);
        if (day > 0)
        {
            String dayStr = day + "天";
            return dayStr;
        }
        else
        {
            return TimeTools.getCountTimeByLong(differTime);
        }
    }

    public void cancel()
    {
        if(mTimeView != null){
            mTimeView.setText("00:00:00");
        }
        mHandler.removeCallbacks(runnable);

    }

    /**
     * Handler() binds to the Looper of the creating thread, so the first getInstance call must run
     * on a thread with a Looper.
     */
    Handler mHandler = new Handler();


    public void pause()
    {
        mHandler.removeCallbacks(runnable);
        if (!isPause)
        {
            isPause = true;
            pauseTime = System.currentTimeMillis();
        }
    }

    public void resume()
    {
        long resumeTime = System.currentTimeMillis();
        if (isPause)
        {
            // A 30 s pause moves the finish 30 s later; repeated pause calls keep the first
            // pauseTime.
            finshTime = resumeTime - pauseTime + finshTime;
        }
        isPause = false;
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);
    }

    Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (mTimeView != null)
            {
                String timestr = getTimeStr(finshTime - System.currentTimeMillis());
                mTimeView.setText(timestr);
            }
            final long disstime = finshTime - System.currentTimeMillis();
            if (disstime > 0)
            {
                mHandler.postDelayed(runnable, 1000);
            }
            else
            {
                TimeShow.TimeFinish();
            }
        }
    };

}
