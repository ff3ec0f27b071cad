/*
 * Plain holder for one discover tab, with getters and setters for type, code and name, and only a
 * getter for data.
 */
package com.lorrolor.xcedu.data.response.discover;

/**
 * 发现页的一个标签：type 1 为原生页（code 为 article 时是资讯），type 2 为网页，
 * data 是网页标签的 JSON 文本，如 {"url":"..."}
 */
public class DiscoverConfigTabBeanBean {

    private int type;
    private String code;
    private String name;
    /**
     * Kept as a String, so it has to be parsed a second time, into DiscoverTabDataUrlBean, before
     * its url can be read.
     */
    private String data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }
}
