/*
 * Serves three discover views from one presenter: a config view, a tag list view and an article
 * list view. Each view is registered together with the model through its own init method. All
 * three init methods write the same model field, so the last one called decides which model every
 * request uses. Each get method reports only to its matching view field, so that view's init must
 * have run before the request, or the callback meets a null view.
 */
package com.lorrolor.xcedu.mvp.presenter;

import android.content.Context;

import com.lorrolor.xcedu.data.response.discover.DiscoverArticleListResponseBean;
import com.lorrolor.xcedu.data.response.discover.DiscoverConfigResponseBean;
import com.lorrolor.xcedu.data.response.discover.DiscoverTagListResponseBean;
import com.lorrolor.xcedu.mvp.contract.DiscoverContract;
import com.lorrolor.xcedu.net.view.ObjectCallBackView;

public class DiscoverPresenter implements DiscoverContract.Presenter {
    /**
     * Shared by all three requests and overwritten by every init call.
     */
    DiscoverContract.Model model;
    DiscoverContract.ConfigView configView;
    DiscoverContract.TagListView tagListView;
    DiscoverContract.ArticleListView articleListView;


    @Override
    public void initConfigView(DiscoverContract.Model model, DiscoverContract.ConfigView configView) {
        this.model = model;
        this.configView = configView;

    }

    @Override
    public void initTagListView(DiscoverContract.Model model, DiscoverContract.TagListView tagListView) {
        this.model = model;
        this.tagListView = tagListView;

    }

    @Override
    public void initArticleListView(DiscoverContract.Model model, DiscoverContract.ArticleListView articleListView) {
        this.model = model;
        this.articleListView = articleListView;

    }

    @Override
    public void getDiscoverConfig(Context context, int courseId) {
        model.getDiscoverConfig(context, courseId, new ObjectCallBackView<DiscoverConfigResponseBean>() {
            @Override
            public void onSuccess(DiscoverConfigResponseBean discoverConfigResponseBean) {
                // Reports to configView, which only initConfigView sets.
                configView.DiscoverConfigSuccess(discoverConfigResponseBean);

            }

            @Override
            public void onError(String message) {
                configView.DiscoverConfigError(message);

            }
        });
    }

    @Override
    public void getDiscoverTagList(Context context, int courseId) {
        model.getDiscoverTagList(context, courseId, new ObjectCallBackView<DiscoverTagListResponseBean>() {
            @Override
            public void onSuccess(DiscoverTagListResponseBean discoverTagListResponseBean) {
                // Reports to tagListView, which only initTagListView sets.
                tagListView.DiscoverTagListSuccess(discoverTagListResponseBean);

            }

            @Override
            public void onError(String message) {
                tagListView.DiscoverTagListError(message);
            }
        });
    }

    @Override
    public void getDiscoverArticleList(Context context, int courseId, int mode, String className, int page, int pageSize) {
        // mode, className, page and pageSize are not checked or defaulted here, so the paging
        // reaches the model exactly as given. Results go to articleListView, which only
        // initArticleListView sets.
        model.getDiscoverArticleList(context, courseId, mode, className, page, pageSize, new ObjectCallBackView<DiscoverArticleListResponseBean>() {
            @Override
            public void onSuccess(DiscoverArticleListResponseBean discoverArticleListResponseBean) {
                articleListView.DiscoverArticleListSuccess(discoverArticleListResponseBean);

            }

            @Override
            public void onError(String message) {
                articleListView.DiscoverArticleListError(message);
            }
        });
    }
}
