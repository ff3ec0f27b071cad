/*
 * Keeps one process-wide integer watch time, created lazily under the class lock; the value starts
 * at 0 and lives only in memory.
 */
package com.lorrolor.xcedu.base;

/**
 * 播放时已经提交过的观看时长（单例），下次只提交新增的部分
 */
public class DataMessageVo {

    private static DataMessageVo instance;
    private int watchTime;

    private DataMessageVo() {
    }

    public static synchronized DataMessageVo get_Instance() {
        if (instance == null) {
            instance = new DataMessageVo();
        }
        return instance;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }
}
