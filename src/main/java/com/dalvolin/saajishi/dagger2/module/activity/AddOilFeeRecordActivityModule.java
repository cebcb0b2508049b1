/*
 * Dagger module that hands the view given at construction to each new AddOilFeeRecordPresenter it
 * provides.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.register.presenter.AddOilFeeRecordPresenter;

import dagger.Provides;

@dagger.Module
public class AddOilFeeRecordActivityModule {

    private IView mIView;

    public AddOilFeeRecordActivityModule(IView iView) {
        this.mIView = iView;
    }

    /**
     * Builds a fresh presenter on every call; nothing here caches it.
     */
    @Provides
    public AddOilFeeRecordPresenter provideAddOilFeeRecordActivityPresenter() {
        return new AddOilFeeRecordPresenter(mIView);
    }
}
