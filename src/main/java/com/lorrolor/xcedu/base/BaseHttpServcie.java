/*
 * Shared plumbing for HTTP calls. It builds GET requests with query parameters and POST requests
 * with a JSON body, can add the logged-in user's signature headers, sends everything on one lazily
 * created OkHttp client, and hands each outcome to a callback on the main thread. For typed
 * callbacks, send reads the bean class from the callback's generic interface. deliver then checks
 * status.code in the reply envelope and passes on either the raw text or a Gson-parsed bean.
 * sendRequestConfig skips the envelope check and judges a reply only by its HTTP status.
 */
package com.lorrolor.xcedu.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.net.view.StringCallBackView;
import com.lorrolor.xcedu.utils.SaveNewUserInfomUtil;
import com.lorrolor.xcedu.utils.StringSort;
import com.lorrolor.xcedu.vo.GetParamVo;
import com.lorrolor.xcedu.vo.HttpInfomVo;
import com.lorrolor.xcedu.vo.UserBean;
import com.lorrolor.xcedu.vo.UserInfomVo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 描述：所有网络服务的基类。GET 带查询参数，POST 发送 JSON；回调都在主线程执行。
 * 服务器的回复形如 {"status":{"code":200,"message":""},"data":...}，code 不是 200 时走 onError。
 * withToken 为 true 的请求带上登录用户的 staffid、token 和签名。
 */
public class BaseHttpServcie {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final int SUCCESS_CODE = 200;
    /**
     * Shared by every service instance; created on first use under the class lock, so all requests
     * reuse one connection pool.
     */
    private static OkHttpClient client;
    /**
     * OkHttp runs its callbacks on background threads, so every user callback is posted through
     * this handler and can safely touch views.
     */
    protected static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public String getUrl(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * 已登录时返回保存的用户，否则返回 null
     */
    public UserInfomVo isLogin(Context context) {
        // initSharedPreference is called first, with the application context, before getInstance
        // reads the saved user.
        SaveNewUserInfomUtil.initSharedPreference(context.getApplicationContext());
        UserInfomVo info = SaveNewUserInfomUtil.getInstance().getUserInfom();
        // A user id of 0 counts as not logged in, as does any missing level of the saved
        // structure.
        if (info == null || info.getData() == null || info.getData().getUser() == null || info.getData().getUser().getId() == 0) {
            return null;
        }
        return info;
    }

    public ArrayList<GetParamVo> getListParamVo() {
        return new ArrayList<>();
    }

    public GetParamVo getParamVo() {
        return new GetParamVo();
    }

    public JSONObject getJsonObj() {
        return new JSONObject();
    }

    /**
     * 查询参数，按名、值成对给出（值为 null 时是空串）
     */
    public ArrayList<GetParamVo> queryPairs(Object... pairs) {
        ArrayList<GetParamVo> vos = getListParamVo();
        // Steps two at a time; with an odd count the last name has no value and is dropped, e.g.
        // ("page", 1, "size") yields only page=1.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            GetParamVo vo = getParamVo();
            vo.setParam(String.valueOf(pairs[i]));
            vo.setValue(pairs[i + 1] == null ? "" : String.valueOf(pairs[i + 1]));
            vos.add(vo);
        }
        return vos;
    }

    /**
     * POST 的 JSON 内容，按名、值成对给出
     */
    public JSONObject jsonPairs(Object... pairs) {
        JSONObject jsonObj = getJsonObj();
        try {
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                // A null value makes JSONObject.put remove the key, so that pair is left out of
                // the body; a NaN or infinite number throws, and the catch then skips every pair
                // after it.
                jsonObj.put(String.valueOf(pairs[i]), pairs[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * 回复原样交给 StringCallBackView
     */
    public ObjectCallBackView<String> passOn(final StringCallBackView callBackView) {
        return new ObjectCallBackView<String>() {
            @Override
            public void onSuccess(String content) {
                callBackView.onSuccess(content);
            }

            @Override
            public void onError(String message) {
                callBackView.onError(message);
            }
        };
    }

    /**
     * GET 请求，参数按加入顺序拼在地址后
     */
    public <T> void requestHttpServiceGet(Context context, String url, List<GetParamVo> params, boolean withToken, ObjectCallBackView<T> callBackView) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // HttpUrl.parse returns null for text that is not an http or https URL; the callback then
        // gets the generic network error at once and no request is sent.
        if (httpUrl == null) {
            callBackView.onError(context.getString(R.string.net_error));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (GetParamVo vo : params) {
                // addQueryParameter percent-encodes the name and value, and a repeated name is
                // sent twice rather than replaced.
                builder.addQueryParameter(vo.getParam(), vo.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(builder.build()).get();
        send(context, request, withToken, callBackView);
    }

    /**
     * POST 请求，内容是 JSON
     */
    public <T> void requestHttpServciePost(Context context, String url, JSONObject jsonObject, boolean withToken, ObjectCallBackView<T> callBackView) {
        if (HttpUrl.parse(url) == null) {
            callBackView.onError(context.getString(R.string.net_error));
            return;
        }
        // A null object is sent as an empty JSON object.
        String body = jsonObject == null ? "{}" : jsonObject.toString();
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(JSON, body));
        send(context, request, withToken, callBackView);
    }

    /**
     * 获取系统参数，回复原样交给回调
     */
    public void sendRequestConfig(final Context context, String url, final StringCallBackView callBackView) {
        if (HttpUrl.parse(url) == null) {
            callBackView.onError(context.getString(R.string.net_error));
            return;
        }
        getClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(context, callBackView);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // When readBody returns null it has already reported the read failure through
                // onFailure, so nothing more is done here.
                final String content = readBody(this, call, response);
                if (content == null) return;
                // Read on the network thread before posting; here only a non-2xx HTTP status
                // counts as an error, and the body's status.code is not checked.
                final boolean ok = response.isSuccessful();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callBackView.onSuccess(content);
                        } else {
                            callBackView.onError(statusMessage(context, content));
                        }
                    }
                });
            }
        });
    }

    /**
     * 回复的正文；读取中断时按请求失败交给回调，返回null
     */
    private static String readBody(Callback callback, Call call, Response response) {
        try {
            // string() reads the whole body and closes it; a missing body becomes an empty string.
            return response.body() == null ? "" : response.body().string();
        } catch (IOException e) {
            callback.onFailure(call, e);
            return null;
        }
    }

    protected <T> void send(final Context context, Request.Builder request, boolean withToken, final ObjectCallBackView<T> callBackView) {
        if (withToken) {
            addTokenHeaders(context, request);
        }
        // Worked out before enqueueing, on the caller's thread, from the callback object's own
        // class.
        final Type type = beanType(callBackView);
        getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBackView.onError(context.getString(R.string.net_error));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String content = readBody(this, call, response);
                if (content == null) return;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(context, content, type, callBackView);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(Context context, String content, Type type, ObjectCallBackView<T> callBackView) {
        JsonObject root;
        try {
            // Text that is not JSON, or JSON that is not an object (an array or a bare string),
            // ends as the generic network error.
            JsonElement element = JsonParser.parseString(content);
            root = element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            root = null;
        }
        if (root == null) {
            callBackView.onError(context.getString(R.string.net_error));
            return;
        }
        int code = statusCode(root);
        // A missing status or code yields -1, so such replies also fail here, with status.message
        // if present and the generic error otherwise; e.g. {"status":{"code":401,"message":"x"}}
        // calls onError("x").
        if (code != SUCCESS_CODE) {
            callBackView.onError(statusMessage(context, content));
            return;
        }
        T bean;
        try {
            // For String the whole reply text, envelope included, is passed on unchanged;
            // otherwise Gson maps the entire root object, so bean classes declare the status and
            // data fields themselves, as BaseVo subclasses do.
            bean = type == String.class ? (T) content : (T) new Gson().fromJson(root, type);
        } catch (RuntimeException e) {
            callBackView.onError(context.getString(R.string.net_error));
            return;
        }
        callBackView.onSuccess(bean);
    }

    private static int statusCode(JsonObject root) {
        JsonElement status = root.get("status");
        if (status != null && status.isJsonObject() && status.getAsJsonObject().has("code")) {
            return status.getAsJsonObject().get("code").getAsInt();
        }
        return -1;
    }

    private static String statusMessage(Context context, String content) {
        try {
            // Parses the text again; any parse or type failure falls through to the generic error
            // text.
            JsonObject status = JsonParser.parseString(content).getAsJsonObject().getAsJsonObject("status");
            if (status != null && status.has("message")) {
                return status.get("message").getAsString();
            }
        } catch (RuntimeException ignored) {
        }
        return context.getString(R.string.net_error);
    }

    private static void postError(final Context context, final StringCallBackView callBackView) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBackView.onError(context.getString(R.string.net_error));
            }
        });
    }

    /**
     * 登录用户的 staffid、token 和签名（时间戳、随机串、staffid、token 排序后取 md5）
     */
    protected void addTokenHeaders(Context context, Request.Builder request) {
        // Without a logged-in user no headers are added, and the request still goes out unsigned.
        UserInfomVo info = isLogin(context);
        if (info == null) {
            return;
        }
        UserBean user = info.getData().getUser();
        HttpInfomVo httpInfomVo = new HttpInfomVo();
        // Seconds since the epoch, not milliseconds.
        httpInfomVo.setTimeStamp(String.valueOf(System.currentTimeMillis() / 1000));
        // A random UUID with its dashes removed: 32 hex characters, new for every request.
        httpInfomVo.setNonce(UUID.randomUUID().toString().replace("-", ""));
        httpInfomVo.setStaffid(String.valueOf(user.getId()));
        // OkHttp's header() rejects null values, so a missing token is sent as an empty string.
        httpInfomVo.setToken(user.getToken() == null ? "" : user.getToken());
        // header() replaces any earlier value of the same name; the sign is computed from the same
        // four values that are sent alongside it.
        request.header("staffid", httpInfomVo.getStaffid())
                .header("token", httpInfomVo.getToken())
                .header("timestamp", httpInfomVo.getTimeStamp())
                .header("nonce", httpInfomVo.getNonce())
                .header("sign", new StringSort().getOrderMd5Data(httpInfomVo));
    }

    /**
     * 回调都是 new ObjectCallBackView<Bean>() {...}，从它的接口类型上取出要解析成的类
     */
    private static Type beanType(Object callBackView) {
        // Walks up from the callback's class and checks the generic interfaces at each level, so
        // both an anonymous class and a subclass of an implementing class resolve; e.g. new
        // ObjectCallBackView<UserInfoResponseBean>(){...} gives UserInfoResponseBean.
        for (Class<?> c = callBackView.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ObjectCallBackView.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        // When no type argument is found, as with a raw type or a lambda, the reply is delivered
        // as the raw string.
        return String.class;
    }
}
