/*
 * Carries the avatar address shown in the avatar-review dialog, as a single field with accessors.
 */
package com.lorrolor.xcedu.router.message;

/**
 * 审核头像弹窗实体
 */

public class ReviewHeadRouterBean {

    /**
     * img : String 头像地址
     */
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
