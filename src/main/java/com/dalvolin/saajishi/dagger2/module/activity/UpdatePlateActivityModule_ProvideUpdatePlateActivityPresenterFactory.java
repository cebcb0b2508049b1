/*
 * Makes UpdatePlateActivityModule usable as a Factory of UpdateCarPresenter. get() sends the held
 * module to a static method, which calls provideUpdatePlateActivityPresenter and fails with
 * NullPointerException rather than returning null.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.car.presenter.UpdateCarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdatePlateActivityModule_ProvideUpdatePlateActivityPresenterFactory implements Factory<UpdateCarPresenter> {
  /**
   * The module whose view every produced presenter is built on.
   */
  private final UpdatePlateActivityModule module;

  public UpdatePlateActivityModule_ProvideUpdatePlateActivityPresenterFactory(UpdatePlateActivityModule module) {
    this.module = module;
  }

  @Override 
  public UpdateCarPresenter get() {
    // No caching, so each call yields whatever the module method returns at that moment.
    return provideUpdatePlateActivityPresenter(module);
  }

  /**
   * Static creation path that matches the constructor.
   */
  public static UpdatePlateActivityModule_ProvideUpdatePlateActivityPresenterFactory create(UpdatePlateActivityModule module) {
    return new UpdatePlateActivityModule_ProvideUpdatePlateActivityPresenterFactory(module);
  }

  /**
   * A null module result triggers the checkNotNull message below; a null module fails on the
   * method call itself.
   */
  public static UpdateCarPresenter provideUpdatePlateActivityPresenter(UpdatePlateActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideUpdatePlateActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
