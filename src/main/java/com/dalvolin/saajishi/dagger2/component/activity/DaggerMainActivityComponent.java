/*
 * Implements MainActivityComponent, which injects a MainActivity from a single MainActivityModule.
 * The module enters through the nested Builder and is kept in a final field. Each initMainActivity
 * call obtains a presenter from the module's factory and hands it to the activity's members
 * injector. If the setter is given null, or build() runs without it, an exception is thrown
 * instead of a component being produced.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.MainActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.MainActivityModule_ProvideMainActivityPresenterFactory;
import com.dalvolin.saajishi.modules.main.ui.MainActivity;
import com.dalvolin.saajishi.modules.main.ui.MainActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private final MainActivityModule mainActivityModule;

  private DaggerMainActivityComponent(MainActivityModule mainActivityModuleParam) {
    this.mainActivityModule = mainActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void initMainActivity(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  private MainActivity injectMainActivity(MainActivity mainActivity) {
    // Nothing is cached in the component, so every injection makes its own provider call.
    MainActivity_MembersInjector.injectPresenter(
        mainActivity, MainActivityModule_ProvideMainActivityPresenterFactory.provideMainActivityPresenter(this.mainActivityModule));
    return mainActivity;
  }

  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private Builder() {
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public MainActivityComponent build() {
      if (mainActivityModule == null) {
        throw new IllegalStateException(MainActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(mainActivityModule);
    }
  }
}
