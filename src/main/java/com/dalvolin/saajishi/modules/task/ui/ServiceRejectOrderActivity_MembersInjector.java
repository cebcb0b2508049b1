/*
 * Injects an OrderPresenter into a ServiceRejectOrderActivity's presenter field. The provider
 * stored at construction is asked for an instance each time injectMembers runs.
 */
package com.dalvolin.saajishi.modules.task.ui;

import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceRejectOrderActivity_MembersInjector implements MembersInjector<ServiceRejectOrderActivity> {
  private final Provider<OrderPresenter> presenterProvider;

  public ServiceRejectOrderActivity_MembersInjector(Provider<OrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceRejectOrderActivity> create(
      Provider<OrderPresenter> presenterProvider) {
    return new ServiceRejectOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceRejectOrderActivity instance) {
    // The result is not cached here. Each injection overwrites the field with the provider's
    // current answer.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ServiceRejectOrderActivity instance,
      OrderPresenter presenter) {
    // A plain field write, so the activity's field must not be private.
    instance.presenter = presenter;
  }
}
