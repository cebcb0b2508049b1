/*
 * Declares the component that DaggerUpdateCarParkingActivityComponent implements. It draws the
 * parking activity's presenter from UpdateCarTypeActivityModule, the same module the car-type
 * component uses.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.UpdateCarTypeActivityModule;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarParkingActivity;

import dagger.Component;

@Component(modules = {UpdateCarTypeActivityModule.class})
public interface UpdateCarParkingActivityComponent {
    void initUpdateCarParkingActivity(UpdateCarParkingActivity activity);
}
