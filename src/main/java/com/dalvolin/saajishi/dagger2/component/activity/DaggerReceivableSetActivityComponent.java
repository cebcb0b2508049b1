/*
 * Gives a ReceivableSetActivity its presenter, obtained from a ReceivableSetActivityModule. The
 * Builder stores the module, and build() throws if none was supplied. The finished component keeps
 * the module. Each in() call fetches a presenter through the module's factory and injects it into
 * the activity.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.ReceivableSetActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.ReceivableSetActivityModule_ProvideReceivableSetActivityPresenterFactory;
import com.dalvolin.saajishi.modules.task.ui.ReceivableSetActivity;
import com.dalvolin.saajishi.modules.task.ui.ReceivableSetActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerReceivableSetActivityComponent implements ReceivableSetActivityComponent {
  /**
   * This is final and set once, so every activity injected by this component is served by the same
   * module.
   */
  private final ReceivableSetActivityModule receivableSetActivityModule;

  private DaggerReceivableSetActivityComponent(
      ReceivableSetActivityModule receivableSetActivityModuleParam) {

    this.receivableSetActivityModule = receivableSetActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(ReceivableSetActivity receivableSetActivity) {
    // This only delegates. The instance returned by the helper is discarded.
    injectReceivableSetActivity(receivableSetActivity);
  }

  private ReceivableSetActivity injectReceivableSetActivity(ReceivableSetActivity instance) {
    // The factory is called anew for every activity, and this class never holds a presenter
    // itself.
    ReceivableSetActivity_MembersInjector.injectPresenter(instance, ReceivableSetActivityModule_ProvideReceivableSetActivityPresenterFactory.provideReceivableSetActivityPresenter(receivableSetActivityModule));
    return instance;
  }

  public static final class Builder {
    private ReceivableSetActivityModule receivableSetActivityModule;

    private Builder() {
    }

    public Builder receivableSetActivityModule(
        ReceivableSetActivityModule receivableSetActivityModule) {
      // A null module is refused on the spot. A repeated call overwrites the earlier value.
      this.receivableSetActivityModule = Preconditions.checkNotNull(receivableSetActivityModule);
      return this;
    }

    public ReceivableSetActivityComponent build() {
      // This fails only when the setter was never called, since it cannot store null.
      if (receivableSetActivityModule == null) {
        throw new IllegalStateException(ReceivableSetActivityModule.class.getCanonicalName() + " must be set");
      }
      // Every call creates a new component around the same module object.
      return new DaggerReceivableSetActivityComponent(receivableSetActivityModule);
    }
  }
}
