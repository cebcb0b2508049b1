/*
 * Sets the presenter field of a MonthlyAccountActivity from a stored Provider of
 * MonthlyAccountPresenter.
 */
package com.dalvolin.saajishi.modules.register.ui;

import com.dalvolin.saajishi.modules.register.presenter.MonthlyAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyAccountActivity_MembersInjector implements MembersInjector<MonthlyAccountActivity> {
  private final Provider<MonthlyAccountPresenter> presenterProvider;

  public MonthlyAccountActivity_MembersInjector(Provider<MonthlyAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MonthlyAccountActivity> create(
      Provider<MonthlyAccountPresenter> presenterProvider) {
    return new MonthlyAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MonthlyAccountActivity instance) {
    // Provider.get runs when injection happens, not when this object is built. Whatever scoping
    // the Provider applies therefore decides whether activities share one presenter instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MonthlyAccountActivity instance,
      MonthlyAccountPresenter presenter) {
    // The field is assigned directly, so it must stay visible to this package.
    instance.presenter = presenter;
  }
}
