/*
 * Declares the Retrofit endpoints for reverse orders. These create an application, audit, cancel
 * or reject one by reverseId, fetch one, and list them by a filter map. Every call is a
 * form-encoded POST that returns an RxJava Observable of BaseResponse, so no request is sent until
 * something subscribes.
 */
package com.prironor.tms.main.modulereverse.apis

import com.prironor.main.core.http.response.BaseResponse
import com.prironor.tms.main.modulereverse.entity.bean.ReverseOrderBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReverseService {

    companion object {
        const val RENOUNCE = "orderReverse/"
    }

    @FormUrlEncoded
    @POST("orderReverse/addOrderReverse")
    fun addOrderReverse(
        @Field("orderId") orderId: String?,
        @Field("orderNo") orderNo: String,
        @Field("applyReason") applyReason: String
    ): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("orderReverse/auditOrderReverseById")
    fun auditOrderReverse(@Field("reverseId") reverseId: String): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("orderReverse/cancelOrderReverseById")
    fun cancelOrderReverse(@Field("reverseId") reverseId: String): Observable<BaseResponse<Any>>

    /**
     * Unlike audit and cancel, a rejection sends the reason as a second form field alongside
     * reverseId.
     */
    @FormUrlEncoded
    @POST("orderReverse/returnOrderReverseById")
    fun rejectOrderReverse(
        @Field("reverseId") reverseId: String,
        @Field("rejectReason") rejectReason: String
    ): Observable<BaseResponse<Any>>

    /**
     * This is the only call here whose payload is a single ReverseOrderBean rather than Any or a
     * list.
     */
    @FormUrlEncoded
    @POST("orderReverse/selectOrderReverseById")
    fun selectOrderReverse(@Field("reverseId") reverseId: String): Observable<BaseResponse<ReverseOrderBean>>

    /**
     * 根据条件获取逆向单据列表
     */
    @FormUrlEncoded
    @POST("orderReverse/selectOrderReverseList")
    fun selectOrderReverseList(@FieldMap map: MutableMap<String, String>): Observable<BaseResponse<List<ReverseOrderBean.OrderReverseBean>>>

}
