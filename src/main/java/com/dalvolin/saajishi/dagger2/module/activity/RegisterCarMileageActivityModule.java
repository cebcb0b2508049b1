/*
 * Keeps the view given at construction and builds a RegisterCarMileagePresenter on it each time
 * Dagger asks for that type.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.register.presenter.RegisterCarMileagePresenter;

import dagger.Provides;

/**
 * presenter注入module
 */
@dagger.Module
public class RegisterCarMileageActivityModule {
    /**
     * Written only by the constructor and not checked, so a null view is passed straight to the
     * presenter.
     */
    private IView mIView;

    public RegisterCarMileageActivityModule(IView view) {
        this.mIView = view;
    }

    /**
     * This method has no scope annotation, so every request gets a new presenter, all sharing the
     * same view.
     */
    @Provides
    public RegisterCarMileagePresenter provideRegisterCarMileageActivityPresenter() {
        return new RegisterCarMileagePresenter(mIView);
    }
}
