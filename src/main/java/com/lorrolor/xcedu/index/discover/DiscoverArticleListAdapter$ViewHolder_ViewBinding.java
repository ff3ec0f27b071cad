/*
 * Wires a DiscoverArticleListAdapter.ViewHolder to its item layout. The constructor finds the six
 * text and image views by id and puts a debouncing click listener on the item root that calls
 * onViewClicked. The root view is kept in view2131296785 so that unbind can remove that same
 * listener. unbind then nulls every field and the target, and throws IllegalStateException if
 * called a second time.
 */
package com.lorrolor.xcedu.index.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class DiscoverArticleListAdapter$ViewHolder_ViewBinding<T extends DiscoverArticleListAdapter.ViewHolder>
    implements Unbinder {
  protected T target;

  /**
   * Held until unbind so the listener is detached from the same view it was set on.
   */
  private View view2131296785;

  @UiThread
  public DiscoverArticleListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.discover_article_list_fragment_list_item_title_text, "field 'titleText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.discover_article_list_fragment_list_item_date_text, "field 'dateText'", TextView.class);
    target.looknumText = Utils.findRequiredViewAsType(source, R.id.discover_article_list_fragment_list_item_looknum_text, "field 'looknumText'", TextView.class);
    target.supperImg = Utils.findRequiredViewAsType(source, R.id.discover_article_list_fragment_list_item_supper_img, "field 'supperImg'", ImageView.class);
    target.supperText = Utils.findRequiredViewAsType(source, R.id.discover_article_list_fragment_list_item_supper_text, "field 'supperText'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.discover_article_list_fragment_list_item_image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.discover_article_list_fragment_list_item_root, "method 'onViewClicked'");
    view2131296785 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final in the constructor, so this listener can call the holder directly.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.dateText = null;
    target.looknumText = null;
    target.supperImg = null;
    target.supperText = null;
    target.image = null;

    // The listener is detached before the reference is dropped, so the root view no longer points
    // back at the holder after unbind.
    view2131296785.setOnClickListener(null);
    view2131296785 = null;

    this.target = null;
  }
}
