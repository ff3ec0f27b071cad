/*
 * Carries a note change for one question, holding its question id, note id and note text, all set
 * through the single constructor and mutable through setters.
 */
package com.lorrolor.xcedu.event;

public class RefreshNoteEvent {
    /**
     * The arguments go to qid, nid and noteContent in that order, and noteContent is stored as
     * given, even if it is null.
     */
    public RefreshNoteEvent(int qid,int nid, String noteContent) {
        this.qid = qid;
        this.nid=nid;
        this.noteContent = noteContent;
    }

    private int qid;
    private String noteContent;
    private int nid;

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }
}
