/*
 * Declares a Dagger component over MonthlyAccountActivityModule with one method that accepts a
 * MonthlyAccountActivity. Building the component requires that module.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.MonthlyAccountActivityModule;
import com.dalvolin.saajishi.modules.register.ui.MonthlyAccountActivity;

import dagger.Component;

@Component(modules = {MonthlyAccountActivityModule.class})
public interface MonthlyAccountActivityComponent {
    void in(MonthlyAccountActivity monthlyAccountActivity);
}
