/*
 * Gives a ModifyPwdActivity its presenter, which comes from a LoginActivityModule. The caller
 * passes the module to the Builder and calls build(), which fails if the module is missing. Each
 * later call to in() asks the module's factory for a presenter and stores it on the activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule_ProvideLoginActivityPresenterFactory;
import com.dalvolin.saajishi.modules.login.ui.ModifyPwdActivity;
import com.dalvolin.saajishi.modules.login.ui.ModifyPwdActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerModifyActivityComponent implements ModifyActivityComponent {
  /**
   * This is final and set only by the constructor, so every injection from one component draws on
   * the same module object.
   */
  private final LoginActivityModule loginActivityModule;

  private DaggerModifyActivityComponent(LoginActivityModule loginActivityModuleParam) {

    this.loginActivityModule = loginActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(ModifyPwdActivity modifyPwdActivity) {
    injectModifyPwdActivity(modifyPwdActivity);
  }

  private ModifyPwdActivity injectModifyPwdActivity(ModifyPwdActivity instance) {
    // A presenter is requested again on every injection, and nothing is cached here, so whether
    // two activities share one depends on the module.
    ModifyPwdActivity_MembersInjector.injectPresenter(instance, LoginActivityModule_ProvideLoginActivityPresenterFactory.provideLoginActivityPresenter(loginActivityModule));
    return instance;
  }

  public static final class Builder {
    private LoginActivityModule loginActivityModule;

    private Builder() {
    }

    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      // A null fails here at once with a NullPointerException instead of later in build(). Calling
      // the setter again replaces the earlier module.
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public ModifyActivityComponent build() {
      // The field can be null only if the setter was never called, because the setter never stores
      // null.
      if (loginActivityModule == null) {
        throw new IllegalStateException(LoginActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyActivityComponent(loginActivityModule);
    }
  }
}
