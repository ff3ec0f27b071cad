/*
 * Mutable product record with ids, type codes, names, cover and description links, a text price, a
 * flag, counters, and lists under gifts, tryseevideosets, modules and teachers. It implements
 * Serializable, so an instance can be written with Java serialization, which succeeds only if each
 * list and its elements are serializable too. Getters and setters do no checks; unset ints read 0
 * and references null.
 */
package com.lorrolor.xcedu.data.response.netclass;

import java.io.Serializable;
import java.util.List;

public class NetWorkClassInfoBean implements Serializable {

    private int productid;
    private int producttype;
    private String productname;
    private String subtitle;
    private String coverimg;
    private String descriptionurl;
    /**
     * Price arrives and stays as a String. Parse it before doing arithmetic, and decide how to
     * handle text that isn't a number.
     */
    private String price;
    private int coursetag;
    private String valueaddservice;
    private boolean isrecommend;
    /**
     * buynum and sort are plain ints with no range checks, so negative or zero values pass through
     * unchanged.
     */
    private int buynum;
    private int sort;
    private int subjectid;
    /**
     * These four lists default to null. Setters store the passed reference and getters return it,
     * so callers share one list with the bean and must check for null before iterating.
     */
    private List<NetWorkGifsInfoBean> gifts;
    private List<NetWorkTryseevideosetsInfoBean> tryseevideosets;
    private List<NetWorkModulesInfoBean> modules;
    private List<NetWorkTeachersInfoBean> teachers;

    public List<NetWorkGifsInfoBean> getGifts() {
        return gifts;
    }

    public void setGifts(List<NetWorkGifsInfoBean> gifts) {
        this.gifts = gifts;
    }

    public List<NetWorkTryseevideosetsInfoBean> getTryseevideosets() {
        return tryseevideosets;
    }

    public void setTryseevideosets(List<NetWorkTryseevideosetsInfoBean> tryseevideosets) {
        this.tryseevideosets = tryseevideosets;
    }

    public List<NetWorkModulesInfoBean> getModules() {
        return modules;
    }

    public void setModules(List<NetWorkModulesInfoBean> modules) {
        this.modules = modules;
    }

    public List<NetWorkTeachersInfoBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<NetWorkTeachersInfoBean> teachers) {
        this.teachers = teachers;
    }

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public int getProducttype() {
        return producttype;
    }

    public void setProducttype(int producttype) {
        this.producttype = producttype;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public String getDescriptionurl() {
        return descriptionurl;
    }

    public void setDescriptionurl(String descriptionurl) {
        this.descriptionurl = descriptionurl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCoursetag() {
        return coursetag;
    }

    public void setCoursetag(int coursetag) {
        this.coursetag = coursetag;
    }

    public String getValueaddservice() {
        return valueaddservice;
    }

    public void setValueaddservice(String valueaddservice) {
        this.valueaddservice = valueaddservice;
    }

    /**
     * The getter is named isIsrecommend because the boolean field itself begins with is.
     */
    public boolean isIsrecommend() {
        return isrecommend;
    }

    public void setIsrecommend(boolean isrecommend) {
        this.isrecommend = isrecommend;
    }

    public int getBuynum() {
        return buynum;
    }

    public void setBuynum(int buynum) {
        this.buynum = buynum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * subjectid reads 0 until it is set, and callers cannot tell that apart from a real id of 0.
     */
    public int getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

}
