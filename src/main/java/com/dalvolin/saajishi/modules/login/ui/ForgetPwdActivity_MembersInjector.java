/*
 * Injects LoginOrPwdPresenter into ForgetPwdActivity. The stored Provider yields one presenter per
 * injectMembers call, and the static injectPresenter writes it to the activity's presenter field.
 */
package com.dalvolin.saajishi.modules.login.ui;

import com.dalvolin.saajishi.modules.login.presenter.LoginOrPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<LoginOrPwdPresenter> presenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<LoginOrPwdPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<LoginOrPwdPresenter> presenterProvider) {
    return new ForgetPwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // The login screen and the password screens use the same presenter type. Each injection still
    // calls get() separately.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ForgetPwdActivity instance,
      LoginOrPwdPresenter presenter) {
    instance.presenter = presenter;
  }
}
