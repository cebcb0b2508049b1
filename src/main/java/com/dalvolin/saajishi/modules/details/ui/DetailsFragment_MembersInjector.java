/*
 * Fills DetailsFragment's presenter field with an OrderDetailsPresenter taken from the held
 * Provider. injectMembers delegates to the static injectPresenter, which callers holding a
 * presenter can use without a Provider.
 */
package com.dalvolin.saajishi.modules.details.ui;

import com.dalvolin.saajishi.modules.details.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector implements MembersInjector<DetailsFragment> {
  private final Provider<OrderDetailsPresenter> presenterProvider;

  public DetailsFragment_MembersInjector(Provider<OrderDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailsFragment> create(
      Provider<OrderDetailsPresenter> presenterProvider) {
    return new DetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // There is one get() per injection. Injecting the same fragment again replaces its presenter
    // with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DetailsFragment instance,
      OrderDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
