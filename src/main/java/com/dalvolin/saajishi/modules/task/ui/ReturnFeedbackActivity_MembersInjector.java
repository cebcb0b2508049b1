/*
 * Sets the presenter field of a ReturnFeedbackActivity to an OrderPresenter obtained from a
 * provider whenever injectMembers runs.
 */
package com.dalvolin.saajishi.modules.task.ui;

import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnFeedbackActivity_MembersInjector implements MembersInjector<ReturnFeedbackActivity> {
  private final Provider<OrderPresenter> presenterProvider;

  public ReturnFeedbackActivity_MembersInjector(Provider<OrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReturnFeedbackActivity> create(
      Provider<OrderPresenter> presenterProvider) {
    return new ReturnFeedbackActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReturnFeedbackActivity instance) {
    // A new get() runs per call, so injecting twice may swap the instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ReturnFeedbackActivity instance, OrderPresenter presenter) {
    // The field is assigned directly, so it must be visible to this package.
    instance.presenter = presenter;
  }
}
