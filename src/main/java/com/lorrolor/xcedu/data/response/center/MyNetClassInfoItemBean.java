package com.lorrolor.xcedu.data.response.center;

/**
 * 我买过的一门网课：名称、封面和到期时间
 */
public class MyNetClassInfoItemBean {

    private String productname;
    private String coverimg;
    private String deadline;

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }
}
