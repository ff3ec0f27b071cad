package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频的评价列表（分页）：{"status":..,"total":{"total":n},"datas":[评价...]}
 */
public class EvalueNewVo extends BaseResponseBean {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * 一条评价：targetid 为视频 id，commentcount 为回复数，children 为回复（新的在前）
     */
    public static class DatasBean implements Serializable {
        private int id;
        private int commentid;
        private int targetid;
        private int memberid;
        private String nickname;
        private String headicon;
        private String content;
        private String createtime;
        private int commentcount;
        private int supportcount;
        private boolean isadmin;
        private boolean issupport;
        private List<DatasBean> children;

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

        public List<DatasBean> getChildren() {
            return children;
        }

        public void setChildren(List<DatasBean> children) {
            this.children = children;
        }
    }
}
