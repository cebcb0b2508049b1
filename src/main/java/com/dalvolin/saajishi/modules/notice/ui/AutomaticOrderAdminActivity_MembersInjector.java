/*
 * Injects AutomaticOrderAdminActivity's presenter field with an AutomaticOrderPresenter supplied
 * by a provider. create wraps the provider, and injectMembers pulls a value from it.
 */
package com.dalvolin.saajishi.modules.notice.ui;

import com.dalvolin.saajishi.modules.task.presenter.AutomaticOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutomaticOrderAdminActivity_MembersInjector implements MembersInjector<AutomaticOrderAdminActivity> {
  private final Provider<AutomaticOrderPresenter> presenterProvider;

  public AutomaticOrderAdminActivity_MembersInjector(
      Provider<AutomaticOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AutomaticOrderAdminActivity> create(
      Provider<AutomaticOrderPresenter> presenterProvider) {
    return new AutomaticOrderAdminActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AutomaticOrderAdminActivity instance) {
    // The provider is asked once per injected instance. The presenter is set only when
    // injectMembers runs, so it is unset before that.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AutomaticOrderAdminActivity instance,
      AutomaticOrderPresenter presenter) {
    // Writes the field directly, so presenter must not be private.
    instance.presenter = presenter;
  }
}
