/*
 * Fetches an order's header and its detail lines by order number. Both calls are form posts that
 * return BaseResponse-wrapped beans.
 */
package com.prironor.main.modulebase.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.OrderDtlInfo;
import com.prironor.main.modulebase.entity.bean.OrderInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExceptionService {

    @FormUrlEncoded
    @POST("orderHdr/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderInfo>> selectOrderHdrByOrderNo(@Field("orderNo") String orderExceptNoWay);

    @FormUrlEncoded
    @POST("orderHdr/selectOrderDtlByOrderNo")
    Observable<BaseResponse<List<OrderDtlInfo>>> selectOrderDtlByOrderNo(@Field("orderNo") String orderNo);
}
