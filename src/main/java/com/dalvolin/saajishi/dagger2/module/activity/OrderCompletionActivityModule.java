/*
 * Dagger module that stores a view and passes it to each OrderCompletePresenter it creates.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.task.presenter.OrderCompletePresenter;

import dagger.Provides;

@dagger.Module
public class OrderCompletionActivityModule {

    private IView mIView;

    public OrderCompletionActivityModule(IView iView) {
        this.mIView = iView;
    }

    /**
     * Each call constructs a separate presenter sharing the stored view.
     */
    @Provides
    public OrderCompletePresenter provideOrderCompletionActivityPresenter() {
        return new OrderCompletePresenter(mIView);
    }
}
