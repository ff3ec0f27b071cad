/*
 * Jump data for like notifications, made of three ints: a type code for which kind of detail page
 * to open, the id of that target, and the id of the liked object. SkipCommentRouterBean subclasses
 * it to reuse the same fields for comments.
 */
package com.lorrolor.xcedu.router.message;

/**
 * 赞跳转文章详情、问题详情、专辑详情实体
 */

public class SkipSupperRouterBean {

    /**
     * type : number【1文章 3问题 5视频】
     */
    private int type;

    /**
     * targetid : number【目标id】
     */
    private int targetid;

    /**
     * objectid : number【赞的对象id】
     */
    private int objectid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetid() {
        return targetid;
    }

    public void setTargetid(int targetid) {
        this.targetid = targetid;
    }

    public int getObjectid() {
        return objectid;
    }

    public void setObjectid(int objectid) {
        this.objectid = objectid;
    }
}
