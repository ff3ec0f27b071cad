/*
 * Counts time upward on a TextView, refreshing it every second through a Handler until pause or
 * cancel removes the callback. startTime is the clock state: start backdates it by time already
 * spent, and resume moves it forward by the paused span. getNubmer and getTimeNubmer read the
 * elapsed time from it in milliseconds and whole seconds.
 */
package com.lorrolor.xcedu.utils;

import android.os.Handler;
import android.widget.TextView;

public class OrderTimeUtil
{
    private static OrderTimeUtil timeUitl;
    private TextView mTimeView ;
    private long startTime = 0;
    private long pauseTime = 0;

    public static OrderTimeUtil getInstance()
    {
        if (timeUitl == null)
        {
            timeUitl = new OrderTimeUtil();
        }
        return timeUitl;
    }

    /**
     * 已经进行的时间
     * @param mTimeView
     * @param exitstTime
     */
    public void start(TextView mTimeView ,int exitstTime)
    {
        this.mTimeView = mTimeView;
        // Backdating by exitstTime seconds continues the count from that value: 90 makes
        // getTimeNubmer return 90 at once.
        startTime = System.currentTimeMillis() - exitstTime * 1000;
        mTimeView.setText(TimeTools.getCountTimeByLong(exitstTime * 1000));
        restart();
    }

    /**
     * 获取已进行的时间
     * @return
     */
    public long getNubmer(){
       return System.currentTimeMillis() - startTime ;
    }
    public int getTimeNubmer(){
        return (int) (getNubmer() / 1000);
    }


    public void restart(){
        mHandler.removeCallbacks(runnable);
        mHandler.post(runnable);
    }
    public void cancel(){
        if(mTimeView != null){
            mTimeView.setText("00:00:00");
        }
        mHandler.removeCallbacks(runnable);
    }

    Handler mHandler = new Handler();

    private boolean isPause = false;
    public void pause(){
        if (!isPause) {
            isPause = true;
            pauseTime = System.currentTimeMillis();
        }
        if(mHandler != null){
            mHandler.removeCallbacks(runnable);
        }
    }
    public void resume(){
        long resumeTime = System.currentTimeMillis();
        mHandler.removeCallbacks(runnable);
        if (isPause) {
            // Paused at 100 s elapsed and resumed 60 s later, startTime moves 60 s ahead, so the
            // count resumes at 100 s.
            startTime = resumeTime - pauseTime + startTime;
        }
        isPause = false;
        mHandler.post(runnable);
    }

    Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            if(mTimeView != null){
                String timestr = TimeTools.getCountTimeByLong(System.currentTimeMillis() - startTime);
                mTimeView.setText(timestr);
            }
            // Reposts itself every time; only removeCallbacks in pause, cancel, restart or resume
            // ends the chain.
            mHandler.postDelayed(runnable, 1000);
        }
    };

}
