/*
 * Declares a Dagger component, built from AddOilFeeRecordActivityModule alone, whose in method
 * fills the injected members of an AddOilFeeRecordActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.AddOilFeeRecordActivityModule;
import com.dalvolin.saajishi.modules.register.ui.AddOilFeeRecordActivity;

import dagger.Component;

@Component(modules = {AddOilFeeRecordActivityModule.class})
public interface AddOilFeeRecordPresenterActivityComponent {
    void in(AddOilFeeRecordActivity addOilFeeRecordActivity);
}
