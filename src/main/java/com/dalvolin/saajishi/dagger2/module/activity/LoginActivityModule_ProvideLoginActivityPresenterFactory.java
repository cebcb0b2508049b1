/*
 * Dagger Factory for LoginOrPwdPresenter that keeps one LoginActivityModule and obtains presenters
 * from it.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.login.presenter.LoginOrPwdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityModule_ProvideLoginActivityPresenterFactory implements Factory<LoginOrPwdPresenter> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvideLoginActivityPresenterFactory(LoginActivityModule module) {
    this.module = module;
  }

  /**
   * Forwards to the static helper, so this path and direct static calls apply the same null check.
   */
  @Override
  public LoginOrPwdPresenter get() {
    return provideLoginActivityPresenter(module);
  }

  public static LoginActivityModule_ProvideLoginActivityPresenterFactory create(LoginActivityModule module) {
    return new LoginActivityModule_ProvideLoginActivityPresenterFactory(module);
  }

  /**
   * Calls provideLoginActivityPresenter on the module and throws a NullPointerException with the
   * quoted message when it returns null.
   */
  public static LoginOrPwdPresenter provideLoginActivityPresenter(LoginActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
