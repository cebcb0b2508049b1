/*
 * Supplies a ReceivableSetActivity with its ReceivableSetPresenter: the provider kept by the
 * constructor is queried in injectMembers, and the result is stored by injectPresenter.
 */
package com.dalvolin.saajishi.modules.task.ui;

import com.dalvolin.saajishi.modules.task.presenter.ReceivableSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceivableSetActivity_MembersInjector implements MembersInjector<ReceivableSetActivity> {
  private final Provider<ReceivableSetPresenter> presenterProvider;

  public ReceivableSetActivity_MembersInjector(Provider<ReceivableSetPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReceivableSetActivity> create(
      Provider<ReceivableSetPresenter> presenterProvider) {
    return new ReceivableSetActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReceivableSetActivity instance) {
    // Each call fetches afresh, so whether the activity shares an instance depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReceivableSetActivity instance,
      ReceivableSetPresenter presenter) {
    // A direct write, so the target field must be accessible from this package.
    instance.presenter = presenter;
  }
}
