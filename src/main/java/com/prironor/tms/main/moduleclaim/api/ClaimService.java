/*
 * Declares Retrofit endpoints for claims, each a form-encoded POST under the orderClaim/ path that
 * returns an RxJava Observable of BaseResponse. The list, save and batch-save calls take a field
 * map built by the caller. The single-claim actions send claimId, and reject and cancel also send
 * a remark or reason field. Actions typed BaseResponse<Object> give callers no typed payload.
 */
package com.prironor.tms.main.moduleclaim.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimBean;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 理赔服务
 */
public interface ClaimService {

    /**
     * Relative path prefix with no leading slash, so Retrofit resolves each endpoint against the
     * base URL and keeps the base URL's own path when that URL ends in a slash.
     */
    String CLAIM = "orderClaim/";


    /**
     * 分页查询理赔信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(CLAIM + "getOrderClaimList")
    Observable<BaseResponse<List<ClaimOrderBean>>> selectOrderClaimList(@FieldMap Map<String,String> params);


    /**
     * Fetches one claim's detail by claimId, sent as a form field, and returns a single ClaimBean
     * rather than the ClaimOrderBean list that the list query returns.
     */
    @FormUrlEncoded
    @POST(CLAIM + "getOrderClaimDtl")
    Observable<BaseResponse<ClaimBean>> selectOrderClaim(@Field("claimId") String claimId);

    /**
     * 保存理赔信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(CLAIM + "applyForClaim")
    Observable<BaseResponse<Object>> addOrderClaim(@FieldMap Map<String,String> params);

    /**
     * 接受理赔
     * @param claimId
     * @return
     */
    @FormUrlEncoded
    @POST(CLAIM + "acceptClaim")
    Observable<BaseResponse<Object>> acceptClaim(@Field("claimId") String claimId);

    /**
     * 驳回理赔
     * @param claimId
     * @return
     */
    @FormUrlEncoded
    @POST(CLAIM + "turnedDownApplyForClaim")
    Observable<BaseResponse<Object>> rejectClaim(@Field("claimId") String claimId, @Field("acceptRemark") String acceptRemark);

    /**
     * 撤销理赔
     * @param claimId
     * @return
     */
    @FormUrlEncoded
    @POST(CLAIM + "cancelApplyForClaim")
    Observable<BaseResponse<Object>> cancelClaim(@Field("claimId") String claimId, @Field("revokeReason") String revokeReason);

    /**
     * 结束理赔
     * @param claimId
     * @return
     */
    @FormUrlEncoded
    @POST(CLAIM + "overOrderClaim")
    Observable<BaseResponse<Object>> finishClaim(@Field("claimId") String claimId);

    /**
     * 批量保存理赔
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(CLAIM + "saveAllOrderClaim")
    Observable<BaseResponse<Object>> saveAllOrderClaim(@FieldMap Map<String,String> params);




}
