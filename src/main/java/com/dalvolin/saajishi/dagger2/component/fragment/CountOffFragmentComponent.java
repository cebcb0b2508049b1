/*
 * Declares a Dagger component over OrderDetailsActivityModule whose initCountOffFragment call sets
 * a CountOffFragment's presenter, as DaggerCountOffFragmentComponent implements.
 */
package com.dalvolin.saajishi.dagger2.component.fragment;

import com.dalvolin.saajishi.dagger2.module.activity.OrderDetailsActivityModule;
import com.dalvolin.saajishi.modules.details.ui.CountOffFragment;

import dagger.Component;

@Component(modules = OrderDetailsActivityModule.class)
public interface CountOffFragmentComponent {

  void initCountOffFragment(CountOffFragment mCountOffFragment);
}
