/*
 * Dagger Factory for RecorderPresenter backed by one RecorderActivityModule; get() forwards to the
 * static helper.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.task.presenter.RecorderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecorderActivityModule_ProvideRecorderActivityPresenterFactory implements Factory<RecorderPresenter> {
  private final RecorderActivityModule module;

  public RecorderActivityModule_ProvideRecorderActivityPresenterFactory(RecorderActivityModule module) {
    this.module = module;
  }

  /**
   * Delegating keeps a single null check for both the instance and static paths.
   */
  @Override
  public RecorderPresenter get() {
    return provideRecorderActivityPresenter(module);
  }

  public static RecorderActivityModule_ProvideRecorderActivityPresenterFactory create(RecorderActivityModule module) {
    return new RecorderActivityModule_ProvideRecorderActivityPresenterFactory(module);
  }

  /**
   * Calls the module's provide method and throws a NullPointerException with the quoted message if
   * it returns null.
   */
  public static RecorderPresenter provideRecorderActivityPresenter(RecorderActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideRecorderActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
