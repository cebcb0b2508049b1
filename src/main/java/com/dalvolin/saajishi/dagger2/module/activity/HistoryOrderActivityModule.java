/*
 * Dagger module that stores a HistoryOrderContract.View and provides HistoryOrderPresenter objects
 * constructed around it.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.details.contract.HistoryOrderContract;
import com.dalvolin.saajishi.modules.details.presenter.HistoryOrderPresenter;

import dagger.Provides;

@dagger.Module
public class HistoryOrderActivityModule {

    private HistoryOrderContract.View mIView;

    public HistoryOrderActivityModule(HistoryOrderContract.View iView) {
        this.mIView = iView;
    }

    /**
     * Returns a newly built presenter per call; every one receives the same stored view.
     */
    @Provides
    public HistoryOrderPresenter provideHistoryOrderActivityPresenter() {
        return new HistoryOrderPresenter(mIView);
    }
}
