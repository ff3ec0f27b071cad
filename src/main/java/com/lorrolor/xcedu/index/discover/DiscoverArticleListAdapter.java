/*
 * Binds article beans to list rows for the discover article pages. Each row shows the date, the
 * view count, the support count and a rounded thumbnail when the bean has one. The title is shown
 * plain, or passed through StringUtil.repaceStr together with the search keyword when a keyword is
 * set. Tapping a row opens InfomDetailActivity with the article id. All rows share one keyword
 * that is read at bind time, so a new setKeyWord affects only rows bound after it.
 */
package com.lorrolor.xcedu.index.discover;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.BaseRVAdapter;
import com.lorrolor.xcedu.adapter.base.BaseRvViewHolder;
import com.lorrolor.xcedu.data.response.discover.DiscoverArticleListItemBean;
import com.lorrolor.xcedu.ui.InfomDetailActivity;
import com.lorrolor.xcedu.utils.StringUtil;

/**
 * Describe:文章列表适配器
 */
public class DiscoverArticleListAdapter extends BaseRVAdapter<DiscoverArticleListItemBean> {
    /**
     * Null or empty means titles are shown as plain text; the list fragment sets it from its
     * search text.
     */
    private String keyWord;
    private Context mContext;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public DiscoverArticleListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getAdapterItemCount() {
        // A null data list counts as zero rows rather than failing.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public BaseRvViewHolder<DiscoverArticleListItemBean> onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same holder; the view type argument is not read.
        return new DiscoverArticleListAdapter.ViewHolder(viewGroup);
    }

    class ViewHolder extends EasySimpleViewHolder {
        @BindView(R.id.discover_article_list_fragment_list_item_title_text)
        TextView titleText;
        @BindView(R.id.discover_article_list_fragment_list_item_date_text)
        TextView dateText;
        @BindView(R.id.discover_article_list_fragment_list_item_looknum_text)
        TextView looknumText;
        @BindView(R.id.discover_article_list_fragment_list_item_supper_img)
        ImageView supperImg;
        @BindView(R.id.discover_article_list_fragment_list_item_supper_text)
        TextView supperText;
        @BindView(R.id.discover_article_list_fragment_list_item_image)
        ImageView image;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.discover_article_list_fragment_list_item_layout);
        }

        @Override
        public void setData(DiscoverArticleListItemBean objBean) {
            // The bean goes to the base holder first; the click handler later reads the article id
            // from the inherited data field.
            super.setData(objBean);
            dateText.setText(objBean.getPublishdate());
            looknumText.setText(String.valueOf(objBean.getViewcount()));
            supperImg.setImageResource(objBean.isIssupport()?R.mipmap.fx_dz:R.mipmap.fx_dz);
            supperText.setText(String.valueOf(objBean.getSupportcount()));
            // The corner radius is 2 dp, converted to pixels for the current screen.
            MyAppliction.getInstance().displayRoundImages(image, objBean.getThumbnailimg(), DisplayUtil.dip2px(mContext, 2));
            // Rows without a thumbnail hide the image view, so the text takes its space.
            image.setVisibility(StringUtil.isEmpty(objBean.getThumbnailimg()) ? View.GONE : View.VISIBLE);
            // With no keyword the title is set as plain text. With a keyword, repaceStr builds a
            // Spanned from the title and keyword for display.
            if (StringUtil.isEmpty(keyWord)) {
                titleText.setText(objBean.getTitle());
            } else {
                Spanned spanned = StringUtil.repaceStr(objBean.getTitle(), keyWord, null);
                titleText.setText(spanned);
            }
        }

        @OnClick(R.id.discover_article_list_fragment_list_item_root)
        public void onViewClicked() {
            // The numeric id is turned into a string because newInstance takes it in that form.
            InfomDetailActivity.newInstance(mContext, String.valueOf(data.getId()));
        }
    }
}
