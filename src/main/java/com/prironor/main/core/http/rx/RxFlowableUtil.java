/*
 * Reusable Flowable transformers for API calls. One moves work to an IO thread and delivers on the
 * Android main thread. Three check a BaseResponse's code: data is forwarded when the code is the
 * string "200", and otherwise the stream fails with an ApiException carrying the message and code.
 * http() chains the scheduler step before the whole-response check, so the check runs on the main
 * thread. Each check uses flatMap with createData, which wraps one value in a single-item
 * Flowable.
 */
package com.prironor.main.core.http.rx;

import com.prironor.main.core.http.exception.ApiException;
import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class RxFlowableUtil {

    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> flowable) {
                // subscribeOn puts the upstream request on the IO pool; observeOn moves every
                // later operator and the subscriber to the main thread.
                return flowable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Flowable<BaseResponse<T>> http(Flowable<BaseResponse<T>> flowable){
        return flowable.compose(rxSchedulerHelper())
                .compose(handleResponseResult());
    }




    /**
     * Unwraps getRows(): a response with code "200" yields its rows, and any other code, including
     * null, becomes an ApiException error.
     */
    public static <T> FlowableTransformer<BaseResponse<T>, T> handleResult() {   //compose判断结果
        return new FlowableTransformer<BaseResponse<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<BaseResponse<T>> httpRequestResultFlowable) {
                return httpRequestResultFlowable.flatMap(new Function<BaseResponse<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(BaseResponse<T> httpRequestMsg) throws Exception {
                        //请求成功
                        if ("200".equals(httpRequestMsg.getCode())) {
                            //响应数据是正常的
                            return createData(httpRequestMsg.getRows());
                        }
                        return Flowable.error(new ApiException(httpRequestMsg.getMsg(), httpRequestMsg.getCode()));
                    }
                });
            }
        };
    }

    public static <T>FlowableTransformer<T, T> handleResponseResult(){
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                return upstream.flatMap(new Function<T, Publisher<? extends T>>() {
                    @Override
                    public Publisher<? extends T> apply(T t) throws Exception {
                        // Unchecked cast: upstream items must be BaseResponse instances or a
                        // ClassCastException fails the stream; the response itself, not its rows,
                        // is forwarded.
                        BaseResponse<T> response = (BaseResponse<T>) t;
                        if ("200".equals(response.getCode())){
                            return createData(t);
                        }else {
                            return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
                        }
                    }
                });
            }
        };
    }

    public static <T>FlowableTransformer<BaseResponse<T>, T> handleObjectResult(){
        return new FlowableTransformer<BaseResponse<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<BaseResponse<T>> upstream) {
                return upstream.flatMap((Function<BaseResponse<T>, Publisher<? extends T>>) response -> {
                    if ("200".equals(response.getCode())){
                        // 整个响应对象作为数据下发
                        return (Publisher<? extends T>) (Publisher) createData(response);
                    }else {
                        return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
                    }
                });
            }
        };
    }

    /**
     * flatMap生成一个新的Flowable对象返回
     */
    public static <T> Flowable<T> createData(final T t) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                try {
                    // Exactly one item, then completion. A null value makes RxJava's emitter
                    // signal a NullPointerException, and an exception thrown downstream during
                    // onNext is turned into an error.
                    emitter.onNext(t);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

}
