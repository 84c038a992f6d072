/*
 * Declares the Retrofit endpoints for payments: looking up one order's audit record by order
 * number, and listing, reading, adding, editing and deleting payment headers. Every call is a
 * form-encoded POST under the cod/ prefix and returns an RxJava Observable that wraps a
 * BaseResponse, so no request is sent until something subscribes. Map-based calls send each entry
 * as a form field, and Retrofit rejects a null key or value in those maps. The delete call sends
 * one paymentIds field for each array element.
 */
package com.example.moudleaddpayment.api;

import com.example.moudleaddpayment.entity.AmountCodAudit;
import com.example.moudleaddpayment.entity.CodPaymentHdr;
import com.example.moudleaddpayment.entity.CodPaymentHdrMgr;
import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaymentService {
    /**
     * Relative prefix joined to every endpoint path, so it resolves against the Retrofit base URL.
     */
    String COD="cod/";

    /**
     * 查询NOD订单审核表
     */
    @FormUrlEncoded
    @POST(COD + "selectAmountCodAuditByOrderNo")
    Observable<BaseResponse<AmountCodAudit>> selectAmountCodAuditByOrderNo(@Field("orderNo") String orderNo,@Field("module") String module);
    /**
     * 删除待申请支付订单
     */
    @FormUrlEncoded
    @POST(COD + "deleteCodPaymentHdr")
    Observable<BaseResponse<Object>> deleteCodPaymentHdr(@Field("paymentIds")String[]paymentIds,@Field("paymentType") String paymentType);
    /**
     * 新增申请支付单
     */
    @FormUrlEncoded
    @POST(COD + "addCodPaymentHdr")
    Observable<BaseResponse<Object>> addCodPaymentHdr(@FieldMap Map<String, String> params);

    /**
     * 更新待申请支付单
     */

    @FormUrlEncoded
    @POST(COD +"editCodPaymentHdr")
    Observable<BaseResponse<Object>>editCodPaymentHdr(@FieldMap Map<String, String> params);


    /**
     * 查询申请支付订单列表
     */
    @FormUrlEncoded
    @POST(COD +"selectCodPaymentHdrList")
    Observable<BaseResponse<List<CodPaymentHdr>>> selectCodPaymentHdrList(@FieldMap Map<String, String> params);

    /**
     * 查询申请支付单详情
     */
    @FormUrlEncoded
    @POST(COD +"selectCodPaymentHdr")
    Observable<BaseResponse<CodPaymentHdrMgr>> selectCodPaymentHdr(@Field("paymentId") String paymentId,@Field("module") String module);

}
