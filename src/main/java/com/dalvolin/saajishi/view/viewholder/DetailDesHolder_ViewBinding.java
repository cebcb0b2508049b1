/*
 * Fills the holder's three view fields by id from a source view and clears them again on unbind. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.dalvolin.saajishi.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvolin.saajishi.R;

public class DetailDesHolder_ViewBinding implements Unbinder {
  private DetailDesHolder target;

  public DetailDesHolder_ViewBinding(DetailDesHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and puts the
    // quoted field name in the error message.
    target.mAppDetailDesTvDes = Utils.findRequiredViewAsType(source, R.id.app_detail_des_tv_des, "field 'mAppDetailDesTvDes'", TextView.class);
    target.mAppDetailDesTvAuthor = Utils.findRequiredViewAsType(source, R.id.app_detail_des_tv_author, "field 'mAppDetailDesTvAuthor'", TextView.class);
    target.mAppDetailDesIvArrow = Utils.findRequiredViewAsType(source, R.id.app_detail_des_iv_arrow, "field 'mAppDetailDesIvArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    DetailDesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppDetailDesTvDes = null;
    target.mAppDetailDesTvAuthor = null;
    target.mAppDetailDesIvArrow = null;
  }
}
