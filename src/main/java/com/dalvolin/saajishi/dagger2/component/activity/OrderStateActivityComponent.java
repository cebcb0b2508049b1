/*
 * Declares a Dagger component over OrderStateActivityModule with a single method that accepts a
 * ReadySetOutActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.OrderStateActivityModule;
import com.dalvolin.saajishi.modules.task.ui.ReadySetOutActivity;

import dagger.Component;

@Component(modules = {OrderStateActivityModule.class})
public interface OrderStateActivityComponent {
    void in(ReadySetOutActivity readySetOutActivity);
}
