/*
 * Declares a Dagger component over OrderDetailsActivityModule with a single method that accepts an
 * OrderDetailsActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.OrderDetailsActivityModule;
import com.dalvolin.saajishi.modules.details.ui.OrderDetailsActivity;

import dagger.Component;

@Component(modules = {OrderDetailsActivityModule.class})
public interface OrderDetailsActivityComponent {
    void in(OrderDetailsActivity orderDetailsActivity);
}
