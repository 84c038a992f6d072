/*
 * Declares the Retrofit endpoints for payment orders. Each endpoint is a form-encoded POST whose
 * path is PAYMENT_ORDER followed by the endpoint name. Each reply arrives as a BaseResponse
 * through an RxJava Observable.
 */
package com.prironor.tms.moduleamountpay.apis

import com.prironor.main.core.http.response.BaseResponse
import com.prironor.tms.moduleamountpay.entity.bean.AccountBookBean
import com.prironor.tms.moduleamountpay.entity.bean.AmountPayBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 收付款服务类
 */
interface AmountPayService {

    /**
     * 查询代收货款/到付款列表
     */
    @FormUrlEncoded
    @POST(PAYMENT_ORDER + "selectPaymentCash")
    fun selectPaymentCash(@FieldMap map: Map<String, String>): Observable<BaseResponse<MutableList<AmountPayBean>>>

    /**
     * 代收货款到付款付款
     * @param:  chargeIds   费用ID串，多ID以“,”隔开
     * @param:  chargeCode  费用项目代码，0  付款    1 冲账
     */
    @FormUrlEncoded
    @POST(PAYMENT_ORDER + "selectPaymentOrderCash")
    fun selectPaymentOrderCash(
        @Field("chargeIds") chargeIds: String,
        @Field("chargeCode") chargeCode: String
    ): Observable<BaseResponse<AccountBookBean>>

    /**
     * 运单确认销账
     */
    @FormUrlEncoded
    @POST(PAYMENT_ORDER + "wayBillWriteOff")
    fun wayBillWriteOff(@FieldMap map: Map<String, String>): Observable<BaseResponse<Any>>

    companion object {
        // This must stay a compile-time constant because it is concatenated into annotation
        // arguments. The trailing slash yields paths such as paymentOrder/selectPaymentCash.
        const val PAYMENT_ORDER = "paymentOrder/"
    }
}
