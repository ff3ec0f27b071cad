/*
 * Wraps a single poststr string, given at construction and replaceable through its setter.
 */
package com.lorrolor.xcedu.event;

//同步答题记录到服务器
public class SubmitAnswerRecordEvent {

    private String poststr;

    public void setPoststr(String poststr) {
        this.poststr = poststr;
    }

    public String getPoststr() {
        return poststr;
    }

    public SubmitAnswerRecordEvent(String poststr) {
        this.poststr =poststr;
    }
}
