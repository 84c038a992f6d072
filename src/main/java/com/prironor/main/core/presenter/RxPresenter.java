package com.prironor.main.core.presenter;

import com.prironor.main.core.ui.IBaseView;

/**
 * Presenter that keeps the view it is attached to in mView.
 */
public class RxPresenter<T extends IBaseView> extends BasePresenter<T> {

    protected T mView;

    @Override
    public void attachView(T mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        super.detachView();
        this.mView = null;
    }
}
