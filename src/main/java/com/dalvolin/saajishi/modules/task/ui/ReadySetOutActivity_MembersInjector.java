/*
 * Fills a ReadySetOutActivity's presenter field with a ReadySetOutPresenter that the stored
 * provider supplies each time injectMembers is called.
 */
package com.dalvolin.saajishi.modules.task.ui;

import com.dalvolin.saajishi.modules.task.presenter.ReadySetOutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadySetOutActivity_MembersInjector implements MembersInjector<ReadySetOutActivity> {
  private final Provider<ReadySetOutPresenter> presenterProvider;

  public ReadySetOutActivity_MembersInjector(Provider<ReadySetOutPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReadySetOutActivity> create(
      Provider<ReadySetOutPresenter> presenterProvider) {
    return new ReadySetOutActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReadySetOutActivity instance) {
    // The provider is not cached here. Each injection calls get() again, and its result overwrites
    // any earlier value.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReadySetOutActivity instance,
      ReadySetOutPresenter presenter) {
    // The field must be non-private because it is written directly.
    instance.presenter = presenter;
  }
}
