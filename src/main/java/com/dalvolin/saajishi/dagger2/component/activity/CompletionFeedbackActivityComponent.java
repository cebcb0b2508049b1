/*
 * Declares a Dagger component that injects a CompletionFeedbackActivity from two modules,
 * CompletionFeedbackActivityModule and OrderPresenterModule, so both must be supplied before the
 * component can be built.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.CompletionFeedbackActivityModule;
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.modules.task.ui.CompletionFeedbackActivity;

import dagger.Component;

@Component(modules = {CompletionFeedbackActivityModule.class, OrderPresenterModule.class})
public interface CompletionFeedbackActivityComponent {
     void initCompletionFeedbackActivity(CompletionFeedbackActivity mainActivity);
}
