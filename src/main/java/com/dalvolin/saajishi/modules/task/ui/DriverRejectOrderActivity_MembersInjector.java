/*
 * Puts an OrderPresenter into the presenter field of a DriverRejectOrderActivity: injectMembers
 * fetches it from the stored provider and passes it to injectPresenter.
 */
package com.dalvolin.saajishi.modules.task.ui;

import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverRejectOrderActivity_MembersInjector implements MembersInjector<DriverRejectOrderActivity> {
  private final Provider<OrderPresenter> presenterProvider;

  public DriverRejectOrderActivity_MembersInjector(
      Provider<OrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverRejectOrderActivity> create(
      Provider<OrderPresenter> presenterProvider) {
    return new DriverRejectOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverRejectOrderActivity instance) {
    // A new get() runs on each injection, so the activity holds whatever instance the provider
    // hands out at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DriverRejectOrderActivity instance,
      OrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
