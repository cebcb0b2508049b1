/*
 * Builds a component that sets the presenter of a ServiceRejectOrderActivity from an
 * OrderPresenterModule given to its builder. Callers chain builder(), then
 * orderPresenterModule(...), then build(), and then pass the activity to
 * initServiceRejectOrderActivity. The module is the component's only state and stays fixed once
 * built.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule_ProvideOrderFragmentPresenterFactory;
import com.dalvolin.saajishi.modules.task.ui.ServiceRejectOrderActivity;
import com.dalvolin.saajishi.modules.task.ui.ServiceRejectOrderActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerServiceRejectOrderPresenterActivityComponent implements ServiceRejectOrderPresenterActivityComponent {
  /**
   * Never null after construction, because the builder rejects a null module and build() refuses
   * to run without one.
   */
  private final OrderPresenterModule orderPresenterModule;

  private DaggerServiceRejectOrderPresenterActivityComponent(Builder builder) {
    this.orderPresenterModule = builder.orderPresenterModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initServiceRejectOrderActivity(ServiceRejectOrderActivity serviceRejectOrderActivity) {
    injectServiceRejectOrderActivity(serviceRejectOrderActivity);
  }

  private ServiceRejectOrderActivity injectServiceRejectOrderActivity(ServiceRejectOrderActivity instance) {
    // Calls the module's provideOrderFragmentPresenter through its factory on every injection. The
    // component keeps no presenter, so each activity gets the result of its own call.
    ServiceRejectOrderActivity_MembersInjector.injectPresenter(instance, OrderPresenterModule_ProvideOrderFragmentPresenterFactory.provideOrderFragmentPresenter(orderPresenterModule));
    return instance;
  }

  public static final class Builder {
    private OrderPresenterModule orderPresenterModule;

    private Builder() {
    }

    public Builder orderPresenterModule(OrderPresenterModule orderPresenterModule) {
      // A null module throws NullPointerException here, before build() is reached.
      this.orderPresenterModule = Preconditions.checkNotNull(orderPresenterModule);
      return this;
    }

    public ServiceRejectOrderPresenterActivityComponent build() {
      // Throws IllegalStateException when orderPresenterModule(...) was never called.
      Preconditions.checkBuilderRequirement(orderPresenterModule, OrderPresenterModule.class);
      return new DaggerServiceRejectOrderPresenterActivityComponent(this);
    }
  }
}
