/*
 * Dagger module that keeps a ReadySetOutActivity and a separate view callback and hands both to
 * each ReadySetOutPresenter it provides.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.task.presenter.ReadySetOutPresenter;
import com.dalvolin.saajishi.modules.task.ui.ReadySetOutActivity;

import dagger.Provides;

@dagger.Module
public class OrderStateActivityModule {

    private ReadySetOutActivity activity;
    private IView mCallback;

    public OrderStateActivityModule(ReadySetOutActivity activity, IView callback) {
        this.activity = activity;
        this.mCallback = callback;
    }

    /**
     * Passes the activity first and the callback second; each call creates a new presenter.
     */
    @Provides
    public ReadySetOutPresenter provideOrderStateActivityPresenter() {
        return new ReadySetOutPresenter(activity, mCallback);
    }
}
