/*
 * Exposes UpdateCarTypeActivityModule through Dagger's Factory interface. get() routes the stored
 * module into a static provide method. That method asks the module for a presenter and throws if
 * it gets null, so callers never receive null from this factory.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.car.presenter.UpdateCarTypePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateCarTypeActivityModule_ProvideUpdateCarTypeActivityPresenterFactory implements Factory<UpdateCarTypePresenter> {
  /**
   * Supplies the view for every presenter this factory returns.
   */
  private final UpdateCarTypeActivityModule module;

  public UpdateCarTypeActivityModule_ProvideUpdateCarTypeActivityPresenterFactory(UpdateCarTypeActivityModule module) {
    this.module = module;
  }

  @Override 
  public UpdateCarTypePresenter get() {
    // Builds a new presenter on each call, because the module method creates one each time.
    return provideUpdateCarTypeActivityPresenter(module);
  }

  public static UpdateCarTypeActivityModule_ProvideUpdateCarTypeActivityPresenterFactory create(UpdateCarTypeActivityModule module) {
    // Static creation path, the same as the constructor.
    return new UpdateCarTypeActivityModule_ProvideUpdateCarTypeActivityPresenterFactory(module);
  }

  /**
   * Preconditions.checkNotNull raises NullPointerException with the given message on a null
   * result.
   */
  public static UpdateCarTypePresenter provideUpdateCarTypeActivityPresenter(UpdateCarTypeActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideUpdateCarTypeActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
