/*
 * Implements AutomaticOrderPresenterActivityComponent, which injects an
 * AutomaticOrderAdminActivity. Control runs from builder() through the module setter to build(),
 * which creates a component holding the module in a final field. Each in() call then asks the
 * module's presenter factory for a presenter and passes it to the activity's members injector. The
 * one module is mandatory and cannot be swapped after build().
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.AutomaticOrderActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.AutomaticOrderActivityModule_ProvideAutomaticOrderActivityPresenterFactory;
import com.dalvolin.saajishi.modules.notice.ui.AutomaticOrderAdminActivity;
import com.dalvolin.saajishi.modules.notice.ui.AutomaticOrderAdminActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAutomaticOrderPresenterActivityComponent implements AutomaticOrderPresenterActivityComponent {
  private final AutomaticOrderActivityModule automaticOrderActivityModule;

  private DaggerAutomaticOrderPresenterActivityComponent(
      AutomaticOrderActivityModule automaticOrderActivityModuleParam) {
    this.automaticOrderActivityModule = automaticOrderActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(AutomaticOrderAdminActivity automaticOrderAdminActivity) {
    injectAutomaticOrderAdminActivity(automaticOrderAdminActivity);
  }

  private AutomaticOrderAdminActivity injectAutomaticOrderAdminActivity(
      AutomaticOrderAdminActivity automaticOrderAdminActivity) {
    // The factory call happens on each injection with no caching in this class, so one component
    // used for two activities makes two provider calls.
    AutomaticOrderAdminActivity_MembersInjector.injectPresenter(
        automaticOrderAdminActivity,
        AutomaticOrderActivityModule_ProvideAutomaticOrderActivityPresenterFactory.provideAutomaticOrderActivityPresenter(this.automaticOrderActivityModule));
    return automaticOrderAdminActivity;
  }

  public static final class Builder {
    private AutomaticOrderActivityModule automaticOrderActivityModule;

    private Builder() {
    }

    public Builder automaticOrderActivityModule(
        AutomaticOrderActivityModule automaticOrderActivityModule) {
      // A null argument throws NullPointerException at once, so a null never reaches the field. A
      // second call replaces the first module.
      this.automaticOrderActivityModule = Preconditions.checkNotNull(automaticOrderActivityModule);
      return this;
    }

    public AutomaticOrderPresenterActivityComponent build() {
      // This covers a Builder whose setter was never called, for example builder().build(). Such a
      // call throws IllegalStateException naming AutomaticOrderActivityModule.
      if (automaticOrderActivityModule == null) {
        throw new IllegalStateException(AutomaticOrderActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAutomaticOrderPresenterActivityComponent(automaticOrderActivityModule);
    }
  }
}
