/*
 * Fills the title and date TextViews of one question-list row holder from its item view, and
 * clears them again on unbind. The holder's setData writes to these fields, so binding must happen
 * before any data is shown.
 */
package com.lorrolor.xcedu.index.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

public class MyCenterQuestionListAdapter$ViewHolder_ViewBinding<T extends MyCenterQuestionListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCenterQuestionListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.my_center_question_list_item_title_text, "field 'titleText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.my_center_question_list_item_date_text, "field 'dateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.dateText = null;

    // Clearing target marks this binder as used up, which is the state the check above detects.
    this.target = null;
  }
}
