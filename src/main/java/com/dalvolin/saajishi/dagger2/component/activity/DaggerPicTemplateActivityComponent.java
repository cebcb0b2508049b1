/*
 * Injects a PicTemplateActivity's presenter from an OrderPresenterModule. This module type is also
 * used by the PoiSearch, RefuseOrder and ReturnFeedback components. The Builder needs the module
 * before build(). After that, initPicTemplateActivity() pulls a presenter through the module's
 * factory and stores it on the activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule_ProvideOrderFragmentPresenterFactory;
import com.dalvolin.saajishi.modules.task.ui.PicTemplateActivity;
import com.dalvolin.saajishi.modules.task.ui.PicTemplateActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPicTemplateActivityComponent implements PicTemplateActivityComponent {
  /**
   * This is final and set only by the constructor, so each injection uses this same module object.
   */
  private final OrderPresenterModule orderPresenterModule;

  private DaggerPicTemplateActivityComponent(OrderPresenterModule orderPresenterModuleParam) {

    this.orderPresenterModule = orderPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initPicTemplateActivity(PicTemplateActivity picTemplateActivity) {
    // The interface entry point here is initPicTemplateActivity, not in, and it only forwards.
    injectPicTemplateActivity(picTemplateActivity);
  }

  private PicTemplateActivity injectPicTemplateActivity(PicTemplateActivity instance) {
    // The target field is set through injectMPresenter, and the value comes from the factory named
    // for the order fragment presenter.
    PicTemplateActivity_MembersInjector.injectMPresenter(instance, OrderPresenterModule_ProvideOrderFragmentPresenterFactory.provideOrderFragmentPresenter(orderPresenterModule));
    return instance;
  }

  public static final class Builder {
    private OrderPresenterModule orderPresenterModule;

    private Builder() {
    }

    public Builder orderPresenterModule(OrderPresenterModule orderPresenterModule) {
      // Null fails at once. A second call replaces the first module.
      this.orderPresenterModule = Preconditions.checkNotNull(orderPresenterModule);
      return this;
    }

    public PicTemplateActivityComponent build() {
      // This throws only if the setter was never called.
      if (orderPresenterModule == null) {
        throw new IllegalStateException(OrderPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPicTemplateActivityComponent(orderPresenterModule);
    }
  }
}
