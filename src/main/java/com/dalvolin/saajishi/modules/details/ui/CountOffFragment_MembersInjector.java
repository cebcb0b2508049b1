/*
 * Gives a CountOffFragment its OrderDetailsPresenter by asking the stored Provider for one
 * presenter and writing it into the fragment's presenter field through the static injectPresenter
 * helper.
 */
package com.dalvolin.saajishi.modules.details.ui;

import com.dalvolin.saajishi.modules.details.presenter.OrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountOffFragment_MembersInjector implements MembersInjector<CountOffFragment> {
  private final Provider<OrderDetailsPresenter> presenterProvider;

  public CountOffFragment_MembersInjector(Provider<OrderDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CountOffFragment> create(
      Provider<OrderDetailsPresenter> presenterProvider) {
    return new CountOffFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CountOffFragment instance) {
    // Each call to injectMembers makes a fresh get() call. Whether two fragments end up sharing
    // one presenter depends on how the provider is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CountOffFragment instance,
      OrderDetailsPresenter presenter) {
    // The field is assigned directly, so it must not be private in CountOffFragment.
    instance.presenter = presenter;
  }
}
