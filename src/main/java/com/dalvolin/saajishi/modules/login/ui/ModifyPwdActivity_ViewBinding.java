/*
 * Hooks the confirm_modify view of ModifyPwdActivity to its onViewClicked method and releases that
 * hook on unbind. The one-argument constructor searches from the window's decor view, so the
 * activity's content must already be set.
 */
package com.dalvolin.saajishi.modules.login.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvolin.saajishi.R;

public final class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View view2131230848;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_modify, "method 'onViewClicked'");
    view2131230848 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed so the view stops referencing the activity through it.
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
  }
}
