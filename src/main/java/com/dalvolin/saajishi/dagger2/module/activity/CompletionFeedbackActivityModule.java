/*
 * Dagger module that keeps a CompletionFeedbackContract.View and passes it to every
 * CompletionFeedbackPresenter it creates.
 */
package com.dalvolin.saajishi.dagger2.module.activity;

import com.dalvolin.saajishi.modules.task.contract.CompletionFeedbackContract;
import com.dalvolin.saajishi.modules.task.presenter.CompletionFeedbackPresenter;

import dagger.Provides;

@dagger.Module
public class CompletionFeedbackActivityModule {
    private CompletionFeedbackContract.View mIView;

    public CompletionFeedbackActivityModule(CompletionFeedbackContract.View iView) {
        this.mIView = iView;
    }

    /**
     * Builds a new presenter on each call around the view stored by the constructor.
     */
    @Provides
    public CompletionFeedbackPresenter providePhotoActivityPresenter() {
        return new CompletionFeedbackPresenter(mIView);
    }
}
