/*
 * Wraps RegisterCarMileageActivityModule as a Dagger Factory. get() passes the stored module to
 * the static provide method. That method calls the module's @Provides method and rejects a null
 * result. create() and the public constructor produce the same kind of factory, so either can be
 * used.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.register.presenter.RegisterCarMileagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterCarMileageActivityModule_ProvideRegisterCarMileageActivityPresenterFactory implements Factory<RegisterCarMileagePresenter> {
  /**
   * Every presenter that get() returns comes from this one module and its view.
   */
  private final RegisterCarMileageActivityModule module;

  public RegisterCarMileageActivityModule_ProvideRegisterCarMileageActivityPresenterFactory(RegisterCarMileageActivityModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here, so each call runs the module method again.
   */
  @Override 
  public RegisterCarMileagePresenter get() {
    return provideRegisterCarMileageActivityPresenter(module);
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static RegisterCarMileageActivityModule_ProvideRegisterCarMileageActivityPresenterFactory create(RegisterCarMileageActivityModule module) {
    return new RegisterCarMileageActivityModule_ProvideRegisterCarMileageActivityPresenterFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message below if the module
   * returns null. A null instance fails earlier, when its method is called.
   */
  public static RegisterCarMileagePresenter provideRegisterCarMileageActivityPresenter(RegisterCarMileageActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideRegisterCarMileageActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
