/*
 * Stores an ElectronicWorkOrderContract.View and builds a fresh ElectronicWorkOrderPresenter on it
 * each time the @Provides method is called.
 */
package com.dalvolin.saajishi.dagger2.module.fragment;

import com.dalvolin.saajishi.modules.workorder.contract.ElectronicWorkOrderContract;
import com.dalvolin.saajishi.modules.workorder.presenter.ElectronicWorkOrderPresenter;

import dagger.Provides;

/**
 * presenter注入module
 */
@dagger.Module
public class ElectronicOrderModule {
    /**
     * Written once in the constructor, with no null check, so a null view goes straight into the
     * presenter.
     */
    private ElectronicWorkOrderContract.View mIView;

    public ElectronicOrderModule(ElectronicWorkOrderContract.View view) {
        this.mIView = view;
    }

    /**
     * Package-private and unscoped, so the same-package factory can call it and each request
     * yields its own presenter.
     */
    @Provides
    ElectronicWorkOrderPresenter provideElectronicWorkOrderFragmentPresenter() {
        return new ElectronicWorkOrderPresenter(mIView);
    }
}
