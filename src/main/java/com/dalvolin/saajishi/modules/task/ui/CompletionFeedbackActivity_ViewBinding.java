/*
 * Wires eleven views of a CompletionFeedbackActivity layout to the activity's single
 * onViewClicked(View) handler and removes that wiring in unbind. The constructor looks up each
 * view by id under a root view, keeps it in a field and sets a debouncing listener that forwards
 * the clicked view. Because every click reaches the same method, the activity must branch on the
 * View it receives. A binding supports one unbind only.
 */
package com.dalvolin.saajishi.modules.task.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvolin.saajishi.R;

public final class CompletionFeedbackActivity_ViewBinding implements Unbinder {
  private CompletionFeedbackActivity target;

  /**
   * view1 to view11 are kept only so that unbind can detach their listeners, and they follow the
   * order of the lookups in the constructor.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  public CompletionFeedbackActivity_ViewBinding(CompletionFeedbackActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CompletionFeedbackActivity_ViewBinding(final CompletionFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and names the handler in its
    // message, so a layout that lacks any of these views fails when the binding is created rather
    // than when a click happens.
    view = Utils.findRequiredView(source, 2131231581, "method 'onViewClicked'");
    view1 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231582, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231583, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230873, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids here mix R.id constants and integer literals, and each one must resolve to a view in the
    // same layout.
    view = Utils.findRequiredView(source, R.id.rl_charge_object, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_xiao_lun, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231630, "method 'onViewClicked'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'onViewClicked'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onViewClicked'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_song_you, "method 'onViewClicked'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offNote, "method 'onViewClicked'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here, before any listener is touched, because target was cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target, then each listener and field, leaves this binding with no reference to the
    // activity or its views.
    target = null;

    // Removing the listener also drops the anonymous forwarder, which captured target, from the
    // view.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
  }
}
