/*
 * Injects PoiSearchActivity's mPresenter field with an OrderPresenter taken from a provider.
 */
package com.dalvolin.saajishi.modules.map;

import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiSearchActivity_MembersInjector implements MembersInjector<PoiSearchActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public PoiSearchActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PoiSearchActivity> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new PoiSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PoiSearchActivity instance) {
    // Each call asks the provider for a value. Whether that value is shared or new depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must not be private.
   */
  public static void injectMPresenter(PoiSearchActivity instance, OrderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
