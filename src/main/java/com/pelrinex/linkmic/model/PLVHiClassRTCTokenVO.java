package com.pelrinex.linkmic.model;

/**
 * Reply of PLVHiClassApi's mic token requests: {"code":200,"message":"","data":{"token":..,
 * "channelId":..,"userId":..}}. A code other than 200 comes with a message and no data.
 */
public class PLVHiClassRTCTokenVO {

    /**
     * There are no setters. A field missing from the reply keeps its Java default, so code reads 0
     * and data reads null.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 连麦 token，凭它加入频道 channelId
         */
        private String token;
        private String channelId;
        private String userId;

        public String getToken() {
            return token;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
