/*
 * Dagger component whose initMainActivity fills the injected members of a MainActivity from
 * MainActivityModule.
 */
package com.dalvolin.saajishi.dagger2.component.activity

import com.dalvolin.saajishi.dagger2.module.activity.MainActivityModule
import com.dalvolin.saajishi.modules.main.ui.MainActivity
import dagger.Component

@Component(modules = [MainActivityModule::class])
interface MainActivityComponent {
    fun initMainActivity(activity: MainActivity)
}
