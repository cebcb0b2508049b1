/*
 * Declares the component that DaggerSettingsActivityComponent implements. There, in(...) sets the
 * SettingsActivity presenter from SettingsActivityModule.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.SettingsActivityModule;
import com.dalvolin.saajishi.modules.common.ui.SettingsActivity;

import dagger.Component;

@Component(modules = {SettingsActivityModule.class})
public interface SettingsActivityComponent {
    void in(SettingsActivity settingsActivity);
}
