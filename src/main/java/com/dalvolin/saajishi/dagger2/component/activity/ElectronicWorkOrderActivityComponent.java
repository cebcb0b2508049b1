/*
 * Declares a Dagger component built from ElectronicWorkOrderActivityModule. Its single void method
 * takes an ElectronicWorkOrderActivity, which makes it a members-injection method for that
 * activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.ElectronicWorkOrderActivityModule;
import com.dalvolin.saajishi.modules.workorder.activity.ElectronicWorkOrderActivity;

import dagger.Component;

/**
 * 电子工单
 */
@Component(modules = {ElectronicWorkOrderActivityModule.class})
public interface ElectronicWorkOrderActivityComponent {
    void initElectronicWorkOrderActivity(ElectronicWorkOrderActivity activity);
}
