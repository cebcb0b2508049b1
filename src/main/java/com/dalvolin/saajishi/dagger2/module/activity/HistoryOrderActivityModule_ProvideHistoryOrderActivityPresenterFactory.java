/*
 * Dagger Factory for HistoryOrderPresenter over a single HistoryOrderActivityModule; get()
 * forwards to the static helper so both paths share its null check.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.details.presenter.HistoryOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryOrderActivityModule_ProvideHistoryOrderActivityPresenterFactory implements Factory<HistoryOrderPresenter> {
  private final HistoryOrderActivityModule module;

  public HistoryOrderActivityModule_ProvideHistoryOrderActivityPresenterFactory(HistoryOrderActivityModule module) {
    this.module = module;
  }

  @Override
  public HistoryOrderPresenter get() {
    return provideHistoryOrderActivityPresenter(module);
  }

  /**
   * Equivalent to the public constructor; the module argument is stored as given.
   */
  public static HistoryOrderActivityModule_ProvideHistoryOrderActivityPresenterFactory create(HistoryOrderActivityModule module) {
    return new HistoryOrderActivityModule_ProvideHistoryOrderActivityPresenterFactory(module);
  }

  /**
   * Calls the module's provide method and throws a NullPointerException with the quoted message if
   * it yields null.
   */
  public static HistoryOrderPresenter provideHistoryOrderActivityPresenter(HistoryOrderActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideHistoryOrderActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
