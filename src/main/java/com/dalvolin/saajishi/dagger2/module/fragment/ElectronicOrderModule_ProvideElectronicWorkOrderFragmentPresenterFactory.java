/*
 * Wraps ElectronicOrderModule as a Dagger Factory of ElectronicWorkOrderPresenter. get() passes
 * the stored module to a static provide method. That method calls the module's provider and
 * rejects null, so a presenter comes back or an exception is thrown.
 */
package com.dalvolin.saajishi.dagger2.module.fragment;

import com.dalvolin.saajishi.modules.workorder.presenter.ElectronicWorkOrderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ElectronicOrderModule_ProvideElectronicWorkOrderFragmentPresenterFactory implements Factory<ElectronicWorkOrderPresenter> {
  /**
   * Held for the life of the factory and used on every call to get().
   */
  private final ElectronicOrderModule module;

  public ElectronicOrderModule_ProvideElectronicWorkOrderFragmentPresenterFactory(ElectronicOrderModule module) {
    this.module = module;
  }

  @Override 
  public ElectronicWorkOrderPresenter get() {
    // Returns a new presenter per call, because the module creates one each time.
    return provideElectronicWorkOrderFragmentPresenter(module);
  }

  public static ElectronicOrderModule_ProvideElectronicWorkOrderFragmentPresenterFactory create(ElectronicOrderModule module) {
    return new ElectronicOrderModule_ProvideElectronicWorkOrderFragmentPresenterFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException carrying the message below if the
   * module returns null.
   */
  public static ElectronicWorkOrderPresenter provideElectronicWorkOrderFragmentPresenter(ElectronicOrderModule instance) {
    return Preconditions.checkNotNull(instance.provideElectronicWorkOrderFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
