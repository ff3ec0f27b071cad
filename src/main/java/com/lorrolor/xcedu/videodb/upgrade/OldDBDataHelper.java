/*
 * Copies downloaded-video records from the old local databases into a new SQLCipher database, then
 * removes the old files. hasDB has to run first, because it finds the old video database and the
 * old user database and builds the two managers that every later method reads through.
 * isVideoItemDb tells the two old layouts apart. indertOneDBData handles the layout where each
 * subject row carries its videos as DOWNLIST text and one user id comes from the user database.
 * indertTwoDBData handles the layout with a DOWN_VIDEO_ITEM_DB table and a user id on every row.
 * Both fill major_tab, subject_tab, piece_tab and video_tab, and delete closes both managers
 * before removing the files.
 */
package com.lorrolor.xcedu.videodb.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.easefun.polyvsdk.PolyvDevMountInfo;
import com.lorrolor.xcedu.utils.Utils;
import com.lorrolor.xcedu.videodb.upgrade.bean.OldDBOneBean;
import com.lorrolor.xcedu.videodb.upgrade.bean.OldDBOneVideoItemBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 视屏相关数据库操作帮助
 **/
public class OldDBDataHelper {

    /**
     * Null until hasDB returns true, so isVideoItemDb and both insert methods need hasDB to have
     * run first.
     */
    private OldDBManager manager;
    private OldUserDBManager userDBManager;
    private Context mContext;
    private File userFile;

    /**
     * Kept, like userFile, so that delete can remove the exact files the managers opened.
     */
    private File file;

    public OldDBDataHelper(Context context){
        this.mContext = context;
    }

    /**
     * 是否存在旧就的数据
     * @return
     */
    public boolean hasDB(){
        // A null result means the old video database is at neither storage location, and the
        // method stops before it creates any manager.
        file = getDatabasePath("userinfom.db");
        if (file == null){
            return false;
        }
        manager = new OldDBManager(mContext, file);

        userFile = getDatabasePath("message.db");
        userDBManager = new OldUserDBManager(mContext, userFile);
        return true;
    }

    /**
     * 旧版本的 数据库存放位置
     * @return
     */
    private File getDatabasePath(String databaseName){
        /*数据库存放SD卡*/
        String SDCardPath = PolyvDevMountInfo.getInstance().getExternalSDCardPath();
        // The external path is used whenever the mount info reports one, and the internal path
        // only when it is empty. For example, an external root "/sd" gives
        // "/sd/Android/data/<package>/lorrolor/databases/userinfom.db".
        if (!TextUtils.isEmpty(SDCardPath)) {
            StringBuilder fileSD = new StringBuilder();
            fileSD.append(SDCardPath)
                    .append(File.separator).append("Android")
                    .append(File.separator).append("data")
                    .append(File.separator).append(mContext.getPackageName())
                    .append(File.separator).append("lorrolor/databases/");
            String fileStr = fileSD.toString().trim();
            // The directory is checked before the file, and a missing directory or a missing file
            // both fall through to the null return.
            if (new File(fileStr).exists()) {
                // The name is appended to the same builder, so the directory string, which ends in
                // a slash, becomes the prefix of the file path.
                fileStr = fileSD.append(databaseName).toString().trim();
                File file = new File(fileStr);
                if (file.exists()) {
                    return file;
                }
            }
        }else {
            /*数据库存放内存*/
            File realFile = null;
            // Unlike the external branch, the internal path has no Android/data/<package> segment:
            // it is the internal root followed by lorrolor/databases.
            String fileInStr = PolyvDevMountInfo.getInstance().getInternalSDCardPath() + File.separator + "lorrolor/databases/";
            File fileIn = new File(fileInStr);
            if (fileIn.exists()) {
                fileInStr = PolyvDevMountInfo.getInstance().getInternalSDCardPath() + File.separator + "lorrolor/databases/" + databaseName;
                realFile = new File(fileInStr);
                if (realFile.exists()) {
                    return realFile;
                }
            }
        }
        return null;
    }


    /**
     * 是否有二级数据的表
     * @return
     */
    public boolean isVideoItemDb(){
        return manager.isVideoDb();
    }

    /**
     * 得到一级数据
     * 插入新的库
     */
    public void indertOneDBData(SQLiteDatabase newDB){

        // This single id is written as uId into every row this method inserts.
        int userId = userDBManager.getUserId();

        Log.d("OneVideoDB","userid:"+userId);
        //如果是0就 认定为未登陆的状态下  不进行数据的读取
        if (userId == 0){
            return;
        }

        List<OldDBOneBean> mList = manager.getDbVersion1Data();

        Log.d("OneVideoDB","需要同步数量："+mList.size());
        if (mList.isEmpty()){
            return;
        }
        // Chapter ids seen so far, shared across all subjects, so each pid gets one piece_tab row,
        // and that row takes the sId of the first subject where the pid appears.
        List<String>staffPidList = new ArrayList<>();
        //主表信息
        String majorStr = "insert into major_tab(mId,mTitle,uId) values(1,'一级消防工程师',"+userId+");";
        newDB.execSQL(majorStr);

        for (OldDBOneBean oneBean : mList) {
            //科目的信息
            String subTabStr = "insert into subject_tab(mId,sId,sTitle,sImg,uId) values(1,?,?,?,"+userId+");";
            // String.valueOf turns a null title or image into the text "null" rather than binding
            // SQL NULL.
            newDB.execSQL(subTabStr, new Object[]{oneBean.getKid(), String.valueOf(oneBean.getKname()), String.valueOf(oneBean.getUrlImg())});

            // The subject's videos do not come from a second table here: they are parsed from the
            // stored DOWNLIST text into item beans.
            List<OldDBOneVideoItemBean> itemBeanList = Utils.toList(oneBean.getDownList(), OldDBOneVideoItemBean.class);

            //章节信息
            for (OldDBOneVideoItemBean itemBean : itemBeanList) {
                if (!staffPidList.contains(itemBean.getPid())){
                    String staffTabStr = "insert into piece_tab(sId,pId,pTitle,pSort,uId) values(?,?,?,?,"+userId+");";
                    staffPidList.add(itemBean.getPid());
                    newDB.execSQL(staffTabStr, new Object[]{oneBean.getKid(), itemBean.getPid(), String.valueOf(itemBean.getpName()), itemBean.getPsort()});
                }
                //视频信息
                String videoTabStr = "insert into video_tab(pId,zId,vId,vTitle,bitRate,duration,fileSize,percent,total,status,zSort,uId) values(" +
                        "?,?,?," +
                        "?,?,?," +
                        "?,?,?," +
                        "?,?,"+userId+");";
                newDB.execSQL(videoTabStr, new Object[]{itemBean.getPid(), itemBean.getZid(), String.valueOf(itemBean.getVid()),
                        String.valueOf(itemBean.getTitle()), itemBean.getBitRate(), String.valueOf(itemBean.getDuration()),
                        itemBean.getFileSize(), itemBean.getPercent(), itemBean.getFileSize(),
                        itemBean.getStatus(), itemBean.getZsort()});
            }
        }
    }

    /**
     * 得到二级数据版本的数据
     * 插入新的库
     */
    public void indertTwoDBData(SQLiteDatabase newDB){

        // There is no user-id check here, because each subject row carries its own user id from
        // the STAFFID column.
        List<OldDBOneBean> mList = manager.getDbVersion2Data();

        Log.d("TwoVideoDB","需要同步数量："+mList.size());
        if (mList.isEmpty()){
            return;
        }
        List<String>videoList = new ArrayList<>();
        // Users already given a major row. For example, subjects owned by users A, A and B produce
        // two major_tab rows.
        List<String>userList = new ArrayList<>();
        for (OldDBOneBean oneBean : mList) {
            if (!userList.contains(oneBean.getUid())){
                String majorTabStr = "insert into major_tab(mId,mTitle,uId) values(1,'一级消防工程师',?);";
                newDB.execSQL(majorTabStr, new Object[]{oneBean.getUid()});
                userList.add(oneBean.getUid());
            }
            //科目的信息
            String subTabStr = "insert into subject_tab(mId,sId,sTitle,sImg,uId) values(1,?,?,?,?);";
            newDB.execSQL(subTabStr, new Object[]{oneBean.getKid(), String.valueOf(oneBean.getKname()), String.valueOf(oneBean.getUrlImg()), oneBean.getUid()});

            // One query per subject, returning only the item rows whose kid matches this subject.
            List<OldDBOneVideoItemBean> itemBeanList = manager.getDbVersion2VideoData(oneBean.getKid());

            //章节信息
            for (OldDBOneVideoItemBean itemBean : itemBeanList) {
                // The key joins pid and uid, so the same chapter downloaded by two users gets one
                // piece row per user, for example "12|A" and "12|B".
                if (!videoList.contains(itemBean.getPid()+"|"+itemBean.getUid())){
                    String staffTabStr = "insert into piece_tab(sId,pId,pTitle,pSort,uId) values(?,?,?,?,?);";
                    videoList.add(itemBean.getPid()+"|"+itemBean.getUid());
                    newDB.execSQL(staffTabStr, new Object[]{oneBean.getKid(), itemBean.getPid(), String.valueOf(itemBean.getpName()), itemBean.getPsort(), itemBean.getUid()});
                }
                //视频信息
                String videoTabStr = "insert into video_tab(pId,zId,vId,vTitle,bitRate,duration,fileSize,percent,total,status,zSort,uId) values(" +
                        "?,?,?," +
                        "?,?,?," +
                        "?,?,?," +
                        "?,?,?);";
                newDB.execSQL(videoTabStr, new Object[]{itemBean.getPid(), itemBean.getZid(), String.valueOf(itemBean.getVid()),
                        String.valueOf(itemBean.getTitle()), itemBean.getBitRate(), String.valueOf(itemBean.getDuration()),
                        itemBean.getFileSize(), itemBean.getPercent(), itemBean.getFileSize(),
                        itemBean.getStatus(), itemBean.getZsort(), itemBean.getUid()});
            }
        }
    }

    /**
     * 删除数据库文件
     */
    public void delete(){
        // Both handles are closed before the files are deleted so that the open connections are
        // released. Any exception is swallowed, so a failure leaves no sign to the caller.
        try {
            if (manager != null){
                manager.dbClose();
            }
            if (userDBManager != null){
                userDBManager.dbClose();
            }
            file.delete();
            userFile.delete();
        }catch (Exception e){
        }
    }

}
