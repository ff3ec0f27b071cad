/*
 * An id and name pair fixed at construction, with no setters.
 */
package com.lorrolor.xcedu.data.response.common;

/**
 * 下拉选择列表的一项
 */
public class SelectListItemBean {
    private int id;
    private String name;

    public SelectListItemBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
