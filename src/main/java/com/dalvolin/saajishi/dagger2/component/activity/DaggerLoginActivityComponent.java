/*
 * Implements LoginActivityComponent. A LoginActivityModule goes through the Builder into a final
 * field, and each initLoginActivity call asks that module's login presenter provider for a
 * presenter for the given LoginActivity. The setter throws NullPointerException on null, and
 * build() throws IllegalStateException when the module was never set, so a built component always
 * holds a module.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule_ProvideLoginActivityPresenterFactory;
import com.dalvolin.saajishi.modules.login.ui.LoginActivity;
import com.dalvolin.saajishi.modules.login.ui.LoginActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoginActivityComponent implements LoginActivityComponent {
  private final LoginActivityModule loginActivityModule;

  private DaggerLoginActivityComponent(LoginActivityModule loginActivityModuleParam) {
    this.loginActivityModule = loginActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initLoginActivity(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
    // The provider runs on every injection, so injecting two login activities with one component
    // makes two provider calls.
    LoginActivity_MembersInjector.injectPresenter(
        loginActivity, LoginActivityModule_ProvideLoginActivityPresenterFactory.provideLoginActivityPresenter(this.loginActivityModule));
    return loginActivity;
  }

  public static final class Builder {
    private LoginActivityModule loginActivityModule;

    private Builder() {
    }

    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public LoginActivityComponent build() {
      if (loginActivityModule == null) {
        throw new IllegalStateException(LoginActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginActivityComponent(loginActivityModule);
    }
  }
}
