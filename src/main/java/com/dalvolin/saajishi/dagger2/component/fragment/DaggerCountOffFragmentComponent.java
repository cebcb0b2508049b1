/*
 * Injects a CountOffFragment with the presenter that OrderDetailsActivityModule provides. Callers
 * go builder(), then orderDetailsActivityModule(...), then build(), and pass each fragment to
 * initCountOffFragment. The module given to the Builder is copied into the component once and
 * reused for every injection it performs.
 */
package com.dalvolin.saajishi.dagger2.component.fragment;

import com.dalvolin.saajishi.dagger2.module.activity.OrderDetailsActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.OrderDetailsActivityModule_ProvideOrderBaseActivityPresenterFactory;
import com.dalvolin.saajishi.modules.details.ui.CountOffFragment;
import com.dalvolin.saajishi.modules.details.ui.CountOffFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCountOffFragmentComponent implements CountOffFragmentComponent {
  private OrderDetailsActivityModule orderDetailsActivityModule;

  private DaggerCountOffFragmentComponent(Builder builder) {
    this.orderDetailsActivityModule = builder.orderDetailsActivityModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initCountOffFragment(CountOffFragment mCountOffFragment) {
    injectCountOffFragment(mCountOffFragment);
  }

  private CountOffFragment injectCountOffFragment(CountOffFragment instance) {
    // The provider method is called anew on every injection and nothing is cached here, so two
    // fragments passed in get two separate calls to the module.
    CountOffFragment_MembersInjector.injectPresenter(
        instance,
        OrderDetailsActivityModule_ProvideOrderBaseActivityPresenterFactory
            .provideOrderBaseActivityPresenter(orderDetailsActivityModule));
    return instance;
  }

  public static final class Builder {
    private OrderDetailsActivityModule orderDetailsActivityModule;

    private Builder() {}

    public CountOffFragmentComponent build() {
      // If the module setter was skipped, build fails here with IllegalStateException naming the
      // module class, rather than failing later during injection.
      if (orderDetailsActivityModule == null) {
        throw new IllegalStateException(OrderDetailsActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCountOffFragmentComponent(this);
    }

    public Builder orderDetailsActivityModule(OrderDetailsActivityModule orderDetailsActivityModule) {
      this.orderDetailsActivityModule = Preconditions.checkNotNull(orderDetailsActivityModule);
      return this;
    }
  }
}
