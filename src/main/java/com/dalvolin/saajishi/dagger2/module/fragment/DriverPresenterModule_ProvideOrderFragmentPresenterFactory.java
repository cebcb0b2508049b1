/*
 * Turns DriverPresenterModule into a Factory of DriverPresenter. get() feeds the kept module to a
 * static method, which calls provideOrderFragmentPresenter and throws on a null result.
 */
package com.dalvolin.saajishi.dagger2.module.fragment;

import com.dalvolin.saajishi.modules.main.presenter.DriverPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverPresenterModule_ProvideOrderFragmentPresenterFactory implements Factory<DriverPresenter> {
  /**
   * The module whose view every presenter from get() uses.
   */
  private final DriverPresenterModule module;

  public DriverPresenterModule_ProvideOrderFragmentPresenterFactory(DriverPresenterModule module) {
    this.module = module;
  }

  @Override 
  public DriverPresenter get() {
    // Every call reaches the module again; nothing is stored between calls.
    return provideOrderFragmentPresenter(module);
  }

  public static DriverPresenterModule_ProvideOrderFragmentPresenterFactory create(DriverPresenterModule module) {
    return new DriverPresenterModule_ProvideOrderFragmentPresenterFactory(module);
  }

  /**
   * checkNotNull throws NullPointerException with the text below when the module yields null.
   */
  public static DriverPresenter provideOrderFragmentPresenter(DriverPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
