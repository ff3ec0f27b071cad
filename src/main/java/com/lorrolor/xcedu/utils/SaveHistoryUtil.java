/*
 * Keeps a most-recent-first list of search keywords, capped at six, as one JSON string under a
 * single key in a private SharedPreferences file. saveHistory reads the list through
 * getSearchRecord, reorders and trims it, then writes it back with commit; delete blanks the
 * stored string so later reads yield an empty list.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存历史记录key值
 */

public class SaveHistoryUtil {

    private String key = "discover_search_history";
    private String fileName = "discover_search_fileName";

    private SharedPreferences sp = null;
    private static SaveHistoryUtil historyUtil;

    private String mSpilt = "///>>";

    private int mSavelength = 6;

    public SaveHistoryUtil(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }


    /**
     * Creates the shared instance on the first call and returns that same instance afterwards;
     * contexts passed to later calls are ignored.
     */
    public static SaveHistoryUtil getInstance(Context ctx) {
        if (historyUtil == null) {
            historyUtil = new SaveHistoryUtil(ctx);
        }
        return historyUtil;
    }


    public boolean saveHistory(String keyWord) {
        if (StringUtil.isEmpty(keyWord)) {
            return false;
        }
        if (sp != null) {
            List<String> searchRecord = getSearchRecord();
            // A repeated keyword is moved rather than duplicated: its old entry is removed before
            // it is put back at the front.
            if (searchRecord.contains(keyWord)) {
                searchRecord.remove(keyWord);
            }
            searchRecord.add(0, keyWord);
            int size = searchRecord.size();
            // Drops the oldest entries from the tail; for example, adding a new keyword to six
            // stored ones gives seven, and one removal brings it back to six.
            if (size > mSavelength) {
                int index = size - 1;
                searchRecord.remove(index);
                while (searchRecord.size() > mSavelength) {
                    searchRecord.remove(searchRecord.size() - 1);
                }
            }
            SharedPreferences.Editor editor = sp.edit();
            Log.e("yfl", "saveHistory: "+Utils.toJsonString(searchRecord));
            editor.putString(key, Utils.toJsonString(searchRecord));
            editor.commit();
        }
        return true;
    }



    /**
     * Returns a new mutable list each time, empty when nothing is stored, the stored string is
     * empty, or parsing gives null or no items.
     */
    public ArrayList<String> getSearchRecord() {
        if (sp != null) {
            String record = sp.getString(key, "");
            ArrayList<String> list = new ArrayList<>();
            if (!StringUtil.isEmpty(record)) {
              List<String> dist = Utils.toList(record, String.class);
              if(dist!=null&&dist.size()>0){
                    list.addAll(dist);
              }
            }
            return list;
        }
        return new ArrayList<String>();
    }


    public void delete(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, "");
        editor.commit();
    }
}
