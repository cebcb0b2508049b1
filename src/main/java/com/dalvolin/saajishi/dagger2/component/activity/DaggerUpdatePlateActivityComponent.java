/*
 * Builds a component that sets the presenter of an UpdateCarNoActivity from an
 * UpdatePlateActivityModule supplied to its builder. Callers chain builder(), then
 * updatePlateActivityModule(...), then build(), and then call in(activity), which forwards to
 * injectUpdateCarNoActivity. The module is the only state held and does not change after build().
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.UpdatePlateActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.UpdatePlateActivityModule_ProvideUpdatePlateActivityPresenterFactory;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarNoActivity;
import com.dalvolin.saajishi.modules.car.ui.UpdateCarNoActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUpdatePlateActivityComponent implements UpdatePlateActivityComponent {
  /**
   * Kept non-null by the builder's two checks.
   */
  private final UpdatePlateActivityModule updatePlateActivityModule;

  private DaggerUpdatePlateActivityComponent(Builder builder) {
    this.updatePlateActivityModule = builder.updatePlateActivityModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(UpdateCarNoActivity updateCarNoActivity) {
    injectUpdateCarNoActivity(updateCarNoActivity);
  }

  private UpdateCarNoActivity injectUpdateCarNoActivity(UpdateCarNoActivity instance) {
    // Asks the module's provideUpdatePlateActivityPresenter for a presenter again on each
    // injection, because the component stores no presenter.
    UpdateCarNoActivity_MembersInjector.injectPresenter(instance, UpdatePlateActivityModule_ProvideUpdatePlateActivityPresenterFactory.provideUpdatePlateActivityPresenter(updatePlateActivityModule));
    return instance;
  }

  public static final class Builder {
    private UpdatePlateActivityModule updatePlateActivityModule;

    private Builder() {
    }

    public Builder updatePlateActivityModule(UpdatePlateActivityModule updatePlateActivityModule) {
      // Passing null throws NullPointerException here.
      this.updatePlateActivityModule = Preconditions.checkNotNull(updatePlateActivityModule);
      return this;
    }

    public UpdatePlateActivityComponent build() {
      // Throws IllegalStateException when updatePlateActivityModule(...) was not called first.
      Preconditions.checkBuilderRequirement(updatePlateActivityModule, UpdatePlateActivityModule.class);
      return new DaggerUpdatePlateActivityComponent(this);
    }
  }
}
