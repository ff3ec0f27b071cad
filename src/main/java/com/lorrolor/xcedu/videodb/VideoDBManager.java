/*
 * Shares one read connection and one write connection across the app, and counts open requests so
 * that connections close only when no caller holds one. Callers pair each openReadDatabase or
 * openWriteDatabase with a closeDatabase call. closeAllDatabase closes both connections only when
 * the count is zero or below, while finshDatabase closes them unconditionally and resets the
 * count.
 */
package com.lorrolor.xcedu.videodb;

import android.util.Log;

import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;

import java.util.concurrent.atomic.AtomicInteger;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 数据库管理类
 */
public class VideoDBManager {

    /**
     * The helper is built from the application's context rather than a caller's.
     */
    private volatile VideoDBHelper sqlLiteTool;
    private AtomicInteger openCounter = new AtomicInteger();
    private SQLiteDatabase readDatabase,writeDatabase;
    /**
     * 单例操作，注意不能传入上下文
     */
    private static VideoDBManager instance;
    private VideoDBManager() {
        this.sqlLiteTool = VideoDBHelper.get_Instance(MyAppliction.getInstance().getAppContext());
    }
    public static synchronized VideoDBManager getInstance() {
        if (null == instance) {
            if (null == instance) {
                instance = new VideoDBManager();
            }
        }
        return instance;
    }

    /**
     * A new connection is fetched only when none is cached or the cached one is closed, but every
     * call increments the counter.
     */
    public synchronized SQLiteDatabase openReadDatabase() {
        if (readDatabase == null || !readDatabase.isOpen()) {
            readDatabase = sqlLiteTool.getReadableDatabase(VideoDBConstants.DB_PASSWORD);
            Log.d("VideoDBManager","获取数据库连接 > Read" );
        }
        openCounter.incrementAndGet();
        Log.d("VideoDBManager","Open 数据库连接数 > " + openCounter.get() );
        return readDatabase;
    }

    public synchronized SQLiteDatabase openWriteDatabase() {
        // A cached connection that has become read-only is also replaced.
        if (writeDatabase == null || writeDatabase.isReadOnly() || !writeDatabase.isOpen()) {
            writeDatabase = sqlLiteTool.getWritableDatabase(VideoDBConstants.DB_PASSWORD);
            Log.d("VideoDBManager","Open 获取数据库连接 > Write" );
        }
        openCounter.incrementAndGet();
        Log.d("VideoDBManager","Open 数据库连接数 > " + openCounter.get() );
        return writeDatabase;
    }

    public synchronized void closeDatabase() {
        // This only decrements the counter and leaves the connection open for reuse. For example,
        // two opens followed by one close leave a count of 1, so closeAllDatabase returns without
        // closing anything.
        openCounter.decrementAndGet();
        Log.d("VideoDBManager","Close 数据库连接数 > " + openCounter.get() );
    }


    public synchronized void closeAllDatabase() {
        if (openCounter.get() > 0) {
            return;
        }
        finshDatabase();
    }

    public synchronized void finshDatabase() {
        if(readDatabase != null){
            readDatabase.close();
            Log.d("VideoDBManager","关闭数据库连接 > Read" );
        }
        readDatabase = null;
        if(writeDatabase != null){
            writeDatabase.close();
            Log.d("VideoDBManager","关闭数据库连接 > Write" );
        }
        writeDatabase = null;
        Log.d("VideoDBManager","Finsh 数据库连接数 > " + openCounter.get() );
        // The count is reset to zero even if callers still hold connections. Their later
        // closeDatabase calls take it below zero, which closeAllDatabase still treats as free.
        openCounter.set(0);

    }

}
