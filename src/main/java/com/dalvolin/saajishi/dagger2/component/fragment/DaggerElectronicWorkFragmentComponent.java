/*
 * Supplies an ElectronicOrderFragment with the presenter built by ElectronicOrderModule's
 * provideElectronicWorkOrderFragmentPresenter. The Builder must receive a non-null module before
 * build(). The resulting component keeps that module and, on each in() call, asks it for a
 * presenter and sets it on the fragment through ElectronicOrderFragment_MembersInjector.
 */
package com.dalvolin.saajishi.dagger2.component.fragment;

import com.dalvolin.saajishi.dagger2.module.fragment.ElectronicOrderModule;
import com.dalvolin.saajishi.dagger2.module.fragment.ElectronicOrderModule_ProvideElectronicWorkOrderFragmentPresenterFactory;
import com.dalvolin.saajishi.modules.details.ui.ElectronicOrderFragment;
import com.dalvolin.saajishi.modules.details.ui.ElectronicOrderFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerElectronicWorkFragmentComponent implements ElectronicWorkFragmentComponent {
  private ElectronicOrderModule electronicOrderModule;

  private DaggerElectronicWorkFragmentComponent(Builder builder) {
    this.electronicOrderModule = builder.electronicOrderModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(ElectronicOrderFragment mElectronicWorkFragment) {
    injectElectronicOrderFragment(mElectronicWorkFragment);
  }

  private ElectronicOrderFragment injectElectronicOrderFragment(ElectronicOrderFragment instance) {
    // No scoping or caching happens here, so every fragment handed to in() triggers its own
    // provider call on the shared module.
    ElectronicOrderFragment_MembersInjector.injectPresenter(
        instance,
        ElectronicOrderModule_ProvideElectronicWorkOrderFragmentPresenterFactory
            .provideElectronicWorkOrderFragmentPresenter(electronicOrderModule));
    return instance;
  }

  public static final class Builder {
    private ElectronicOrderModule electronicOrderModule;

    private Builder() {}

    public ElectronicWorkFragmentComponent build() {
      // Example: builder().build() with no module set throws IllegalStateException whose message
      // is the module's canonical name followed by " must be set".
      if (electronicOrderModule == null) {
        throw new IllegalStateException(ElectronicOrderModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerElectronicWorkFragmentComponent(this);
    }

    public Builder electronicOrderModule(ElectronicOrderModule electronicOrderModule) {
      this.electronicOrderModule = Preconditions.checkNotNull(electronicOrderModule);
      return this;
    }
  }
}
