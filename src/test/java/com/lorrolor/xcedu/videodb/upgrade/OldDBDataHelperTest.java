/*
 * Checks that the video database picks up download rows left by older versions of the app. Each
 * test writes old SQLite files into lorrolor/databases under the internal storage path, and the
 * first read through VideoDBManager is expected to carry their rows over and delete the old files.
 * The helpers insert rows with bound parameters, dump video_tab as sorted text lines, and read
 * single values, and each helper closes the new database after reading. VideoSupport.freshVideoDb
 * brackets every test.
 */
package com.lorrolor.xcedu.videodb.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.lorrolor.xcedu.VideoSupport;
import com.lorrolor.xcedu.videodb.VideoDBManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

/** The video database, made on first use, takes over the rows of an old version's database. */
@RunWith(RobolectricTestRunner.class)
public class OldDBDataHelperTest {

    private File dir;

    @Before
    public void setUp() throws Exception {
        VideoSupport.freshVideoDb();
        // The old files sit where PolyvDevMountInfo reports internal storage; mkdirs is needed
        // because openOrCreateDatabase does not create missing parent folders.
        dir = new File(PolyvDevMountInfo.getInstance().getInternalSDCardPath(), "lorrolor/databases");
        dir.mkdirs();
    }

    @After
    public void tearDown() throws Exception {
        VideoSupport.freshVideoDb();
    }

    private SQLiteDatabase old(String name) {
        return SQLiteDatabase.openOrCreateDatabase(new File(dir, name), null);
    }

    /** Inserts one row, its values as parameters. */
    private static void insert(SQLiteDatabase db, String table, Object... values) {
        // Builds one placeholder per value, so three values give values(?, ?, ?) with those values
        // bound. With no column list given, the count of values must equal the table's column
        // count.
        db.execSQL("insert into " + table + " values(" + String.join(", ", Collections.nCopies(values.length, "?")) + ")", values);
    }

    /** The new database's rows, one line each: "uId pId zId vId status". */
    private static String videos() {
        StringBuilder sb = new StringBuilder();
        // Ordering by zId keeps the dump stable, here 501, 502, 601.
        try (Cursor c = VideoDBManager.getInstance().openReadDatabase().rawQuery("select uId,pId,zId,vId,status from video_tab order by zId", null)) {
            while (c.moveToNext()) {
                sb.append(c.getInt(0)).append(' ').append(c.getInt(1)).append(' ').append(c.getInt(2)).append(' ').append(c.getString(3)).append(' ').append(c.getInt(4)).append('\n');
            }
        }
        VideoDBManager.getInstance().closeDatabase();
        return sb.toString();
    }

    private static String one(String sql) {
        try (Cursor c = VideoDBManager.getInstance().openReadDatabase().rawQuery(sql, null)) {
            // The result of moveToFirst is ignored, so a query with no rows makes getString throw
            // rather than return null.
            c.moveToFirst();
            return c.getString(0);
        } finally {
            VideoDBManager.getInstance().closeDatabase();
        }
    }

    @Test
    public void movesTheRowsOfEachUserOfAVersionTwoDatabase() {
        SQLiteDatabase db = old("userinfom.db");
        // Version-two tables carry a STAFFID column, so rows belong to separate users: staff 7
        // owns subject 5 and staff 8 owns subject 6.
        db.execSQL("create table DOWN_VIDEO_DB(KID text, URL_IMG text, K_NAME text, DOWNLIST text, STAFFID text)");
        db.execSQL("create table DOWN_VIDEO_ITEM_DB(KID text, PID text, P_NAME text, PSORT text, ZID text, BIT_RATE text, DURATION text,"
                + " FILE_SIZE text, PERCENT text, TITLE text, TOTAL text, VID text, ZSORT text, STATUS text, STAFFID text)");
        insert(db, "DOWN_VIDEO_DB", "5", "", "消防安全技术实务", "", "7");
        insert(db, "DOWN_VIDEO_DB", "6", "", "消防安全案例分析", "", "8");
        // Values follow the column order KID, PID, P_NAME, PSORT, ZID and so on, so this row is
        // subject 5, piece 50, video 501 with vid v501, status 0 and staff 7.
        insert(db, "DOWN_VIDEO_ITEM_DB", "5", "50", "第一章", "1", "501", "2", "10:00", "900", "900", "燃烧", "900", "v501", "2", "0", "7");
        insert(db, "DOWN_VIDEO_ITEM_DB", "5", "50", "第一章", "1", "502", "2", "12:00", "800", "300", "爆炸", "800", "v502", "1", "2", "7");
        insert(db, "DOWN_VIDEO_ITEM_DB", "6", "60", "案例一", "1", "601", "3", "20:00", "700", "700", "火灾", "700", "v601", "1", "0", "8");
        db.close();

        // Each line reads uId pId zId vId status: STAFFID becomes uId and STATUS is kept, so the
        // 502 row keeps status 2.
        assertEquals("7 50 501 v501 0\n7 50 502 v502 2\n8 60 601 v601 0\n", videos());
        assertEquals("消防安全技术实务", one("select sTitle from subject_tab where sId=5 and uId=7"));
        // count(*) comes back through getString, hence the expected text 2.
        assertEquals("2", one("select count(*) from major_tab"));
        assertFalse(new File(dir, "userinfom.db").exists());
    }

    @Test
    public void movesTheRowsOfAVersionOneDatabaseToItsLoggedInUser() {
        SQLiteDatabase db = old("userinfom.db");
        // Version one has no STAFFID and keeps each subject's videos as a JSON array in DOWNLIST,
        // so the owner must come from another file.
        db.execSQL("create table DOWN_VIDEO_DB(KID text, URL_IMG text, K_NAME text, DOWNLIST text)");
        insert(db, "DOWN_VIDEO_DB", "5", "", "消防安全技术实务",
                "[{\"pid\":\"50\",\"pName\":\"第一章\",\"psort\":\"1\",\"zid\":\"501\",\"bitRate\":\"2\",\"duration\":\"10:00\","
                + "\"fileSize\":\"900\",\"percent\":\"900\",\"title\":\"燃烧\",\"total\":\"900\",\"vid\":\"v501\",\"zsort\":\"1\",\"status\":\"0\"}]");
        db.close();
        // The saffid 9 in message.db's messageoneone table becomes the uId of the migrated rows,
        // and this file is also expected to be deleted afterwards.
        SQLiteDatabase user = old("message.db");
        user.execSQL("create table messageoneone(saffid integer)");
        insert(user, "messageoneone", 9);
        user.close();

        assertEquals("9 50 501 v501 0\n", videos());
        // The piece title is taken from the pName field of the DOWNLIST JSON.
        assertEquals("第一章", one("select pTitle from piece_tab where pId=50 and uId=9"));
        assertFalse(new File(dir, "message.db").exists());
    }
}
