/*
 * Makes ServiceProviderModule usable as a Dagger Factory of ServiceProviderPresenter. get() routes
 * the stored module into a static provide method, which calls the module's provider and throws
 * rather than returning null.
 */
package com.dalvolin.saajishi.dagger2.module.fragment;

import com.dalvolin.saajishi.modules.main.presenter.ServiceProviderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProviderModule_ProvideServiceProviderFragmentPresenterFactory implements Factory<ServiceProviderPresenter> {
  /**
   * The module whose view every presenter from this factory is built on.
   */
  private final ServiceProviderModule module;

  public ServiceProviderModule_ProvideServiceProviderFragmentPresenterFactory(ServiceProviderModule module) {
    this.module = module;
  }

  @Override 
  public ServiceProviderPresenter get() {
    // Each call goes back to the module, so every call returns a new presenter.
    return provideServiceProviderFragmentPresenter(module);
  }

  public static ServiceProviderModule_ProvideServiceProviderFragmentPresenterFactory create(ServiceProviderModule module) {
    return new ServiceProviderModule_ProvideServiceProviderFragmentPresenterFactory(module);
  }

  /**
   * A null result from the module leads to NullPointerException with the message below; a null
   * module fails when its method is called.
   */
  public static ServiceProviderPresenter provideServiceProviderFragmentPresenter(ServiceProviderModule instance) {
    return Preconditions.checkNotNull(instance.provideServiceProviderFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
