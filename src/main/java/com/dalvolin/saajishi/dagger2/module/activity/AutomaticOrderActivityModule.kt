/*
 * Dagger module that keeps the view given at construction and, with no scope on the method, builds
 * a new AutomaticOrderPresenter around it on every request.
 */
package com.dalvolin.saajishi.dagger2.module.activity

import com.dalvolin.saajishi.modules.task.contract.AutomaticOrderContract
import com.dalvolin.saajishi.modules.task.presenter.AutomaticOrderPresenter
import dagger.Module
import dagger.Provides

@Module
class AutomaticOrderActivityModule(private val mIView: AutomaticOrderContract.View) {
    @Provides
    fun provideAutomaticOrderActivityPresenter(): AutomaticOrderPresenter {
        return AutomaticOrderPresenter(mIView)
    }
}
