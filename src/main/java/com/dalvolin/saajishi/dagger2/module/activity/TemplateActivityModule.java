/*
 * Holds a TemplateContract.View and returns a new TemplatePresenter built on it from its single
 * @Provides method.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.details.contract.TemplateContract;
import com.dalvolin.saajishi.modules.details.presenter.TemplatePresenter;

import dagger.Provides;

/**
 * presenter注入module
 */
@dagger.Module
public class TemplateActivityModule {
    /**
     * Typed to the template contract view rather than the plain IView used by the other activity
     * modules here, and stored unchecked.
     */
    private TemplateContract.View mIView;

    public TemplateActivityModule(TemplateContract.View view) {
        this.mIView = view;
    }

    /**
     * Dagger binds by return type, so this method supplies TemplatePresenter whatever its name
     * says.
     */
    @Provides
    public TemplatePresenter provideOrderBaseActivityPresenter() {
        return new TemplatePresenter(mIView);
    }
}
