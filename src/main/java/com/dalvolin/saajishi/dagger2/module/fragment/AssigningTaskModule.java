/*
 * Keeps an AssigningTaskContract.View and builds a new AssigningTaskPresenter on it for each
 * request.
 */
package com.dalvolin.saajishi.dagger2.module.fragment;

import com.dalvolin.saajishi.modules.task.contract.AssigningTaskContract;
import com.dalvolin.saajishi.modules.task.presenter.AssigningTaskPresenter;

import dagger.Provides;

/**
 * presenter注入module
 */
@dagger.Module
public class AssigningTaskModule {
    /**
     * Assigned only in the constructor and never checked for null.
     */
    private AssigningTaskContract.View mIView;

    public AssigningTaskModule(AssigningTaskContract.View view) {
        this.mIView = view;
    }

    /**
     * Package-private, which lets the static provider in the same package call it; it has no
     * scope, so each call gives a new presenter.
     */
    @Provides
    AssigningTaskPresenter provideAssigningFragmentPresenter() {
        return new AssigningTaskPresenter(mIView);
    }
}
