/*
 * Fills a DetailsFragment's presenter from OrderDetailsActivityModule, through the same provider
 * method the count-off component uses. A component is made through builder(), the module setter
 * and build(). Each call to in() runs one injection using the single module instance held in
 * orderDetailsActivityModule.
 */
package com.dalvolin.saajishi.dagger2.component.fragment;

import com.dalvolin.saajishi.dagger2.module.activity.OrderDetailsActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.OrderDetailsActivityModule_ProvideOrderBaseActivityPresenterFactory;
import com.dalvolin.saajishi.modules.details.ui.DetailsFragment;
import com.dalvolin.saajishi.modules.details.ui.DetailsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDetailsFragmentComponent implements DetailsFragmentComponent {
  private OrderDetailsActivityModule orderDetailsActivityModule;

  private DaggerDetailsFragmentComponent(Builder builder) {
    this.orderDetailsActivityModule = builder.orderDetailsActivityModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(DetailsFragment mDetailsFragment) {
    injectDetailsFragment(mDetailsFragment);
  }

  private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
    // The instance is returned but in() discards it, and the presenter comes from a fresh call to
    // the module's provider for each fragment.
    DetailsFragment_MembersInjector.injectPresenter(
        instance,
        OrderDetailsActivityModule_ProvideOrderBaseActivityPresenterFactory
            .provideOrderBaseActivityPresenter(orderDetailsActivityModule));
    return instance;
  }

  public static final class Builder {
    private OrderDetailsActivityModule orderDetailsActivityModule;

    private Builder() {}

    public DetailsFragmentComponent build() {
      if (orderDetailsActivityModule == null) {
        throw new IllegalStateException(OrderDetailsActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailsFragmentComponent(this);
    }

    public Builder orderDetailsActivityModule(OrderDetailsActivityModule orderDetailsActivityModule) {
      // Null is rejected at this point by checkNotNull, so the null check in build only trips when
      // this setter was never called.
      this.orderDetailsActivityModule = Preconditions.checkNotNull(orderDetailsActivityModule);
      return this;
    }
  }
}
