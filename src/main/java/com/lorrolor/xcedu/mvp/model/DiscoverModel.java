/*
 * Serves three DiscoverService reads: the config and the article tag list for a subject, and one
 * page of articles for a tag. Each method builds a new DiscoverService and passes the caller's
 * ObjectCallBackView through, so the typed response beans reach the caller directly.
 */
package com.lorrolor.xcedu.mvp.model;

import android.content.Context;

import com.lorrolor.xcedu.data.response.discover.DiscoverArticleListResponseBean;
import com.lorrolor.xcedu.data.response.discover.DiscoverConfigResponseBean;
import com.lorrolor.xcedu.data.response.discover.DiscoverTagListResponseBean;
import com.lorrolor.xcedu.mvp.contract.DiscoverContract;
import com.lorrolor.xcedu.net.DiscoverService;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class DiscoverModel implements DiscoverContract.Model {
    @Override
    public void getDiscoverConfig(Context context, int subjectId, ObjectCallBackView<DiscoverConfigResponseBean> callBackView) {
        new DiscoverService(context).requestDiscoverConfig(subjectId, callBackView);
    }

    @Override
    public void getDiscoverTagList(Context context, int subjectId, ObjectCallBackView<DiscoverTagListResponseBean> callBackView) {
        new DiscoverService(context).requestDiscoverArticleTagList(subjectId, callBackView);
    }

    @Override
    public void getDiscoverArticleList(Context context, int tagId, int page, String timestamp, int level, int chapterId, ObjectCallBackView<DiscoverArticleListResponseBean> callBackView) {
        // Paging and filter arguments go through in the signature's order: tag id, page,
        // timestamp, level and chapter id. The timestamp stays a String here.
        new DiscoverService(context).requestDiscoverArticleList(tagId, page, timestamp,level,chapterId,callBackView);
    }
}
