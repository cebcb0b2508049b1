/*
 * Declares a Dagger component on TemplateActivityModule whose in() method fills a
 * TemplateFragment's presenter, implemented by DaggerTemplateFragmentComponent.
 */
package com.dalvolin.saajishi.dagger2.component.fragment;

import com.dalvolin.saajishi.dagger2.module.activity.TemplateActivityModule;
import com.dalvolin.saajishi.modules.details.ui.TemplateFragment;

import dagger.Component;

@Component(modules = TemplateActivityModule.class)
public interface TemplateFragmentComponent {

  void in(TemplateFragment mTemplateFragment);
}
