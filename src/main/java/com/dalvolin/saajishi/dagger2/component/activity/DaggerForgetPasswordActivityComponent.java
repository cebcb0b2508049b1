/*
 * Implements ForgetPasswordActivityComponent by injecting a ForgetPwdActivity from
 * LoginActivityModule, the same module the login component uses. On each initForgetPwdActivity
 * call, the activity's presenter comes from that module's login activity presenter provider. The
 * Builder requires the module, rejecting null in the setter and an unset value in build(), and the
 * module is fixed for the component's life.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule_ProvideLoginActivityPresenterFactory;
import com.dalvolin.saajishi.modules.login.ui.ForgetPwdActivity;
import com.dalvolin.saajishi.modules.login.ui.ForgetPwdActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerForgetPasswordActivityComponent implements ForgetPasswordActivityComponent {
  private final LoginActivityModule loginActivityModule;

  private DaggerForgetPasswordActivityComponent(LoginActivityModule loginActivityModuleParam) {
    this.loginActivityModule = loginActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initForgetPwdActivity(ForgetPwdActivity forgetPwdActivity) {
    injectForgetPwdActivity(forgetPwdActivity);
  }

  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity forgetPwdActivity) {
    // This activity gets its presenter from the login presenter provider, so any change to that
    // provider's return type or behaviour also reaches ForgetPwdActivity.
    ForgetPwdActivity_MembersInjector.injectPresenter(
        forgetPwdActivity, LoginActivityModule_ProvideLoginActivityPresenterFactory.provideLoginActivityPresenter(this.loginActivityModule));
    return forgetPwdActivity;
  }

  public static final class Builder {
    private LoginActivityModule loginActivityModule;

    private Builder() {
    }

    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public ForgetPasswordActivityComponent build() {
      if (loginActivityModule == null) {
        throw new IllegalStateException(LoginActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPasswordActivityComponent(loginActivityModule);
    }
  }
}
