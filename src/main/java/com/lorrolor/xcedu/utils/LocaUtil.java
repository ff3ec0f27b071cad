/*
 * Measures and clears the app's stored data: the internal files directory, the internal cache
 * directory and, when the SDK level is at least FROYO, the external cache directory. getCacheSize
 * sums those trees with the recursive getDirSize and turns the byte count into text with
 * formatFileSize. clearAppCache removes their entries through the recursive clearCacheFolder and
 * then empties the WebView cache and databases. One shared instance comes from get_Instance, which
 * keeps the Context given on its first call.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import java.io.File;

public class LocaUtil {
    private Context context;
    private Context mContext;

    public LocaUtil(Context context) {
        this.context = context;
    }

    /**
     * Returns "0KB" only when all three trees total zero bytes; any positive total goes through
     * formatFileSize, so 512 bytes gives "512B".
     */
    public String getCacheSize() {
        String size = "0KB";
        long cacheSize ;
        // 文件流存储的目录
        File fileDir = context.getApplicationContext().getFilesDir();
        // 缓存目录
        File cacheDir = this.context.getCacheDir();
        // 取出文件流和缓存的存储大小
        cacheSize = LocaUtil.getDirSize(fileDir) + LocaUtil.getDirSize(cacheDir);
        // Android 2.2(8) 以上版本有外部存储目录
        if (LocaUtil.isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            cacheSize += LocaUtil.getDirSize(LocaUtil.getExternalCacheDir(this.context));
        }

        if (cacheSize > 0) {
            size = LocaUtil.formatFileSize(cacheSize);
        }
        return size;

    }

    /**
     * Each folder is cleared with the current time as cutoff, so entries modified before the call
     * are removed. The WebView part has its own try block, so a failure there is printed after the
     * folders above are already cleared.
     */
    public void clearAppCache() {
        File fileDir = context.getFilesDir();
        clearCacheFolder(fileDir, System.currentTimeMillis());
        File cacheDir = context.getCacheDir();
        clearCacheFolder(cacheDir, System.currentTimeMillis());
        if (LocaUtil.isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            clearCacheFolder(LocaUtil.getExternalCacheDir(context), System.currentTimeMillis());
        }

        try {
            WebView webView = new WebView(context);
            webView.clearCache(true);
            // app_webview sits beside the cache directory, in the parent of getCacheDir().
            File file = new File(context.getCacheDir().getParent()
                    + "/" + "app_webview");
            clearCacheFolder(file, System.currentTimeMillis());
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 删除目录下修改时间早于 curTime 的文件和子目录
     *
     * @return 删除的数量
     */
    private int clearCacheFolder(File dir, long curTime) {

        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // A child directory is emptied first because File.delete removes only empty
                // directories; the directory counts only if its own delete then succeeds. An
                // exception while listing or deleting is printed and the count reached so far is
                // returned.
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * 取得目录文件大小
     *
     * @param dir
     * @return
     */
    public static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();

        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                // A subdirectory adds its own length() as well as the sizes found by recursing
                // into it.
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    /**
     * 转换文件大小
     *
     * @param fileS
     * @return B/KB/MB/GB
     */
    public static String formatFileSize(long fileS) {

        // Each branch divides by its unit, appends "000" so at least two digits follow the point,
        // then cuts two places after it, truncating rather than rounding: 1536 bytes gives 1.5,
        // "1.5000", index 1, substring(0, 4) "1.50", so "1.50KB".
        String fileSizeString = null;
        if (fileS >= 1024 * 1024 * 1024) {
            float fileSizeLong = ((float) fileS) / (1024.0f * 1024.0f * 1024.0f);
            int index = String.valueOf(fileSizeLong).indexOf(".");
            String lengstr = "000";
            String finash_length = (fileSizeLong + lengstr).substring(0, index + 3);// 保留小数点后2位
            fileSizeString = finash_length + "GB";

        } else if (fileS >= 1024 * 1024) {
            float fileSizeLong = ((float) fileS) / (1024.0f * 1024.0f);
            int index = String.valueOf(fileSizeLong).indexOf(".");
            String lengstr = "000";
            String finash_length = (fileSizeLong + lengstr).substring(0, index + 3);//保留小数点后2位
            fileSizeString = finash_length + "MB";

        } else if (fileS >= 1024) {
            float fileSizeLong = ((float) fileS) / (1024.0f);
            int index = String.valueOf(fileSizeLong).indexOf(".");
            String lengstr = "000";
            String finash_length = (fileSizeLong + lengstr).substring(0, index + 3);//保留小数点后2位
            fileSizeString = finash_length + "KB";

        } else if (fileS < 1024) {
            fileSizeString = Long.toString(fileS) + "B";

        }
        return fileSizeString;
    }

    /**
     * 判断当前版本是否兼容目标版本的方法
     *
     * @param VersionCode
     * @return
     */
    public static boolean isMethodsCompat(int VersionCode) {
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        return currentVersion >= VersionCode;
    }

    /**
     * 获取外部存储目录
     *
     * @param context
     * @return
     */
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * Double-checked locking: volatile publishes a fully built instance, and the second null check
     * inside the lock stops two threads each creating one. Later context arguments are ignored.
     */
    private volatile static LocaUtil _singleton;
    public static LocaUtil get_Instance(Context context)
    {
        if (null == _singleton)
        {
            synchronized (LocaUtil.class)
            {
                if (_singleton == null)
                {
                    _singleton = new LocaUtil(context);
                }
            }
        }

        return _singleton;
    }

}
