/*
 * ButterKnife-style binder for ImageListAdapter's row holder. The constructor looks up the image
 * and caption views under the row's root by id and stores them in the holder's fields, and unbind
 * clears them again. Binding must happen first, and a second unbind call throws because target is
 * already null.
 */
package com.lorrolor.xcedu.questionbank.answer.question.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class ImageListAdapter$ViewHolder_ViewBinding <T extends ImageListAdapter.ViewHolder> implements Unbinder {
    protected T target;
    @UiThread
    public ImageListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.itemImg = Utils.findRequiredViewAsType(source,R.id.common_titleview_image_item_img,"field 'itemImg'", ImageView.class);
        target.itemText = Utils.findRequiredViewAsType(source,R.id.common_titleview_image_item_text,"field 'itemText'", TextView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding the same holder twice.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.itemImg = null;
        target.itemText = null;
        this.target = null;
    }
}
