/*
 * Exposes OrderPresenterModule as a Factory of OrderPresenter. get() hands the stored module to a
 * static method, which calls provideOrderFragmentPresenter and refuses a null result.
 */
package com.dalvolin.saajishi.dagger2.module.fragment;

import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderPresenterModule_ProvideOrderFragmentPresenterFactory implements Factory<OrderPresenter> {
  /**
   * Fixed at construction and read on each call to get().
   */
  private final OrderPresenterModule module;

  public OrderPresenterModule_ProvideOrderFragmentPresenterFactory(OrderPresenterModule module) {
    this.module = module;
  }

  @Override 
  public OrderPresenter get() {
    // Nothing is cached, so the module runs on every call.
    return provideOrderFragmentPresenter(module);
  }

  public static OrderPresenterModule_ProvideOrderFragmentPresenterFactory create(OrderPresenterModule module) {
    return new OrderPresenterModule_ProvideOrderFragmentPresenterFactory(module);
  }

  /**
   * Throws NullPointerException with this message when the module yields null.
   */
  public static OrderPresenter provideOrderFragmentPresenter(OrderPresenterModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
