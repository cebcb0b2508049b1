/*
 * Adapts SettingsActivityModule to Dagger's Factory interface. get() hands the stored module to a
 * static helper, which calls provideSettingsActivityPresenter and checks that the result is not
 * null.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.common.presenter.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsActivityModule_ProvideSettingsActivityPresenterFactory implements Factory<SettingsPresenter> {
  /**
   * Fixed at construction and read on every call to get().
   */
  private final SettingsActivityModule module;

  public SettingsActivityModule_ProvideSettingsActivityPresenterFactory(SettingsActivityModule module) {
    this.module = module;
  }

  @Override 
  public SettingsPresenter get() {
    return provideSettingsActivityPresenter(module);
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static SettingsActivityModule_ProvideSettingsActivityPresenterFactory create(SettingsActivityModule module) {
    return new SettingsActivityModule_ProvideSettingsActivityPresenterFactory(module);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below instead of
   * handing back a null presenter.
   */
  public static SettingsPresenter provideSettingsActivityPresenter(SettingsActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingsActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
