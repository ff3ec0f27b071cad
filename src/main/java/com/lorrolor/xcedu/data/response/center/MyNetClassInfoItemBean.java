/*
 * A product item with a deadline added, kept as the text the server sends rather than parsed into
 * a date.
 */
package com.lorrolor.xcedu.data.response.center;

import com.lorrolor.xcedu.data.response.common.ProductItemBean;

/**
 * 我买过的一门网课：名称、封面和到期时间
 */
public class MyNetClassInfoItemBean extends ProductItemBean {

    private String deadline;

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
