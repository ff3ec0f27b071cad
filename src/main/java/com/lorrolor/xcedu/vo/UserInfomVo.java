/*
 * Login reply whose DataBean holds the outcome, the message, the user record and the third-party
 * ids together. DataBean is Serializable, so the data part can be written out as one object
 * together with its UserBean.
 */
package com.lorrolor.xcedu.vo;

import com.lorrolor.xcedu.base.BaseVo;

import java.io.Serializable;

/**
 * 登录回复（密码、验证码、token、微信登录和绑定手机），登录后整个保存在本地。
 * data.status 为 1 时登录成功，否则 data.info 是提示；微信登录时 isbinduser 为 false 表示还要绑定手机。
 */
public class UserInfomVo extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * status defaults to 0 when the reply omits it, so such a reply is not a success, since
         * only 1 counts.
         */
        private int status;
        private String info;
        private UserBean user;
        /**
         * isbinduser defaults to false, so a reply without it reads the same as one that still
         * needs a phone bound; its getter keeps the field name after "is", giving isIsbinduser.
         */
        private boolean isbinduser;
        private String openid;
        private String unionid;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public boolean isIsbinduser() {
            return isbinduser;
        }

        public void setIsbinduser(boolean isbinduser) {
            this.isbinduser = isbinduser;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }
    }
}
