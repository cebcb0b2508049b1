/*
 * Holds a ServiceProviderContract.View and builds a new ServiceProviderPresenter on it each time
 * Dagger resolves that type.
 */
package com.dalvolin.saajishi.dagger2.module.fragment;

import com.dalvolin.saajishi.modules.main.contract.ServiceProviderContract;
import com.dalvolin.saajishi.modules.main.presenter.ServiceProviderPresenter;

import dagger.Provides;

/**
 * presenter注入module
 */
@dagger.Module
public class ServiceProviderModule {
    /**
     * Written only by the constructor; a null view is kept as is.
     */
    private ServiceProviderContract.View mIView;

    public ServiceProviderModule(ServiceProviderContract.View view) {
        this.mIView = view;
    }

    /**
     * Package-private and unscoped, so the same-package factory can reach it and every call
     * produces a separate presenter sharing this view.
     */
    @Provides
    ServiceProviderPresenter provideServiceProviderFragmentPresenter() {
        return new ServiceProviderPresenter(mIView);
    }
}
