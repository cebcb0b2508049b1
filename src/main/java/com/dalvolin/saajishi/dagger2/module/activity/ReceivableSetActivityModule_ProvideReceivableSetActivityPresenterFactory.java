/*
 * Dagger Factory for ReceivableSetPresenter that keeps one ReceivableSetActivityModule and routes
 * get() through a static, null-checked helper.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.task.presenter.ReceivableSetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceivableSetActivityModule_ProvideReceivableSetActivityPresenterFactory implements Factory<ReceivableSetPresenter> {
  private final ReceivableSetActivityModule module;

  public ReceivableSetActivityModule_ProvideReceivableSetActivityPresenterFactory(ReceivableSetActivityModule module) {
    this.module = module;
  }

  /**
   * Delegating here means the instance and static paths share the same null check.
   */
  @Override
  public ReceivableSetPresenter get() {
    return provideReceivableSetActivityPresenter(module);
  }

  /**
   * Equivalent to the public constructor; the module is stored as given.
   */
  public static ReceivableSetActivityModule_ProvideReceivableSetActivityPresenterFactory create(ReceivableSetActivityModule module) {
    return new ReceivableSetActivityModule_ProvideReceivableSetActivityPresenterFactory(module);
  }

  /**
   * Calls the module's provide method each time and throws a NullPointerException with the quoted
   * message when it yields null.
   */
  public static ReceivableSetPresenter provideReceivableSetActivityPresenter(ReceivableSetActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideReceivableSetActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
