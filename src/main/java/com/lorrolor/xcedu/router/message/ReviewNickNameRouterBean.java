/*
 * Carries the nickname shown in the nickname-review dialog, as a single field with a getter and a
 * setter.
 */
package com.lorrolor.xcedu.router.message;

/**
 * 审核昵称弹窗实体
 */

public class ReviewNickNameRouterBean {

    /**
     * nickname : String 昵称
     */
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
