/*
 * Declares the Retrofit endpoints for customer signing: querying sign orders, looking orders up by
 * id, signing one order or a batch, and cancelling a sign. Each call is a form-encoded POST under
 * one path prefix and returns an RxJava Observable that wraps BaseResponse, so no request is sent
 * until something subscribes.
 */
package com.prironor.main.modulecustomersign.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 客户签收接口服务
 */
public interface CustomerSignService {

    /**
     * This relative prefix is joined to each method's path, so "signin/" plus "addSign" gives
     * "signin/addSign", which Retrofit resolves against the client's base URL.
     */
    String CUSTOMER_SIGN = "signin/";

    /**
     * 签收单查询请求
     * @param mapParam queryParam
     * @return 签收单集合
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "getSignList")
    Observable<BaseResponse<List<SignOrderBean>>> getSignList(@FieldMap Map<String, String> mapParam);
    /**
     * 批量签收
     * @param listParam params
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "batchAddSign")
    Observable<BaseResponse<Object>> batchAddSign(@Field("customerSignins") String listParam);
    /**
     * 签收请求
     * @param mapParam param
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "addSign")
    Observable<BaseResponse<Object>> addSign(@FieldMap Map<String, String> mapParam);
    /**
     * 取消签收请求
     * @param orderId 单号
     * @param signinId 签收单号
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "cancelSign")
    Observable<BaseResponse<Object>> cancelSign(@Field("orderId") String orderId, @Field("signinId") String signinId);
    /**
     * 通过运单号获取运单信息
     * @param orderIds orderId
     * @return 运单集合
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "selectOrderHdrByIds")
    Observable<BaseResponse<List<SignOrderBean>>> selectOrderHdrByIds(@Field("orderIds") String orderIds);
}
