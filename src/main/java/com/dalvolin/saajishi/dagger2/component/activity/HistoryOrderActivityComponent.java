/*
 * Declares a Dagger component over HistoryOrderActivityModule with one method that takes a
 * HistoryOrderActivity. Building the component requires that module.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.HistoryOrderActivityModule;
import com.dalvolin.saajishi.modules.details.ui.HistoryOrderActivity;

import dagger.Component;

/**
 * 接取已执行完成的历史订单
 */
@Component(modules = {HistoryOrderActivityModule.class})
public interface HistoryOrderActivityComponent {
    void in(HistoryOrderActivity activity);
}
