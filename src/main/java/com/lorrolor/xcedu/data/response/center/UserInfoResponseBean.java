/*
 * Gson maps the personal-centre reply into these nested classes: DataBean holds the profile fields
 * and flags, lists of third-party accounts and subjects, and one advisor object. Most fields can
 * only be read after parsing, and only intentsubjects can be replaced. Each class is Serializable,
 * so the parsed data can travel in a Bundle or an Intent extra.
 */
package com.lorrolor.xcedu.data.response.center;

import com.lorrolor.xcedu.base.BaseResponseBean;
import com.lorrolor.xcedu.data.response.common.SubjectItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * 个人中心的用户信息：资料、第三方账号、任课老师、已报和意向科目、待确认地址和未读通知
 */
public class UserInfoResponseBean extends BaseResponseBean {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String nickname;
        private String phone;
        private String headicon;
        /**
         * Kept as the server's integer code; this class gives its values no meaning.
         */
        private int gender;
        private String birthday;
        private String province;
        private String city;
        /**
         * Missing booleans default to false, so a reply without these flags reads as no password
         * set, no pending address and no unread notice.
         */
        private boolean issetpwd;
        private boolean ishavewaitaddress;
        private boolean ishavesystemnotify;
        /**
         * Lists are null, not empty, when the JSON leaves them out.
         */
        private List<ThirdAccountBean> thirdaccount;
        private AdvisorInfoBean advisor;
        private List<SubjectInfoBean> reportedsubjects;
        private List<SubjectInfoBean> intentsubjects;

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadicon() {
            return headicon;
        }

        public int getGender() {
            return gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public boolean isIssetpwd() {
            return issetpwd;
        }

        public boolean isIshavewaitaddress() {
            return ishavewaitaddress;
        }

        public boolean isIshavesystemnotify() {
            return ishavesystemnotify;
        }

        public List<ThirdAccountBean> getThirdaccount() {
            return thirdaccount;
        }

        public AdvisorInfoBean getAdvisor() {
            return advisor;
        }

        public List<SubjectInfoBean> getReportedsubjects() {
            return reportedsubjects;
        }

        public List<SubjectInfoBean> getIntentsubjects() {
            return intentsubjects;
        }

        /**
         * The only setter in DataBean, so the intent subject list is the one list that can be
         * replaced after parsing.
         */
        public void setIntentsubjects(List<SubjectInfoBean> intentsubjects) {
            this.intentsubjects = intentsubjects;
        }
    }

    /**
     * 绑定的第三方账号（微信）
     */
    public static class ThirdAccountBean implements Serializable {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * 任课老师
     */
    public static class AdvisorInfoBean implements Serializable {

        private String headimg;
        private String name;
        private String telphone;
        private String wechatimg;

        public String getHeadimg() {
            return headimg;
        }

        public String getName() {
            return name;
        }

        /**
         * Held as text, so leading zeros and separators in the number are kept.
         */
        public String getTelphone() {
            return telphone;
        }

        public String getWechatimg() {
            return wechatimg;
        }
    }

    /**
     * 已报或意向的科目
     */
    public static class SubjectInfoBean extends SubjectItemBean {
    }
}
