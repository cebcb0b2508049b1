/*
 * Declares a Dagger component over LoginActivityModule. Its single void method fills the injected
 * members of a ForgetPwdActivity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule;
import com.dalvolin.saajishi.modules.login.ui.ForgetPwdActivity;

import dagger.Component;

/**
 * 忘记密码
 */
@Component(modules = {LoginActivityModule.class})
public interface ForgetPasswordActivityComponent {
    void initForgetPwdActivity(ForgetPwdActivity activity);
}
