/*
 * Injects a HistoryOrderPresenter into HistoryOrderActivity. injectMembers asks the Provider for
 * an instance and passes it to the static injectPresenter, which stores it in the activity's
 * presenter field.
 */
package com.dalvolin.saajishi.modules.details.ui;

import com.dalvolin.saajishi.modules.details.presenter.HistoryOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryOrderActivity_MembersInjector implements MembersInjector<HistoryOrderActivity> {
  private final Provider<HistoryOrderPresenter> presenterProvider;

  public HistoryOrderActivity_MembersInjector(Provider<HistoryOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistoryOrderActivity> create(
      Provider<HistoryOrderPresenter> presenterProvider) {
    return new HistoryOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistoryOrderActivity instance) {
    // The presenter is fetched at injection time, so the activity's field stays unset until
    // injectMembers is called.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HistoryOrderActivity instance,
      HistoryOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
