/*
 * Dagger module that keeps a MainContract.View from its constructor and hands out a new
 * MainPresenter bound to it on each request.
 */
package com.dalvolin.saajishi.dagger2.module.activity

import com.dalvolin.saajishi.modules.main.contract.MainContract
import com.dalvolin.saajishi.modules.main.presenter.MainPresenter
import dagger.Module
import dagger.Provides

@Module
class MainActivityModule(private val mIView: MainContract.View) {
    @Provides
    fun provideMainActivityPresenter(): MainPresenter {
        return MainPresenter(mIView)
    }
}
