/*
 * Dagger Factory for MainPresenter that keeps one MainActivityModule and obtains each presenter
 * from it.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.main.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideMainActivityPresenterFactory implements Factory<MainPresenter> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideMainActivityPresenterFactory(MainActivityModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper so both entry points share one null check.
   */
  @Override
  public MainPresenter get() {
    return provideMainActivityPresenter(module);
  }

  public static MainActivityModule_ProvideMainActivityPresenterFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvideMainActivityPresenterFactory(module);
  }

  /**
   * Calls the module's provide method and throws a NullPointerException with the quoted message if
   * it returns null.
   */
  public static MainPresenter provideMainActivityPresenter(MainActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideMainActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
