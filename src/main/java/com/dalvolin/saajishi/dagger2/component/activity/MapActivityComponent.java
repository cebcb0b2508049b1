/*
 * Declares a Dagger component over OrderPresenterModule. Its single void method injects members
 * into a MapActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.modules.task.ui.MapActivity;

import dagger.Component;

@Component(modules = {OrderPresenterModule.class})
public interface MapActivityComponent {
    void initMapActivity(MapActivity mapActivity);
}
