/*
 * Gives a ReturnFeedbackActivity its presenter from an OrderPresenterModule, the same module type
 * used by several other components here. The module goes into the Builder, and build() checks that
 * it is present. Each in() call then obtains a presenter through the module's order fragment
 * factory and stores it on the activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule_ProvideOrderFragmentPresenterFactory;
import com.dalvolin.saajishi.modules.task.ui.ReturnFeedbackActivity;
import com.dalvolin.saajishi.modules.task.ui.ReturnFeedbackActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerReturnFeedbackActivityComponent implements ReturnFeedbackActivityComponent {
  /**
   * This is assigned once in the constructor and shared by all injections from this component.
   */
  private final OrderPresenterModule orderPresenterModule;

  private DaggerReturnFeedbackActivityComponent(OrderPresenterModule orderPresenterModuleParam) {

    this.orderPresenterModule = orderPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(ReturnFeedbackActivity returnFeedbackActivity) {
    // This forwards to the helper and drops its return value.
    injectReturnFeedbackActivity(returnFeedbackActivity);
  }

  private ReturnFeedbackActivity injectReturnFeedbackActivity(ReturnFeedbackActivity instance) {
    // This uses injectPresenter, not injectMPresenter, for this activity. The presenter factory is
    // called again on every injection.
    ReturnFeedbackActivity_MembersInjector.injectPresenter(instance, OrderPresenterModule_ProvideOrderFragmentPresenterFactory.provideOrderFragmentPresenter(orderPresenterModule));
    return instance;
  }

  public static final class Builder {
    private OrderPresenterModule orderPresenterModule;

    private Builder() {
    }

    public Builder orderPresenterModule(OrderPresenterModule orderPresenterModule) {
      // A null module fails at once. A repeated call overwrites the earlier module.
      this.orderPresenterModule = Preconditions.checkNotNull(orderPresenterModule);
      return this;
    }

    public ReturnFeedbackActivityComponent build() {
      // This throws only if the setter was never called.
      if (orderPresenterModule == null) {
        throw new IllegalStateException(OrderPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerReturnFeedbackActivityComponent(orderPresenterModule);
    }
  }
}
