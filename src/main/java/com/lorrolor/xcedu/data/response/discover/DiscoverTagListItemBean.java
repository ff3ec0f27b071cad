/*
 * Mutable id and name pair for one article category, with a getter and a setter for each field and
 * no other logic.
 */
package com.lorrolor.xcedu.data.response.discover;

/**
 * 发现页的一个文章分类标签
 */
public class DiscoverTagListItemBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
