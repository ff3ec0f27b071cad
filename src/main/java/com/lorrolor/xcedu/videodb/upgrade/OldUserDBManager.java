/*
 * Reads the logged-in user's id from the old message database, which is opened through SQLCipher.
 * The constructor opens the file at once, getUserId returns the saffid of the first messageoneone
 * row, and dbClose releases the handle. The result is 0 whenever the database did not open, the
 * table is empty, or the query fails.
 */
package com.lorrolor.xcedu.videodb.upgrade;

import android.content.Context;
import android.database.Cursor;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

/**
 *     用户ID数据库操作
 **/
public class OldUserDBManager {

    private SQLiteDatabase db;
    private Context mContext;
    private File dbFile;

    public OldUserDBManager(Context context, File dbFile){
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
            // Unlike the plain Android open in OldDBManager, SQLCipher's openOrCreateDatabase
            // takes a password argument to open the encrypted file.
            db = SQLiteDatabase.openOrCreateDatabase(dbFile, "YOUR_DB_PASSWORD", null);
            return db;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 查询用户ID
     */
    public int getUserId(){
        Cursor cursor = null;
        int staffid = 0;
        try {
            if (db == null) {
                return 0;
            }
            String sql = "select saffid from messageoneone";
            cursor = db.rawQuery(sql, null);
            // Returns on the first row, so any later rows are ignored.
            while (cursor.moveToNext()) {
                staffid = cursor.getInt(0);
                return staffid;
            }
        }catch (Exception e){

        }finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return staffid;
    }


    public void dbClose(){
        if (db != null){
            db.close();
        }
    }





}
