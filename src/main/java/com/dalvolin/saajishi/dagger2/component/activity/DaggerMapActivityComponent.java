/*
 * Implements MapActivityComponent for a MapActivity, drawing on OrderPresenterModule, the same
 * module that supplies the order presenter elsewhere. The Builder requires that module, and the
 * component stores it in a final field. Each initMapActivity call asks the module's order fragment
 * presenter provider for a presenter and injects it into the activity's mPresenter member. An
 * unset module makes build() throw, and a null one makes the setter throw.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule_ProvideOrderFragmentPresenterFactory;
import com.dalvolin.saajishi.modules.task.ui.MapActivity;
import com.dalvolin.saajishi.modules.task.ui.MapActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMapActivityComponent implements MapActivityComponent {
  private final OrderPresenterModule orderPresenterModule;

  private DaggerMapActivityComponent(OrderPresenterModule orderPresenterModuleParam) {
    this.orderPresenterModule = orderPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initMapActivity(MapActivity mapActivity) {
    injectMapActivity(mapActivity);
  }

  private MapActivity injectMapActivity(MapActivity mapActivity) {
    // The member set here is injectMPresenter, not injectPresenter. The provider is called on each
    // injection, so sharing between map activities depends on the module.
    MapActivity_MembersInjector.injectMPresenter(
        mapActivity, OrderPresenterModule_ProvideOrderFragmentPresenterFactory.provideOrderFragmentPresenter(this.orderPresenterModule));
    return mapActivity;
  }

  public static final class Builder {
    private OrderPresenterModule orderPresenterModule;

    private Builder() {
    }

    public Builder orderPresenterModule(OrderPresenterModule orderPresenterModule) {
      this.orderPresenterModule = Preconditions.checkNotNull(orderPresenterModule);
      return this;
    }

    public MapActivityComponent build() {
      if (orderPresenterModule == null) {
        throw new IllegalStateException(OrderPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapActivityComponent(orderPresenterModule);
    }
  }
}
