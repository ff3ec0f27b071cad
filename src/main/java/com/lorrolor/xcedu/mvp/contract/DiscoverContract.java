/*
 * Model, Presenter and three separate View interfaces for the discover section: a tag list, an
 * article list and a config, each fetched by type. Each View has its own init method on the
 * Presenter, so a screen can implement just the result pair it needs. The Model answers every
 * request through an ObjectCallBackView of the matching response bean.
 */
package com.lorrolor.xcedu.mvp.contract;

import android.content.Context;

import com.lorrolor.xcedu.data.response.discover.DiscoverArticleListResponseBean;
import com.lorrolor.xcedu.data.response.discover.DiscoverConfigResponseBean;
import com.lorrolor.xcedu.data.response.discover.DiscoverTagListResponseBean;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public interface DiscoverContract {
    interface Model {
        /**
         * The article request also takes an id, a page size, a lastId string and a commentId. The
         * Presenter's getDiscoverArticleList declares the same parameters in the same order, minus
         * the callback.
         */
        void getDiscoverArticleList(Context context,int id,int size,String lastId,int commentId,int type,ObjectCallBackView<DiscoverArticleListResponseBean> callBack);
        void getDiscoverTagList(Context context,int type,ObjectCallBackView<DiscoverTagListResponseBean> callBack);
        void getDiscoverConfig(Context context,int type,ObjectCallBackView<DiscoverConfigResponseBean> callBack);
    }

    interface TagListView {
        void DiscoverTagListSuccess(DiscoverTagListResponseBean collectTypeListResponseBean);
        void DiscoverTagListError(String errorMsg);
    }

    interface ArticleListView {
        void DiscoverArticleListSuccess(DiscoverArticleListResponseBean collectTypeListResponseBean);
        void DiscoverArticleListError(String errorMsg);
    }

    interface ConfigView {
        void DiscoverConfigSuccess(DiscoverConfigResponseBean collectTypeListResponseBean);
        void DiscoverConfigError(String errorMsg);
    }

    interface Presenter {

        void initTagListView(Model adviceCatalogModel, TagListView adviceCatalogView);
        void initArticleListView(Model adviceCatalogModel, ArticleListView adviceCatalogView);
        void initConfigView(Model adviceCatalogModel, ConfigView adviceCatalogView);

        void getDiscoverTagList(Context context,int type);
        void getDiscoverArticleList(Context context,int id,int size,String lastId,int commentId,int type);
        void getDiscoverConfig(Context context, int type);

    }
}
