/*
 * Supplies TemplateFragment with a TemplatePresenter. The member is named mPresenter, so the
 * helper is injectMPresenter, and injectMembers routes the Provider's instance through it into the
 * fragment.
 */
package com.dalvolin.saajishi.modules.details.ui;

import com.dalvolin.saajishi.modules.details.presenter.TemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateFragment_MembersInjector implements MembersInjector<TemplateFragment> {
  private final Provider<TemplatePresenter> mPresenterProvider;

  public TemplateFragment_MembersInjector(Provider<TemplatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemplateFragment> create(
      Provider<TemplatePresenter> mPresenterProvider) {
    return new TemplateFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemplateFragment instance) {
    // If the field in TemplateFragment is renamed, this helper name and the assignment below have
    // to follow.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TemplateFragment instance, TemplatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
