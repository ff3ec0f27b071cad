/*
 * Read-only holder for the url parsed out of a web tab's data text.
 */
package com.lorrolor.xcedu.data.response.discover;

/**
 * 网页标签的 data：要打开的地址
 */
public class DiscoverTabDataUrlBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
