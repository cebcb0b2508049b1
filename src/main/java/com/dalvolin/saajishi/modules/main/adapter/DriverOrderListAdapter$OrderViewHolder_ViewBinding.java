/*
 * Lets a driver order row's view holder fill its view fields from an inflated item view and clear
 * them again. The constructor looks up each view id in source and assigns the result to the
 * matching field of the OrderViewHolder. unbind then sets every one of those fields back to null
 * and forgets the holder. ButterKnife.bind in OrderViewHolder is what triggers the constructor, so
 * the holder's fields are ready only after that call.
 */
package com.dalvolin.saajishi.modules.main.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvolin.saajishi.R;
import com.dalvolin.saajishi.view.widgets.ImaginaryLineView;

/**
 * Implements ButterKnife's Unbinder. The lookups in the constructor and the nulling in unbind must
 * list the same fields, so that no view is left referenced after unbinding.
 */
public class DriverOrderListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields this binding fills. It is non-null from construction until the
   * first unbind, and unbind uses it to refuse a second call.
   */
  private DriverOrderListAdapter.OrderViewHolder target;

  /**
   * Runs once per holder, with source being the inflated item view. Each lookup searches the view
   * tree under source by id.
   */
  public DriverOrderListAdapter$OrderViewHolder_ViewBinding(
      DriverOrderListAdapter.OrderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view cannot be cast to
    // the given class, and the message names the field. A layout that lacks any of these ids
    // therefore fails here rather than later with a null field.
    target.tvWorkOrderError = Utils.findRequiredViewAsType(source, R.id.tv_work_order_error, "field 'tvWorkOrderError'", TextView.class);
    target.tvUploadError = Utils.findRequiredViewAsType(source, R.id.tv_upload_error, "field 'tvUploadError'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time_state, "field 'tvOrderTime'", TextView.class);
    target.tvRecourseAddress = Utils.findRequiredViewAsType(source, R.id.tv_recourse_address, "field 'tvRecourseAddress'", TextView.class);
    target.tvDestinationsView = Utils.findRequiredViewAsType(source, R.id.tv_destinations_view, "field 'tvDestinationsView'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    // The class passed here must match the field's declared type, which is TextView, whatever the
    // field's prefix suggests.
    target.ivDestinations = Utils.findRequiredViewAsType(source, R.id.iv_destinations, "field 'ivDestinations'", TextView.class);
    target.tv11Line = Utils.findRequiredViewAsType(source, R.id.tv_1_1line, "field 'tv11Line'", ImaginaryLineView.class);
    target.tv22Line = Utils.findRequiredViewAsType(source, R.id.tv_2_2line, "field 'tv22Line'", ImaginaryLineView.class);
    target.rlDestinationsView = Utils.findRequiredViewAsType(source, R.id.rl_destinations_view, "field 'rlDestinationsView'", RelativeLayout.class);
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    target.tv_case_type = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tv_case_type'", TextView.class);
    target.tv_order_taskNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_taskNumber, "field 'tv_order_taskNumber'", TextView.class);
    target.tv_case_no = Utils.findRequiredViewAsType(source, R.id.tv_case_no, "field 'tv_case_no'", TextView.class);
    target.tv_book_time = Utils.findRequiredViewAsType(source, R.id.tv_book_time, "field 'tv_book_time'", TextView.class);
    target.tv_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tv_plate_number'", TextView.class);
    target.tv_payment_methods = Utils.findRequiredViewAsType(source, R.id.tv_payment_methods, "field 'tv_payment_methods'", TextView.class);
    target.ll_bt_view = Utils.findRequiredViewAsType(source, R.id.ll_bt_view, "field 'll_bt_view'", LinearLayout.class);
    target.btOrderRefuseClick = Utils.findRequiredViewAsType(source, R.id.bt_order_refuse_click, "field 'btOrderRefuseClick'", Button.class);
    target.btOrderReceiveClick = Utils.findRequiredViewAsType(source, R.id.bt_order_receive_clidk, "field 'btOrderReceiveClick'", Button.class);
    target.llDesFactoryName = Utils.findRequiredViewAsType(source, R.id.ll_des_factory_name, "field 'llDesFactoryName'", LinearLayout.class);
    target.tvDesFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_des_factory_name, "field 'tvDesFactoryName'", TextView.class);
    target.tv_bridge_type = Utils.findRequiredViewAsType(source, R.id.tv_bridge_type, "field 'tv_bridge_type'", TextView.class);
    target.tv_wheel_type = Utils.findRequiredViewAsType(source, R.id.tv_wheel_type, "field 'tv_wheel_type'", TextView.class);
    target.tv_wheel_standard = Utils.findRequiredViewAsType(source, R.id.tv_wheel_standard, "field 'tv_wheel_standard'", TextView.class);
    target.ll_wheel_standard = Utils.findRequiredViewAsType(source, R.id.ll_wheel_standard, "field 'll_wheel_standard'", LinearLayout.class);
  }

  /**
   * Only one call is allowed per binding, because the target is cleared on the first call.
   */
  @Override
  public void unbind() {
    DriverOrderListAdapter.OrderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the caller must call this at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding stops referring to the
    // holder even though the local copy is still used below.
    this.target = null;

    // Nulling each field lets the holder drop its references to the item's views. Any holder code
    // that runs after unbind would then see null fields.
    target.tvWorkOrderError = null;
    target.tvUploadError = null;
    target.tvOrderType = null;
    target.tvOrderTime = null;
    target.tvRecourseAddress = null;
    target.tvDestinationsView = null;
    target.tvOrderState = null;
    target.ivDestinations = null;
    target.tv11Line = null;
    target.tv22Line = null;
    target.rlDestinationsView = null;
    target.tv_customer = null;
    target.tv_case_type = null;
    target.tv_order_taskNumber = null;
    target.tv_case_no = null;
    target.tv_book_time = null;
    target.tv_plate_number = null;
    target.tv_payment_methods = null;
    target.ll_bt_view = null;
    target.btOrderRefuseClick = null;
    target.btOrderReceiveClick = null;
    target.llDesFactoryName = null;
    target.tvDesFactoryName = null;
    target.tv_bridge_type = null;
    target.tv_wheel_type = null;
    target.tv_wheel_standard = null;
    target.ll_wheel_standard = null;
  }
}
