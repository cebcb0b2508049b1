/*
 * Fills the presenter field of an AssigningTasksActivity: injectMembers asks the provider for an
 * AssigningTaskPresenter and hands it to injectPresenter.
 */
package com.dalvolin.saajishi.modules.task.ui;

import com.dalvolin.saajishi.modules.task.presenter.AssigningTaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssigningTasksActivity_MembersInjector implements MembersInjector<AssigningTasksActivity> {
  private final Provider<AssigningTaskPresenter> presenterProvider;

  public AssigningTasksActivity_MembersInjector(
      Provider<AssigningTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AssigningTasksActivity> create(
      Provider<AssigningTaskPresenter> presenterProvider) {
    return new AssigningTasksActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AssigningTasksActivity instance) {
    // The provider is queried on every injectMembers call, so each injection gets whatever
    // instance the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AssigningTasksActivity instance,
      AssigningTaskPresenter presenter) {
    // A plain field write, which requires the activity's presenter field to be visible to this
    // package.
    instance.presenter = presenter;
  }
}
