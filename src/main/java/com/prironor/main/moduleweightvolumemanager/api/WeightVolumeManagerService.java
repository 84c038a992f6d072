/*
 * Retrofit endpoints for this module: one looks up an order by its number, the other posts a
 * weight and volume check as form fields. Both return RxJava Observables of BaseResponse.
 */
package com.prironor.main.moduleweightvolumemanager.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleweightvolumemanager.entity.OrderBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WeightVolumeManagerService {
    /**
     * Path prefixes, joined with each method's suffix inside the POST annotations.
     */
    String ORDER = "orderHdr/";
    String WEIGHT_VOLUME = "weightVolumeCheck/";

    @FormUrlEncoded
    @POST(ORDER + "selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderBean>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST(WEIGHT_VOLUME + "addWeightVolumeCheck")
    Observable<BaseResponse<Object>> addWeightVolumeCheck(
            @FieldMap Map<String, String> params);
}
