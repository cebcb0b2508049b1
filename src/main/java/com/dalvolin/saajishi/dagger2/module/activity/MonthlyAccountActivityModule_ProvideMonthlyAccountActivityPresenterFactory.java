/*
 * Dagger Factory for MonthlyAccountPresenter that keeps one MonthlyAccountActivityModule; get()
 * and the static helper both end in the module's provide method behind a null check.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.register.presenter.MonthlyAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonthlyAccountActivityModule_ProvideMonthlyAccountActivityPresenterFactory implements Factory<MonthlyAccountPresenter> {
  /**
   * Held for the factory's life, so every get() reuses this module and its view.
   */
  private final MonthlyAccountActivityModule module;

  public MonthlyAccountActivityModule_ProvideMonthlyAccountActivityPresenterFactory(MonthlyAccountActivityModule module) {
    this.module = module;
  }

  @Override
  public MonthlyAccountPresenter get() {
    return provideMonthlyAccountActivityPresenter(module);
  }

  public static MonthlyAccountActivityModule_ProvideMonthlyAccountActivityPresenterFactory create(MonthlyAccountActivityModule module) {
    return new MonthlyAccountActivityModule_ProvideMonthlyAccountActivityPresenterFactory(module);
  }

  /**
   * Throws a NullPointerException with the quoted message if the module returns null, so injection
   * never receives null.
   */
  public static MonthlyAccountPresenter provideMonthlyAccountActivityPresenter(MonthlyAccountActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideMonthlyAccountActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
