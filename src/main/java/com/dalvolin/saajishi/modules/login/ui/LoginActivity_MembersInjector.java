/*
 * Gives LoginActivity its LoginOrPwdPresenter: injectMembers pulls an instance from the Provider
 * kept at construction and assigns it through injectPresenter.
 */
package com.dalvolin.saajishi.modules.login.ui;

import com.dalvolin.saajishi.modules.login.presenter.LoginOrPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginOrPwdPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginOrPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginOrPwdPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The field is filled only when injectMembers runs, so the activity must not use presenter
    // before its injection.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, LoginOrPwdPresenter presenter) {
    instance.presenter = presenter;
  }
}
