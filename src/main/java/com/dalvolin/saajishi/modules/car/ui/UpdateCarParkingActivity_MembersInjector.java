/*
 * A Dagger members injector that fills UpdateCarParkingActivity's presenter field with an
 * UpdateCarTypePresenter. create wraps the Provider, and injectMembers obtains one instance from
 * it and assigns it directly to the field.
 */
package com.dalvolin.saajishi.modules.car.ui;

import com.dalvolin.saajishi.modules.car.presenter.UpdateCarTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateCarParkingActivity_MembersInjector implements MembersInjector<UpdateCarParkingActivity> {
  private final Provider<UpdateCarTypePresenter> presenterProvider;

  public UpdateCarParkingActivity_MembersInjector(
      Provider<UpdateCarTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateCarParkingActivity> create(
      Provider<UpdateCarTypePresenter> presenterProvider) {
    return new UpdateCarParkingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateCarParkingActivity instance) {
    // The provider is asked on every injection, so its scope decides whether repeated injections
    // share a single presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UpdateCarParkingActivity instance,
      UpdateCarTypePresenter presenter) {
    instance.presenter = presenter;
  }
}
