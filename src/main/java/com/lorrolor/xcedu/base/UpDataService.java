package com.lorrolor.xcedu.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.net.view.StringCallBackUpView;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * 上传文件的服务：参数和文件以 multipart 表单发出（文件的字段名是 file），上传中报告进度，
 * 回复的 status.code 是 200 时把回复原样交给 onSuccess，否则把 message 交给 onError。回调都在主线程。
 */
public class UpDataService extends BaseHttpServcie {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void upImgHear(final Context context, List<String> imgpath, String url, JsonObject param, boolean withToken, final StringCallBackUpView callBackView) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, JsonElement> e : param.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue().getAsString());
        }
        for (String path : imgpath) {
            File file = new File(path);
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        Request.Builder request = new Request.Builder().url(url).post(new ProgressBody(body.build(), callBackView));
        if (withToken) {
            addTokenHeaders(context, request);
        }
        getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callBackView, null, context.getString(R.string.net_error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String content = response.body() == null ? "" : response.body().string();
                String error = context.getString(R.string.net_error);
                try {
                    JsonObject status = JsonParser.parseString(content).getAsJsonObject().getAsJsonObject("status");
                    if (status.get("code").getAsInt() == 200) {
                        error = null;
                    } else if (status.has("message")) {
                        error = status.get("message").getAsString();
                    }
                } catch (RuntimeException ignored) {
                }
                post(callBackView, error == null ? content : null, error);
            }
        });
    }

    private static void post(final StringCallBackUpView callBackView, final String content, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callBackView.onSuccess(content);
                } else {
                    callBackView.onError(error);
                }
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
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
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
            counting.flush();
        }
    }
}
