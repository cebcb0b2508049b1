/*
 * Gives a RecorderActivity its RecorderPresenter: injectMembers pulls one from the stored provider
 * and assigns it through injectPresenter.
 */
package com.dalvolin.saajishi.modules.task.ui;

import com.dalvolin.saajishi.modules.task.presenter.RecorderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecorderActivity_MembersInjector implements MembersInjector<RecorderActivity> {
  private final Provider<RecorderPresenter> presenterProvider;

  public RecorderActivity_MembersInjector(Provider<RecorderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecorderActivity> create(
      Provider<RecorderPresenter> presenterProvider) {
    return new RecorderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecorderActivity instance) {
    // The provider is queried on every injection, and nothing is cached in this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RecorderActivity instance, RecorderPresenter presenter) {
    // The static form lets a presenter be set directly, bypassing the provider.
    instance.presenter = presenter;
  }
}
