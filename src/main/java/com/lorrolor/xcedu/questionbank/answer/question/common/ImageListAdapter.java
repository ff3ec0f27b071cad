/*
 * Feeds a list of image strings into rows that each show a rounded thumbnail and a numbered
 * caption. createViewHolder builds one ViewHolder per row, and setData fills it from the item
 * string and the row position. A click on a row posts a refresh event, then opens ImagerActivity
 * with that row's string.
 */
package com.lorrolor.xcedu.questionbank.answer.question.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.uuzuche.lib_zxing.DisplayUtil;
import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.XceuAppliciton.MyAppliction;
import com.lorrolor.xcedu.adapter.base.EasyAdapter;
import com.lorrolor.xcedu.adapter.base.EasyViewHolder;
import com.lorrolor.xcedu.event.RefreshUIEvent;
import com.lorrolor.xcedu.ui.ImagerActivity;
import com.lorrolor.xcedu.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class ImageListAdapter extends EasyAdapter<String> {

    private Context mContext;

    public ImageListAdapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<String> createViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * describe:显示图片列表
     */
    class ViewHolder extends EasySimpleViewHolder {

        @BindView(R.id.common_titleview_image_item_img)
        ImageView itemImg;
        @BindView(R.id.common_titleview_image_item_text)
        TextView itemText;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.common_titleview_image_item_layout);
        }

        @Override
        public void setData(String s) {
            super.setData(s);
            // The corner radius is 5dp converted to pixels for this context's screen density, so
            // the rounding looks the same on any density.
            MyAppliction.getInstance().displayRoundImages(itemImg, s, DisplayUtil.dip2px(mContext, 5));
            // Captions count from 1, so the row at position 0 reads 图1 and position 2 reads 图3.
            itemText.setText("图"+(position+1));
        }

        @Override
        protected void initLisenter() {
            super.initLisenter();
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row with an empty item string does nothing on click, so neither the event
                    // nor the viewer launch happens.
                    if(StringUtil.isEmpty(data)){
                        return;
                    }
                    EventBus.getDefault().post(new RefreshUIEvent(2));
                    Intent startintent=ImagerActivity.start_Intent(mContext,data,2);
                    mContext.startActivity(startintent);


                }
            });

        }

    }
}
