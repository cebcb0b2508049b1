/*
 * Keeps a view from its constructor and returns a new OrderPresenter on it from its only @Provides
 * method.
 */
package com.dalvolin.saajishi.dagger2.module.fragment;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.main.presenter.OrderPresenter;

import dagger.Provides;

/**
 * presenter注入module
 */
@dagger.Module
public class OrderPresenterModule {
    /**
     * Set once by the constructor and not validated.
     */
    private IView mIView;

    public OrderPresenterModule(IView view) {
        this.mIView = view;
    }

    /**
     * No scope is declared, so each resolution creates a separate presenter over the same view.
     */
    @Provides
    OrderPresenter provideOrderFragmentPresenter() {
        return new OrderPresenter(mIView);
    }
}
