/*
 * Declares the component that DaggerUpdatePlateActivityComponent implements. There, in(...) sets
 * the UpdateCarNoActivity presenter from UpdatePlateActivityModule.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.UpdatePlateActivityModule;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarNoActivity;

import dagger.Component;

@Component(modules = {UpdatePlateActivityModule.class})
public interface UpdatePlateActivityComponent {
    void in(UpdateCarNoActivity updateCarNoActivity);
}
