/*
 * Fills in the presenter of a ReadySetOutActivity with one taken from an OrderStateActivityModule,
 * even though the component is named for order state. The flow is builder(), then the module
 * setter, then build(), which checks the module is present. The component then calls in() for each
 * activity to inject.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.OrderStateActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.OrderStateActivityModule_ProvideOrderStateActivityPresenterFactory;
import com.dalvolin.saajishi.modules.task.ui.ReadySetOutActivity;
import com.dalvolin.saajishi.modules.task.ui.ReadySetOutActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOrderStateActivityComponent implements OrderStateActivityComponent {
  /**
   * This is held for the component's lifetime and shared by all of its injections.
   */
  private final OrderStateActivityModule orderStateActivityModule;

  private DaggerOrderStateActivityComponent(
      OrderStateActivityModule orderStateActivityModuleParam) {

    this.orderStateActivityModule = orderStateActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(ReadySetOutActivity readySetOutActivity) {
    // The parameter type is ReadySetOutActivity, and this only forwards to the helper.
    injectReadySetOutActivity(readySetOutActivity);
  }

  private ReadySetOutActivity injectReadySetOutActivity(ReadySetOutActivity instance) {
    // The presenter comes from provideOrderStateActivityPresenter on each call. Nothing is cached
    // in this class.
    ReadySetOutActivity_MembersInjector.injectPresenter(instance, OrderStateActivityModule_ProvideOrderStateActivityPresenterFactory.provideOrderStateActivityPresenter(orderStateActivityModule));
    return instance;
  }

  public static final class Builder {
    private OrderStateActivityModule orderStateActivityModule;

    private Builder() {
    }

    public Builder orderStateActivityModule(OrderStateActivityModule orderStateActivityModule) {
      // A null module throws a NullPointerException here. Setting the module again overwrites the
      // old one.
      this.orderStateActivityModule = Preconditions.checkNotNull(orderStateActivityModule);
      return this;
    }

    public OrderStateActivityComponent build() {
      // The field is null only when the setter was skipped.
      if (orderStateActivityModule == null) {
        throw new IllegalStateException(OrderStateActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderStateActivityComponent(orderStateActivityModule);
    }
  }
}
