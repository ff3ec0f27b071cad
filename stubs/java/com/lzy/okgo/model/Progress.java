/*
 * Stand-in for OkGo's Progress (com.lzy.okgo.model, not served): how far a transfer has come. The
 * app's upload and download callbacks receive it; the app's own UpDataService fills it in.
 */
package com.lzy.okgo.model;

public class Progress {

    /** Bytes sent or received so far. */
    public long currentSize;
    /** All the bytes of the transfer, -1 when unknown. */
    public long totalSize;
    /** currentSize / totalSize, 0 to 1. */
    public float fraction;
}
