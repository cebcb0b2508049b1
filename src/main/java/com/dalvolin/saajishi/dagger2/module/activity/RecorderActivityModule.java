/*
 * Dagger module that keeps a view and passes it into each RecorderPresenter it provides.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.task.presenter.RecorderPresenter;

import dagger.Provides;

@dagger.Module
public class RecorderActivityModule {

    private IView mIView;

    public RecorderActivityModule(IView iView) {
        this.mIView = iView;
    }

    /**
     * Each call returns a new presenter for the stored view.
     */
    @Provides
    public RecorderPresenter provideRecorderActivityPresenter() {
        return new RecorderPresenter(mIView);
    }
}
