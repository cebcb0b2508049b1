/*
 * Injects a DriverPresenter into a DriverFragment's mPresenter field. create wraps a Provider, and
 * injectMembers asks that provider for a presenter on each call and assigns it through the static
 * injectMPresenter.
 */
package com.dalvolin.saajishi.modules.main.ui;

import com.dalvolin.saajishi.modules.main.presenter.DriverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DriverFragment_MembersInjector implements MembersInjector<DriverFragment> {
  private final Provider<DriverPresenter> mPresenterProvider;

  public DriverFragment_MembersInjector(Provider<DriverPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverFragment> create(
      Provider<DriverPresenter> mPresenterProvider) {
    return new DriverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverFragment instance) {
    // get() is called once per injection, so whether fragments share one presenter depends on how
    // the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DriverFragment instance, DriverPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
