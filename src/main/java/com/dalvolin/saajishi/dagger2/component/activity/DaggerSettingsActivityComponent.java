/*
 * Builds a component that sets the presenter of a SettingsActivity from a SettingsActivityModule
 * given to its builder. The order is builder(), then settingsActivityModule(...), then build(),
 * then in(activity), which forwards to injectSettingsActivity. The module is the component's only
 * state and is fixed once built.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.SettingsActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.SettingsActivityModule_ProvideSettingsActivityPresenterFactory;
import com.dalvolin.saajishi.modules.common.ui.SettingsActivity;
import com.dalvolin.saajishi.modules.common.ui.SettingsActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSettingsActivityComponent implements SettingsActivityComponent {
  /**
   * Never null: the builder rejects a null module, and build() refuses to run without one.
   */
  private final SettingsActivityModule settingsActivityModule;

  private DaggerSettingsActivityComponent(Builder builder) {
    this.settingsActivityModule = builder.settingsActivityModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    // The provider factory is called on every injection, because this component keeps no presenter
    // of its own.
    SettingsActivity_MembersInjector.injectPresenter(instance, SettingsActivityModule_ProvideSettingsActivityPresenterFactory.provideSettingsActivityPresenter(settingsActivityModule));
    return instance;
  }

  public static final class Builder {
    private SettingsActivityModule settingsActivityModule;

    private Builder() {
    }

    public Builder settingsActivityModule(SettingsActivityModule settingsActivityModule) {
      this.settingsActivityModule = Preconditions.checkNotNull(settingsActivityModule);
      return this;
    }

    public SettingsActivityComponent build() {
      // Throws IllegalStateException if settingsActivityModule(...) was skipped.
      Preconditions.checkBuilderRequirement(settingsActivityModule, SettingsActivityModule.class);
      return new DaggerSettingsActivityComponent(this);
    }
  }
}
