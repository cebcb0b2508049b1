/*
 * Sets two presenter fields on a CompletionFeedbackActivity, a CompletionFeedbackPresenter and an
 * OrderPresenter, each taken from its own provider. The static inject methods can also set either
 * field directly without a provider.
 */
package com.dalvolin.saajishi.modules.task.ui;

import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter;
import com.dalvolin.saajishi.modules.task.presenter.CompletionFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletionFeedbackActivity_MembersInjector implements MembersInjector<CompletionFeedbackActivity> {
  private final Provider<CompletionFeedbackPresenter> presenterProvider;

  /**
   * Kept apart from presenterProvider so the two fields can be supplied independently, even by
   * different scopes.
   */
  private final Provider<OrderPresenter> orderPresenterProvider;

  public CompletionFeedbackActivity_MembersInjector(
      Provider<CompletionFeedbackPresenter> presenterProvider,
      Provider<OrderPresenter> orderPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.orderPresenterProvider = orderPresenterProvider;
  }

  public static MembersInjector<CompletionFeedbackActivity> create(
      Provider<CompletionFeedbackPresenter> presenterProvider,
      Provider<OrderPresenter> orderPresenterProvider) {
    return new CompletionFeedbackActivity_MembersInjector(presenterProvider, orderPresenterProvider);
  }

  @Override
  public void injectMembers(CompletionFeedbackActivity instance) {
    // The presenter field is written before orderPresenter, and both providers are queried once
    // per injectMembers call.
    injectPresenter(instance, presenterProvider.get());
    injectOrderPresenter(instance, orderPresenterProvider.get());
  }

  public static void injectPresenter(CompletionFeedbackActivity instance,
      CompletionFeedbackPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectOrderPresenter(CompletionFeedbackActivity instance,
      OrderPresenter orderPresenter) {
    // A direct field write, so orderPresenter must be accessible to this package.
    instance.orderPresenter = orderPresenter;
  }
}
