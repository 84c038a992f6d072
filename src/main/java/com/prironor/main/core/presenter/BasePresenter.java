package com.prironor.main.core.presenter;

import com.prironor.main.core.ui.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类
 * <p>
 * Collects the presenter's requests so that they are all disposed when the view goes away. The
 * view itself is kept by each subclass.
 */
public class BasePresenter<T extends IBaseView> implements IBasePresenter<T> {

    private CompositeDisposable mCompositeDisposable;

    @Override
    public void attachView(T mView) {
    }

    /**
     * Disposes every request added through addSubscribe, so no callback reaches a destroyed view.
     */
    @Override
    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
