/*
 * Assigns a LoginOrPwdPresenter to ModifyPwdActivity. create wraps the Provider, and injectMembers
 * fetches one presenter and stores it via the static injectPresenter helper.
 */
package com.dalvolin.saajishi.modules.login.ui;

import com.dalvolin.saajishi.modules.login.presenter.LoginOrPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwdActivity_MembersInjector implements MembersInjector<ModifyPwdActivity> {
  private final Provider<LoginOrPwdPresenter> presenterProvider;

  public ModifyPwdActivity_MembersInjector(Provider<LoginOrPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyPwdActivity> create(
      Provider<LoginOrPwdPresenter> presenterProvider) {
    return new ModifyPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwdActivity instance) {
    // The same presenter class also serves login and forgotten-password screens, so its view
    // callback must tell responses apart by their route.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ModifyPwdActivity instance,
      LoginOrPwdPresenter presenter) {
    instance.presenter = presenter;
  }
}
