/*
 * Wraps the discover page's four GET endpoints. Each method resolves its URL from a string
 * resource, builds query pairs from its arguments and passes the callback to
 * requestHttpServiceGet. Three methods parse into typed beans, while requestHotKeyList wraps its
 * StringCallBackView with passOn. Instances keep only the Context they were built with and hold no
 * per-request state.
 */
package com.lorrolor.xcedu.net;

import android.content.Context;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.base.BaseHttpServcie;
import com.lorrolor.xcedu.data.response.discover.DiscoverArticleListResponseBean;
import com.lorrolor.xcedu.data.response.discover.DiscoverConfigResponseBean;
import com.lorrolor.xcedu.data.response.discover.DiscoverTagListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;
import com.lorrolor.xcedu.net.view.StringCallBackView;

/**
 * 发现页服务：标签配置、文章分类、文章列表（分页、搜索）和搜索热词
 */
public class DiscoverService extends BaseHttpServcie {

    private Context mContext;

    public DiscoverService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 发现页顶部的标签配置
     */
    public void requestDiscoverConfig(int subjectId, ObjectCallBackView<DiscoverConfigResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_discover_config), queryPairs("subjectid", subjectId), true, callBackView);
    }

    /**
     * 资讯的分类标签
     */
    public void requestDiscoverArticleTagList(int subjectId, ObjectCallBackView<DiscoverTagListResponseBean> callBackView) {
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_discover_tags), queryPairs("subjectid", subjectId), true, callBackView);
    }

    /**
     * 文章列表的一页
     *
     * @param tagId    分类标签 id，0 为不限
     * @param keyword  搜索关键字，空为不限
     * @param pageSize 每页条数
     * @param page     页数，从 1 开始
     */
    public void requestDiscoverArticleList(int subjectId, int tagId, String keyword, int pageSize, int page, ObjectCallBackView<DiscoverArticleListResponseBean> callBackView) {
        // The tag id and keyword are passed as given, so 0 or an empty keyword is still handed to
        // queryPairs rather than left out here.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_discover_articles),
                queryPairs("subjectid", subjectId, "tagid", tagId, "keyword", keyword, "pagesize", pageSize, "page", page), true, callBackView);
    }

    /**
     * 搜索热词，回复原样交给回调
     *
     * @param num 要几个
     */
    public void requestHotKeyList(String num, StringCallBackView callBackView) {
        // This is the only call here that passes false as the fourth argument, and num arrives as
        // a String rather than an int.
        requestHttpServiceGet(mContext, getUrl(mContext, R.string.http_url_discover_hot_keys), queryPairs("num", num), false, passOn(callBackView));
    }
}
