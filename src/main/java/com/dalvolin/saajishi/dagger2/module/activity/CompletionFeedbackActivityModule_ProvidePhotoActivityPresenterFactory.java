/*
 * Dagger Factory yielding CompletionFeedbackPresenter from a single
 * CompletionFeedbackActivityModule; both get() and the static providePhotoActivityPresenter route
 * through one null-checked call.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.task.presenter.CompletionFeedbackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompletionFeedbackActivityModule_ProvidePhotoActivityPresenterFactory implements Factory<CompletionFeedbackPresenter> {
  /**
   * Held for the factory's lifetime; each get() asks this same module.
   */
  private final CompletionFeedbackActivityModule module;

  public CompletionFeedbackActivityModule_ProvidePhotoActivityPresenterFactory(CompletionFeedbackActivityModule module) {
    this.module = module;
  }

  @Override
  public CompletionFeedbackPresenter get() {
    return providePhotoActivityPresenter(module);
  }

  public static CompletionFeedbackActivityModule_ProvidePhotoActivityPresenterFactory create(CompletionFeedbackActivityModule module) {
    return new CompletionFeedbackActivityModule_ProvidePhotoActivityPresenterFactory(module);
  }

  /**
   * Invokes the module's providePhotoActivityPresenter and passes the result through
   * Preconditions.checkNotNull, which throws a NullPointerException with the quoted message on
   * null rather than letting null reach an injection site.
   */
  public static CompletionFeedbackPresenter providePhotoActivityPresenter(CompletionFeedbackActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePhotoActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
