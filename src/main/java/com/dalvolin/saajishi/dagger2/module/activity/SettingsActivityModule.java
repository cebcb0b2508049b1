/*
 * Stores a view from its constructor and wraps it in a new SettingsPresenter each time the
 * @Provides method runs.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.core.view.IView;
import com.dalvolin.saajishi.modules.common.presenter.SettingsPresenter;

import dagger.Provides;

/**
 * presenter注入module
 */
@dagger.Module
public class SettingsActivityModule {
    /**
     * Never reassigned after construction, and accepted without a null check.
     */
    private IView mIView;

    public SettingsActivityModule(IView view) {
        this.mIView = view;
    }

    /**
     * Unscoped, so callers get a separate presenter per request, all using the same view.
     */
    @Provides
    public SettingsPresenter provideSettingsActivityPresenter() {
        return new SettingsPresenter(mIView);
    }
}
