/*
 * Opens the encrypted video database through SQLCipher. On first creation it builds the four
 * tables and, inside a transaction, copies rows from an older database found by OldDBDataHelper
 * before deleting that database. VideoDBManager takes the single instance from get_Instance and
 * asks it for connections with the key.
 */
package com.lorrolor.xcedu.videodb;

import android.content.Context;
import android.util.Log;

import com.lorrolor.xcedu.videodb.upgrade.OldDBDataHelper;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class VideoDBHelper extends SQLiteOpenHelper {
    /**
     * The field is volatile so that the double-checked locking in get_Instance publishes a fully
     * constructed instance to other threads.
     */
    private volatile static VideoDBHelper _singleton = null;
    private OldDBDataHelper oldDBDataHelper;

    public static VideoDBHelper get_Instance(Context context) {
        if (_singleton == null) {
            synchronized (VideoDBHelper.class) {
                if (_singleton == null) {
                    // Only the context from the first call is used; later calls ignore their
                    // argument.
                    _singleton = new VideoDBHelper(context);
                }
            }
        }
        return _singleton;
    }


    public VideoDBHelper(Context context) {
        super(context, VideoDBConstants.DB_NAME, null, VideoDBConstants.DB_VERSION);
        oldDBDataHelper = new OldDBDataHelper(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
        try {
            db.beginTransaction();
            // The old database is deleted whether the copy succeeds or throws. On an exception
            // setTransactionSuccessful is skipped, so endTransaction rolls back the copied rows,
            // while the tables created before the transaction remain.
            if (oldDBDataHelper.hasDB()) {
                Log.d("VideoDB", "存在历史版本");
                if (oldDBDataHelper.isVideoItemDb())
                    oldDBDataHelper.indertTwoDBData(db);
                else
                    oldDBDataHelper.indertOneDBData(db);
                oldDBDataHelper.delete();
            }
            db.setTransactionSuccessful();
            Log.d("VideoDB", "同步完成");
        } catch (Exception e) {
            oldDBDataHelper.delete();
            Log.d("VideoDB", "同步异常");
        } finally {
            db.endTransaction();
        }

        // With DB_VERSION 1 the loop in onUpgrade runs zero times.
        onUpgrade(db,1,VideoDBConstants.DB_VERSION);
    }

    public void createTable(SQLiteDatabase db) {
        db.execSQL(VideoDBConstants.MAJOR_SQL);
        db.execSQL(VideoDBConstants.SUBJECT_SQL);
        db.execSQL(VideoDBConstants.PIECE_SQL);
        db.execSQL(VideoDBConstants.VIDEO_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Each pass upgrades from version i to i+1. For example, going from 1 to 3 would run case
        // 1 and then case 2, in that order.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 1:
                    break;
            }
        }
    }
}
