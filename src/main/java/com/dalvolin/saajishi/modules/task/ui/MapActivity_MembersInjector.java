/*
 * Injects an OrderPresenter into the mPresenter field of a MapActivity. create and the constructor
 * only store the provider, and injectMembers fetches and writes the value.
 */
package com.dalvolin.saajishi.modules.task.ui;

import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public MapActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapActivity> create(Provider<OrderPresenter> mPresenterProvider) {
    return new MapActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MapActivity instance, OrderPresenter mPresenter) {
    // The static setter skips the provider entirely and is useful where a presenter is already at
    // hand.
    instance.mPresenter = mPresenter;
  }
}
