/*
 * Fills in the presenter of a DriverRejectOrderActivity from an OrderPresenterModule, even though
 * the component is named for refusing an order. The Builder requires the module before build().
 * After that, in() gets a presenter through the module's order fragment factory and writes it into
 * the activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule_ProvideOrderFragmentPresenterFactory;
import com.dalvolin.saajishi.modules.task.ui.DriverRejectOrderActivity;
import com.dalvolin.saajishi.modules.task.ui.DriverRejectOrderActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRefuseOrderActivityComponent implements RefuseOrderActivityComponent {
  /**
   * This is the same module type used for the PicTemplate, PoiSearch and ReturnFeedback
   * components. Here it is set once and reused for every injection.
   */
  private final OrderPresenterModule orderPresenterModule;

  private DaggerRefuseOrderActivityComponent(OrderPresenterModule orderPresenterModuleParam) {

    this.orderPresenterModule = orderPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(DriverRejectOrderActivity driverRejectOrderActivity) {
    // The parameter is a DriverRejectOrderActivity, and this only forwards to the helper.
    injectDriverRejectOrderActivity(driverRejectOrderActivity);
  }

  private DriverRejectOrderActivity injectDriverRejectOrderActivity(
      DriverRejectOrderActivity instance) {
    // This sets the activity's presenter field using the order fragment presenter factory, which
    // is asked again on each call.
    DriverRejectOrderActivity_MembersInjector.injectPresenter(instance, OrderPresenterModule_ProvideOrderFragmentPresenterFactory.provideOrderFragmentPresenter(orderPresenterModule));
    return instance;
  }

  public static final class Builder {
    private OrderPresenterModule orderPresenterModule;

    private Builder() {
    }

    public Builder orderPresenterModule(OrderPresenterModule orderPresenterModule) {
      // A null module fails at once. The last module given is the one kept.
      this.orderPresenterModule = Preconditions.checkNotNull(orderPresenterModule);
      return this;
    }

    public RefuseOrderActivityComponent build() {
      // This throws only when no module was ever set.
      if (orderPresenterModule == null) {
        throw new IllegalStateException(OrderPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRefuseOrderActivityComponent(orderPresenterModule);
    }
  }
}
