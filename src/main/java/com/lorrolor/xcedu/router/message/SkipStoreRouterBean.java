/*
 * Carries the book id used to jump to the store's detail page, as one int field.
 */
package com.lorrolor.xcedu.router.message;

/**
 * 跳转商城详情实体
 */

public class SkipStoreRouterBean {

    /**
     * bookid : number【图书id】
     */
    private int bookid;

    public int getBookid() {
        return bookid;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }
}
