package com.prironor.tms.main.modulerenounce.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.main.modulerenounce.entity.bean.RenounceOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 退货相关接口
 */
public interface RenounceService {

    /**
     * Path prefix joined to each endpoint below. For example, RENOUNCE + "auditOrderRenounce"
     * gives "orderRenounce/auditOrderRenounce". Retrofit resolves it against the base URL, so it
     * keeps its trailing slash and has no leading one. A leading slash would resolve from the host
     * root. Every call is a form-encoded POST returning an Observable, so nothing is sent until it
     * is subscribed.
     */
    String RENOUNCE = "orderRenounce/";

    /**
     * 退货申请
     *
     * @param orderId     订单ID
     * @param orderNo     订单号
     * @param applyReason 申请原因
     * @return 返回数据
     */
    @FormUrlEncoded
    @POST(RENOUNCE + "addOrderRenounce")
    Observable<BaseResponse<Object>> addOrderRenounce(@Field("orderId") String orderId,
                                                      @Field("orderNo") String orderNo,
                                                      @Field("applyReason") String applyReason);

    /**
     * 退货审核
     * @param renounceId 退货编码
     * @return 返回数据
     */
    @FormUrlEncoded
    @POST(RENOUNCE + "auditOrderRenounce")
    Observable<BaseResponse<Object>> auditOrderRenounce(@Field("renounceId") String renounceId);

    /**
     * 取消退货申请
     * @param renounceId 退货编码
     * @return 返回数据
     */
    @FormUrlEncoded
    @POST(RENOUNCE + "cancleOrderRenounce")
    Observable<BaseResponse<Object>> cancleOrderRenounce(@Field("renounceId") String renounceId);

    /**
     * 退货驳回
     * @param renounceId 退货编码
     * @param rejectReason 驳回原因
     * @return 返回数据
     */
    @FormUrlEncoded
    @POST(RENOUNCE + "rejectOrderRenounce")
    Observable<BaseResponse<Object>> rejectOrderRenounce(@Field("renounceId") String renounceId,
                                                         @Field("rejectReason") String rejectReason);

    /**
     * 获取退货单信息
     * @param renounceId 退货编码
     * @return 返回数据
     */
    @FormUrlEncoded
    @POST(RENOUNCE + "selectOrderRenounce")
    Observable<BaseResponse<RenounceOrderBean>> selectOrderRenounce(@Field("renounceId") String renounceId);

    /**
     * 条件查询退货单
     *
     * @param paramMap 请求参数
     * @return 返回数据
     */
    @FormUrlEncoded
    @POST(RENOUNCE + "selectOrderRenounceByTrem")
    Observable<BaseResponse<List<RenounceOrderBean>>> selectOrderRenounceByTrem(@FieldMap Map<String, String> paramMap);
}
