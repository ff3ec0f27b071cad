/*
 * Copies the views that a ChapterListActivity needs out of a source view into the activity's
 * fields, and sends clicks on two views to its onViewClicked method. The constructor does all
 * lookups and listener wiring at once. unbind undoes it in reverse: it nulls the fields, detaches
 * the listeners and clears the target. A second unbind then fails fast.
 */
package com.lorrolor.xcedu.questionbank.chapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.PinnedStatusExpandableListView;

public class ChapterListActivity_ViewBinding<T extends ChapterListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the same view instance it was attached to.
   */
  private View view2131297142;

  private View view2131296481;

  @UiThread
  public ChapterListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type; the quoted text
    // names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.chapter_list_activity_listview, "field 'listview'", PinnedStatusExpandableListView.class);
    target.chapterListTreeParentItemRoot = Utils.findRequiredViewAsType(source, R.id.chapter_list_tree_parent_item_root, "field 'chapterListTreeParentItemRoot'", LinearLayout.class);
    target.chapterListTreeParentItemContentRoot = Utils.findRequiredViewAsType(source, R.id.chapter_list_tree_parent_item_content_layout, "field 'chapterListTreeParentItemContentRoot'", LinearLayout.class);
    target.chapterListTreeParentItemContent2Root = Utils.findRequiredViewAsType(source, R.id.chapter_list_tree_parent_item_content2_layout, "field 'chapterListTreeParentItemContent2Root'", LinearLayout.class);
    target.chapterListActivityLayout = Utils.findRequiredViewAsType(source, R.id.chapter_list_activity_rl_layout, "field 'chapterListActivityLayout'", RelativeLayout.class);
    target.parentItemNameText = Utils.findRequiredViewAsType(source, R.id.chapter_list_tree_parent_item_name_text, "field 'parentItemNameText'", TextView.class);
    target.parentItemProgressText = Utils.findRequiredViewAsType(source, R.id.chapter_list_tree_parent_item_progress_text, "field 'parentItemProgressText'", TextView.class);
    // Both click targets call the same onViewClicked, so the activity has to tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_net_empty_content, "method 'onViewClicked'");
    view2131297142 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chapter_list_activity_back, "method 'onViewClicked'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call lands here instead of touching
    // stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listview = null;
    target.chapterListTreeParentItemRoot = null;
    target.chapterListTreeParentItemContentRoot = null;
    target.chapterListTreeParentItemContent2Root = null;
    target.chapterListActivityLayout = null;
    target.parentItemNameText = null;
    target.parentItemProgressText = null;

    // Removing the listeners drops the anonymous instances, which hold a reference to the target.
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;

    // Done last so the guard above trips only once every field and listener has been released.
    this.target = null;
  }
}
