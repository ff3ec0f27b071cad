/*
 * Stores and queries per-user video download records in the video_tab table of an SQLCipher
 * database obtained from DbBaseHelper. Every public method follows one pattern: get the readable
 * or writable database, return early (nothing, null or an empty list) if it is null, run one
 * statement, pass any exception to MsqtOperationException, and call closeDatabase in finally. Most
 * queries limit rows to the current user through getuId(), and several join to piece_tab to select
 * videos by section. getContentValues and getBean convert between VideoItemBean and a row, while
 * splitIds and placeholders turn a comma-separated id string into bound IN-list arguments.
 */
package com.lorrolor.xcedu.videodb.helper;

import android.content.ContentValues;
import android.database.Cursor;

import com.lorrolor.xcedu.XceuAppliciton.MsqtOperationException;
import com.lorrolor.xcedu.videodb.bean.VideoItemBean;
import com.lorrolor.xcedu.vo.DownInfomSelectVo;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 视频数据库相关操作
 */
public class VideoSqliteHelp extends DbBaseHelper {


    public VideoSqliteHelp() {

    }

    /**
     * Held in a volatile field so that, with the double-checked lock in getInstance, a thread that
     * sees a non-null value also sees the fully constructed object.
     */
    private static volatile VideoSqliteHelp _singleton;

    /**
     * Creates the shared instance lazily. The unlocked null check avoids taking the lock on every
     * call, and the second check inside the lock stops two racing threads from each constructing
     * one.
     */
    public static VideoSqliteHelp getInstance() {
        if (_singleton == null) {
            synchronized (VideoSqliteHelp.class) {
                if (_singleton == null) {
                    _singleton = new VideoSqliteHelp();
                }
            }
        }
        return _singleton;
    }


    /**
     * Inserts or updates the record for the bean's pid and zid. queryIsAdd looks up the current
     * user's existing row; if one is found, that row is updated by its primary key, otherwise a
     * new row is inserted. The uId written comes from the bean itself, not from getuId().
     */
    public void addItem(VideoItemBean videoItemBean) {
        SQLiteDatabase db = null;
        db = getWriteDatabase();
        if (db == null)
            return;
        try {
            //判断是否存在
            VideoItemBean dbBean = queryIsAdd(videoItemBean.getpId(), videoItemBean.getzId());
            if (dbBean == null) {
                db.insert("video_tab", null, getContentValues(videoItemBean));
            } else {
                db.update("video_tab", getContentValues(videoItemBean), "id=?", new String[]{String.valueOf(dbBean.getId())});
            }

        } catch (Exception e) {
            // Failures go to the shared exception handler and are not rethrown, so callers get no
            // signal that the write did not happen.
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            closeDatabase();
        }
    }


    /**
     * Writes status, total and percent from the view object onto rows matching its pid, zid and
     * vid. No uid condition applies, so matching rows of any user are changed, and a row that does
     * not exist is not created.
     */
    public void uploadDataItem(DownInfomSelectVo downInfomSelectVo, int status) {
        SQLiteDatabase db = null;
        db = getWriteDatabase();
        if (db == null)
            return;
        try {
            db.execSQL("UPDATE video_tab set status=?,total=?,percent=? where pid=? and zid=? and vid=?",
                    new Object[]{status, downInfomSelectVo.getTotal(), downInfomSelectVo.getPercent(), downInfomSelectVo.getPid(), downInfomSelectVo.getZid(), downInfomSelectVo.getVid()});
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            closeDatabase();
        }
    }

    /**
     * description：更新下载的进度
     */
    public void uploadDownProgress(VideoItemBean videoItemBean) {
        SQLiteDatabase db = null;
        db = getWriteDatabase();
        if (db == null)
            return;
        try {
            // Like addItem, this update is limited by uId, so only the current user's row with this
            // pid and zid receives the bean's values.
            db.update("video_tab", getContentValues(videoItemBean), "pid=? and zid=? and uId=?", new String[]{String.valueOf(videoItemBean.getpId()), String.valueOf(videoItemBean.getzId()), String.valueOf(getuId())});
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            closeDatabase();
        }
    }


    /**
     * 根据id判断数据库是否包含
     */
    public VideoItemBean queryIsAdd(int pid, int zid) {
        Cursor cursor = null;
        SQLiteDatabase db = getReadDatabase();
        if (db == null)
            return null;
        try {
            // Only the first row is returned, through the loop's early return. With no ORDER BY,
            // which row comes first is unspecified if several match. No row and an exception both
            // give null, so callers cannot tell them apart.
            cursor = db.query("video_tab", null, "pid=? and zid=? and uId=?", new String[]{String.valueOf(pid), String.valueOf(zid), String.valueOf(getuId())}, null, null, null);
            while (cursor.moveToNext()) {
                VideoItemBean bean = getBean(cursor);
                return bean;
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
            closeDatabase();
        }
        return null;
    }

    /**
     * 根据id判断数据库是否包含
     */
    public VideoItemBean queryIsVid(int pid, int zid) {
        Cursor cursor = null;
        SQLiteDatabase db = getReadDatabase();
        if (db == null)
            return null;
        try {
            // Same lookup as queryIsAdd but without the uid condition, so a row of another user
            // with the same pid and zid can be returned.
            cursor = db.query("video_tab", null, "pid=? and zid=?", new String[]{String.valueOf(pid), String.valueOf(zid)}, null, null, null);
            while (cursor.moveToNext()) {
                VideoItemBean bean = getBean(cursor);
                return bean;
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
            closeDatabase();
        }
        return null;
    }


    /**
     * description：查询指定节下用户已下载完成的视频
     */
    public List<VideoItemBean> selectUserKidFinshDown(String sid) {
        List<VideoItemBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadDatabase();
        if (db == null)
            return list;
        Cursor cursor = null;
        try {
            // The section id is bound as a parameter while getuId() is appended directly. The
            // subquery collects the user's pieces in section sid, and status=0 keeps finished
            // downloads only. Ordering puts higher zSort first and breaks ties by ascending zid,
            // e.g. (zSort 3, zid 4), (3, 9), (1, 2).
            String sql = "select * from video_tab where pid in" +
                    "(select pid from piece_tab where sid=? and uid=" + getuId() + ") and uid=" + getuId() + " and status=0 order by zSort desc,zid";
            cursor = db.rawQuery(sql, new String[]{sid});
            while (cursor.moveToNext()) {
                VideoItemBean bean = getBean(cursor);
                list.add(bean);
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            if (cursor != null)
                cursor.close();
            closeDatabase();
        }
        return list;
    }

    /**
     * description：查询全部已经存在的数据
     */
    public List<VideoItemBean> selectUserAllDown(int sid) {
        List<VideoItemBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadDatabase();
        if (db == null)
            return list;
        Cursor cursor = null;
        try {
            // Unlike selectUserKidFinshDown, there is no status filter and no ordering, so
            // finished and unfinished records of the section's pieces come back in unspecified
            // order. The int sid is appended into the SQL.
            String sql = "select * from video_tab where pid in" +
                    "(select pid from piece_tab where sid=" + sid + " and uid=" + getuId() + ") and uid=" + getuId();

            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                VideoItemBean bean = getBean(cursor);
                list.add(bean);
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            if (cursor != null)
                cursor.close();
            closeDatabase();
        }
        return list;
    }

    /**
     * description：查询所有已经下载好的视频
     *
     * @param pId 片id
     */
    public List<VideoItemBean> selectPieceAllDown(String pId) {
        List<VideoItemBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadDatabase();
        if (db == null)
            return list;
        Cursor cursor = null;
        try {
            // Finished (status=0) records of one piece for the current user, with the same
            // zSort-then-zid ordering as the section query.
            String sql = "select * from video_tab where status=0 and pid =? and uid=" + getuId() + " order by zSort desc,zid";
            cursor = db.rawQuery(sql, new String[]{pId});
            while (cursor.moveToNext()) {
                VideoItemBean bean = getBean(cursor);
                list.add(bean);
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            if (cursor != null)
                cursor.close();
            closeDatabase();
        }
        return list;
    }


    /**
     * description：查询指定片下没有下载完成的视频
     *
     * @param pid 片id
     */
    public List<VideoItemBean> selectNoFinshPieceAllDown(int pid) {
        List<VideoItemBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadDatabase();
        if (db == null)
            return list;
        Cursor cursor = null;
        try {
            // The complement of selectPieceAllDown for an int pid: every status other than 0
            // counts as not finished.
            String sql = "select * from video_tab where status!=0 and pid =" + pid + " and uid=" + getuId() + " order by zSort desc,zid";
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                VideoItemBean bean = getBean(cursor);
                list.add(bean);
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            if (cursor != null)
                cursor.close();
            closeDatabase();
        }
        return list;
    }


    /**
     * description：正在下载的数据
     */
    public List<VideoItemBean> selectUserAllDowning() {
        List<VideoItemBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadDatabase();
        if (db == null)
            return list;
        Cursor cursor = null;
        try {
            // All unfinished records of the current user across every piece, in unspecified order.
            String sql = "select * from video_tab where status!=0 and uid=" + getuId();
            cursor = db.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                VideoItemBean bean = getBean(cursor);
                list.add(bean);
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            if (cursor != null)
                cursor.close();
            closeDatabase();
        }
        return list;
    }

    /**
     * description：获取同一个视频的，关联信息
     */
    public List<VideoItemBean> selectVideoIdDown(String vid) {
        List<VideoItemBean> list = new ArrayList<>();
        SQLiteDatabase db = getReadDatabase();
        if (db == null)
            return list;
        Cursor cursor = null;
        try {
            // The argument is compared with the zid column, not vId, and no uid condition applies,
            // so one entry per user holding that zid can come back.
            cursor = db.rawQuery("select * from video_tab where zid=?", new String[]{vid});
            while (cursor.moveToNext()) {
                VideoItemBean bean = getBean(cursor);
                list.add(bean);
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            if (cursor != null)
                cursor.close();
            closeDatabase();
        }
        return list;
    }

    /**
     * description：获取指定的下载项
     */
    public synchronized VideoItemBean selectUserDownItem(String zid) {
        Cursor cursor = null;
        SQLiteDatabase db = getReadDatabase();
        if (db == null)
            return null;
        try {
            // Column names here are written zId and uId while other queries use zid and uid;
            // SQLite matches column names case-insensitively, so they name the same columns. This
            // is the only method in the class declared synchronized, so it serializes only against
            // other calls to itself on the same instance.
            cursor = db.query("video_tab", null, "zId=? and uId=?", new String[]{String.valueOf(zid), String.valueOf(getuId())}, null, null, null);
            while (cursor.moveToNext()) {
                VideoItemBean bean = getBean(cursor);
                return bean;
            }
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
            closeDatabase();
        }
        return null;
    }

    /**
     * description：删除指定 多个视频id
     *
     * @param zids id拼接 用,隔开
     */
    public void deleteZidsItem(String zids) {
        SQLiteDatabase db = null;
        db = getWriteDatabase();
        if (db == null)
            return;
        try {
            // Input such as "12, 15 ,,7" becomes ["12","15","7"], and the statement gets "zid
            // in(?,?,?)" with each id bound rather than concatenated. Only the current user's rows
            // are deleted.
            String[] args = splitIds(zids);
            db.execSQL("delete from video_tab where zid in(" + placeholders(args) + ") and uid=" + getuId(), args);
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            closeDatabase();
        }
    }

    /**
     * description：根据sid  集合移除 不存在 的数据
     */
    public void deleteNotSidsItem(String sids) {
        SQLiteDatabase db = null;
        db = getWriteDatabase();
        if (db == null)
            return;
        try {
            // Deletes the user's records whose piece row in piece_tab has a sid outside the given
            // list, keeping records of the listed sections. A record whose pid has no piece_tab
            // row for this user is not selected by the subquery and stays.
            String[] args = splitIds(sids);
            db.execSQL("delete from video_tab where pid in" +
                    "(select pid from piece_tab where sid not in(" + placeholders(args) + ") and uid=" + getuId() + ") and uid=" + getuId(), args);
        } catch (Exception e) {
            MsqtOperationException.getInstance().operationException(e);
        } finally {
            closeDatabase();
        }
    }


    /**
     * Splits on commas, trims each part and drops empty parts. Null input yields one null element,
     * so the caller's IN list gets one placeholder bound to null, and an SQL comparison with NULL
     * matches no row. Empty or comma-only input yields zero elements and so an empty IN list.
     */
    private static String[] splitIds(String ids) {
        if (ids == null)
            return new String[]{null};
        List<String> out = new ArrayList<>();
        for (String s : ids.split(",")) {
            String t = s.trim();
            if (!t.isEmpty())
                out.add(t);
        }
        return out.toArray(new String[0]);
    }

    /**
     * Builds one question mark per argument, joined by commas: three arguments give "?,?,?", and
     * zero give an empty string.
     */
    private static String placeholders(String[] args) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i > 0)
                sb.append(',');
            sb.append('?');
        }
        return sb.toString();
    }

    /**
     * The id column is not put, so inserts leave it to the table and updates through addItem never
     * change it. Keys use mixed case (pId, zId, uId), which SQLite resolves to the same columns
     * the lowercase queries use.
     */
    private ContentValues getContentValues(VideoItemBean bean) {
        ContentValues values = new ContentValues();
        values.put("pId", bean.getpId());
        values.put("zId", bean.getzId());
        values.put("vTitle", bean.getvTitle());
        values.put("vId", bean.getvId());
        values.put("bitRate", bean.getBitRate());
        values.put("duration", bean.getDuration());
        values.put("fileSize", bean.getFileSize());
        values.put("percent", bean.getPercent());
        values.put("total", bean.getTotal());
        values.put("status", bean.getStatus());
        values.put("uId", bean.getuId());
        values.put("zSort", bean.getzSort());
        return values;
    }

    /**
     * Reads each column by name through the inherited queryInt, queryString and queryLong helpers,
     * so the cursor must be positioned on a row and the result does not depend on column order.
     * That is why callers can use select * or a null column list. id is read here so addItem can
     * update by primary key.
     */
    public VideoItemBean getBean(Cursor cursor) {
        VideoItemBean bean = new VideoItemBean();
        int id = queryInt(cursor, "id");
        int pId = queryInt(cursor, "pId");
        int zId = queryInt(cursor, "zId");
        String vTitle = queryString(cursor, "vTitle");
        String vId = queryString(cursor, "vId");
        int bitRate = queryInt(cursor, "bitRate");
        String duration = queryString(cursor, "duration");
        long fileSize = queryLong(cursor, "fileSize");
        long percent = queryLong(cursor, "percent");
        long total = queryLong(cursor, "total");
        int status = queryInt(cursor, "status");
        int uId = queryInt(cursor, "uId");
        int zSort = queryInt(cursor, "zSort");

        bean.setId(id);
        bean.setpId(pId);
        bean.setzId(zId);
        bean.setvTitle(vTitle);
        bean.setvId(vId);
        bean.setBitRate(bitRate);
        bean.setDuration(duration);
        bean.setFileSize(fileSize);
        bean.setPercent(percent);
        bean.setTotal(total);
        bean.setStatus(status);
        bean.setuId(uId);
        bean.setzSort(zSort);
        return bean;
    }
}
