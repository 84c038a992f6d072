/*
 * Fetches a system parameter by code through OrderService.selectSystemParamByCode and hands the
 * resulting AppWebVersionBean to a caller-supplied callback. The request passes through
 * RxObservableUtil's scheduler and result-handling transformers before subscription. On success
 * the bean goes to returnAppWebVersion; on failure the callback's onError runs, then the error is
 * converted by ExceptionHandle and its message, if any, is logged and shown as a toast.
 */
package com.prironor.main.moduleorder.utils;

import android.text.TextUtils;
import android.util.Log;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.exception.ExceptionHandle;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.AppWebVersionBean;

import io.reactivex.functions.Consumer;

public class GetAppWebVersionUtil {

    /**
     * returnAppWebVersion runs for each bean the stream emits; onError runs when the stream fails,
     * before any message is shown.
     */
    public interface GetAppWebVersionData{
        void returnAppWebVersion(AppWebVersionBean appWebVersionBean);

        void onError();
    }

    public static void  getAppWebVersion(String sortCode, final GetAppWebVersionData getAppWebVersionData){
        RetrofitUtil.init().create(OrderService.class).selectSystemParamByCode(sortCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(new Consumer<AppWebVersionBean>() {
                    @Override
                    public void accept(AppWebVersionBean appWebVersionBean) throws Exception {
                        getAppWebVersionData.returnAppWebVersion(appWebVersionBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // onError is called whether or not the converted error carries a message,
                        // so the caller always learns of the failure even when no toast appears.
                        getAppWebVersionData.onError();
                        onFileException(ExceptionHandle.handleException(throwable));
                    }
                });
    }

    private static void onFileException(ExceptionHandle.ResponeThrowable responeThrowable) {
        // A null or empty message skips both the log line and the toast, so such failures stay
        // silent to the user.
        if (!TextUtils.isEmpty(responeThrowable.message)) {
            Log.i("ExceptionHandle", responeThrowable.message);
            ToastUtil.showToast(responeThrowable.message);
        }
    }

}
