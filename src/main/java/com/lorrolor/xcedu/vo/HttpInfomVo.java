/*
 * Holds four Strings with getters and setters. It neither creates nor checks the timestamp, nonce,
 * staffid or token, so each stays null until a caller sets it. The timestamp is kept as text, not
 * as a number.
 */
package com.lorrolor.xcedu.vo;

/**
 * 签名用的请求信息：时间戳、随机串、用户 id 和 token
 */
public class HttpInfomVo {

    private String timeStamp;
    private String nonce;
    private String staffid;
    private String token;

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
