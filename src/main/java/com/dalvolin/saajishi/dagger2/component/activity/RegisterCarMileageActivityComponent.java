/*
 * Declares a Dagger component over RegisterCarMileageActivityModule with one method that accepts a
 * RegisterCarMileageActivity. Building the component requires that module.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.RegisterCarMileageActivityModule;
import com.dalvolin.saajishi.modules.register.ui.RegisterCarMileageActivity;

import dagger.Component;

@Component(modules = {RegisterCarMileageActivityModule.class})
public interface RegisterCarMileageActivityComponent {
    void in(RegisterCarMileageActivity registerCarMileageActivity);
}
