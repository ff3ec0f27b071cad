/*
 * Holds the counts for one paper item, its id and name, and three integer counts, as a
 * serializable bean that is read and written only through its getters and setters.
 */
package com.lorrolor.xcedu.data.response.questionbank.paper;

import java.io.Serializable;

public class PaperListItemBean implements Serializable {

    private int paperid;
    private String papername;
    /**
     * No relation among allnum, donenum and rightnum is enforced, so each holds whatever was set,
     * and all three stay 0 until their setters run.
     */
    private int allnum;
    private int donenum;
    private int rightnum;

    public int getPaperid() {
        return paperid;
    }

    public void setPaperid(int paperid) {
        this.paperid = paperid;
    }

    public String getPapername() {
        return papername;
    }

    public void setPapername(String papername) {
        this.papername = papername;
    }

    public int getAllnum() {
        return allnum;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
    }

    public int getDonenum() {
        return donenum;
    }

    public void setDonenum(int donenum) {
        this.donenum = donenum;
    }

    public int getRightnum() {
        return rightnum;
    }

    public void setRightnum(int rightnum) {
        this.rightnum = rightnum;
    }
}
