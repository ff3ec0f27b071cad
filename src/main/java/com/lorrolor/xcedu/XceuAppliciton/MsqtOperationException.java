/*
 * Logs caught database exceptions, shows a storage toast when the message reports a full disk, and
 * posts a report to Bugly; init supplies the Context the toast uses.
 */
package com.lorrolor.xcedu.XceuAppliciton;

import android.content.Context;

import com.lorrolor.xcedu.utils.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.lorrolor.xcedu.utils.T;

public class MsqtOperationException {
    private Context mContext;

    public static MsqtOperationException INSTANCE;

    public void init(Context context){
        this.mContext=context;
    }

    public static MsqtOperationException getInstance() {
        if (INSTANCE == null) {
            synchronized (MsqtOperationException.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MsqtOperationException();
                }
            }
        }
        return INSTANCE;
    }

    private static final String TAG = MsqtOperationException.class.getSimpleName();

    /**
     * 异常信息处理
     */
    public void operationException(Exception e) {
        LogUtil.i(TAG, "Cause：" + e.getCause() + " Message:" + e.getMessage());
        // Substring match on the message; a null message skips the toast.
        if (e.getMessage() != null && e.getMessage().indexOf("database or disk is full") != -1) {
            T.showToast(mContext, "磁盘已满，请释放部分存储空间，否则可能会导致应用无法正常使用");
        }
        // Only the message is wrapped, so the report's stack trace is this call site, not the
        // original exception's.
        CrashReport.postCatchedException(new Throwable("数据库操作异常：" + e.getMessage()));
    }
}
