/*
 * Carries the id of the article to open when jumping to its detail page, as one int field.
 */
package com.lorrolor.xcedu.router.message;

/**
 * 跳转资讯详情实体
 */

public class SkipArticleRouterBean {

    /**
     * articleid : number【文章id】
     */
    private int articleid;

    public int getArticleid() {
        return articleid;
    }

    public void setArticleid(int articleid) {
        this.articleid = articleid;
    }
}
