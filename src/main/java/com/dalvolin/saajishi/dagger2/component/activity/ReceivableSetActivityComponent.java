/*
 * Declares a Dagger component over ReceivableSetActivityModule with a single method that accepts a
 * ReceivableSetActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.ReceivableSetActivityModule;
import com.dalvolin.saajishi.modules.task.ui.ReceivableSetActivity;

import dagger.Component;

@Component(modules = {ReceivableSetActivityModule.class})
public interface ReceivableSetActivityComponent {
    void in(ReceivableSetActivity receivableSetActivity);
}
