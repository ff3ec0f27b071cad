/*
 * Stores a title string for each user and video in a private SharedPreferences file, so it can be
 * looked up or removed later. The instance is created once by initSharedPreference, and
 * getInstance returns null until then. Every add, get and delete builds its key from the current
 * user id at call time.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrolor.xcedu.common.UserCenter;

public class SaveVideoPlayHistoryUtil {

    private String key = "video_play_history";
    private String fileName = "video_play_history_fileName";

    private SharedPreferences sp = null;


    /**
     * Kept so the preferences can be fetched again if sp is null.
     */
    private Context mContext;

    private static SaveVideoPlayHistoryUtil historyUtil;

    public SaveVideoPlayHistoryUtil(Context mContext) {
        this.mContext = mContext;
        if (sp == null) {
            sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }


    public synchronized static void initSharedPreference(Context context) {
        if (historyUtil == null) {
            historyUtil = new SaveVideoPlayHistoryUtil(context);
        }
    }


    public static SaveVideoPlayHistoryUtil getInstance() {
        return historyUtil;
    }


    public void addPlayHistory(String videoId, String videoTitle) {

        if (sp == null) {
            sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
        String videoKey = getKey(videoId);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(videoKey, videoTitle);
        editor.commit();

    }


    public String getPlayHistory(String videoId) {

        if (sp == null) {
            sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
        String videoKey = getKey(videoId);

        // Returns an empty string when no entry exists for this user and video.
        return sp.getString(videoKey, "");

    }

    public void deletePlayHistory(String videoId) {
        if (sp == null) {
            sp = mContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
        String videoKey = getKey(videoId);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(videoKey);//清除键为key的值
        editor.commit();
    }

    /**
     * Example: uid 42 and videoId "abc" give "video_play_history_42_abc", so the same video is
     * stored separately for each user.
     */
    private String getKey(String videoId) {
        int uid = UserCenter.instance().getUid();
        String videoKey = key + "_" + uid + "_" + videoId;
        return videoKey;
    }

}
