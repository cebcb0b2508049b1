/*
 * Binds three clickable views of a RecorderActivity layout to its onViewClicked(View) handler
 * through debouncing listeners, keeps them in view1 to view3, and detaches them all in unbind,
 * which may run only once.
 */
package com.dalvolin.saajishi.modules.task.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvolin.saajishi.R;

public final class RecorderActivity_ViewBinding implements Unbinder {
  private RecorderActivity target;

  private View view1;

  private View view2;

  private View view3;

  public RecorderActivity_ViewBinding(RecorderActivity target) {
    // Looks the views up under the window's decor view, so the layout must be in place before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecorderActivity_ViewBinding(final RecorderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing, so every one of the three ids must exist in the layout.
    view = Utils.findRequiredView(source, 2131230878, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pause_record, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230851, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws here, and after the first one the binding holds no reference to the
    // activity or its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
