/*
 * Writes an OrderPresenter into a PicTemplateActivity's mPresenter field. injectMembers gets the
 * instance from the provider, and injectMPresenter performs the assignment.
 */
package com.dalvolin.saajishi.modules.task.ui;

import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicTemplateActivity_MembersInjector implements MembersInjector<PicTemplateActivity> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public PicTemplateActivity_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PicTemplateActivity> create(
      Provider<OrderPresenter> mPresenterProvider) {
    return new PicTemplateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PicTemplateActivity instance) {
    // One get() per call, so the field reflects the provider's answer at injection time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PicTemplateActivity instance, OrderPresenter mPresenter) {
    // The field must be visible to this package for this assignment to work.
    instance.mPresenter = mPresenter;
  }
}
