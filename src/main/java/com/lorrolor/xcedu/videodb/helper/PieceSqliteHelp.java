/*
 * Keeps per-user "piece" rows in the piece_tab table of an SQLCipher database and reads them back
 * as PieceItemBean objects through one lazily created shared instance. addItem upserts a row: it
 * calls queryIsAdd to look for the same sid and pid under the current getuId(), then inserts or
 * updates by that row's id. deleteItem drops pieces whose pid no longer appears in the user's
 * video_tab rows. The two select methods list a sid's pieces by whether their videos have status 0
 * or not. Each method opens the database through the base class, passes exceptions to
 * MsqtOperationException instead of throwing, and calls closeDatabase in finally.
 */
package com.lorrolor.xcedu.videodb.helper;

import android.content.ContentValues;
import android.database.Cursor;

import com.lorrolor.xcedu.XceuAppliciton.MsqtOperationException;
import com.lorrolor.xcedu.videodb.bean.PieceItemBean;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class PieceSqliteHelp extends DbBaseHelper{
    /**
     * Set once inside the class lock; volatile lets threads that skip the lock see a fully built
     * object.
     */
    private static volatile  PieceSqliteHelp _singleton = null;
    public PieceSqliteHelp() {
        super();
    }
    /**
     * The outer null test avoids locking after the first call. The inner one stops two threads
     * that both saw null from each building an instance.
     */
    public static PieceSqliteHelp getInstance() {
        if (_singleton == null) {
            synchronized (PieceSqliteHelp.class) {
                if (_singleton == null) {
                    _singleton = new PieceSqliteHelp();
                }
            }
        }
        return _singleton;
    }
    /**
     * Upsert keyed on sid, pid and the current user. Example: for sId 3 and pId 7 with a matching
     * row id 12, row 12 is overwritten; with no match, a new row is inserted. The stored uId comes
     * from the item, while the lookup uses getuId(). If the database cannot be opened, nothing
     * happens.
     */
    public void addItem(PieceItemBean item) {
        SQLiteDatabase db = getWriteDatabase();
        if (db == null){
            return;
        }
        try {
            PieceItemBean queryItem = queryIsAdd(item.getsId(), item.getpId());
            if (queryItem == null) {
                db.insert("piece_tab", null, getContentValues(item));
            } else {
                db.update("piece_tab", getContentValues(item), "id=?", new String[]{String.valueOf(queryItem.getId())});
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        }finally {
            closeDatabase();
        }
    }
    /**
     * Returns the first row matching sid, pid and the current user. Returns null when there is no
     * match, when the database cannot be opened, or when the query throws. The while loop returns
     * on its first row, so it acts as an if.
     */
    public PieceItemBean queryIsAdd(int sId,int pId){
        SQLiteDatabase db = getReadDatabase();
        if (db == null){
            return null;
        }
        Cursor cursor=null;
        try {
            cursor = db.query("piece_tab", null, "sid=? and pid=? and uId=?", new String[]{String.valueOf(sId),String.valueOf(pId),String.valueOf(getuId())}, null, null, null);
            while (cursor.moveToNext()) {
                return getBean(cursor);
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        }finally {
            if (cursor!=null){
                cursor.close();
            }
            closeDatabase();
        }
        return null;
    }


    // Removes the current user's pieces that no longer have any video
    public void deleteItem(){
        SQLiteDatabase db = getWriteDatabase();
        if (db == null){
            return;
        }
        // The subquery collects the user's distinct video pids. The outer uid condition limits the
        // delete to this user's pieces, so other users' rows stay.
        String sql="delete from piece_tab where pid not in(select pid from video_tab where uid="+getuId()+" group by pid) and uid="+getuId();
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        }finally {
            closeDatabase();
        }
    }
    /**
     * Returns null if the database cannot be opened or the query throws. An empty list means the
     * query ran but found no matches. Rows are ordered by psort descending, then pid.
     */
    public List<PieceItemBean> selectSidAllFinshPieceInfo(String sid) {
        SQLiteDatabase db = getReadDatabase();
        if (db == null){
            return null;
        }
        Cursor cursor=null;
        List<PieceItemBean> downItemBeans=new ArrayList<>();
        // Inner query: every pid under the sid, for any user. Middle query: those pids that have a
        // status 0 video for this user. Outer query: this user's piece rows for those pids. A
        // piece with one status 0 video and one status 2 video appears both here and in
        // selectNoFinshSidAllPieceInfo.
        String sql="select * from piece_tab where pid in(select pid from video_tab where pid in(select pid from piece_tab where sid=?) and status=0 and uid="+getuId()+") and uid="+getuId()+" order by psort desc,pid";
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(sid)});
            while (cursor.moveToNext()) {
                downItemBeans.add(getBean(cursor));
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
            return null;
        }finally {
            if (cursor!=null){
                cursor.close();
            }
            closeDatabase();
        }
        return downItemBeans;
    }
    public List<PieceItemBean> selectNoFinshSidAllPieceInfo(String sid) {
        SQLiteDatabase db = getReadDatabase();
        if (db == null){
            return null;
        }
        Cursor cursor=null;
        List<PieceItemBean> downItemBeans=new ArrayList<>();
        // Same query with status!=0. SQLite column names ignore case, so pSORT is the psort
        // column, here sorted ascending only.
        String sql="select * from piece_tab where pid in(select pid from video_tab where pid in(select pid from piece_tab where sid=?) and status!=0 and uid="+getuId()+") and uid="+getuId()+" order by pSORT";
        try {
            cursor = db.rawQuery(sql, new String[]{String.valueOf(sid)});
            while (cursor.moveToNext()) {
                downItemBeans.add(getBean(cursor));
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
            return null;
        }finally {
            if (cursor!=null){
                cursor.close();
            }
            closeDatabase();
        }
        return downItemBeans;
    }
    /**
     * id is not written, so an update keeps the row's existing id.
     */
    private ContentValues getContentValues(PieceItemBean item) {
        ContentValues cv = new ContentValues();
        cv.put("sId", item.getsId());
        cv.put("pId", item.getpId());
        cv.put("pTitle", item.getpTitle());
        cv.put("uId", item.getuId());
        return cv;
    }
    /**
     * Reads the row at the cursor's current position, so the caller must already have moved onto a
     * row.
     */
    public PieceItemBean getBean(Cursor cursor) {
        PieceItemBean bean = new PieceItemBean();
        int id = queryInt(cursor, "id");
        int sId =queryInt(cursor, "sId");
        int pId = queryInt(cursor, "pId");
        String pTitle = queryString(cursor, "pTitle");
        int uId = queryInt(cursor, "uId");
        bean.setId(id);
        bean.setsId(sId);
        bean.setpId(pId);
        bean.setpTitle(pTitle);
        bean.setuId(uId);
        return bean;
    }
}
