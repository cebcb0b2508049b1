/*
 * Dagger module that stores a view and passes it into each MonthlyAccountPresenter it provides.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.register.presenter.MonthlyAccountPresenter;

import dagger.Provides;

@dagger.Module
public class MonthlyAccountActivityModule {

    private IView mIView;

    public MonthlyAccountActivityModule(IView iView) {
        this.mIView = iView;
    }

    /**
     * Builds a new presenter per call around the stored view.
     */
    @Provides
    public MonthlyAccountPresenter provideMonthlyAccountActivityPresenter() {
        return new MonthlyAccountPresenter(mIView);
    }
}
