/*
 * Holds one delivery address read-only. Fields have getters but no setters, so nothing in this
 * class can change a value once the object is filled. It is Serializable, so a whole address can
 * be written out and passed as one object.
 */
package com.lorrolor.xcedu.vo;

import java.io.Serializable;

/**
 * 收货地址。isdefault 为 1 时是用户的默认地址
 */
public class AddressItemsBean implements Serializable {

    private int id;
    private String receivename;
    private String telphone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * 邮编
     */
    private String code;
    /**
     * isdefault is an int flag, not a boolean. Test it against 1 rather than against 0, since only
     * 1 marks the default.
     */
    private int isdefault;

    public int getId() {
        return id;
    }

    public String getReceivename() {
        return receivename;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public int getIsdefault() {
        return isdefault;
    }
}
