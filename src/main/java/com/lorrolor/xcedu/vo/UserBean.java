/*
 * Mutable profile and session record of the signed-in user, with a plain getter and setter per
 * field and no checks or conversion. It is Serializable and sits inside UserInfomVo.DataBean, and
 * it declares no serialVersionUID. Adding, removing or retyping a field therefore changes the
 * computed one, so a copy saved by Java serialization before the change no longer reads back.
 */
package com.lorrolor.xcedu.vo;

import java.io.Serializable;

/**
 * 登录用户，随 UserInfomVo 保存在本地
 */
public class UserBean implements Serializable {

    /**
     * The int fields id and gender are 0 until set; what each gender value means is not defined
     * here.
     */
    private int id;
    private String nickname;
    private String headicon;
    /**
     * phone and telphone are two separate fields, each set and read on its own.
     */
    private String phone;
    private String telphone;
    private int gender;
    private String birthday;
    private String province;
    private String city;
    /**
     * token and tokenexpire are kept as plain strings; nothing here compares the expiry with the
     * clock.
     */
    private String token;
    private String tokenexpire;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenexpire() {
        return tokenexpire;
    }

    public void setTokenexpire(String tokenexpire) {
        this.tokenexpire = tokenexpire;
    }
}
