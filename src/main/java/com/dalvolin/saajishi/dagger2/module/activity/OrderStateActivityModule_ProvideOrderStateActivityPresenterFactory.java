/*
 * Dagger Factory for ReadySetOutPresenter over one OrderStateActivityModule; get() forwards to a
 * static helper that calls the module and checks for null.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.task.presenter.ReadySetOutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderStateActivityModule_ProvideOrderStateActivityPresenterFactory implements Factory<ReadySetOutPresenter> {
  /**
   * Every get() uses this module, so presenters share its activity and callback.
   */
  private final OrderStateActivityModule module;

  public OrderStateActivityModule_ProvideOrderStateActivityPresenterFactory(OrderStateActivityModule module) {
    this.module = module;
  }

  @Override
  public ReadySetOutPresenter get() {
    return provideOrderStateActivityPresenter(module);
  }

  public static OrderStateActivityModule_ProvideOrderStateActivityPresenterFactory create(OrderStateActivityModule module) {
    return new OrderStateActivityModule_ProvideOrderStateActivityPresenterFactory(module);
  }

  /**
   * Throws a NullPointerException with the quoted message if the module's provide method returns
   * null.
   */
  public static ReadySetOutPresenter provideOrderStateActivityPresenter(OrderStateActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderStateActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
