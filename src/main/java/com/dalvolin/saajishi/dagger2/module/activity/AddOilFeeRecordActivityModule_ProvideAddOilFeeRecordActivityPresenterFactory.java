/*
 * Dagger Factory for AddOilFeeRecordPresenter that wraps one AddOilFeeRecordActivityModule; get()
 * and the static helper both end in the module's provide method, with a null check in between.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.register.presenter.AddOilFeeRecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddOilFeeRecordActivityModule_ProvideAddOilFeeRecordActivityPresenterFactory implements Factory<AddOilFeeRecordPresenter> {
  private final AddOilFeeRecordActivityModule module;

  public AddOilFeeRecordActivityModule_ProvideAddOilFeeRecordActivityPresenterFactory(AddOilFeeRecordActivityModule module) {
    this.module = module;
  }

  @Override
  public AddOilFeeRecordPresenter get() {
    return provideAddOilFeeRecordActivityPresenter(module);
  }

  /**
   * Has the same effect as the public constructor; the module is stored as passed.
   */
  public static AddOilFeeRecordActivityModule_ProvideAddOilFeeRecordActivityPresenterFactory create(AddOilFeeRecordActivityModule module) {
    return new AddOilFeeRecordActivityModule_ProvideAddOilFeeRecordActivityPresenterFactory(module);
  }

  /**
   * Static so code holding only a module can obtain a presenter; a null from the module becomes a
   * NullPointerException carrying the quoted message instead of being returned.
   */
  public static AddOilFeeRecordPresenter provideAddOilFeeRecordActivityPresenter(AddOilFeeRecordActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideAddOilFeeRecordActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
