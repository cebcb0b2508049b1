/*
 * Holds a DriverContract.View and hands out a new DriverPresenter built on it whenever Dagger
 * needs one.
 */
package com.dalvolin.saajishi.dagger2.module.fragment;

import com.dalvolin.saajishi.modules.main.contract.DriverContract;
import com.dalvolin.saajishi.modules.main.presenter.DriverPresenter;

import dagger.Provides;

/**
 * presenter注入module
 */
@dagger.Module
public class DriverPresenterModule {
    /**
     * Stored unchecked and never changed after construction.
     */
    private DriverContract.View mIView;

    public DriverPresenterModule(DriverContract.View view) {
        this.mIView = view;
    }

    /**
     * Bound by its DriverPresenter return type; it is unscoped, so each request gets a new
     * instance.
     */
    @Provides
    DriverPresenter provideOrderFragmentPresenter() {
        return new DriverPresenter(mIView);
    }
}
