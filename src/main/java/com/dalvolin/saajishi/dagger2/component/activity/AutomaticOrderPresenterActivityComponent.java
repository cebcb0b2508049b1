/*
 * Declares a Dagger component whose in method fills the injected members of an
 * AutomaticOrderAdminActivity, with AutomaticOrderActivityModule as the only module it draws on.
 */
package com.dalvolin.saajishi.dagger2.component.activity;

import com.dalvolin.saajishi.dagger2.module.activity.AutomaticOrderActivityModule;
import com.dalvolin.saajishi.modules.notice.ui.AutomaticOrderAdminActivity;

import dagger.Component;

@Component(modules = {AutomaticOrderActivityModule.class})
public interface AutomaticOrderPresenterActivityComponent {
    void in(AutomaticOrderAdminActivity automaticOrderAdminActivity);
}
