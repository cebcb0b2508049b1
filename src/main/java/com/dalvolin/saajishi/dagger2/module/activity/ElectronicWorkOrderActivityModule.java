/*
 * Dagger module that captures an ElectronicWorkOrderContract.View at construction and supplies
 * ElectronicWorkOrderPresenter instances built around it.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.workorder.contract.ElectronicWorkOrderContract;
import com.dalvolin.saajishi.modules.workorder.presenter.ElectronicWorkOrderPresenter;

import dagger.Provides;

@dagger.Module
public class ElectronicWorkOrderActivityModule {

    private ElectronicWorkOrderContract.View mIView;

    public ElectronicWorkOrderActivityModule(ElectronicWorkOrderContract.View iView) {
        this.mIView = iView;
    }

    /**
     * A new presenter is constructed on each call, all sharing the one view passed to this
     * module's constructor.
     */
    @Provides
    public ElectronicWorkOrderPresenter provideElectronicWorkOrderActivityPresenter() {
        return new ElectronicWorkOrderPresenter(mIView);
    }
}
