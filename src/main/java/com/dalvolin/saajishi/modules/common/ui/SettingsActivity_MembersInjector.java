/*
 * Injects a SettingsPresenter into a SettingsActivity for Dagger: injectMembers takes a presenter
 * from the stored provider and writes it into the activity's presenter field.
 */
package com.dalvolin.saajishi.modules.common.ui;

import com.dalvolin.saajishi.modules.common.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SettingsPresenter> presenterProvider) {
    return new SettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Calls get() once per injection, so whether the activity gets a fresh or a shared presenter
    // depends on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
