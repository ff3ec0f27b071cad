/*
 * Reads downloaded-video rows from the old video database through the plain Android SQLite API and
 * turns them into beans. The constructor opens the file at once and keeps the handle in db for
 * every query until dbClose. isVideoDb scans sqlite_master to detect the second layout. The
 * version-1 read returns subject rows with their download-list text, the version-2 read adds the
 * owner id, and the item read returns the video rows of one subject. Each query catches its own
 * errors and returns the rows read so far, so a failure shows up as a shorter or empty list.
 */
package com.lorrolor.xcedu.videodb.upgrade;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrolor.xcedu.videodb.upgrade.bean.OldDBOneBean;
import com.lorrolor.xcedu.videodb.upgrade.bean.OldDBOneVideoItemBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *     旧版本的数据库操作帮助
 **/
public class OldDBManager {

    private SQLiteDatabase db;
    private Context mContext;
    private File dbFile;

    public OldDBManager(Context context,File dbFile){
        this.mContext = context;
        this.dbFile = dbFile;
        openDatabase();

    }

    /**
     * 打开DB文件
     *
     * @return
     */
    private SQLiteDatabase openDatabase() {
        try {
            // openOrCreateDatabase creates an empty database if the file is missing. If opening
            // throws, db keeps its null value, and later queries treat that as failure.
            db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            return db;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 是否存在二级数据的库
     * @return
     */
    public boolean isVideoDb(){
        Cursor cursor = null;
        try {
            if (db == null){
                return false;
            }
            // Every table name is listed and compared one by one. The match on
            // "DOWN_VIDEO_ITEM_DB" is exact and case-sensitive.
            String sql = "select name from sqlite_master where type='table';";
            cursor = db.rawQuery(sql,null);
            while (cursor.moveToNext()) {
                //遍历出表名
                String name = cursor.getString(0);
                Log.i("System.out", name);
                if (name.equals("DOWN_VIDEO_ITEM_DB")) {
                    return true;
                }
            }
        }catch (Exception e){
            Log.d("VideoDB","isVideoDb:"+e.getMessage());
        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * 得到低版本视屏信息
     * @return
     */
    public List getDbVersion1Data(){
        List<OldDBOneBean> mList = new ArrayList<>();
        String sql = "select KID,URL_IMG,K_NAME,DOWNLIST from DOWN_VIDEO_DB";
        Cursor cursor = null;
        try {
            // When db is null this call throws, and the catch turns that into an empty list.
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                OldDBOneBean oneBean = new OldDBOneBean();
                oneBean.setKid(cursor.getString(0));
                oneBean.setUrlImg(cursor.getString(1));
                oneBean.setKname(cursor.getString(2));
                oneBean.setDownList(cursor.getString(3));

                mList.add(oneBean);
            }
        }catch (Exception e){
            Log.d("VideoDB","getDbVersion1Data:"+e.getMessage());
            e.printStackTrace();
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return mList;
    }

    /**
     * 得到二级版本的科目信息
     * @return
     */
    public List getDbVersion2Data(){
        List<OldDBOneBean> mList = new ArrayList<>();
        String sql = "select KID,URL_IMG,K_NAME,DOWNLIST,STAFFID from DOWN_VIDEO_DB";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                OldDBOneBean oneBean = new OldDBOneBean();
                oneBean.setKid(cursor.getString(0));
                oneBean.setUrlImg(cursor.getString(1));
                oneBean.setKname(cursor.getString(2));
                oneBean.setDownList(cursor.getString(3));
                // STAFFID is read as text and stored as the subject's uid, which the helper later
                // uses to group rows per user.
                oneBean.setUid(cursor.getString(4));

                mList.add(oneBean);
            }
        }catch (Exception e){
            Log.d("VideoDB","getDbVersion2Data:"+e.getMessage());
            e.printStackTrace();
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return mList;
    }
    /**
     * 得到指定科目下的视频信息
     * @return
     */
    public List getDbVersion2VideoData(String kid){
        List<OldDBOneVideoItemBean> mList = new ArrayList<>();
        // The getString indexes below follow this column order, so adding or moving a column means
        // shifting every index after it.
        String sql = "select PID,P_NAME,PSORT,ZID,BIT_RATE,DURATION,FILE_SIZE,PERCENT,TITLE,TOTAL,VID,ZSORT,STATUS,STAFFID from DOWN_VIDEO_ITEM_DB where kid=?";
        Cursor cursor = null;
        try {
            // kid is bound as a query argument rather than concatenated into the SQL text.
            cursor = db.rawQuery(sql, new String[]{kid});
            while (cursor.moveToNext()) {
                OldDBOneVideoItemBean oneBean = new OldDBOneVideoItemBean();
                oneBean.setPid(cursor.getString(0));
                oneBean.setpName(cursor.getString(1));
                oneBean.setPsort(cursor.getString(2));
                oneBean.setZid(cursor.getString(3));
                oneBean.setBitRate(cursor.getString(4));
                oneBean.setDuration(cursor.getString(5));
                oneBean.setFileSize(cursor.getString(6));
                oneBean.setPercent(cursor.getString(7));
                oneBean.setTitle(cursor.getString(8));
                oneBean.setTotal(cursor.getString(9));
                oneBean.setVid(cursor.getString(10));
                oneBean.setZsort(cursor.getString(11));
                oneBean.setStatus(cursor.getString(12));
                oneBean.setUid(cursor.getString(13));

                mList.add(oneBean);
            }
        }catch (Exception e){
            Log.d("VideoDB","getDbVersion2VideoData:"+e.getMessage());
            e.printStackTrace();
        }finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return mList;
    }

    /**
     * Does nothing when the open failed and db is still null.
     */
    public void dbClose(){
        if (db != null){
            db.close();
        }
    }


}
