/*
 * Declares a Dagger component on DriverPresenterModule whose initDriverFragment call gives a
 * DriverFragment its presenter, via DaggerOrderPresenterComponent.
 */
package com.dalvolin.saajishi.dagger2.component.fragment;

import com.dalvolin.saajishi.dagger2.module.fragment.DriverPresenterModule;
import com.dalvolin.saajishi.modules.main.ui.DriverFragment;

import dagger.Component;

@Component(modules = DriverPresenterModule.class)
public interface OrderPresenterComponent {

    void initDriverFragment(DriverFragment mDriverFragment);

}
