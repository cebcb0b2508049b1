/*
 * Lets Dagger hand an ElectronicWorkOrderActivity its presenter: injectMembers asks the stored
 * provider for a presenter and passes it to injectPresenter, which writes it straight into the
 * activity's presenter field.
 */
package com.dalvolin.saajishi.modules.workorder.activity;

import com.dalvolin.saajishi.modules.workorder.presenter.ElectronicWorkOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectronicWorkOrderActivity_MembersInjector implements MembersInjector<ElectronicWorkOrderActivity> {
  private final Provider<ElectronicWorkOrderPresenter> presenterProvider;

  public ElectronicWorkOrderActivity_MembersInjector(
      Provider<ElectronicWorkOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ElectronicWorkOrderActivity> create(
      Provider<ElectronicWorkOrderPresenter> presenterProvider) {
    return new ElectronicWorkOrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ElectronicWorkOrderActivity instance) {
    // get() is called on each injection, so whether activities share one presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ElectronicWorkOrderActivity instance,
      ElectronicWorkOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
