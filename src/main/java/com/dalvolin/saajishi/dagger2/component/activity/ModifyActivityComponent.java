/*
 * Declares a Dagger component over LoginActivityModule, the module ForgetPasswordActivityComponent
 * also uses, with one method that takes a ModifyPwdActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule;
import com.dalvolin.saajishi.modules.login.ui.ModifyPwdActivity;

import dagger.Component;

@Component(modules = LoginActivityModule.class)
public interface ModifyActivityComponent {
    void in(ModifyPwdActivity modifyActivity);
}
