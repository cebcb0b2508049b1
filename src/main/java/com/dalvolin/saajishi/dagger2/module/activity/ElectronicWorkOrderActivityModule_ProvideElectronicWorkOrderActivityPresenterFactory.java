/*
 * Dagger Factory for ElectronicWorkOrderPresenter that holds one ElectronicWorkOrderActivityModule
 * and obtains each presenter from it through a null-checked static helper.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.workorder.presenter.ElectronicWorkOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ElectronicWorkOrderActivityModule_ProvideElectronicWorkOrderActivityPresenterFactory implements Factory<ElectronicWorkOrderPresenter> {
  /**
   * Every get() asks this one module, so presenters from this factory all share the module's view.
   */
  private final ElectronicWorkOrderActivityModule module;

  public ElectronicWorkOrderActivityModule_ProvideElectronicWorkOrderActivityPresenterFactory(ElectronicWorkOrderActivityModule module) {
    this.module = module;
  }

  @Override
  public ElectronicWorkOrderPresenter get() {
    return provideElectronicWorkOrderActivityPresenter(module);
  }

  public static ElectronicWorkOrderActivityModule_ProvideElectronicWorkOrderActivityPresenterFactory create(ElectronicWorkOrderActivityModule module) {
    return new ElectronicWorkOrderActivityModule_ProvideElectronicWorkOrderActivityPresenterFactory(module);
  }

  /**
   * Static so it can be used with only a module instance; a null from the provide method triggers
   * a NullPointerException with the quoted message instead of being returned.
   */
  public static ElectronicWorkOrderPresenter provideElectronicWorkOrderActivityPresenter(ElectronicWorkOrderActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideElectronicWorkOrderActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
