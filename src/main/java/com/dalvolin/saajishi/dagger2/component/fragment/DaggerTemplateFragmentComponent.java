/*
 * Injects a TemplateFragment with the presenter from TemplateActivityModule's
 * provideOrderBaseActivityPresenter. Build order is builder(), templateActivityModule(...), then
 * build(). Afterwards each in() call sets the fragment's presenter through
 * TemplateFragment_MembersInjector.injectMPresenter, using the module held in
 * templateActivityModule for all injections.
 */
package com.dalvolin.saajishi.dagger2.component.fragment;

import com.dalvolin.saajishi.dagger2.module.activity.TemplateActivityModule;
import com.dalvolin.saajishi.dagger2.module.activity.TemplateActivityModule_ProvideOrderBaseActivityPresenterFactory;
import com.dalvolin.saajishi.modules.details.ui.TemplateFragment;
import com.dalvolin.saajishi.modules.details.ui.TemplateFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTemplateFragmentComponent implements TemplateFragmentComponent {
  private TemplateActivityModule templateActivityModule;

  private DaggerTemplateFragmentComponent(Builder builder) {
    this.templateActivityModule = builder.templateActivityModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(TemplateFragment mTemplateFragment) {
    // The fragment passed in is changed in place, and the instance returned by
    // injectTemplateFragment is ignored.
    injectTemplateFragment(mTemplateFragment);
  }

  private TemplateFragment injectTemplateFragment(TemplateFragment instance) {
    // A separate provider call is made for every fragment injected.
    TemplateFragment_MembersInjector.injectMPresenter(
        instance,
        TemplateActivityModule_ProvideOrderBaseActivityPresenterFactory
            .provideOrderBaseActivityPresenter(templateActivityModule));
    return instance;
  }

  public static final class Builder {
    private TemplateActivityModule templateActivityModule;

    private Builder() {}

    public TemplateFragmentComponent build() {
      if (templateActivityModule == null) {
        throw new IllegalStateException(TemplateActivityModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTemplateFragmentComponent(this);
    }

    public Builder templateActivityModule(TemplateActivityModule templateActivityModule) {
      // Returns this so the setter can be chained straight into build().
      this.templateActivityModule = Preconditions.checkNotNull(templateActivityModule);
      return this;
    }
  }
}
