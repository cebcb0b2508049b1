/*
 * Sets the presenter on a ServiceFragment from ServiceProviderModule's
 * provideServiceProviderFragmentPresenter. A caller creates the component via builder(),
 * serviceProviderModule(...) and build(), then passes each fragment to initServiceFragment. Every
 * injection draws on the single module captured from the Builder at construction.
 */
package com.dalvolin.saajishi.dagger2.component.fragment;

import com.dalvolin.saajishi.dagger2.module.fragment.ServiceProviderModule;
import com.dalvolin.saajishi.dagger2.module.fragment.ServiceProviderModule_ProvideServiceProviderFragmentPresenterFactory;
import com.dalvolin.saajishi.modules.main.ui.ServiceFragment;
import com.dalvolin.saajishi.modules.main.ui.ServiceFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerServiceProviderFragmentComponent implements ServiceProviderFragmentComponent {
  /**
   * Copied once from the Builder, so setting another module on the Builder after build() does not
   * affect this component.
   */
  private ServiceProviderModule serviceProviderModule;

  private DaggerServiceProviderFragmentComponent(Builder builder) {
    this.serviceProviderModule = builder.serviceProviderModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initServiceFragment(ServiceFragment mServiceFragment) {
    injectServiceFragment(mServiceFragment);
  }

  private ServiceFragment injectServiceFragment(ServiceFragment instance) {
    // Each injection calls the module's provider again. The component keeps no presenter of its
    // own.
    ServiceFragment_MembersInjector.injectPresenter(
        instance,
        ServiceProviderModule_ProvideServiceProviderFragmentPresenterFactory
            .provideServiceProviderFragmentPresenter(serviceProviderModule));
    return instance;
  }

  public static final class Builder {
    private ServiceProviderModule serviceProviderModule;

    private Builder() {}

    public ServiceProviderFragmentComponent build() {
      // Guards against build() being called before serviceProviderModule(...), which would
      // otherwise leave the component's module field null.
      if (serviceProviderModule == null) {
        throw new IllegalStateException(ServiceProviderModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceProviderFragmentComponent(this);
    }

    public Builder serviceProviderModule(ServiceProviderModule serviceProviderModule) {
      this.serviceProviderModule = Preconditions.checkNotNull(serviceProviderModule);
      return this;
    }
  }
}
