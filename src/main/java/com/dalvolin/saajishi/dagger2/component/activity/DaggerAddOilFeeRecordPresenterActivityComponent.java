/*
 * Implements AddOilFeeRecordPresenterActivityComponent. The nested Builder gathers the one module,
 * build() checks that it was set and passes it to the private constructor, and in() turns that
 * module into a presenter for the activity. The module sits in a final field for the component's
 * whole life, so every in() call draws on the same module instance. Callers must go through
 * builder(), then addOilFeeRecordActivityModule(...), then build(), and only then call in(...).
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.AddOilFeeRecordActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.AddOilFeeRecordActivityModule_ProvideAddOilFeeRecordActivityPresenterFactory;
import com.dalvolin.saajishi.modules.register.ui.AddOilFeeRecordActivity;
import com.dalvolin.saajishi.modules.register.ui.AddOilFeeRecordActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddOilFeeRecordPresenterActivityComponent implements AddOilFeeRecordPresenterActivityComponent {
  private final AddOilFeeRecordActivityModule addOilFeeRecordActivityModule;

  private DaggerAddOilFeeRecordPresenterActivityComponent(
      AddOilFeeRecordActivityModule addOilFeeRecordActivityModuleParam) {
    this.addOilFeeRecordActivityModule = addOilFeeRecordActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(AddOilFeeRecordActivity addOilFeeRecordActivity) {
    injectAddOilFeeRecordActivity(addOilFeeRecordActivity);
  }

  private AddOilFeeRecordActivity injectAddOilFeeRecordActivity(
      AddOilFeeRecordActivity addOilFeeRecordActivity) {
    // The presenter factory is called on every injection and nothing is cached here. Two in()
    // calls on one component therefore make two provider calls, and whether they yield the same
    // presenter is up to the module.
    AddOilFeeRecordActivity_MembersInjector.injectPresenter(
        addOilFeeRecordActivity,
        AddOilFeeRecordActivityModule_ProvideAddOilFeeRecordActivityPresenterFactory.provideAddOilFeeRecordActivityPresenter(this.addOilFeeRecordActivityModule));
    return addOilFeeRecordActivity;
  }

  public static final class Builder {
    private AddOilFeeRecordActivityModule addOilFeeRecordActivityModule;

    private Builder() {
    }

    public Builder addOilFeeRecordActivityModule(
        AddOilFeeRecordActivityModule addOilFeeRecordActivityModule) {
      // A null module fails here at once with a NullPointerException. Calling this setter twice
      // keeps the last module.
      this.addOilFeeRecordActivityModule = Preconditions.checkNotNull(addOilFeeRecordActivityModule);
      return this;
    }

    public AddOilFeeRecordPresenterActivityComponent build() {
      // This catches the case where the setter was never called. The exception message names the
      // module class followed by " must be set".
      if (addOilFeeRecordActivityModule == null) {
        throw new IllegalStateException(AddOilFeeRecordActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddOilFeeRecordPresenterActivityComponent(addOilFeeRecordActivityModule);
    }
  }
}
