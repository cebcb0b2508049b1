/*
 * Puts an OrderDetailsPresenter into OrderDetailsActivity. The Provider kept by the constructor is
 * asked once per injectMembers call, and the result is stored by the static injectPresenter.
 */
package com.dalvolin.saajishi.modules.details.ui;

import com.dalvolin.saajishi.modules.details.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailsActivity_MembersInjector implements MembersInjector<OrderDetailsActivity> {
  private final Provider<OrderDetailsPresenter> presenterProvider;

  public OrderDetailsActivity_MembersInjector(Provider<OrderDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailsActivity> create(
      Provider<OrderDetailsPresenter> presenterProvider) {
    return new OrderDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailsActivity instance) {
    // This uses the same presenter type as CountOffFragment and DetailsFragment. Whether they
    // share an instance is decided by the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderDetailsActivity instance,
      OrderDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
