/*
 * Keeps a view and supplies an UpdateCarPresenter built on it. Dagger binds the provided type, not
 * the method name.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.car.presenter.UpdateCarPresenter;

import dagger.Provides;

/**
 * 修改车牌号
 */

@dagger.Module
public class UpdatePlateActivityModule {

    /**
     * Set once, with no null check.
     */
    private IView mIView;

    public UpdatePlateActivityModule(IView view) {
        this.mIView = view;
    }

    /**
     * Returns a new presenter on each call, all sharing this module's view.
     */
    @Provides
    public UpdateCarPresenter provideUpdatePlateActivityPresenter() {
        return new UpdateCarPresenter(mIView);
    }
}
