/*
 * Declares Retrofit endpoints for reporting, listing, claiming, auditing and revoking goods
 * records, plus a dictionary lookup and an order-number check. Every method is a form-encoded
 * POST. Its body comes either from one named @Field or from every entry of a map the caller
 * builds, passed as @FieldMap. Each method returns an RxJava Observable of BaseResponse wrapping
 * the decoded payload. Retrofit generates the implementation from these annotations, and with its
 * RxJava adapter the request goes out when the Observable is subscribed, not when the method is
 * called.
 */
package com.prironor.main.modulenomastergoods.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulenomastergoods.entity.CheckOrderBean;
import com.prironor.main.modulenomastergoods.entity.NoMasterAdutingBean;
import com.prironor.main.modulenomastergoods.entity.NoMasterGoodsBean;
import com.prironor.main.modulenomastergoods.entity.NoMasterRevokeReportBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Methods taking a map post whatever keys the caller puts in it, so the field names the server
 * expects are chosen by the callers, not here; three methods use literal paths outside both
 * prefixes.
 */
public interface NoMasterGoodsService {

    String NOMASTER = "orderUnowner/";
    /**
     * Used only by selectDictionaryAllByTypeCode; the trailing slash becomes part of the joined
     * path.
     */
    String DICTIONARY = "dictionary/";

    /**
     * 新增上报无主货
     *
     * @return
     */
    @FormUrlEncoded
    @POST(NOMASTER + "saveOrderUnowner")
    Observable<BaseResponse<Object>> addReportNoMawter(@FieldMap Map<String, String> param);

    /**
     * 获取货物包装方式列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST(DICTIONARY + "selectDictionaryAllByTypeCode")
    Observable<BaseResponse<List<DictionaryBean>>> selectDictionaryAllByTypeCode(@Field("typeCode") String s);

    /**
     * 查询我上报的无主货物列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST(NOMASTER + "getOrderUnownerListForUserSelfUp")
    Observable<BaseResponse<List<NoMasterGoodsBean>>> getMyReportList(@FieldMap Map<String, String> param);

    /**
     * 查询待认领的无主货物列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST(NOMASTER + "getOrderWaitUnownerList")
    Observable<BaseResponse<List<NoMasterGoodsBean>>> getToClaimedList(@FieldMap Map<String, String> param);

    /**
     * 查询我认领的无主货物列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST(NOMASTER + "getOrderUnownerListForUserSelf")
    Observable<BaseResponse<List<NoMasterGoodsBean>>> getMyClaimedList(@FieldMap Map<String, String> param);

    /**
     * 申请认领
     *
     * @return
     */
    @FormUrlEncoded
    @POST("orderUnownerDtl/saveOrderUnownerDtl")
    Observable<BaseResponse<Object>> applyClaim(@FieldMap Map<String, String> param);

    /**
     * 查询货运单合法性
     *
     * @param orderNo
     * @return
     */
    @POST("orderHdr/selectOrderHdrByOrderNo")
    @FormUrlEncoded
    Observable<BaseResponse<CheckOrderBean>> checkOrderNo(@Field("orderNo") String orderNo);

    /**
     * 根据无主货物ID，查询申请列表
     *
     * @param unownerId 无主货物ID
     * @return
     */
    @POST(NOMASTER + "getOrderUnownerAllMegById")
    @FormUrlEncoded
    Observable<BaseResponse<NoMasterAdutingBean>> getNoMasterAudting(@Field("unownerId") String unownerId);

    /**
     * 审核通过
     *
     * @return
     */
    @POST(NOMASTER + "AuditPass")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> audtingReport(@FieldMap Map<String, String> map);

    /**
     * 撤销上报的无主货时，获取重新上报的信息
     *
     * @param unownerId 无主货物ID
     * @return
     */
    @POST(NOMASTER + "getUserOrderUnowner")
    @FormUrlEncoded
    Observable<BaseResponse<NoMasterRevokeReportBean>> getNoMasterRevokeReport(@Field("unownerId") String unownerId);

    /**
     * 撤销申请认领
     *
     * @param unownerDtlId 申请认领明细ID
     * @return
     */
    @POST("orderUnownerDtl/cancelOrderUnownerDtl")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> cancleReport(@Field("unownerDtlId") String unownerDtlId);

}
