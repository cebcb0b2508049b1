/*
 * Assigns an OrderCompletePresenter from a provider to the presenter field of an
 * OrderCompleteActivity whenever injectMembers runs.
 */
package com.dalvolin.saajishi.modules.task.ui;

import com.dalvolin.saajishi.modules.task.presenter.OrderCompletePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCompleteActivity_MembersInjector implements MembersInjector<OrderCompleteActivity> {
  private final Provider<OrderCompletePresenter> presenterProvider;

  public OrderCompleteActivity_MembersInjector(Provider<OrderCompletePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCompleteActivity> create(
      Provider<OrderCompletePresenter> presenterProvider) {
    return new OrderCompleteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderCompleteActivity instance) {
    // The provider is asked anew on each call, so repeated injection may replace the field with a
    // different instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderCompleteActivity instance,
      OrderCompletePresenter presenter) {
    // The field must be reachable from this package because it is written directly.
    instance.presenter = presenter;
  }
}
