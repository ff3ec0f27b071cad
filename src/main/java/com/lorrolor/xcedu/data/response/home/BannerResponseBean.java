/*
 * Home banner response: the slides are reached through getData().getAds(), and each is a read-only
 * BannerItemBean.
 */
package com.lorrolor.xcedu.data.response.home;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

/**
 * 首页轮播，data.ads 是当前学科的广告
 */
public class BannerResponseBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannerItemBean> ads;

        public List<BannerItemBean> getAds() {
            return ads;
        }
    }
}
