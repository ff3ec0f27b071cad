/*
 * Holds a mutable query name-value pair with no checks or encoding, and either part may be null
 * until set.
 */
package com.lorrolor.xcedu.vo;

/**
 * GET 请求的一个查询参数：参数名和值
 */
public class GetParamVo {

    private String param;
    private String value;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
