/*
 * Declares a Dagger component over ServiceProviderModule whose initServiceFragment call injects a
 * ServiceFragment's presenter, implemented by DaggerServiceProviderFragmentComponent.
 */
package com.dalvolin.saajishi.dagger2.component.fragment;

import com.dalvolin.saajishi.dagger2.module.fragment.ServiceProviderModule;
import com.dalvolin.saajishi.modules.main.ui.ServiceFragment;

import dagger.Component;

@Component(modules = ServiceProviderModule.class)
public interface ServiceProviderFragmentComponent {

  void initServiceFragment(ServiceFragment mServiceFragment);
}
