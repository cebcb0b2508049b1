/*
 * Wraps TemplateActivityModule as a Factory of TemplatePresenter. get() forwards the kept module
 * to the static method, which calls provideOrderBaseActivityPresenter and refuses a null result.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.details.presenter.TemplatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateActivityModule_ProvideOrderBaseActivityPresenterFactory implements Factory<TemplatePresenter> {
  /**
   * Set once, and used by every call to get().
   */
  private final TemplateActivityModule module;

  public TemplateActivityModule_ProvideOrderBaseActivityPresenterFactory(TemplateActivityModule module) {
    this.module = module;
  }

  @Override 
  public TemplatePresenter get() {
    // Going through the static method keeps the null check in one place for both the instance path
    // and the static path.
    return provideOrderBaseActivityPresenter(module);
  }

  public static TemplateActivityModule_ProvideOrderBaseActivityPresenterFactory create(TemplateActivityModule module) {
    return new TemplateActivityModule_ProvideOrderBaseActivityPresenterFactory(module);
  }

  /**
   * Throws NullPointerException with this message when the module yields null.
   */
  public static TemplatePresenter provideOrderBaseActivityPresenter(TemplateActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderBaseActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
