/*
 * Gives an AddOilFeeRecordActivity its presenter. injectMembers asks the Provider for a value on
 * each call and writes it straight into the activity's presenter field. It does this by delegating
 * to the static injectPresenter, which callers can also use to set the field without a Provider.
 */
package com.dalvolin.saajishi.modules.register.ui;

import com.dalvolin.saajishi.modules.register.presenter.AddOilFeeRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOilFeeRecordActivity_MembersInjector implements MembersInjector<AddOilFeeRecordActivity> {
  private final Provider<AddOilFeeRecordPresenter> presenterProvider;

  public AddOilFeeRecordActivity_MembersInjector(
      Provider<AddOilFeeRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddOilFeeRecordActivity> create(
      Provider<AddOilFeeRecordPresenter> presenterProvider) {
    return new AddOilFeeRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddOilFeeRecordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddOilFeeRecordActivity instance,
      AddOilFeeRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
