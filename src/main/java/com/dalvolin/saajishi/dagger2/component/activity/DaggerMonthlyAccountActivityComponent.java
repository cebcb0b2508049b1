/*
 * Supplies a MonthlyAccountActivity with its presenter, taken from a MonthlyAccountActivityModule.
 * Callers use builder(), hand over the module, then call build(). The resulting component keeps
 * that module. On each in() call it writes a presenter obtained through the module's factory into
 * the activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.MonthlyAccountActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.MonthlyAccountActivityModule_ProvideMonthlyAccountActivityPresenterFactory;
import com.dalvolin.saajishi.modules.register.ui.MonthlyAccountActivity;
import com.dalvolin.saajishi.modules.register.ui.MonthlyAccountActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMonthlyAccountActivityComponent implements MonthlyAccountActivityComponent {
  /**
   * This is assigned once in the constructor and never replaced, so all injections from this
   * component use the same module instance.
   */
  private final MonthlyAccountActivityModule monthlyAccountActivityModule;

  private DaggerMonthlyAccountActivityComponent(MonthlyAccountActivityModule monthlyAccountActivityModuleParam) {

    this.monthlyAccountActivityModule = monthlyAccountActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(MonthlyAccountActivity monthlyAccountActivity) {
    // This only forwards to the private helper, and the instance that the helper returns is
    // dropped.
    injectMonthlyAccountActivity(monthlyAccountActivity);
  }

  private MonthlyAccountActivity injectMonthlyAccountActivity(MonthlyAccountActivity instance) {
    // A provider call is made for each injection, and this class holds no presenter of its own
    // between calls.
    MonthlyAccountActivity_MembersInjector.injectPresenter(instance, MonthlyAccountActivityModule_ProvideMonthlyAccountActivityPresenterFactory.provideMonthlyAccountActivityPresenter(monthlyAccountActivityModule));
    return instance;
  }

  public static final class Builder {
    private MonthlyAccountActivityModule monthlyAccountActivityModule;

    private Builder() {
    }

    public Builder monthlyAccountActivityModule(
        MonthlyAccountActivityModule monthlyAccountActivityModule) {
      // This rejects null right away. A second call overwrites the first module, so the last
      // module given is used.
      this.monthlyAccountActivityModule = Preconditions.checkNotNull(monthlyAccountActivityModule);
      return this;
    }

    public MonthlyAccountActivityComponent build() {
      // This throws only when the setter was skipped, since the setter never leaves null behind.
      if (monthlyAccountActivityModule == null) {
        throw new IllegalStateException(MonthlyAccountActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMonthlyAccountActivityComponent(monthlyAccountActivityModule);
    }
  }
}
