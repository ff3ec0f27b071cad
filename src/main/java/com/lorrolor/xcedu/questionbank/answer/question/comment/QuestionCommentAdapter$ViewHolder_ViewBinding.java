/*
 * Wires the views of one comment row into a QuestionCommentAdapter.ViewHolder, and later detaches
 * them. The constructor looks up each view by id inside the row's root view and stores it in the
 * matching holder field. unbind nulls the same fields and drops the holder reference. It must
 * therefore run after the constructor, and only once.
 */
package com.lorrolor.xcedu.questionbank.answer.question.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.CaseListView;

public class QuestionCommentAdapter$ViewHolder_ViewBinding<T extends QuestionCommentAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind. A null value marks the bindings as
   * already cleared.
   */
  protected T target;

  @UiThread
  public QuestionCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helpers, which throw if the id is missing from
    // the row layout or the view has a different class. The quoted field name only feeds that
    // error message. A layout change that drops or retypes one of these ids fails here, when the
    // holder is built.
    target.itemHearIv = Utils.findRequiredViewAsType(source, R.id.question_comment_list_item_hear_iv, "field 'itemHearIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.question_comment_list_item_user_name, "field 'userName'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.question_comment_list_item_content, "field 'itemContent'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.question_comment_item_time, "field 'itemTime'", TextView.class);
    target.itemEvalueIcon = Utils.findRequiredViewAsType(source, R.id.question_comment_list_item_evalue_icon, "field 'itemEvalueIcon'", ImageView.class);
    target.itemEvalue = Utils.findRequiredViewAsType(source, R.id.question_comment_list_item_evalue, "field 'itemEvalue'", TextView.class);
    target.issupper = Utils.findRequiredViewAsType(source, R.id.question_comment_list_item_issupper, "field 'issupper'", CheckBox.class);
    target.lististview = Utils.findRequiredViewAsType(source, R.id.question_comment_list_item_evaluate_listview, "field 'lististview'", CaseListView.class);
    target.lookHuifuLayout = Utils.findRequiredViewAsType(source, R.id.question_comment_list_item_lookHuifu, "field 'lookHuifuLayout'", LinearLayout.class);
    target.lookHuifu = Utils.findRequiredViewAsType(source, R.id.question_comment_list_item_look_huifu, "field 'lookHuifu'", TextView.class);
    target.addComment = Utils.findRequiredViewAsType(source, R.id.question_comment_list_item_add_comment, "field 'addComment'", LinearLayout.class);
    // The divider is stored as a plain View, so no type check is made for it.
    target.viewGmLine = Utils.findRequiredView(source, R.id.view_gm_line, "field 'viewGmLine'");
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.question_comment_list_item_content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.itemHearIv = null;
    target.userName = null;
    target.itemContent = null;
    target.itemTime = null;
    target.itemEvalueIcon = null;
    target.itemEvalue = null;
    target.issupper = null;
    target.lististview = null;
    target.lookHuifuLayout = null;
    target.lookHuifu = null;
    target.addComment = null;
    target.viewGmLine = null;
    target.contentLayout = null;

    // The holder reference is cleared last so that the null check above catches repeat calls.
    this.target = null;
  }
}
