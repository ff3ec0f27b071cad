/*
 * Result carrying a type plus the chosen subject's id and name. As a sticky event, it still
 * reaches subscribers that register after it was posted.
 */
package com.lorrolor.xcedu.event;

/**
 * 选择科目弹窗的结果（粘性事件）
 * type 1：弹窗关闭或选的是当前科目；type 2：换了科目
 */
public class SelectSubjectEvent {
    private int type;
    private int subId;
    private String subName;

    public SelectSubjectEvent(int type, int subId, String subName) {
        this.type = type;
        this.subId = subId;
        this.subName = subName;
    }

    public int getType() {
        return type;
    }

    public int getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }
}
