/*
 * Presenter contract: the base screens attach the view on creation and detach it on destroy.
 */
package com.prironor.main.core.presenter;

import com.prironor.main.core.ui.IBaseView;

/**
 * Presenter基类接口
 */

public interface IBasePresenter<T extends IBaseView> {

    void attachView(T mView);

    void detachView();

}
