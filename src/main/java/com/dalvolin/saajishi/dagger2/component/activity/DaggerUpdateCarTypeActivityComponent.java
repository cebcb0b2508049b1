/*
 * Builds a component that sets the presenter of an UpdateCarTypeActivity from an
 * UpdateCarTypeActivityModule passed to its builder. The required call order is builder(), then
 * updateCarTypeActivityModule(...), then build(), and then initUpdateCarTypeActivity(activity).
 * The module is the only state and is fixed at construction.
 * DaggerUpdateCarParkingActivityComponent draws on the same module type.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.UpdateCarTypeActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.UpdateCarTypeActivityModule_ProvideUpdateCarTypeActivityPresenterFactory;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarTypeActivity;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarTypeActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUpdateCarTypeActivityComponent implements UpdateCarTypeActivityComponent {
  /**
   * Non-null once constructed, because build() checks the builder's field first.
   */
  private final UpdateCarTypeActivityModule updateCarTypeActivityModule;

  private DaggerUpdateCarTypeActivityComponent(Builder builder) {
    this.updateCarTypeActivityModule = builder.updateCarTypeActivityModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initUpdateCarTypeActivity(UpdateCarTypeActivity updateCarTypeActivity) {
    injectUpdateCarTypeActivity(updateCarTypeActivity);
  }

  private UpdateCarTypeActivity injectUpdateCarTypeActivity(UpdateCarTypeActivity instance) {
    // The module's provider runs on each injection and nothing is cached here, so each activity
    // gets the result of a separate provider call.
    UpdateCarTypeActivity_MembersInjector.injectPresenter(instance, UpdateCarTypeActivityModule_ProvideUpdateCarTypeActivityPresenterFactory.provideUpdateCarTypeActivityPresenter(updateCarTypeActivityModule));
    return instance;
  }

  public static final class Builder {
    private UpdateCarTypeActivityModule updateCarTypeActivityModule;

    private Builder() {
    }

    public Builder updateCarTypeActivityModule(UpdateCarTypeActivityModule updateCarTypeActivityModule) {
      // A null module is rejected at once with NullPointerException.
      this.updateCarTypeActivityModule = Preconditions.checkNotNull(updateCarTypeActivityModule);
      return this;
    }

    public UpdateCarTypeActivityComponent build() {
      // Fails with IllegalStateException if the module setter was never called.
      Preconditions.checkBuilderRequirement(updateCarTypeActivityModule, UpdateCarTypeActivityModule.class);
      return new DaggerUpdateCarTypeActivityComponent(this);
    }
  }
}
