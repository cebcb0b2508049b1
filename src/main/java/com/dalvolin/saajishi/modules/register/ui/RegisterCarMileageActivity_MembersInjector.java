/*
 * Gives a RegisterCarMileageActivity its presenter by reading one value from the stored Provider
 * and assigning it to the activity's presenter field.
 */
package com.dalvolin.saajishi.modules.register.ui;

import com.dalvolin.saajishi.modules.register.presenter.RegisterCarMileagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCarMileageActivity_MembersInjector implements MembersInjector<RegisterCarMileageActivity> {
  private final Provider<RegisterCarMileagePresenter> presenterProvider;

  public RegisterCarMileageActivity_MembersInjector(
      Provider<RegisterCarMileagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * The factory only wraps the Provider; nothing is resolved until injectMembers is called.
   */
  public static MembersInjector<RegisterCarMileageActivity> create(
      Provider<RegisterCarMileagePresenter> presenterProvider) {
    return new RegisterCarMileageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterCarMileageActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegisterCarMileageActivity instance,
      RegisterCarMileagePresenter presenter) {
    // Direct assignment overwrites any presenter the activity already held.
    instance.presenter = presenter;
  }
}
