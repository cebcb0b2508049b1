/*
 * Injects a DriverFragment with the presenter that DriverPresenterModule's
 * provideOrderFragmentPresenter returns. The component is built in a fixed order: builder(),
 * driverPresenterModule(...), then build(). Each initDriverFragment call then writes the presenter
 * through DriverFragment_MembersInjector.injectMPresenter, using the one module kept in
 * driverPresenterModule.
 */
package com.dalvolin.saajishi.dagger2.component.fragment;

import com.dalvolin.saajishi.dagger2.module.fragment.DriverPresenterModule;
import com.dalvolin.saajishi.dagger2.module.fragment.DriverPresenterModule_ProvideOrderFragmentPresenterFactory;
import com.dalvolin.saajishi.modules.main.ui.DriverFragment;
import com.dalvolin.saajishi.modules.main.ui.DriverFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerOrderPresenterComponent implements OrderPresenterComponent {
  private DriverPresenterModule driverPresenterModule;

  private DaggerOrderPresenterComponent(Builder builder) {
    this.driverPresenterModule = builder.driverPresenterModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initDriverFragment(DriverFragment mDriverFragment) {
    injectDriverFragment(mDriverFragment);
  }

  private DriverFragment injectDriverFragment(DriverFragment instance) {
    // The presenter is obtained per call, not held by the component, so repeated injections each
    // query the module again.
    DriverFragment_MembersInjector.injectMPresenter(
        instance,
        DriverPresenterModule_ProvideOrderFragmentPresenterFactory.provideOrderFragmentPresenter(
            driverPresenterModule));
    return instance;
  }

  public static final class Builder {
    private DriverPresenterModule driverPresenterModule;

    private Builder() {}

    public OrderPresenterComponent build() {
      if (driverPresenterModule == null) {
        throw new IllegalStateException(DriverPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPresenterComponent(this);
    }

    public Builder driverPresenterModule(DriverPresenterModule driverPresenterModule) {
      // A null module fails immediately here. Leaving this setter uncalled fails later, in
      // build().
      this.driverPresenterModule = Preconditions.checkNotNull(driverPresenterModule);
      return this;
    }
  }
}
