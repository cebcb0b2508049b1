/*
 * Declares the component that DaggerUpdateCarTypeActivityComponent implements. Its one method sets
 * the UpdateCarTypeActivity presenter from UpdateCarTypeActivityModule.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.UpdateCarTypeActivityModule;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarTypeActivity;

import dagger.Component;

@Component(modules = UpdateCarTypeActivityModule.class)
public interface UpdateCarTypeActivityComponent {
    void initUpdateCarTypeActivity(UpdateCarTypeActivity updateCarTypeActivity);
}
