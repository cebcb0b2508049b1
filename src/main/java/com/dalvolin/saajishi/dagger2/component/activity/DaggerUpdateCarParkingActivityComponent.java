/*
 * Builds a component that sets the presenter of an UpdateCarParkingActivity. It uses
 * UpdateCarTypeActivityModule and its car-type presenter provider, the same pair that
 * DaggerUpdateCarTypeActivityComponent uses. Call builder(), then
 * updateCarTypeActivityModule(...), then build(), and then pass the activity to
 * initUpdateCarParkingActivity. The module is held for the component's lifetime, and no presenter
 * is cached.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.UpdateCarTypeActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.UpdateCarTypeActivityModule_ProvideUpdateCarTypeActivityPresenterFactory;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarParkingActivity;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarParkingActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUpdateCarParkingActivityComponent implements UpdateCarParkingActivityComponent {
  /**
   * Copied from the builder, whose checks keep it non-null.
   */
  private final UpdateCarTypeActivityModule updateCarTypeActivityModule;

  private DaggerUpdateCarParkingActivityComponent(Builder builder) {
    this.updateCarTypeActivityModule = builder.updateCarTypeActivityModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initUpdateCarParkingActivity(UpdateCarParkingActivity updateCarParkingActivity) {
    injectUpdateCarParkingActivity(updateCarParkingActivity);
  }

  private UpdateCarParkingActivity injectUpdateCarParkingActivity(UpdateCarParkingActivity instance) {
    // Each call runs the car-type provider again and assigns its result to the parking activity's
    // presenter.
    UpdateCarParkingActivity_MembersInjector.injectPresenter(instance, UpdateCarTypeActivityModule_ProvideUpdateCarTypeActivityPresenterFactory.provideUpdateCarTypeActivityPresenter(updateCarTypeActivityModule));
    return instance;
  }

  public static final class Builder {
    private UpdateCarTypeActivityModule updateCarTypeActivityModule;

    private Builder() {
    }

    public Builder updateCarTypeActivityModule(UpdateCarTypeActivityModule updateCarTypeActivityModule) {
      // A null module throws NullPointerException here, before build() is reached.
      this.updateCarTypeActivityModule = Preconditions.checkNotNull(updateCarTypeActivityModule);
      return this;
    }

    public UpdateCarParkingActivityComponent build() {
      // Throws IllegalStateException when no module was set.
      Preconditions.checkBuilderRequirement(updateCarTypeActivityModule, UpdateCarTypeActivityModule.class);
      return new DaggerUpdateCarParkingActivityComponent(this);
    }
  }
}
