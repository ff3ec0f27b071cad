/*
 * Course detail response whose only payload is one NetWorkClassInfoBean; test getClassX for null
 * before reading from it.
 */
package com.lorrolor.xcedu.data.response.netclass;

import com.google.gson.annotations.SerializedName;
import com.lorrolor.xcedu.base.BaseResponseBean;

/**
 * 网课详情：data.class 是这门课；没有 class 表示已下架
 */
public class NetWorkClassDetailResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * class is a Java keyword, so Gson's SerializedName binds the JSON key class to this field
         * under a different name.
         */
        @SerializedName("class")
        private NetWorkClassInfoBean classX;

        public NetWorkClassInfoBean getClassX() {
            return classX;
        }
    }
}
