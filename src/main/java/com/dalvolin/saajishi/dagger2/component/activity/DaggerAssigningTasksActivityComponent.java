/*
 * Implements AssigningTasksActivityComponent by holding one AssigningTaskModule and, on each in()
 * call, asking that module's assigning-fragment presenter provider for a presenter that is then
 * handed to the activity's members injector. The module can only arrive through the nested
 * Builder. Its setter rejects null, and build() throws IllegalStateException if the setter was
 * skipped. Once built, the component reuses that same module for every activity it injects.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.fragment.AssigningTaskModule;
import com.dalvolin.saajishi.dagger2.module.fragment.AssigningTaskModule_ProvideAssigningFragmentPresenterFactory;
import com.dalvolin.saajishi.modules.task.ui.AssigningTasksActivity;
import com.dalvolin.saajishi.modules.task.ui.AssigningTasksActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAssigningTasksActivityComponent implements AssigningTasksActivityComponent {
  private final AssigningTaskModule assigningTaskModule;

  private DaggerAssigningTasksActivityComponent(AssigningTaskModule assigningTaskModuleParam) {
    this.assigningTaskModule = assigningTaskModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void in(AssigningTasksActivity assigningTasksActivity) {
    injectAssigningTasksActivity(assigningTasksActivity);
  }

  private AssigningTasksActivity injectAssigningTasksActivity(
      AssigningTasksActivity assigningTasksActivity) {
    // The provider is invoked anew on each injection rather than stored in a field, so any
    // presenter sharing between activities depends on the module.
    AssigningTasksActivity_MembersInjector.injectPresenter(
        assigningTasksActivity, AssigningTaskModule_ProvideAssigningFragmentPresenterFactory.provideAssigningFragmentPresenter(this.assigningTaskModule));
    return assigningTasksActivity;
  }

  public static final class Builder {
    private AssigningTaskModule assigningTaskModule;

    private Builder() {
    }

    public Builder assigningTaskModule(AssigningTaskModule assigningTaskModule) {
      this.assigningTaskModule = Preconditions.checkNotNull(assigningTaskModule);
      return this;
    }

    public AssigningTasksActivityComponent build() {
      if (assigningTaskModule == null) {
        throw new IllegalStateException(AssigningTaskModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAssigningTasksActivityComponent(assigningTaskModule);
    }
  }
}
