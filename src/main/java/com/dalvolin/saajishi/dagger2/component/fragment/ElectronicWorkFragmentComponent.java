/*
 * Declares a Dagger component using ElectronicOrderModule, whose in() takes an
 * ElectronicOrderFragment and sets its presenter, as DaggerElectronicWorkFragmentComponent shows.
 */
package com.dalvolin.saajishi.dagger2.component.fragment;

import com.dalvolin.saajishi.dagger2.module.fragment.ElectronicOrderModule;
import com.dalvolin.saajishi.modules.details.ui.ElectronicOrderFragment;

import dagger.Component;

@Component(modules = ElectronicOrderModule.class)
public interface ElectronicWorkFragmentComponent {

  void in(ElectronicOrderFragment mElectronicWorkFragment);
}
