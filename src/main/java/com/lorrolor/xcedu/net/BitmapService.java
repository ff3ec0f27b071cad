/*
 * Downloads one image with the base class's HTTP client and decodes it into a Bitmap.
 * requestBitmap checks the URL and then enqueues an asynchronous GET. Both network outcomes go to
 * deliver, which posts to mainHandler and turns a null Bitmap into onError with one localized
 * message. get_Instance creates the single shared instance on first use, under a class lock.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.net.view.BitmapCallBackView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载一张图片并解码成 Bitmap，回调在主线程
 */
public class BitmapService extends BaseHttpServcie {

    /**
     * 图片下载的回调
     */
    public interface BitmapInfaceCallBack extends BitmapCallBackView {
    }

    private static BitmapService service;
    private final Context mContext;

    private BitmapService(Context context) {
        // Keeping only the application context stops the static instance from holding an Activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized BitmapService get_Instance(Context context) {
        if (service == null) {
            service = new BitmapService(context);
        }
        return service;
    }

    public void requestBitmap(String url, final BitmapInfaceCallBack callBack) {
        final String error = mContext.getString(R.string.down_error);
        // A null or unparsable URL fails here, so onError runs at once on the caller's thread
        // instead of through mainHandler.
        if (url == null || HttpUrl.parse(url) == null) {
            callBack.onError(error);
            return;
        }
        getClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callBack, null, error);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bitmap bitmap;
                try {
                    // A failed status, a missing body, or data that decodeStream cannot read all
                    // leave bitmap null, which deliver reports as onError.
                    bitmap = response.isSuccessful() && response.body() != null
                            ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                } finally {
                    // The response is closed only after decoding has read the stream, and finally
                    // frees the connection even if decoding throws.
                    response.close();
                }
                deliver(callBack, bitmap, error);
            }
        });
    }

    private void deliver(final BitmapInfaceCallBack callBack, final Bitmap bitmap, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    callBack.onSuccess(bitmap);
                } else {
                    callBack.onError(error);
                }
            }
        });
    }
}
