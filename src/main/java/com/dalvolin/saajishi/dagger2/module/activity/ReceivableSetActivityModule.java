/*
 * Dagger module that stores a view and supplies ReceivableSetPresenter objects constructed around
 * it.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.task.presenter.ReceivableSetPresenter;

import dagger.Provides;

@dagger.Module
public class ReceivableSetActivityModule {

    private IView mIView;

    public ReceivableSetActivityModule(IView iView) {
        this.mIView = iView;
    }

    /**
     * A new presenter is built on every call, all sharing the stored view.
     */
    @Provides
    public ReceivableSetPresenter provideReceivableSetActivityPresenter() {
        return new ReceivableSetPresenter(mIView);
    }
}
