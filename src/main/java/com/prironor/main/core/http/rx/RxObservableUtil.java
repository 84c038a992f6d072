package com.prironor.main.core.http.rx;

import com.prironor.main.core.http.exception.ApiException;
import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxObservableUtil {

    /**
     * Subscribes on the io pool and delivers on the Android main thread, so downstream code may
     * touch views.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Subscribes and delivers on the io pool, for answers that are written into the local
     * database. Downstream code must post any view work to the main thread itself.
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHSign() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }

    /**
     * rxSchedulerHelper and handleResponseResult in one: the whole BaseResponse arrives on the
     * main thread, or an ApiException when code is not "200".
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> rxHttp() {
        return new ObservableTransformer<BaseResponse<T>, BaseResponse<T>>() {
            @Override
            public ObservableSource<BaseResponse<T>> apply(Observable<BaseResponse<T>> observable) {
                return observable.compose(RxObservableUtil.<BaseResponse<T>>rxSchedulerHelper())
                        .compose(RxObservableUtil.<T>handleResponseResult());
            }
        };
    }

    /**
     * Keeps the whole BaseResponse as the item. A code other than "200", including null, becomes
     * an ApiException error carrying msg and code.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> handleResponseResult() {
        return new ObservableTransformer<BaseResponse<T>, BaseResponse<T>>() {
            @Override
            public ObservableSource<BaseResponse<T>> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, ObservableSource<BaseResponse<T>>>() {
                    @Override
                    public ObservableSource<BaseResponse<T>> apply(BaseResponse<T> response) throws Exception {
                        if ("200".equals(response.getCode())) {
                            return Observable.just(response);
                        }
                        return Observable.error(new ApiException(response.getMsg(), response.getCode()));
                    }
                });
            }
        };
    }

    /**
     * Unwraps rows from a "200" response. Any other code, including null, becomes an ApiException
     * error instead of an item; so do null rows, as RxJava rejects null items.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseResponse<T> response) throws Exception {
                        if ("200".equals(response.getCode()) && response.getRows() != null) {
                            return Observable.just(response.getRows());
                        }
                        return Observable.error(new ApiException(response.getMsg(), response.getCode()));
                    }
                });
            }
        };
    }

    /**
     * Same check as handleResult, but it emits the response object itself, cast through the raw
     * ObservableSource because T is the payload type.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleObjectResult() {
        return new ObservableTransformer<BaseResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponse<T>> upstream) {
                return upstream.flatMap(new Function<BaseResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseResponse<T> response) throws Exception {
                        if ("200".equals(response.getCode())) {
                            // 整个响应对象作为数据下发
                            return (ObservableSource<T>) (ObservableSource) Observable.just(response);
                        }
                        return Observable.error(new ApiException(response.getMsg(), response.getCode()));
                    }
                });
            }
        };
    }
}
