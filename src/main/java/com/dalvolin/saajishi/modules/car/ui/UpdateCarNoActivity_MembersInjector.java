/*
 * A Dagger members injector that fills UpdateCarNoActivity's presenter field. create wraps a
 * Provider of UpdateCarPresenter. injectMembers then obtains one instance from it and assigns it
 * directly to the field, which therefore cannot be private.
 */
package com.dalvolin.saajishi.modules.car.ui;

import com.dalvolin.saajishi.modules.car.presenter.UpdateCarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateCarNoActivity_MembersInjector implements MembersInjector<UpdateCarNoActivity> {
  private final Provider<UpdateCarPresenter> presenterProvider;

  public UpdateCarNoActivity_MembersInjector(Provider<UpdateCarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateCarNoActivity> create(
      Provider<UpdateCarPresenter> presenterProvider) {
    return new UpdateCarNoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateCarNoActivity instance) {
    // A fresh get call happens on each injection, so whether the presenter is new or shared
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpdateCarNoActivity instance,
      UpdateCarPresenter presenter) {
    instance.presenter = presenter;
  }
}
