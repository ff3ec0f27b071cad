/*
 * Extends MajorItemBean, so a subject row reuses its id, mId, uId and cTime fields and accessors
 * and adds only sId, sTitle and sImg. The inherited mTitle stays null unless a caller sets it.
 */
package com.lorrolor.xcedu.videodb.bean;

/**
 * subject_tab 的一行：用户下载过视频的一个科目（mId 专业 id，sId 科目 id）
 * id、mId、uId、cTime 同 MajorItemBean；mTitle 不存于 subject_tab
 */
public class SubjectItemBean extends MajorItemBean {

    private int sId;
    private String sTitle;
    private String sImg;

    public int getsId() {
        return sId;
    }

    public void setsId(int sId) {
        this.sId = sId;
    }

    public String getsTitle() {
        return sTitle;
    }

    public void setsTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getsImg() {
        return sImg;
    }

    public void setsImg(String sImg) {
        this.sImg = sImg;
    }
}
