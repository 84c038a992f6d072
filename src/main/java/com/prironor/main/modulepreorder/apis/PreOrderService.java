/*
 * Declares the Retrofit endpoints for managing pre-orders. Each method POSTs a form-encoded body
 * to a path under the shared PREORDER prefix and returns an RxJava Observable of the server's
 * BaseResponse wrapper. Retrofit sends the request only when that Observable is subscribed, and
 * the calls share no state.
 */
package com.prironor.main.modulepreorder.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PreOrderService {
    /**
     * 预约单管理业务接口
     */
    String PREORDER = "preOrderHdr/";

    /**
     * Every map entry becomes its own form field, so the caller decides which filters and paging
     * values are sent.
     */
    @FormUrlEncoded
    @POST(PREORDER + "selectPreOrderHdrList")
    Observable<BaseResponse<List<PreOrderBean>>> getPreOrderList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(PREORDER + "selectPreOrderHdrByPreOrderId")
    Observable<BaseResponse<PreOrderBean>> selectPreOrderHdrByPreOrderId(@Field("preOrderId") String preOrderId);

    /**
     * Hits the same endpoint as the method above, but types the body as Object, so the reply is
     * not mapped to PreOrderBean.
     */
    @FormUrlEncoded
    @POST(PREORDER + "selectPreOrderHdrByPreOrderId")
    Observable<BaseResponse<Object>> selectPreOrderHdrByPreOrderIdJson(@Field("preOrderId") String preOrderId);

    /**
     * The single id is posted under the field name preOrderIds, together with the cancel remark.
     */
    @FormUrlEncoded
    @POST(PREORDER + "cancelPreOrderHdr")
    Observable<BaseResponse<Object>> cancelPreOrderHdr(@Field("preOrderIds") String preOrderId, @Field("cancelRemark") String cancelRemark);

    @FormUrlEncoded
    @POST(PREORDER + "selectPreOrderByShipperMobile")
    Observable<BaseResponse<List<PreOrderBean>>> selectPreOrderByShipperMobile(@Field("shipperMobile") String shipperMobile);

    /**
     * Retrofit sends each array element as a repeated preOrderIds field.
     */
    @FormUrlEncoded
    @POST(PREORDER + "batchPreOrderHdrTransformOrder")
    Observable<BaseResponse<List<String>>> preOrderTransformOrder(@Field("preOrderIds") String[] preOrderIds);

}
