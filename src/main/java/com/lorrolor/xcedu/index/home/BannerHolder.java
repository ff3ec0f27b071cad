/*
 * Shows the home page banner carousel, or a placeholder image instead. The constructor fixes the
 * banner height at a 16:9 ratio of screen width. setData hides both views, then shows the carousel
 * only when the response holds at least one ad; it loads one image per ad in order and routes a
 * tap to that ad's link. setNormal switches to the placeholder.
 */
package com.lorrolor.xcedu.index.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.data.response.home.BannerItemBean;
import com.lorrolor.xcedu.data.response.home.BannerResponseBean;
import com.lorrolor.xcedu.router.PageRouterUtil;
import com.lorrolor.xcedu.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerHolder extends EasyViewHolder<View, BannerResponseBean> {


    @BindView(R.id.home_fragment_banner_normal_img)
    ImageView normalImg;

    @BindView(R.id.home_fragment_banner)
    Banner banner;


    private Context mContext;

    public BannerHolder(Context context, View view) {
        super(context, view);
        this.mContext = context;
        // The division runs first and truncates, so a 1080 px wide screen gives 1080 / 16 = 67,
        // times 9 = 603 px, not 607.5. This assumes banner is already bound when the super
        // constructor returns.
        int height = DisplayUtil.screenWidthPx / 16 * 9;
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = height;
    }

    @Override
    public void setData(BannerResponseBean responseBean) {
        super.setData(responseBean);
        // Both views start hidden, so a call with null or ad-less data leaves neither shown.
        normalImg.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
        if (responseBean != null && responseBean.getData() != null) {
            if (responseBean.getData().getAds() != null && !responseBean.getData().getAds().isEmpty()) {
                banner.setVisibility(View.VISIBLE);
                List<String> images = new ArrayList<>();

                // One image URL per ad, in list order, so carousel index i corresponds to ad i in
                // the click handler below.
                for (int i = 0; i < data.getData().getAds().size(); i++) {
                    images.add(data.getData().getAds().get(i).getImgurl());
                }

                //设置banner样式
                banner.setBannerStyle(1);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(6);
                //设置轮播时间
                banner.setDelayTime(2000);

                banner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // FIT_XY stretches each image to fill the fixed 16:9 box.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        // The path is cast to String because the images list passed to setImages
                        // holds only strings.
                        MyAppliction.getInstance().displayImages(imageView, (String) path, false);
                    }
                });


                banner.setImages(images);


                // Started only after the style, delay, loader and images are set, so the first
                // frame already uses them.
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        BannerItemBean data1 = null;
                        // An out-of-range index is clamped: a negative index opens the first ad,
                        // and with 3 ads an index of 5 opens the last one (index 2).
                        if (i < 0) {
                            data1 = data.getData().getAds().get(0);
                        } else if (i > data.getData().getAds().size() - 1) {
                            data1 = data.getData().getAds().get(data.getData().getAds().size() - 1);
                        } else {
                            data1 = data.getData().getAds().get(i);
                        }

                        // Ads with an empty target link ignore taps.
                        if (!StringUtil.isEmpty(data1.getGourl())) {
                            PageRouterUtil.routerPage(data1.getGourl(), mContext);
                        }
                    }
                });

            }
        }
    }

    public void setNormal() {
        normalImg.setVisibility(View.VISIBLE);
        banner.setVisibility(View.GONE);
    }

}
