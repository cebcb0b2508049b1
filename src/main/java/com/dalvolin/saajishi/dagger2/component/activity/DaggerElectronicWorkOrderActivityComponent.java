/*
 * Implements ElectronicWorkOrderActivityComponent, which injects an ElectronicWorkOrderActivity.
 * The nested Builder accepts the single ElectronicWorkOrderActivityModule, and build() passes it
 * to a private constructor that stores it in a final field. initElectronicWorkOrderActivity then
 * asks the module's presenter factory for a presenter each time it is called and hands that
 * presenter to the activity's members injector. Skipping the module setter makes build() throw
 * instead of yielding a component that cannot inject.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.ElectronicWorkOrderActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.ElectronicWorkOrderActivityModule_ProvideElectronicWorkOrderActivityPresenterFactory;
import com.dalvolin.saajishi.modules.workorder.activity.ElectronicWorkOrderActivity;
import com.dalvolin.saajishi.modules.workorder.activity.ElectronicWorkOrderActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerElectronicWorkOrderActivityComponent implements ElectronicWorkOrderActivityComponent {
  private final ElectronicWorkOrderActivityModule electronicWorkOrderActivityModule;

  private DaggerElectronicWorkOrderActivityComponent(
      ElectronicWorkOrderActivityModule electronicWorkOrderActivityModuleParam) {
    this.electronicWorkOrderActivityModule = electronicWorkOrderActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initElectronicWorkOrderActivity(
      ElectronicWorkOrderActivity electronicWorkOrderActivity) {
    injectElectronicWorkOrderActivity(electronicWorkOrderActivity);
  }

  private ElectronicWorkOrderActivity injectElectronicWorkOrderActivity(
      ElectronicWorkOrderActivity electronicWorkOrderActivity) {
    // The presenter is not kept in the component. Each call reaches the provider again, so reusing
    // one component across activities means one provider call per activity.
    ElectronicWorkOrderActivity_MembersInjector.injectPresenter(
        electronicWorkOrderActivity,
        ElectronicWorkOrderActivityModule_ProvideElectronicWorkOrderActivityPresenterFactory.provideElectronicWorkOrderActivityPresenter(this.electronicWorkOrderActivityModule));
    return electronicWorkOrderActivity;
  }

  public static final class Builder {
    private ElectronicWorkOrderActivityModule electronicWorkOrderActivityModule;

    private Builder() {
    }

    public Builder electronicWorkOrderActivityModule(
        ElectronicWorkOrderActivityModule electronicWorkOrderActivityModule) {
      // A null argument is refused with a NullPointerException, which keeps the field either unset
      // or non-null. Repeated calls keep the last module.
      this.electronicWorkOrderActivityModule = Preconditions.checkNotNull(electronicWorkOrderActivityModule);
      return this;
    }

    public ElectronicWorkOrderActivityComponent build() {
      // An unset module ends the build with an IllegalStateException whose message is the module's
      // canonical class name followed by " must be set".
      if (electronicWorkOrderActivityModule == null) {
        throw new IllegalStateException(ElectronicWorkOrderActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerElectronicWorkOrderActivityComponent(electronicWorkOrderActivityModule);
    }
  }
}
