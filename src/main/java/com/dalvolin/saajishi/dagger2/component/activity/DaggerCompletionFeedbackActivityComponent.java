/*
 * Implements CompletionFeedbackActivityComponent, the only component here built from two modules.
 * The Builder collects CompletionFeedbackActivityModule and OrderPresenterModule, and build()
 * refuses to continue unless both are present. Both modules are then kept in final fields. Each
 * initCompletionFeedbackActivity call fills two separate members of the activity: a presenter from
 * the completion-feedback module's photo presenter provider, and an order presenter from
 * OrderPresenterModule. The activity therefore receives its two presenters from different modules,
 * each chosen at build time and fixed for the component's life.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.CompletionFeedbackActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.CompletionFeedbackActivityModule_ProvidePhotoActivityPresenterFactory;
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule_ProvideOrderFragmentPresenterFactory;
import com.dalvolin.saajishi.modules.task.ui.CompletionFeedbackActivity;
import com.dalvolin.saajishi.modules.task.ui.CompletionFeedbackActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCompletionFeedbackActivityComponent implements CompletionFeedbackActivityComponent {
  private final CompletionFeedbackActivityModule completionFeedbackActivityModule;

  private final OrderPresenterModule orderPresenterModule;

  /**
   * The constructor assigns its arguments without checks. It is private, and the Builder is the
   * only caller, so both values are already known to be non-null.
   */
  private DaggerCompletionFeedbackActivityComponent(
      CompletionFeedbackActivityModule completionFeedbackActivityModuleParam,
      OrderPresenterModule orderPresenterModuleParam) {
    this.completionFeedbackActivityModule = completionFeedbackActivityModuleParam;
    this.orderPresenterModule = orderPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initCompletionFeedbackActivity(CompletionFeedbackActivity completionFeedbackActivity) {
    injectCompletionFeedbackActivity(completionFeedbackActivity);
  }

  private CompletionFeedbackActivity injectCompletionFeedbackActivity(
      CompletionFeedbackActivity completionFeedbackActivity) {
    // The main presenter is injected first and the order presenter second. Each comes from its own
    // provider call made during this injection, and both go into the activity before it is
    // returned.
    CompletionFeedbackActivity_MembersInjector.injectPresenter(
        completionFeedbackActivity, CompletionFeedbackActivityModule_ProvidePhotoActivityPresenterFactory.providePhotoActivityPresenter(this.completionFeedbackActivityModule));
    // The order presenter is a separate member from the presenter above. OrderPresenterModule's
    // order fragment presenter provider is the one that supplies it here.
    CompletionFeedbackActivity_MembersInjector.injectOrderPresenter(
        completionFeedbackActivity, OrderPresenterModule_ProvideOrderFragmentPresenterFactory.provideOrderFragmentPresenter(this.orderPresenterModule));
    return completionFeedbackActivity;
  }

  public static final class Builder {
    private CompletionFeedbackActivityModule completionFeedbackActivityModule;

    private OrderPresenterModule orderPresenterModule;

    private Builder() {
    }

    public Builder completionFeedbackActivityModule(
        CompletionFeedbackActivityModule completionFeedbackActivityModule) {
      // Null is rejected at once with a NullPointerException. Calling the setter again keeps only
      // the latest module.
      this.completionFeedbackActivityModule = Preconditions.checkNotNull(completionFeedbackActivityModule);
      return this;
    }

    public Builder orderPresenterModule(OrderPresenterModule orderPresenterModule) {
      this.orderPresenterModule = Preconditions.checkNotNull(orderPresenterModule);
      return this;
    }

    public CompletionFeedbackActivityComponent build() {
      // The checks run in a fixed order. If both modules are missing, the exception names
      // CompletionFeedbackActivityModule, and the missing OrderPresenterModule only shows up on
      // the next attempt.
      if (completionFeedbackActivityModule == null) {
        throw new IllegalStateException(CompletionFeedbackActivityModule.class.getCanonicalName() + " must be set");
      }
      // Reached only when the first module is set. It stops a component that has a photo presenter
      // but no order presenter.
      if (orderPresenterModule == null) {
        throw new IllegalStateException(OrderPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompletionFeedbackActivityComponent(completionFeedbackActivityModule, orderPresenterModule);
    }
  }
}
