/*
 * Holds the SQLCipher database name, version and key, the CREATE TABLE statements for the four
 * video tables, and the column-name constants the helper classes use to build queries. The tables
 * form a hierarchy linked by id columns: major rows carry mId, subject rows carry mId and sId,
 * piece rows carry sId and pId, and video rows carry pId and zId. Every table also stores uId, so
 * each user's records can be filtered. The strings in the nested classes must match the column
 * names spelled out in the SQL.
 */
package com.lorrolor.xcedu.videodb;

public class VideoDBConstants {

    /**
     * Database Name
     */
    public static final String DB_NAME = "videoinfo";

    /**
     * Database Version
     */
    public static final int DB_VERSION = 1;
    /**
     * VideoDBManager passes this as the SQLCipher key to getReadableDatabase and
     * getWritableDatabase, so a database file created under one value has to be opened with that
     * same value.
     */
    public static final String DB_PASSWORD = "DB_PASSWORD_PLACEHOLDER";


    /**
     * IF NOT EXISTS lets createTable run on a file that already has the table without failing.
     * SQLite fills cTime with the local time on insert, so callers never supply it.
     */
    public static final String MAJOR_SQL = "create table IF NOT EXISTS major_tab(id integer primary key AUTOINCREMENT,"
            + "mId" + " integer," + "mTitle" + " text,"
            + "uId" + " integer,"
            + "cTime TIMESTAMP default (datetime('now', 'localtime')));";



    public static final String SUBJECT_SQL = "create table IF NOT EXISTS subject_tab(id integer primary key AUTOINCREMENT,"
            + "mId" + " integer," + "sId" + " integer,"
            + "sTitle" + " text,"
            + "sImg" + " text,"
            + "uId" + " integer,"
            + "cTime TIMESTAMP default (datetime('now', 'localtime')));";


    /**
     * piece_tab has no cTime column; ordering within it comes from pSort.
     */
    public static final String PIECE_SQL = "create table IF NOT EXISTS piece_tab(id integer primary key AUTOINCREMENT,"
            + "sId" + " integer,"
            + "pId" + " integer,"
            + "pTitle" + " text,"
            + "uId" + " integer,"
            + "pSort" + " integer);";


    /**
     * vId is text, unlike the integer ids. "long" is not a SQLite type name, so by SQLite's
     * affinity rules fileSize, percent and total get NUMERIC affinity.
     */
    public static final String VIDEO_SQL = "create table IF NOT EXISTS video_tab(id integer primary key AUTOINCREMENT,"
            + "pId" + " integer,"
            + "zId" + " integer,"
            + "vTitle" + " text,"
            + "vId" + " text,"
            + "bitRate" + " integer,"
            + "duration" + " text," +
            "fileSize" + " long,"
            + "percent" + " long,"
            + "total" + " long,"
            + "status" + " integer,"
            +"uId" + " integer,"
            +"zSort" + " integer);";


    /**
     * This autoincrement primary key is shared by all four tables, and MajorSqliteHelp updates
     * rows by it.
     */
    public static final String ID = "id";

    /*专业视频*/
    public static final class DB_TABLE_MAJOR {
        /**
         * These constants must match MAJOR_SQL, because queries look up columns by these names.
         */
        public static final String TAB_NAME = "major_tab";
        public static final String MID = "mId";
        public static final String MTITLE = "mTitle";
        public static final String UID = "uId";
        public static final String CTIME = "cTime";
    }

    /*专业科目视频*/
    public static final class DB_TABLE_SUBJECT {
        public static final String TAB_NAME = "subject_tab";
        public static final String MID = "mId";
        public static final String SID = "sId";
        public static final String STITLE = "sTitle";
        public static final String SIMG = "sImg";

        public static final String UID = "uId";
        public static final String CTIME = "cTime";
    }

    /*专业科目章视频*/
    public static final class DB_TABLE_PIECE {
        public static final String TAB_NAME = "piece_tab";
        public static final String SID = "sId";
        public static final String PID = "pId";
        public static final String PTITLE = "pTitle";

        public static final String UID = "uId";
        public static final String PSORT = "pSort";
    }

    /*专业科目章节视频*/
    public static final class DB_TABLE_VIDEO {
        public static final String TAB_NAME = "video_tab";
        public static final String PID = "pId";
        public static final String ZID = "zId";
        public static final String VTITLE = "vTitle";
        public static final String VID = "vId";
        public static final String BIT = "bitRate";
        public static final String DURATION = "duration";
        public static final String FILESIZE = "fileSize";
        public static final String PERCENT = "percent";
        public static final String TOTAL = "total";
        public static final String STATUS= "status";

        public static final String UID = "uId";
        public static final String ZSORT = "zSort";
    }

}
