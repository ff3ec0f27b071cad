/*
 * Article list response, a BaseResponseBean subtype whose datas field holds
 * DiscoverArticleListItemBean entries. The field is null until setDatas stores a list, and the
 * list is kept by reference without copying.
 */
package com.lorrolor.xcedu.data.response.discover;

import com.lorrolor.xcedu.base.BaseResponseBean;

import java.util.List;

public class DiscoverArticleListResponseBean extends BaseResponseBean {

    /**
     * 文章列表
     */
    private List<DiscoverArticleListItemBean> datas;

    public List<DiscoverArticleListItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DiscoverArticleListItemBean> datas) {
        this.datas = datas;
    }
}
