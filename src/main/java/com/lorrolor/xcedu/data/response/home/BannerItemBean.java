/*
 * Read-only pair of image and target addresses for one home banner slide, with no setters.
 */
package com.lorrolor.xcedu.data.response.home;

/**
 * 首页轮播的一条广告：图片地址和点击后去的页面（网页地址或 home:// 路由，可为空）
 */
public class BannerItemBean {

    private String imgurl;
    private String gourl;

    public String getImgurl() {
        return imgurl;
    }

    public String getGourl() {
        return gourl;
    }
}
