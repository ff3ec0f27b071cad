/*
 * Uploads files as a multipart form. Each form value and each file becomes a part, and the body is
 * wrapped so that the bytes written are reported as progress on the main thread. The request goes
 * through the base send with a String-typed callback, so after the status check the reply text
 * reaches the caller unchanged.
 */
package com.lorrolor.xcedu.base;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.net.view.StringCallBackUpView;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传文件的服务：参数和文件以 multipart 表单发出（文件的字段名是 file），上传中报告进度，
 * 回复的 status.code 是 200 时把回复原样交给 onSuccess，否则把 message 交给 onError。回调都在主线程。
 */
public class UpDataService extends BaseHttpServcie {

    public void upImgHear(Context context, List<String> imgpath, String url, JsonObject param, boolean withToken, final StringCallBackUpView callBackView) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, JsonElement> e : param.entrySet()) {
            // Values are read with getAsString, so each must be a JSON primitive; a nested object
            // throws.
            body.addFormDataPart(e.getKey(), e.getValue().getAsString());
        }
        for (String path : imgpath) {
            File file = new File(path);
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        Request.Builder request = new Request.Builder().url(url).post(new ProgressBody(body.build(), callBackView));
        // Because this is an anonymous ObjectCallBackView<String>, beanType picks String and
        // deliver forwards the raw reply.
        send(context, request, withToken, new ObjectCallBackView<String>() {
            @Override
            public void onSuccess(String content) {
                callBackView.onSuccess(content);
            }

            @Override
            public void onError(String message) {
                callBackView.onError(message);
            }
        });
    }

    /**
     * 写出请求体时数着字节，在主线程报告进度
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final StringCallBackUpView callBackView;

        ProgressBody(RequestBody body, StringCallBackUpView callBackView) {
            this.body = body;
            this.callBackView = callBackView;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Taken from the wrapped multipart body; it is -1 when the length is unknown, which
            // makes fraction 0.
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // Counts only bytes already passed to the underlying sink; e.g. a total of
                    // 2000 with 500 written gives fraction 0.25.
                    written += byteCount;
                    // A fresh Progress for each write, so every posted runnable reports its own
                    // snapshot.
                    final Progress progress = new Progress();
                    progress.currentSize = written;
                    progress.totalSize = total;
                    progress.fraction = total > 0 ? (float) written / total : 0;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBackView.onUpProgree(progress);
                        }
                    });
                }
            });
            body.writeTo(counting);
            // The counting sink is buffered; without this flush the last bytes would stay in its
            // buffer and never reach the request.
            counting.flush();
        }
    }
}
