/*
 * Mutable record for one product: ids and type codes, names, cover and description links, a price,
 * a flag, counters, and lists under gifts, tryseevideosets, modules and teachers. It holds the
 * same fields and accessors as NetWorkClassInfoBean but does not implement Serializable. The
 * accessors only store and return fields; unset ints read 0, the boolean false, and strings and
 * lists null.
 */
package com.lorrolor.xcedu.data.response.netclass;

import java.util.List;

public class NetWorkClassGroupClassItemBean {

    private int productid;
    private int producttype;
    private String productname;
    private String subtitle;
    private String coverimg;
    private String descriptionurl;
    /**
     * price is text, so sums or comparisons need parsing and a decision on how to treat values
     * that don't parse.
     */
    private String price;
    private int coursetag;
    private String valueaddservice;
    private boolean isrecommend;
    private int buynum;
    /**
     * sort is only stored here. Nothing in this class orders items by it, so any ordering is left
     * to the code that reads it.
     */
    private int sort;
    private int subjectid;
    /**
     * Each list is null until its setter runs, so check for null before iterating. Setters keep
     * the given list reference and getters return it, so edits made on either side are shared.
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
     * The getter is named isIsrecommend because the accessor name is built from a field that
     * already starts with is.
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

    public int getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

}
