/*
 * Dagger module that wraps the IView passed to its constructor in a new LoginOrPwdPresenter
 * whenever one is requested.
 */
package com.dalvolin.saajishi.dagger2.module.activity

import com.dalvolin.saajishi.core.view.IView
import com.dalvolin.saajishi.modules.login.presenter.LoginOrPwdPresenter
import dagger.Module
import dagger.Provides

@Module
class LoginActivityModule(private val mView: IView) {

    @Provides
    fun provideLoginActivityPresenter(): LoginOrPwdPresenter {
        return LoginOrPwdPresenter(mView)
    }
}
