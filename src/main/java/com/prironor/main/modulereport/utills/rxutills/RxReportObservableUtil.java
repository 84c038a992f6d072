package com.prironor.main.modulereport.utills.rxutills;

import com.prironor.main.core.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * RxObservableUtil for the report answers, which are not BaseResponse: requests run on the io
 * pool and answer on the main thread; a code other than "200" becomes an ApiException.
 */
public class RxReportObservableUtil {

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static ObservableTransformer<ReportStringResponse, ReportStringResponse> handleResponseResult() {
        return upstream -> upstream.flatMap(response -> {
            if ("200".equals(response.getCode())) {
                return Observable.just(response);
            }
            return Observable.error(new ApiException(response.getMsg(), response.getCode()));
        });
    }

    public static ObservableTransformer<ReportJsonResponse, ReportJsonResponse> handleResponseJsonResult() {
        return upstream -> upstream.flatMap(response -> {
            if ("200".equals(response.getCode())) {
                return Observable.just(response);
            }
            return Observable.error(new ApiException(response.getMsg(), response.getCode()));
        });
    }
}
