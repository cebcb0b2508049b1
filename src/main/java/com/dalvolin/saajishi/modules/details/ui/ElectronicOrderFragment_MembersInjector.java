/*
 * Wires an ElectronicWorkOrderPresenter, from the workorder module rather than the details
 * presenters, into ElectronicOrderFragment. create and the constructor both just store the
 * Provider, and injectMembers pulls one instance from it and hands it to injectPresenter.
 */
package com.dalvolin.saajishi.modules.details.ui;

import com.dalvolin.saajishi.modules.workorder.presenter.ElectronicWorkOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ElectronicOrderFragment_MembersInjector implements MembersInjector<ElectronicOrderFragment> {
  private final Provider<ElectronicWorkOrderPresenter> presenterProvider;

  public ElectronicOrderFragment_MembersInjector(
      Provider<ElectronicWorkOrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ElectronicOrderFragment> create(
      Provider<ElectronicWorkOrderPresenter> presenterProvider) {
    return new ElectronicOrderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ElectronicOrderFragment instance) {
    // The presenter type here differs from its sibling fragments, so this fragment's presenter
    // field must be declared as ElectronicWorkOrderPresenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ElectronicOrderFragment instance,
      ElectronicWorkOrderPresenter presenter) {
    // The assignment targets the field directly, which requires it to be accessible from this
    // package.
    instance.presenter = presenter;
  }
}
