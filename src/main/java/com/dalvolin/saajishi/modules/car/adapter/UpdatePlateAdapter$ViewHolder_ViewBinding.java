/*
 * Binds the three views of a plate-list row holder by id and clears them again. The constructor
 * looks up the image and two text views in the row's view, failing if any is missing or of the
 * wrong type, and unbind() nulls them.
 */
package com.dalvolin.saajishi.modules.car.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvolin.saajishi.R;

public class UpdatePlateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpdatePlateAdapter.ViewHolder target;

  public UpdatePlateAdapter$ViewHolder_ViewBinding(UpdatePlateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvBinding = Utils.findRequiredViewAsType(source, R.id.tv_binding, "field 'tvBinding'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePlateAdapter.ViewHolder target = this.target;
    // A second unbind() throws, since the first clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCar = null;
    target.tvCarNo = null;
    target.tvBinding = null;
  }
}
