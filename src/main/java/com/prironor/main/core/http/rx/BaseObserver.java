/*
 * Base RxJava observer for requests, whose subclasses supply onNext. On failure it dismisses the
 * shared dialog, turns the error into a readable message through ExceptionHandle and shows it as a
 * short toast in the bound view's context.
 */
package com.prironor.main.core.http.rx;

import android.widget.Toast;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.exception.ExceptionHandle;
import com.prironor.main.core.ui.IBaseView;

import io.reactivex.observers.ResourceObserver;

/**
 * 请求观察者
 */
public abstract class BaseObserver<T> extends ResourceObserver<T> {

    /**
     * View that supplies the toast context; when it is null, error messages are silently dropped.
     */
    private IBaseView mView;

    public BaseObserver(IBaseView view) {
        this.mView = view;
    }

    @Override
    public void onComplete() {
        //请求完成
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        DialogUtil.dismissDialog();
        //请求错误
        ExceptionHandle.ResponeThrowable error = ExceptionHandle.handleException(e);
        // Passing false sends the wrapped message, with the original error kept as its cause, down
        // the toast path.
        onError(new Throwable(error.message, e), false);

    }

    public void onError(Throwable throwable, boolean isError) {

        if (isError) {
            //接口失败
            ExceptionHandle.ResponeThrowable error = ExceptionHandle.handleException(throwable);
            Throwable apiError = new Throwable(error.message, throwable);
        } else if (!isError && throwable != null) {
            onFileException(throwable);
        }
    }

    /**
     * 提示错误信息
     */
    private void onFileException(Throwable e) {
        if (mView == null || e == null) {
            return;
        }

        Toast.makeText(mView.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }

}
