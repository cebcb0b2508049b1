/*
 * Dagger module that keeps a view and provides OrderDetailsPresenter instances built around it.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.details.presenter.OrderDetailsPresenter;

import dagger.Provides;

@dagger.Module
public class OrderDetailsActivityModule {

    private IView mIView;

    public OrderDetailsActivityModule(IView iView) {
        this.mIView = iView;
    }

    /**
     * Creates a new OrderDetailsPresenter per call, each given the stored view.
     */
    @Provides
    public OrderDetailsPresenter provideOrderBaseActivityPresenter() {
        return new OrderDetailsPresenter(mIView);
    }
}
