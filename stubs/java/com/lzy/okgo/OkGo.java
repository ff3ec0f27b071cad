/*
 * Stand-in for OkGo (com.lzy.okgo, not served): a holder of one okhttp client, the served okhttp 3.12
 * doing the requests. Only the members the app calls: getInstance and cancelAll.
 */
package com.lzy.okgo;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Cancels every request of this client, queued or running. */
    public void cancelAll() {
        client.dispatcher().cancelAll();
    }
}
