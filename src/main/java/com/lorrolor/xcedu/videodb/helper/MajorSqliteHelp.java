/*
 * Reads and writes major_tab rows for the user that UserCenter reports. addItem upserts: it looks
 * for an existing row with the same mId and user, then inserts or updates. queryUserDownInfo lists
 * the user's rows in ascending cTime order, and deleteItem drops the user's major rows that have
 * no subject_tab rows. Each method takes its own connection from DbBaseHelper and releases it
 * through closeDatabase in finally. Exceptions are passed to MsqtOperationException instead of
 * propagating.
 */
package com.lorrolor.xcedu.videodb.helper;

import android.content.ContentValues;
import android.database.Cursor;

import com.lorrolor.xcedu.XceuAppliciton.MsqtOperationException;
import com.lorrolor.xcedu.videodb.VideoDBConstants;
import com.lorrolor.xcedu.videodb.bean.MajorItemBean;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 专业视频操作类 SQL语句
 */
public class MajorSqliteHelp extends DbBaseHelper {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a complete
     * object.
     */
    private volatile static MajorSqliteHelp _singleton = null;

    public static MajorSqliteHelp getInstance() {
        if (_singleton == null) {
            synchronized (MajorSqliteHelp.class) {
                if (_singleton == null) {
                    _singleton = new MajorSqliteHelp();
                }
            }
        }
        return _singleton;
    }

    /**
     * 添加或更新专业视频记录
     */
    public void addItem(MajorItemBean itemBean) {


        // The write connection stays held while queryIsAdd opens and releases a read connection.
        // The manager's count goes 1, 2, 1, then 0 after this method's own close.
        SQLiteDatabase db = getWriteDatabase();
        if (db == null) return;
        try {
            //判断当前专业视频是否添加记录
            MajorItemBean majorItemBean = queryIsAdd(itemBean.getmId());

            if (majorItemBean == null) {
                db.insert(VideoDBConstants.DB_TABLE_MAJOR.TAB_NAME, null, getContentValues(itemBean));
            } else {
                // The update matches the found row's id, so only that row changes. The bean's mId,
                // mTitle and uId overwrite its columns, and cTime keeps its first value.
                db.update(VideoDBConstants.DB_TABLE_MAJOR.TAB_NAME, getContentValues(itemBean), VideoDBConstants.ID + "=?", new String[]{String.valueOf(majorItemBean.getId())});
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            closeDatabase();
        }
    }

    /**
     * 查询当前专业视频是否存在
     */

    public MajorItemBean queryIsAdd(int mId) {
        SQLiteDatabase db = getReadDatabase();
        if (db == null) return null;
        Cursor cursor = null;
        try {
            cursor = db.query(VideoDBConstants.DB_TABLE_MAJOR.TAB_NAME, null, VideoDBConstants.DB_TABLE_MAJOR.MID + "=? and " + VideoDBConstants.DB_TABLE_MAJOR.UID + "=?", new String[]{String.valueOf(mId), String.valueOf(getuId())}, null, null, null);
            // Only the first matching row is returned. Returning inside try still runs finally, so
            // the cursor and the connection are released.
            while (cursor.moveToNext()) {
                return getBean(cursor);
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase();
        }
        return null;
    }

    /**
     * 获取当前用户的所有专业视频信息
     */
    public List<MajorItemBean> queryUserDownInfo() {
        List<MajorItemBean> countBeans = new ArrayList<>();
        SQLiteDatabase db = getReadDatabase();
        // The result is null when no connection is available, and an empty list when the user has
        // no rows or the query threw.
        if (db == null) return null;
        Cursor cursor = null;
        try {
            // The ORDER BY on cTime is ascending, so the earliest-inserted rows come first.
            // Updates do not touch cTime, so the order reflects first insertion.
            cursor = db.query(VideoDBConstants.DB_TABLE_MAJOR.TAB_NAME, null, VideoDBConstants.DB_TABLE_MAJOR.UID + "=?", new String[]{String.valueOf(getuId())}, null, null, VideoDBConstants.DB_TABLE_MAJOR.CTIME);
            while (cursor.moveToNext()) {
                countBeans.add(getBean(cursor));
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase();
        }
        return countBeans;
    }

    /**
     * 删除专业表中没有科目的记录
     */
    public void deleteItem() {
        SQLiteDatabase db = getWriteDatabase();
        if (db == null) return;
        try {
            //删除专业表中 没有科目的记录
            db.execSQL("delete from " + VideoDBConstants.DB_TABLE_MAJOR.TAB_NAME + " where " + VideoDBConstants.DB_TABLE_MAJOR.MID + " not in(select " + VideoDBConstants.DB_TABLE_MAJOR.MID + " from " + VideoDBConstants.DB_TABLE_SUBJECT.TAB_NAME + " where " + VideoDBConstants.DB_TABLE_SUBJECT.UID + "=" + getuId() + " group by " + VideoDBConstants.DB_TABLE_SUBJECT.MID + ")"
                    + " and uid=" + getuId());
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            closeDatabase();
        }
    }

    /**
     * id and cTime are left out, so on insert SQLite assigns the id and fills cTime by default,
     * and on update both keep their existing values.
     */
    private ContentValues getContentValues(MajorItemBean msg) {
        ContentValues cv = new ContentValues();
        cv.put(VideoDBConstants.DB_TABLE_MAJOR.MID, msg.getmId());
        cv.put(VideoDBConstants.DB_TABLE_MAJOR.MTITLE, msg.getmTitle());
        cv.put(VideoDBConstants.DB_TABLE_MAJOR.UID, msg.getuId());
        return cv;
    }

    /**
     * Columns are read by name, which works because every query here passes a null projection and
     * so returns all columns.
     */
    public MajorItemBean getBean(Cursor cursor) {
        MajorItemBean majorItemBean = new MajorItemBean();
        int id = queryInt(cursor, VideoDBConstants.ID);
        int mId = queryInt(cursor, VideoDBConstants.DB_TABLE_MAJOR.MID);
        String mTitle = queryString(cursor, VideoDBConstants.DB_TABLE_MAJOR.MTITLE);
        int uId = queryInt(cursor, VideoDBConstants.DB_TABLE_MAJOR.UID);
        String cTime = queryString(cursor, VideoDBConstants.DB_TABLE_MAJOR.CTIME);
        majorItemBean.setId(id);
        majorItemBean.setmId(mId);
        majorItemBean.setmTitle(mTitle);
        majorItemBean.setuId(uId);
        majorItemBean.setcTime(cTime);
        return majorItemBean;
    }

}
