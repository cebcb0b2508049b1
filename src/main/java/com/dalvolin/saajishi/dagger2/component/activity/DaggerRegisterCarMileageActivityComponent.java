/*
 * Supplies a RegisterCarMileageActivity with its presenter, which comes from a
 * RegisterCarMileageActivityModule. The Builder collects the module, and build() throws if it was
 * never provided. The built component holds the module for its lifetime. Each in() call obtains a
 * presenter through the module's factory and injects it into the given activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.RegisterCarMileageActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.RegisterCarMileageActivityModule_ProvideRegisterCarMileageActivityPresenterFactory;
import com.dalvolin.saajishi.modules.register.ui.RegisterCarMileageActivity;
import com.dalvolin.saajishi.modules.register.ui.RegisterCarMileageActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRegisterCarMileageActivityComponent implements RegisterCarMileageActivityComponent {
  /**
   * This is final and set only in the constructor, so all injections from one component share this
   * module object.
   */
  private final RegisterCarMileageActivityModule registerCarMileageActivityModule;

  private DaggerRegisterCarMileageActivityComponent(
      RegisterCarMileageActivityModule registerCarMileageActivityModuleParam) {

    this.registerCarMileageActivityModule = registerCarMileageActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(RegisterCarMileageActivity registerCarMileageActivity) {
    // This only delegates to the private helper. The returned activity is not used.
    injectRegisterCarMileageActivity(registerCarMileageActivity);
  }

  private RegisterCarMileageActivity injectRegisterCarMileageActivity(
      RegisterCarMileageActivity instance) {
    // The factory provider is called once per injection, and this class caches no presenter
    // between calls.
    RegisterCarMileageActivity_MembersInjector.injectPresenter(instance, RegisterCarMileageActivityModule_ProvideRegisterCarMileageActivityPresenterFactory.provideRegisterCarMileageActivityPresenter(registerCarMileageActivityModule));
    return instance;
  }

  public static final class Builder {
    private RegisterCarMileageActivityModule registerCarMileageActivityModule;

    private Builder() {
    }

    public Builder registerCarMileageActivityModule(
        RegisterCarMileageActivityModule registerCarMileageActivityModule) {
      // Null causes an immediate NullPointerException. Calling the setter again replaces the
      // earlier module, so only the last one reaches build().
      this.registerCarMileageActivityModule = Preconditions.checkNotNull(registerCarMileageActivityModule);
      return this;
    }

    public RegisterCarMileageActivityComponent build() {
      // The field is null here only if the setter was never called, because the setter never
      // stores null.
      if (registerCarMileageActivityModule == null) {
        throw new IllegalStateException(RegisterCarMileageActivityModule.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a new component, but components from one Builder wrap the same module
      // object.
      return new DaggerRegisterCarMileageActivityComponent(registerCarMileageActivityModule);
    }
  }
}
