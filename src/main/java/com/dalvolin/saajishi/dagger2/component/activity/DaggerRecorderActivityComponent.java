/*
 * Injects a RecorderActivity with a presenter from a RecorderActivityModule. Callers chain
 * builder(), the module setter and build(), and build() verifies the module was given. The
 * component then keeps that module. Each in() call requests a presenter through the module's
 * factory and stores it on the activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.RecorderActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.RecorderActivityModule_ProvideRecorderActivityPresenterFactory;
import com.dalvolin.saajishi.modules.task.ui.RecorderActivity;
import com.dalvolin.saajishi.modules.task.ui.RecorderActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerRecorderActivityComponent implements RecorderActivityComponent {
  /**
   * This is held for the component's lifetime and shared by every injection it performs.
   */
  private final RecorderActivityModule recorderActivityModule;

  private DaggerRecorderActivityComponent(RecorderActivityModule recorderActivityModuleParam) {

    this.recorderActivityModule = recorderActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(RecorderActivity recorderActivity) {
    // This forwards to the helper and ignores its return value.
    injectRecorderActivity(recorderActivity);
  }

  private RecorderActivity injectRecorderActivity(RecorderActivity instance) {
    // A presenter is requested again on every call, with no caching in this class.
    RecorderActivity_MembersInjector.injectPresenter(instance, RecorderActivityModule_ProvideRecorderActivityPresenterFactory.provideRecorderActivityPresenter(recorderActivityModule));
    return instance;
  }

  public static final class Builder {
    private RecorderActivityModule recorderActivityModule;

    private Builder() {
    }

    public Builder recorderActivityModule(RecorderActivityModule recorderActivityModule) {
      // Null throws right away. Calling this again replaces the previous module.
      this.recorderActivityModule = Preconditions.checkNotNull(recorderActivityModule);
      return this;
    }

    public RecorderActivityComponent build() {
      // The field is null here only if the setter was skipped.
      if (recorderActivityModule == null) {
        throw new IllegalStateException(RecorderActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecorderActivityComponent(recorderActivityModule);
    }
  }
}
