/*
 * A Dagger members injector that fills UpdateCarTypeActivity's presenter field with an
 * UpdateCarTypePresenter. create wraps the Provider, and injectMembers obtains one instance from
 * it and assigns it directly to the field.
 */
package com.dalvolin.saajishi.modules.car.ui;

import com.dalvolin.saajishi.modules.car.presenter.UpdateCarTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateCarTypeActivity_MembersInjector implements MembersInjector<UpdateCarTypeActivity> {
  private final Provider<UpdateCarTypePresenter> presenterProvider;

  public UpdateCarTypeActivity_MembersInjector(Provider<UpdateCarTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpdateCarTypeActivity> create(
      Provider<UpdateCarTypePresenter> presenterProvider) {
    return new UpdateCarTypeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpdateCarTypeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This static form assigns a given presenter without consulting any provider, so a caller can
   * supply its own instance.
   */
  public static void injectPresenter(UpdateCarTypeActivity instance,
      UpdateCarTypePresenter presenter) {
    instance.presenter = presenter;
  }
}
