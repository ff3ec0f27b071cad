/*
 * Carries the online-class id used to jump to that class's detail page, as one int field.
 */
package com.lorrolor.xcedu.router.message;

/**
 * 跳转网课详情实体
 */

public class SkipNetWorkRouterBean {

    /**
     * classid : number【网课id】
     */
    private int classid;

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }
}
