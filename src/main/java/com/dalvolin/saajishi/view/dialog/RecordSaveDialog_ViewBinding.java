/*
 * Connects a RecordSaveDialog to its layout. The constructor looks up one edit field, one button
 * and one layout and stores them in the dialog's fields. It also attaches debounced click
 * listeners to four views, and each listener forwards to the dialog's onViewClicked. unbind
 * reverses all of this exactly once, clearing those dialog fields and detaching every listener.
 */
package com.dalvolin.saajishi.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.view.widgets.clearableedittext.ClearableEditText;

public class RecordSaveDialog_ViewBinding implements Unbinder {
  private RecordSaveDialog target;

  private View btRecorderCancelView;
  private View tvOrderSaveView;
  private View tvOrderCancelView;
  private View tvOrderDeleteView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content must already
   * be set when this constructor runs.
   */
  public RecordSaveDialog_ViewBinding(RecordSaveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordSaveDialog_ViewBinding(final RecordSaveDialog target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source, each required lookup throws an exception naming the field
    // instead of leaving the field null.
    target.etOtherFeeDescribe = Utils.findRequiredViewAsType(source, R.id.et_other_fee_describe, "field 'etOtherFeeDescribe'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_recorder_cancel_click, "field 'btRecorderCancelClick' and method 'onViewClicked'");
    target.btRecorderCancelClick = Utils.castView(view, R.id.bt_recorder_cancel_click, "field 'btRecorderCancelClick'", Button.class);
    btRecorderCancelView = view;
    // Debounced so rapid repeated taps do not reach onViewClicked twice. All four clickable views
    // call the same method, so the dialog has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llViewCancelDelete = Utils.findRequiredViewAsType(source, R.id.ll_view_cancel_delete, "field 'llViewCancelDelete'", LinearLayout.class);
    // This view and the next two have no field on the dialog; the binder keeps its own reference
    // only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_order_save_click, "method 'onViewClicked'");
    tvOrderSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_cancel_click, "method 'onViewClicked'");
    tvOrderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_delete_clidk, "method 'onViewClicked'");
    tvOrderDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordSaveDialog target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOtherFeeDescribe = null;
    target.btRecorderCancelClick = null;
    target.llViewCancelDelete = null;

    // Removing the listeners also drops the anonymous listeners' hold on the dialog, not just the
    // binder's.
    btRecorderCancelView.setOnClickListener(null);
    btRecorderCancelView = null;
    tvOrderSaveView.setOnClickListener(null);
    tvOrderSaveView = null;
    tvOrderCancelView.setOnClickListener(null);
    tvOrderCancelView = null;
    tvOrderDeleteView.setOnClickListener(null);
    tvOrderDeleteView = null;
  }
}
