/*
 * Stores four independent boolean flags, one per numbered view, in the SharedPreferences file
 * SHARE_NAME through one shared instance. initSharedPreference must run once with a Context before
 * getInstance, which otherwise returns null, and later init calls keep the first instance. Each
 * put writes one key and commits it synchronously, each get reads its key with false as the
 * default, and Delete wipes all four. Every instance method is synchronized on the instance, so a
 * put and a get from different threads do not interleave.
 */
package com.lorrolor.xcedu.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class SharedUserNoobGuideUtil implements Serializable {

    /**
     * Created lazily and set only by initSharedPreference, and never reset, so Delete clears the
     * stored data but keeps this instance.
     */
    private static SharedUserNoobGuideUtil s_SharedTextListUtil;
    private static final String SHARE_NAME = "noob_guide_view_status";
    private static final String KEY_NAME_ONE_VIEW_TYPE = "key_name_one_view_type";
    private static final String KEY_NAME_TWO_VIEW_TYPE = "key_name_two_view_type";
    private static final String KEY_NAME_THREE_VIEW_TYPE = "key_name_three_view_type";
    private static final String KEY_NAME_FOUR_VIEW_TYPE = "key_name_four_view_type";

    private SharedPreferences msp;

    public static synchronized void initSharedPreference(Context context){
        if(s_SharedTextListUtil==null){
            s_SharedTextListUtil = new SharedUserNoobGuideUtil(context);
        }
    }

    public static synchronized SharedUserNoobGuideUtil getInstance(){
        return s_SharedTextListUtil;
    }

    @SuppressLint("WrongConstant")
    public SharedUserNoobGuideUtil(Context context) {
        // Every read and write goes through this one preferences object; @SuppressLint silences
        // lint's check on the mode constant passed here.
        msp = context.getSharedPreferences(SHARE_NAME, Context.MODE_APPEND);
    }

    /**
     * 第一个标签
     *
     * @param oneValue
     */
    public synchronized void putOneViewStatus(boolean oneValue) {
        SharedPreferences.Editor editor = msp.edit();
        editor.putBoolean(KEY_NAME_ONE_VIEW_TYPE, oneValue);
        // commit writes to storage before it returns and reports success as a boolean, which is
        // ignored here.
        editor.commit();
    }

    public synchronized boolean getOneViewStatus() {
        boolean oneViewStartus = false;
        // A key that was never written reads as false, so a fresh install reports every view
        // status as false.
        oneViewStartus = msp
                .getBoolean(KEY_NAME_ONE_VIEW_TYPE, false);

        return oneViewStartus;
    }

    /**
     * 第二个标签
     *
     * @param twoValue
     */
    public synchronized void putTwoViewStatus(boolean twoValue) {
        SharedPreferences.Editor editor = msp.edit();
        editor.putBoolean(KEY_NAME_TWO_VIEW_TYPE, twoValue);
        editor.commit();
    }

    public synchronized boolean getTwoViewStatus() {
        boolean twoViewStartus = false;
        twoViewStartus = msp
                .getBoolean(KEY_NAME_TWO_VIEW_TYPE, false);

        return twoViewStartus;
    }

    /**
     * 第三个标签
     *
     * @param threeValue
     */
    public synchronized void putThreeViewStatus(boolean threeValue) {
        SharedPreferences.Editor editor = msp.edit();
        editor.putBoolean(KEY_NAME_THREE_VIEW_TYPE, threeValue);
        editor.commit();
    }

    public synchronized boolean getThreeViewStatus() {
        boolean threeViewStartus = false;
        threeViewStartus = msp
                .getBoolean(KEY_NAME_THREE_VIEW_TYPE, false);

        return threeViewStartus;
    }

    /**
     * 第四个标签
     *
     * @param fourValue
     */
    public synchronized void putFourViewStatus(boolean fourValue) {
        SharedPreferences.Editor editor = msp.edit();
        editor.putBoolean(KEY_NAME_FOUR_VIEW_TYPE, fourValue);
        editor.commit();
    }

    public synchronized boolean getFourViewStatus() {
        boolean fourViewStartus = false;
        fourViewStartus = msp
                .getBoolean(KEY_NAME_FOUR_VIEW_TYPE, false);

        return fourViewStartus;
    }

    /**
     * 删除 存储对象
     */
    public synchronized void Delete() {
        SharedPreferences.Editor editor = msp.edit();
        // Removes every key in this file, so all four getters return false until they are set
        // again.
        editor.clear();
        editor.commit();
    }
}
