/*
 * ButterKnife binder for GalleryCardPopWindow. The constructor finds nine views by id and assigns
 * them to the popup's fields. It also attaches a debounced click listener that forwards to
 * onViewClicked on the close button, the finish button, the gray background and the content
 * layout. The four clickable views are also kept in private fields so that unbind can detach their
 * listeners before dropping every reference.
 */
package com.lorrolor.xcedu.questionbank.answer.selfassessment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrolor.xcedu.R;

/**
 * 答题卡弹窗显示GalleryCardPopWindow
 */
public class GalleryCardPopWindow_ViewBinding<T extends GalleryCardPopWindow> implements Unbinder {
  protected T target;

  private View view2131296307;

  private View view2131296310;

  private View view2131296311;

  private View view2131296308;

  @UiThread
  public GalleryCardPopWindow_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused as a scratch variable for each clickable lookup before it is stored.
    View view;
    target.progressText = Utils.findRequiredViewAsType(source, R.id.answer_card_pop_progress_text, "field 'progressText'", TextView.class);
    target.sureTipText = Utils.findRequiredViewAsType(source, R.id.answer_card_pop_sure_tip_text, "field 'sureTipText'", TextView.class);
    target.errTipText = Utils.findRequiredViewAsType(source, R.id.answer_card_pop_err_tip_text, "field 'errTipText'", TextView.class);
    target.louTipText = Utils.findRequiredViewAsType(source, R.id.answer_card_pop_lou_tip_text, "field 'louTipText'", TextView.class);
    // Views that are both a field and a click target are found first with findRequiredView and
    // then cast, so the same lookup serves the listener. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.answer_card_pop_close_pop_btn, "field 'closePopBtn' and method 'onViewClicked'");
    target.closePopBtn = Utils.castView(view, R.id.answer_card_pop_close_pop_btn, "field 'closePopBtn'", TextView.class);
    view2131296307 = view;
    // DebouncingOnClickListener is ButterKnife's guard against rapid repeated taps firing
    // onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_card_pop_finsh_btn, "field 'finshBtn' and method 'onViewClicked'");
    target.finshBtn = Utils.castView(view, R.id.answer_card_pop_finsh_btn, "field 'finshBtn'", TextView.class);
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineView is kept as a plain View, so no cast is needed.
    target.lineView = Utils.findRequiredView(source, R.id.answer_card_pop_line, "field 'lineView'");
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.answer_card_pop_bg_layout, "field 'bgLayout'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.answer_card_recycler, "field 'recycler'", RecyclerView.class);
    // The gray background and the content layout have no field. They are bound only so that clicks
    // on them reach onViewClicked, which dismisses the popup.
    view = Utils.findRequiredView(source, R.id.answer_card_pop_gray_background, "method 'onViewClicked'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer_card_pop_content_layout, "method 'onViewClicked'");
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressText = null;
    target.sureTipText = null;
    target.errTipText = null;
    target.louTipText = null;
    target.closePopBtn = null;
    target.finshBtn = null;
    target.lineView = null;
    target.bgLayout = null;
    target.recycler = null;

    // Listeners are removed before the stored views are dropped, so the views no longer reach the
    // popup through onViewClicked.
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;

    this.target = null;
  }
}
