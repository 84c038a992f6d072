/*
 * Retrofit endpoints, posted as form-encoded bodies and returned as RxJava Observables, for
 * fetching an order header by its number and for saving a location number on it.
 */
package com.prironor.main.modulewarehouselocation.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulewarehouselocation.entity.OrderBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WarehouseLocationService {

    String ORDER = "orderHdr/";

    /**
     * The map's keys become the form field names sent.
     */
    @FormUrlEncoded
    @POST(ORDER + "editOrderHdr4LocNo")
    Observable<BaseResponse<Object>> editOrderHdr4LocNo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ORDER + "selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderBean>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);


}
