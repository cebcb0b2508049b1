/*
 * Sets the presenter on an OrderDetailsActivity using an OrderDetailsActivityModule. A Builder
 * gathers the module, and build() refuses to continue without it. The component stores the module,
 * and every in() call obtains a presenter through the module's factory and injects it into the
 * activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.OrderDetailsActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.OrderDetailsActivityModule_ProvideOrderBaseActivityPresenterFactory;
import com.dalvolin.saajishi.modules.details.ui.OrderDetailsActivity;
import com.dalvolin.saajishi.modules.details.ui.OrderDetailsActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOrderDetailsActivityComponent implements OrderDetailsActivityComponent {
  /**
   * This is final and set once, so every activity injected by this component is served from the
   * same module.
   */
  private final OrderDetailsActivityModule orderDetailsActivityModule;

  private DaggerOrderDetailsActivityComponent(
      OrderDetailsActivityModule orderDetailsActivityModuleParam) {

    this.orderDetailsActivityModule = orderDetailsActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(OrderDetailsActivity orderDetailsActivity) {
    // This only forwards to the private helper, and the returned instance is not used.
    injectOrderDetailsActivity(orderDetailsActivity);
  }

  private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
    // The factory method here is provideOrderBaseActivityPresenter, not one named after order
    // details, and it runs on every injection.
    OrderDetailsActivity_MembersInjector.injectPresenter(instance, OrderDetailsActivityModule_ProvideOrderBaseActivityPresenterFactory.provideOrderBaseActivityPresenter(orderDetailsActivityModule));
    return instance;
  }

  public static final class Builder {
    private OrderDetailsActivityModule orderDetailsActivityModule;

    private Builder() {
    }

    public Builder orderDetailsActivityModule(
        OrderDetailsActivityModule orderDetailsActivityModule) {
      // Null is refused at once. A later call replaces the stored module.
      this.orderDetailsActivityModule = Preconditions.checkNotNull(orderDetailsActivityModule);
      return this;
    }

    public OrderDetailsActivityComponent build() {
      // This fails only if the setter was never called, because the setter cannot store null.
      if (orderDetailsActivityModule == null) {
        throw new IllegalStateException(OrderDetailsActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailsActivityComponent(orderDetailsActivityModule);
    }
  }
}
