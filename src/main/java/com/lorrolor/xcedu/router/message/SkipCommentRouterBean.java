package com.lorrolor.xcedu.router.message;

/**
 * 评论跳转文章详情、问题详情、专辑详情实体
 */

public class SkipCommentRouterBean {

    /**
     * type : number【2文章 4问题 6视频】
     */
    private int type;

    /**
     * targetid : number【目标id】
     */
    private int targetid;

    /**
     * objectid : number【评论id】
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
