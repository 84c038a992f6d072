/*
 * Retrofit declaration of the order exception endpoint: addOrderError posts the given map as
 * URL-encoded form fields to orderError/addOrderError and emits the wrapped server response.
 */
package com.prironor.tms.moduleordererror.apis;

import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderErrorService {

    String ORDER_ERROR = "orderError/";

    /**
     * 异常上报
     */
    @POST(ORDER_ERROR + "addOrderError")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> addOrderError(@FieldMap Map<String, String> map);
}
