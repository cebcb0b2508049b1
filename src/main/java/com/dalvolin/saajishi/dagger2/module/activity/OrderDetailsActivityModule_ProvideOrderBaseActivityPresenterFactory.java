/*
 * Dagger Factory for OrderDetailsPresenter that holds one OrderDetailsActivityModule and obtains
 * presenters from its provideOrderBaseActivityPresenter method.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.details.presenter.OrderDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderDetailsActivityModule_ProvideOrderBaseActivityPresenterFactory implements Factory<OrderDetailsPresenter> {
  private final OrderDetailsActivityModule module;

  public OrderDetailsActivityModule_ProvideOrderBaseActivityPresenterFactory(OrderDetailsActivityModule module) {
    this.module = module;
  }

  /**
   * Forwards to the static helper so both entry points share its null check.
   */
  @Override
  public OrderDetailsPresenter get() {
    return provideOrderBaseActivityPresenter(module);
  }

  public static OrderDetailsActivityModule_ProvideOrderBaseActivityPresenterFactory create(OrderDetailsActivityModule module) {
    return new OrderDetailsActivityModule_ProvideOrderBaseActivityPresenterFactory(module);
  }

  /**
   * Calls the module's provide method and throws a NullPointerException with the quoted message
   * when it returns null, instead of returning null.
   */
  public static OrderDetailsPresenter provideOrderBaseActivityPresenter(OrderDetailsActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideOrderBaseActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
