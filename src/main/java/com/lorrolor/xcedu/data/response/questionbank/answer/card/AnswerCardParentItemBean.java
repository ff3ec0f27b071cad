/*
 * Top-level card entry that inherits every per-question field from AnswerCardItemBean and adds a
 * position and a list of sub-entries.
 */
package com.lorrolor.xcedu.data.response.questionbank.answer.card;

import java.util.List;

/**
 * 答题卡上的一道大题：材料题（t 为 5）在 l 里带着它的小题。
 */
public class AnswerCardParentItemBean extends AnswerCardItemBean {

    private int position;
    /**
     * The sub-entries are plain AnswerCardItemBean objects, so they cannot nest any further.
     */
    private List<AnswerCardItemBean> l;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<AnswerCardItemBean> getL() {
        return l;
    }

    public void setL(List<AnswerCardItemBean> l) {
        this.l = l;
    }
}
