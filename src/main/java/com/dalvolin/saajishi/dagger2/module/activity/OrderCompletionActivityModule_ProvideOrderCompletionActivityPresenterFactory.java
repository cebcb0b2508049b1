/*
 * Dagger Factory for OrderCompletePresenter wrapping one OrderCompletionActivityModule; get()
 * forwards to a static helper that calls the module and rejects null.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.task.presenter.OrderCompletePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderCompletionActivityModule_ProvideOrderCompletionActivityPresenterFactory implements Factory<OrderCompletePresenter> {
  private final OrderCompletionActivityModule module;

  public OrderCompletionActivityModule_ProvideOrderCompletionActivityPresenterFactory(OrderCompletionActivityModule module) {
    this.module = module;
  }

  @Override
  public OrderCompletePresenter get() {
    return provideOrderCompletionActivityPresenter(module);
  }

  /**
   * Same effect as the public constructor; the module is kept as passed.
   */
  public static OrderCompletionActivityModule_ProvideOrderCompletionActivityPresenterFactory create(OrderCompletionActivityModule module) {
    return new OrderCompletionActivityModule_ProvideOrderCompletionActivityPresenterFactory(module);
  }

  /**
   * Static so code holding only a module can use it; a null from the provide method becomes a
   * NullPointerException with the quoted message.
   */
  public static OrderCompletePresenter provideOrderCompletionActivityPresenter(OrderCompletionActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderCompletionActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
