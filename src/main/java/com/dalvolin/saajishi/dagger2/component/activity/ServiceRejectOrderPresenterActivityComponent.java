/*
 * Declares the component that DaggerServiceRejectOrderPresenterActivityComponent implements.
 * There, initServiceRejectOrderActivity sets the activity's presenter from OrderPresenterModule.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.modules.task.ui.ServiceRejectOrderActivity;

import dagger.Component;

/**
 * 拒绝服务商订单原因
 */
@Component(modules = {OrderPresenterModule.class})
public interface ServiceRejectOrderPresenterActivityComponent {
    void initServiceRejectOrderActivity(ServiceRejectOrderActivity activity);
}
