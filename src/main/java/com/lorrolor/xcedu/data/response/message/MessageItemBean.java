/*
 * Mutable holder for one message row, with a getter and a setter for every field; the display
 * fields sit next to the two fields that decide what a tap opens.
 */
package com.lorrolor.xcedu.data.response.message;

/**
 * 一条消息：type 和 extobj 决定点击后打开的页面
 */
public class MessageItemBean {

    private int id;
    /**
     * An int code that, together with extobj, picks the page to open; this class does not define
     * the codes.
     */
    private int type;
    private String title;
    private String subtitle;
    private String nickname;
    private String headimg;
    /**
     * Date as text; nothing here parses it.
     */
    private String date;
    /**
     * Read flag, with the accessor pair isIsread and setIsread.
     */
    private boolean isread;
    /**
     * Extra payload kept as raw text, so it has to be read according to type before use.
     */
    private String extobj;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public String getExtobj() {
        return extobj;
    }

    public void setExtobj(String extobj) {
        this.extobj = extobj;
    }
}
