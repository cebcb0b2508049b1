/*
 * Declares a Dagger component over OrderPresenterModule with a single method that accepts a
 * ReturnFeedbackActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.modules.task.ui.ReturnFeedbackActivity;

import dagger.Component;

@Component(modules = {OrderPresenterModule.class})
public interface ReturnFeedbackActivityComponent {
    void in(ReturnFeedbackActivity returnFeedbackActivity);
}
