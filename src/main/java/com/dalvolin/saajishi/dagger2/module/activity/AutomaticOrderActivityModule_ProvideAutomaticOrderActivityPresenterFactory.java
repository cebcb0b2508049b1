/*
 * Dagger Factory that obtains AutomaticOrderPresenter instances from one
 * AutomaticOrderActivityModule, kept for the factory's life.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.task.presenter.AutomaticOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutomaticOrderActivityModule_ProvideAutomaticOrderActivityPresenterFactory implements Factory<AutomaticOrderPresenter> {
  private final AutomaticOrderActivityModule module;

  public AutomaticOrderActivityModule_ProvideAutomaticOrderActivityPresenterFactory(AutomaticOrderActivityModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static helper so the instance path and the static path share one null check.
   */
  @Override
  public AutomaticOrderPresenter get() {
    return provideAutomaticOrderActivityPresenter(module);
  }

  public static AutomaticOrderActivityModule_ProvideAutomaticOrderActivityPresenterFactory create(AutomaticOrderActivityModule module) {
    return new AutomaticOrderActivityModule_ProvideAutomaticOrderActivityPresenterFactory(module);
  }

  /**
   * Calls the module's provide method each time and throws a NullPointerException with this
   * message if it returns null, so callers never receive null.
   */
  public static AutomaticOrderPresenter provideAutomaticOrderActivityPresenter(AutomaticOrderActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideAutomaticOrderActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
