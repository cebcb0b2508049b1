/*
 * Supplies a PoiSearchActivity with its presenter from an OrderPresenterModule, which is the same
 * module type used for the PicTemplate activity. Callers build it through the Builder. After that,
 * initPoiSearchActivity() asks the module's factory for a presenter and writes it into the
 * activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule;
import com.dalvolin.saajishi.dagger2.module.fragment.OrderPresenterModule_ProvideOrderFragmentPresenterFactory;
import com.dalvolin.saajishi.modules.map.PoiSearchActivity;
import com.dalvolin.saajishi.modules.map.PoiSearchActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPoiSearchActivityComponent implements PoiSearchActivityComponent {
  /**
   * This is assigned once, so all injections from this component share this module.
   */
  private final OrderPresenterModule orderPresenterModule;

  private DaggerPoiSearchActivityComponent(OrderPresenterModule orderPresenterModuleParam) {

    this.orderPresenterModule = orderPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initPoiSearchActivity(PoiSearchActivity poiSearchActivity) {
    // The entry point is initPoiSearchActivity rather than in, and it only forwards to the helper.
    injectPoiSearchActivity(poiSearchActivity);
  }

  private PoiSearchActivity injectPoiSearchActivity(PoiSearchActivity instance) {
    // This uses injectMPresenter and the order fragment presenter factory. A presenter is
    // requested on each call.
    PoiSearchActivity_MembersInjector.injectMPresenter(instance, OrderPresenterModule_ProvideOrderFragmentPresenterFactory.provideOrderFragmentPresenter(orderPresenterModule));
    return instance;
  }

  public static final class Builder {
    private OrderPresenterModule orderPresenterModule;

    private Builder() {
    }

    public Builder orderPresenterModule(OrderPresenterModule orderPresenterModule) {
      // Null triggers an immediate NullPointerException. The last module set is the one used.
      this.orderPresenterModule = Preconditions.checkNotNull(orderPresenterModule);
      return this;
    }

    public PoiSearchActivityComponent build() {
      // This can only be reached with null when the setter was skipped.
      if (orderPresenterModule == null) {
        throw new IllegalStateException(OrderPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPoiSearchActivityComponent(orderPresenterModule);
    }
  }
}
