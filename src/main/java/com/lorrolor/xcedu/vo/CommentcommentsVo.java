/*
 * Holds one comment as a mutable bean and serves as a base type. EvalueNewVo.DatasBean extends it
 * with nested children, and CommentResponseBean.DataBean carries one. Each field has a plain
 * getter and setter with no checks, so ints start at 0, strings at null and the two flags at
 * false. The boolean getters are isIsadmin and isIssupport, keeping the field names after the is
 * prefix.
 */
package com.lorrolor.xcedu.vo;

import java.io.Serializable;

/**
 * 提交评论后服务器返回的这条评论（也是评论列表里一条评论的共同字段）
 */
public class CommentcommentsVo implements Serializable {

    private int id;
    /**
     * commentid is an int separate from id, and no link between the two is enforced here.
     */
    private int commentid;
    private int targetid;
    private int memberid;
    private String nickname;
    private String headicon;
    private String content;
    /**
     * createtime is text here, while DayHistoryVo.HistoryItem keeps its createtime as an int.
     */
    private String createtime;
    private int commentcount;
    /**
     * supportcount and issupport are independent fields. Setting issupport to true leaves
     * supportcount at its old value, because neither setter changes the other.
     */
    private int supportcount;
    private boolean isadmin;
    private boolean issupport;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommentid() {
        return commentid;
    }

    public void setCommentid(int commentid) {
        this.commentid = commentid;
    }

    public int getTargetid() {
        return targetid;
    }

    public void setTargetid(int targetid) {
        this.targetid = targetid;
    }

    public int getMemberid() {
        return memberid;
    }

    public void setMemberid(int memberid) {
        this.memberid = memberid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadicon() {
        return headicon;
    }

    public void setHeadicon(String headicon) {
        this.headicon = headicon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public int getSupportcount() {
        return supportcount;
    }

    public void setSupportcount(int supportcount) {
        this.supportcount = supportcount;
    }

    public boolean isIsadmin() {
        return isadmin;
    }

    public void setIsadmin(boolean isadmin) {
        this.isadmin = isadmin;
    }

    public boolean isIssupport() {
        return issupport;
    }

    public void setIssupport(boolean issupport) {
        this.issupport = issupport;
    }
}
