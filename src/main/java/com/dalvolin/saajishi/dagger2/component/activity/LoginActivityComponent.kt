/*
 * Dagger component whose initLoginActivity fills the injected members of a LoginActivity from
 * LoginActivityModule.
 */
package com.dalvolin.saajishi.dagger2.component.activity

import com.dalvolin.saajishi.dagger2.module.activity.LoginActivityModule
import com.dalvolin.saajishi.modules.login.ui.LoginActivity
import dagger.Component

@Component(modules = [LoginActivityModule::class])
interface LoginActivityComponent {
    fun initLoginActivity(loginActivity: LoginActivity)
}
