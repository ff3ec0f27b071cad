/*
 * Wires views from an already inflated layout into a MyCenterFragment: nine views are stored in
 * the fragment's own fields, and clicks on seventeen views are sent to the fragment's single
 * onViewClicked(View). The constructor does all lookups and listener setup in one pass. Each
 * clickable view is also kept in a private field of this binder so that unbind() can detach it
 * later. After unbind() the binder is spent, and calling unbind() again throws.
 */
package com.lorrolor.xcedu.index.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;
import com.lorrolor.xcedu.weight.XRefreshViewLayout;

/**
 * T accepts MyCenterFragment or a subclass; the fragment fields written below must be non-private
 * so this class can assign them from the same package.
 */
public class MyCenterFragment_ViewBinding<T extends MyCenterFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(); unbind() uses null here to tell that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Each of these seventeen private views exists only so unbind() can remove its click listener;
   * the fragment only sees the three header views, which are also stored into its own fields.
   */
  private View userImageView;

  private View userNameView;

  private View userPhoneView;

  private View editBtnView;

  private View msgLayoutView;

  private View downLayoutView;

  private View orderLayoutView;

  private View yibaoLayoutView;

  private View yixiangLayoutView;

  private View teacherLayoutView;

  private View addvaluerLayoutView;

  private View genuineLayoutView;

  private View mylive_layoutView;

  private View mynetclassLayoutView;

  private View questionLayoutView;

  private View feedbackLayoutView;

  private View settingLayoutView;

  /**
   * Must run on the main thread once source holds the inflated layout; if an id is absent,
   * findRequiredView throws and binding stops partway, leaving earlier fields set.
   */
  @UiThread
  public MyCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable lookup; each result is copied into its own
    // private field before the variable is reassigned.
    View view;
    // The description string only feeds the error message raised when the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.my_center_fragment_user_image, "field 'userImage' and method 'onViewClicked'");
    // castView checks that the same view is an ImageView, so changing the layout to another widget
    // type fails here rather than at first use.
    target.userImage = Utils.castView(view, R.id.my_center_fragment_user_image, "field 'userImage'", ImageView.class);
    userImageView = view;
    // Every clickable view forwards to the same onViewClicked, so the fragment must tell the
    // sources apart by the id of p0; the debouncing base class drops a repeated click that arrives
    // before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.my_center_fragment_user_name, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_user_phone, "field 'userPhone' and method 'onViewClicked'");
    target.userPhone = Utils.castView(view, R.id.my_center_fragment_user_phone, "field 'userPhone'", TextView.class);
    userPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views get a fragment field but no listener, so no private copy is kept and
    // unbind() only nulls the fragment's fields.
    target.msgImg = Utils.findRequiredViewAsType(source, R.id.my_center_fragment_msg_img, "field 'msgImg'", ImageView.class);
    target.yibaoText = Utils.findRequiredViewAsType(source, R.id.my_center_fragment_yibao_text, "field 'yibaoText'", TextView.class);
    target.yixiangText = Utils.findRequiredViewAsType(source, R.id.my_center_fragment_yixiang_text, "field 'yixiangText'", TextView.class);
    target.teacherText = Utils.findRequiredViewAsType(source, R.id.my_center_fragment_teacher_text, "field 'teacherText'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.my_center_fragment_root, "field 'rootView'", LinearLayout.class);
    // refresh is the app's own XRefreshViewLayout type, so the layout entry with this id must use
    // that widget or the type check fails.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.mycenter_fragment_xrefresh, "field 'refresh'", XRefreshViewLayout.class);
    // From here on the views are looked up only for their clicks; the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.my_center_fragment_edit_btn, "method 'onViewClicked'");
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_msg_layout, "method 'onViewClicked'");
    msgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_down_layout, "method 'onViewClicked'");
    downLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_order_layout, "method 'onViewClicked'");
    orderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_yibao_layout, "method 'onViewClicked'");
    yibaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_yixiang_layout, "method 'onViewClicked'");
    yixiangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_tearcher_layout, "method 'onViewClicked'");
    teacherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_addvaluer_layout, "method 'onViewClicked'");
    addvaluerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_genuine_layout, "method 'onViewClicked'");
    genuineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_mylive_layout, "method 'onViewClicked'");
    mylive_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_mynetclass_layout, "method 'onViewClicked'");
    mynetclassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_question_layout, "method 'onViewClicked'");
    questionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_feedback_layout, "method 'onViewClicked'");
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_center_fragment_setting_layout, "method 'onViewClicked'");
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind() must call this version so the fragment
   * fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's nine view fields lets the old view tree be collected while the
    // fragment instance lives on.
    target.userImage = null;
    target.userName = null;
    target.userPhone = null;
    target.msgImg = null;
    target.yibaoText = null;
    target.yixiangText = null;
    target.teacherText = null;
    target.rootView = null;
    target.refresh = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the fragment reachable through the view.
    userImageView.setOnClickListener(null);
    userImageView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    userPhoneView.setOnClickListener(null);
    userPhoneView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    msgLayoutView.setOnClickListener(null);
    msgLayoutView = null;
    downLayoutView.setOnClickListener(null);
    downLayoutView = null;
    orderLayoutView.setOnClickListener(null);
    orderLayoutView = null;
    yibaoLayoutView.setOnClickListener(null);
    yibaoLayoutView = null;
    yixiangLayoutView.setOnClickListener(null);
    yixiangLayoutView = null;
    teacherLayoutView.setOnClickListener(null);
    teacherLayoutView = null;
    addvaluerLayoutView.setOnClickListener(null);
    addvaluerLayoutView = null;
    genuineLayoutView.setOnClickListener(null);
    genuineLayoutView = null;
    mylive_layoutView.setOnClickListener(null);
    mylive_layoutView = null;
    mynetclassLayoutView.setOnClickListener(null);
    mynetclassLayoutView = null;
    questionLayoutView.setOnClickListener(null);
    questionLayoutView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;

    // Clearing target last marks the binder as spent for the check at the top of this method.
    this.target = null;
  }
}
