/*
 * Implements HistoryOrderActivityComponent, which injects a HistoryOrderActivity. The nested
 * Builder collects the HistoryOrderActivityModule, and build() verifies it and constructs the
 * component. Each in() call then turns the stored module into a presenter through the module's
 * factory and passes it to the activity's members injector. The module is held in a final field,
 * so every injection uses the same module instance.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.HistoryOrderActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.HistoryOrderActivityModule_ProvideHistoryOrderActivityPresenterFactory;
import com.dalvolin.saajishi.modules.details.ui.HistoryOrderActivity;
import com.dalvolin.saajishi.modules.details.ui.HistoryOrderActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHistoryOrderActivityComponent implements HistoryOrderActivityComponent {
  private final HistoryOrderActivityModule historyOrderActivityModule;

  private DaggerHistoryOrderActivityComponent(
      HistoryOrderActivityModule historyOrderActivityModuleParam) {
    this.historyOrderActivityModule = historyOrderActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(HistoryOrderActivity historyOrderActivity) {
    injectHistoryOrderActivity(historyOrderActivity);
  }

  private HistoryOrderActivity injectHistoryOrderActivity(
      HistoryOrderActivity historyOrderActivity) {
    // A new provider call happens on each in() call with no caching here. Whether successive
    // history activities share a presenter is decided by the module.
    HistoryOrderActivity_MembersInjector.injectPresenter(
        historyOrderActivity, HistoryOrderActivityModule_ProvideHistoryOrderActivityPresenterFactory.provideHistoryOrderActivityPresenter(this.historyOrderActivityModule));
    return historyOrderActivity;
  }

  public static final class Builder {
    private HistoryOrderActivityModule historyOrderActivityModule;

    private Builder() {
    }

    public Builder historyOrderActivityModule(
        HistoryOrderActivityModule historyOrderActivityModule) {
      this.historyOrderActivityModule = Preconditions.checkNotNull(historyOrderActivityModule);
      return this;
    }

    public HistoryOrderActivityComponent build() {
      // This catches builder().build() without the setter, throwing IllegalStateException that
      // names HistoryOrderActivityModule. Null never gets this far because the setter rejects it
      // first.
      if (historyOrderActivityModule == null) {
        throw new IllegalStateException(HistoryOrderActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryOrderActivityComponent(historyOrderActivityModule);
    }
  }
}
