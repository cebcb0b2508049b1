/*
 * Captures a view at construction and builds an UpdateCarTypePresenter on it each time Dagger
 * resolves that type.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.car.presenter.UpdateCarTypePresenter;

import dagger.Provides;

/**
 * presenter注入module
 */
@dagger.Module
public class UpdateCarTypeActivityModule {
    /**
     * Only written by the constructor; a null value is not rejected.
     */
    private IView mIView;

    public UpdateCarTypeActivityModule(IView view) {
        this.mIView = view;
    }

    /**
     * Unscoped, so two requests produce two presenters over the same view.
     */
    @Provides
    public UpdateCarTypePresenter provideUpdateCarTypeActivityPresenter() {
        return new UpdateCarTypePresenter(mIView);
    }
}
