/*
 * Base class for the table helpers. It fetches connections from the VideoDBManager singleton,
 * returning null when the connection is closed or unsuitable. It supplies the current user id used
 * to filter rows and reads typed column values by name from a cursor. Subclasses call
 * closeDatabase once per get*Database call so that the manager's counter stays balanced.
 */
package com.lorrolor.xcedu.videodb.helper;

import android.database.Cursor;
import android.util.Log;

import com.lorrolor.xcedu.common.UserCenter;
import com.lorrolor.xcedu.videodb.VideoDBManager;

import net.sqlcipher.database.SQLiteDatabase;

public class DbBaseHelper{

    public int getuId() {
        return UserCenter.instance().getUid();
    }

    public SQLiteDatabase getReadDatabase() {
        SQLiteDatabase mSqLiteDatabase = VideoDBManager.getInstance().openReadDatabase();
        if (mSqLiteDatabase != null && mSqLiteDatabase.isOpen()) {
            return mSqLiteDatabase;
        }
        Log.e("DBManager","获取数据库Read连接失败 > mSqLiteDatabase:" +  mSqLiteDatabase);
        return null;
    }

    public SQLiteDatabase getWriteDatabase() {
        SQLiteDatabase mSqLiteDatabase = VideoDBManager.getInstance().openWriteDatabase();
        // A write connection is accepted only if it is open and not read-only.
        if (mSqLiteDatabase != null && !mSqLiteDatabase.isReadOnly() && mSqLiteDatabase.isOpen()) {
            return mSqLiteDatabase;
        }
        Log.e("VideoDBManager","获取数据库Write连接失败 > mSqLiteDatabase:" +  mSqLiteDatabase);
        return null;
    }


    public void closeDatabase() {
        VideoDBManager.getInstance().closeDatabase();
    }

    /**
     * A null cursor yields a default (0, an empty string or an empty array) instead of a read.
     * Otherwise the cursor must be positioned on a row and contain the named column.
     */
    public int queryInt(Cursor cursor, String meg) {
        return cursor == null ? 0 : cursor.getInt(cursor.getColumnIndex(meg));
    }

    public String queryString(Cursor cursor, String meg) {
        return cursor == null ? "" : cursor.getString(cursor.getColumnIndex(meg));
    }

    public byte[] queryBLOB(Cursor cursor, String meg) {
        return cursor == null ? new byte[0] : cursor.getBlob(cursor.getColumnIndex(meg));
    }

    public double querydouble(Cursor cursor, String meg) {
        return cursor == null ? 0 : cursor.getDouble(cursor.getColumnIndex(meg));
    }

    /**
     * Both arms are numeric, so the literal 0 is converted to float, long or short before boxing.
     */
    public Float queryFloat(Cursor cursor, String meg) {
        return cursor == null ? 0 : cursor.getFloat(cursor.getColumnIndex(meg));
    }

    public Long queryLong(Cursor cursor, String meg) {
        return cursor == null ? 0 : cursor.getLong(cursor.getColumnIndex(meg));
    }

    public Short queryShort(Cursor cursor, String meg) {
        return cursor == null ? 0 : cursor.getShort(cursor.getColumnIndex(meg));
    }

}
