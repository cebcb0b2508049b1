/*
 * Presents AssigningTaskModule as a Factory of AssigningTaskPresenter. get() passes the stored
 * module to a static method, which calls the module's package-private provider and guards the
 * result with a not-null check.
 */
package com.dalvolin.saajishi.dagger2.module.fragment;

import com.dalvolin.saajishi.modules.task.presenter.AssigningTaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssigningTaskModule_ProvideAssigningFragmentPresenterFactory implements Factory<AssigningTaskPresenter> {
  /**
   * Fixed at construction and reused by every call to get().
   */
  private final AssigningTaskModule module;

  public AssigningTaskModule_ProvideAssigningFragmentPresenterFactory(AssigningTaskModule module) {
    this.module = module;
  }

  @Override 
  public AssigningTaskPresenter get() {
    // Delegates, so the null check also covers instance calls.
    return provideAssigningFragmentPresenter(module);
  }

  public static AssigningTaskModule_ProvideAssigningFragmentPresenterFactory create(AssigningTaskModule module) {
    return new AssigningTaskModule_ProvideAssigningFragmentPresenterFactory(module);
  }

  /**
   * Throws NullPointerException with this message if the provider returns null.
   */
  public static AssigningTaskPresenter provideAssigningFragmentPresenter(AssigningTaskModule instance) {
    return Preconditions.checkNotNull(instance.provideAssigningFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
