/*
 * Shows short toasts through one reused Toast whose text is replaced on each call, with a Handler
 * task cancelling it two seconds after the latest call.
 */
package com.lorrolor.xcedu.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * Toast 提示信息工具类
 *
 */
public class T {

    private static Handler mhandler = new Handler();
    private static Toast mToast;

    /**
     * 显示Toast
     *
     * @param context 上下文
     * @param msg     提示内容
     */
    public static void showToast(Context context, String msg) {

        if (msg != null && msg.equals("403or406")) {
            return;
        }

        // Drops any pending hide so the 2000 ms countdown restarts from this call.
        mhandler.removeCallbacks(hideToastTask);

        if (null != mToast) {
            mToast.setText(msg);
        } else {
            // Created once with the first caller's context; later calls only change its text.
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        mhandler.postDelayed(hideToastTask, 2000);
        mToast.show();
    }

    private static Runnable hideToastTask = new Runnable() {
        @Override
        public void run() {
            // Posted only by showToast after mToast exists.
            mToast.cancel();
        }
    };

    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }
}
