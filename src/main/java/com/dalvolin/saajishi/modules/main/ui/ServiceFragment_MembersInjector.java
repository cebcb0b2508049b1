/*
 * Injects a ServiceProviderPresenter into a ServiceFragment's presenter field. create wraps a
 * Provider, and each injectMembers call takes a presenter from it and assigns it through the
 * static injectPresenter.
 */
package com.dalvolin.saajishi.modules.main.ui;

import com.dalvolin.saajishi.modules.main.presenter.ServiceProviderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ServiceFragment_MembersInjector implements MembersInjector<ServiceFragment> {
  private final Provider<ServiceProviderPresenter> presenterProvider;

  public ServiceFragment_MembersInjector(Provider<ServiceProviderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceFragment> create(
      Provider<ServiceProviderPresenter> presenterProvider) {
    return new ServiceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ServiceFragment instance,
      ServiceProviderPresenter presenter) {
    // The field is written directly, so it must not be private in ServiceFragment. A presenter can
    // also be set through this static method without any provider.
    instance.presenter = presenter;
  }
}
