/*
 * Carries the feedback id read from a message's routing info, which skipFeedBack passes to
 * FeedBackDetailActivity.
 */
package com.lorrolor.xcedu.router.message;

/**
 * 跳转反馈详情实体
 *
 */

public class FeedbackRouterBean {

    /**
     * adviceid : number【反馈id】
     */

    private int adviceid;

    public int getAdviceid() {
        return adviceid;
    }

    public void setAdviceid(int adviceid) {
        this.adviceid = adviceid;
    }

}
