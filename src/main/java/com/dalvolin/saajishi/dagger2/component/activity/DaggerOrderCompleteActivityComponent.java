/*
 * Injects an OrderCompleteActivity with a presenter from an OrderCompletionActivityModule. The
 * Builder must receive the module before build(), or build() throws. The built component holds the
 * module, and whenever in() runs, it fetches a presenter through the module's factory and sets it
 * on the activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.OrderCompletionActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.OrderCompletionActivityModule_ProvideOrderCompletionActivityPresenterFactory;
import com.dalvolin.saajishi.modules.task.ui.OrderCompleteActivity;
import com.dalvolin.saajishi.modules.task.ui.OrderCompleteActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOrderCompleteActivityComponent implements OrderCompleteActivityComponent {
  /**
   * The module type says OrderCompletion, while the component and the activity say OrderComplete,
   * so searching for one spelling misses the other.
   */
  private final OrderCompletionActivityModule orderCompletionActivityModule;

  private DaggerOrderCompleteActivityComponent(
      OrderCompletionActivityModule orderCompletionActivityModuleParam) {

    this.orderCompletionActivityModule = orderCompletionActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(OrderCompleteActivity orderCompleteActivity) {
    injectOrderCompleteActivity(orderCompleteActivity);
  }

  private OrderCompleteActivity injectOrderCompleteActivity(OrderCompleteActivity instance) {
    // The presenter is obtained fresh from the factory on each call, and the activity is the only
    // place it is stored.
    OrderCompleteActivity_MembersInjector.injectPresenter(instance, OrderCompletionActivityModule_ProvideOrderCompletionActivityPresenterFactory.provideOrderCompletionActivityPresenter(orderCompletionActivityModule));
    return instance;
  }

  public static final class Builder {
    private OrderCompletionActivityModule orderCompletionActivityModule;

    private Builder() {
    }

    public Builder orderCompletionActivityModule(
        OrderCompletionActivityModule orderCompletionActivityModule) {
      // A null fails immediately with a NullPointerException. Repeated calls keep only the latest
      // module.
      this.orderCompletionActivityModule = Preconditions.checkNotNull(orderCompletionActivityModule);
      return this;
    }

    public OrderCompleteActivityComponent build() {
      // Null is possible here only when the setter was never called.
      if (orderCompletionActivityModule == null) {
        throw new IllegalStateException(OrderCompletionActivityModule.class.getCanonicalName() + " must be set");
      }
      // Each build() creates a new component, but components built from one Builder share the same
      // module object.
      return new DaggerOrderCompleteActivityComponent(orderCompletionActivityModule);
    }
  }
}
