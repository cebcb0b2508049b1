/*
 * Declares a Dagger component over OrderCompletionActivityModule with a single method that accepts
 * an OrderCompleteActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.OrderCompletionActivityModule;
import com.dalvolin.saajishi.modules.task.ui.OrderCompleteActivity;

import dagger.Component;

@Component(modules = {OrderCompletionActivityModule.class})
public interface OrderCompleteActivityComponent {
    void in(OrderCompleteActivity orderCompleteActivity);
}
