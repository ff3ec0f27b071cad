/*
 * Keeps per-user subject rows in subject_tab, keyed by mid and sid, with the same shared-instance
 * and open-then-close pattern used for pieces. addItem upserts through queryIsAdd.
 * queryUserDownInfomWithKid finds a subject by sid alone, and queryUserDownInfo lists a mid's
 * subjects ordered by cTime. deleteItem removes subjects left with no piece_tab rows for the user.
 * Running the piece cleanup first means subjects emptied by that cleanup go in the same pass.
 */
package com.lorrolor.xcedu.videodb.helper;

import android.content.ContentValues;
import android.database.Cursor;

import com.lorrolor.xcedu.XceuAppliciton.MsqtOperationException;
import com.lorrolor.xcedu.videodb.bean.SubjectItemBean;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class SubjectSqliteHelp extends DbBaseHelper {
    private static volatile  SubjectSqliteHelp _singleton = null;
    public SubjectSqliteHelp() {
        super();
    }
    /**
     * Same double-checked locking as the piece helper. The volatile field makes the unlocked first
     * check see a complete instance.
     */
    public static SubjectSqliteHelp getInstance() {
        if (_singleton == null) {
            synchronized (SubjectSqliteHelp.class) {
                if (_singleton == null) {
                    _singleton = new SubjectSqliteHelp();
                }
            }
        }
        return _singleton;
    }
    /**
     * Upsert keyed on mid, sid and the current user. For mId 2 and sId 5, an existing row is
     * overwritten by id; otherwise a new row is inserted. If the database cannot be opened,
     * nothing is written.
     */
    public void addItem(SubjectItemBean item) {
        SQLiteDatabase db = getWriteDatabase();
        if (db == null){
            return;
        }
        try {
            // The argument order is mId then sId, matching queryIsAdd's parameters.
            SubjectItemBean queryItem = queryIsAdd(item.getmId(), item.getsId());
            if (queryItem == null) {
                db.insert("subject_tab", null, getContentValues(item));
            } else {
                db.update("subject_tab", getContentValues(item), "id=?", new String[]{String.valueOf(queryItem.getId())});
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        }finally {
            closeDatabase();
        }
    }
    /**
     * Returns the first match or null. Null also stands for a failed open or a query exception, so
     * callers treat an error as "not present".
     */
    public SubjectItemBean queryIsAdd(int mId,int sId){
        SQLiteDatabase db = getReadDatabase();
        if (db == null){
            return null;
        }
        Cursor cursor=null;
        try {
            cursor = db.query("subject_tab", null, "mid=? and sid=? and uId=?", new String[]{String.valueOf(mId),String.valueOf(sId),String.valueOf(getuId())}, null, null, null);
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
    /**
     * kid is matched against the sid column, ignoring mid. If the user has several rows with that
     * sid, whichever comes first is returned.
     */
    public SubjectItemBean queryUserDownInfomWithKid(String kid){
        SQLiteDatabase db = getReadDatabase();
        if (db == null){
            return null;
        }
        Cursor cursor=null;
        try {
            cursor = db.query("subject_tab", null, "sid=? and uId=?", new String[]{String.valueOf(kid),String.valueOf(getuId())}, null, null, null);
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

    // Removes the current user's subjects that no longer have any piece
    public void deleteItem(){
        SQLiteDatabase db = getWriteDatabase();
        if (db == null){
            return;
        }
        // Restricted to the current user on both sides. A subject survives only while at least one
        // of this user's pieces still carries its sid.
        String sql="delete from subject_tab where sid not in(select sid from piece_tab where uid="+getuId()+" group by sid) and uid="+getuId();
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        }finally {
            closeDatabase();
        }
    }
    /**
     * Unlike the piece selects, an exception does not return null: the list built so far is
     * returned, possibly empty. Null comes back only when the database cannot be opened.
     */
    public List<SubjectItemBean> queryUserDownInfo(int mId) {
        List<SubjectItemBean> listItem=new ArrayList<>();
        SQLiteDatabase db = getReadDatabase();
        if (db == null){
            return null;
        }
        Cursor cursor=null;
        try {
            // The final argument orders by cTime ascending, so the oldest subjects come first.
            cursor = db.query("subject_tab", null, "mid=? and uId=?", new String[]{String.valueOf(mId),String.valueOf(getuId())}, null, null, "cTime");
            while (cursor.moveToNext()) {
                listItem.add(getBean(cursor));
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        }finally {
            if (cursor!=null){
                cursor.close();
            }
            closeDatabase();
        }
        return listItem;
    }

    /**
     * cTime is not written, so an update leaves the stored time unchanged.
     */
    private ContentValues getContentValues(SubjectItemBean item) {
        ContentValues cv = new ContentValues();
        cv.put("mId", item.getmId());
        cv.put("sId", item.getsId());
        cv.put("sTitle", item.getsTitle());
        cv.put("sImg", item.getsImg());
        cv.put("uId", item.getuId());
        return cv;
    }
    /**
     * Reads seven columns from the current row, including cTime, which getContentValues never
     * sets.
     */
    public SubjectItemBean getBean(Cursor cursor) {
        SubjectItemBean bean = new SubjectItemBean();
        int id = queryInt(cursor, "id");
        int mId =queryInt(cursor, "mId");
        int sId = queryInt(cursor, "sId");
        String sTitle = queryString(cursor, "sTitle");
        String sImg = queryString(cursor, "sImg");
        int uId = queryInt(cursor, "uId");
        String cTime = queryString(cursor, "cTime");
        bean.setId(id);
        bean.setmId(mId);
        bean.setsId(sId);
        bean.setsTitle(sTitle);
        bean.setsImg(sImg);
        bean.setuId(uId);
        bean.setcTime(cTime);
        return bean;
    }
}
