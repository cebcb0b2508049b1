/*
 * Declares a Dagger component over OrderPresenterModule with a single method that accepts a
 * DriverRejectOrderActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.modules.task.ui.DriverRejectOrderActivity;

import dagger.Component;

@Component(modules = {OrderPresenterModule.class})
public interface RefuseOrderActivityComponent {
    void in(DriverRejectOrderActivity refuseOrderActivity);
}
