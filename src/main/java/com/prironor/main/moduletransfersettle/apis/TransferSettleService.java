/*
 * Declares the Retrofit endpoints for customer sign-in and transfer dispatch orders, plus carrier
 * and department lookups. Each is sent as a form-encoded POST and returned as an Observable
 * wrapping the server's BaseResponse. Paths are relative, so Retrofit appends them to the base URL
 * configured where the service is built. Methods taking a @FieldMap send whatever key/value pairs
 * the caller assembles, while the others send only their named fields. A transfer is identified by
 * transOutId together with orderId.
 */
package com.prironor.main.moduletransfersettle.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduletransfersettle.entity.BilldeptBean;
import com.prironor.main.moduletransfersettle.entity.CancelTransOrderBean;
import com.prironor.main.moduletransfersettle.entity.ModifyTransOrderBean;
import com.prironor.main.moduletransfersettle.entity.OrderHdr;
import com.prironor.main.moduletransfersettle.entity.OrderListInBetchBean;
import com.prironor.main.moduletransfersettle.entity.OrderTransferHdrBean;
import com.prironor.main.moduletransfersettle.entity.TransCarrierEditBean;
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TransferSettleService {
    /**
     * Prefix for the sign-in endpoints. The trailing slash lets it be joined directly with the
     * action name, e.g. CUSTOMER_SIGN + "addSign" gives signin/addSign.
     */
    String CUSTOMER_SIGN = "signin/";

    /**
     * Prefix shared by the transfer-dispatch endpoints, joined the same way, e.g.
     * orderTransfer/cancelOrderTransfer. The carrier and department endpoints spell out their own
     * paths instead.
     */
    String ORDER_TRANSFER = "orderTransfer/";

    /**
     * description:客户签收
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "addSign")
    Observable<BaseResponse<Object>> addSign(@FieldMap Map<String, String> requestBodyMap);

    /**
     * description:取消签收
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "cancelSign")
    Observable<BaseResponse<Object>> cancelSign(@Field("orderId") String orderId, @Field("signinId") String signinId);

    /**
     * description:批量客户签收
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "batchAddSign")
    Observable<BaseResponse<Object>> batchAddSign(@Field("customerSignins") String customerSignins);

    /**
     * Description:修改中转外发订单
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "editOrderTransferDtl")
    Observable<BaseResponse<Object>> editOrderTransferDtl(@FieldMap Map<String, String> requestBodyMap);

    /**
     * Description:新增中转外发订单
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "addOrderTransferAndDtl")
    Observable<BaseResponse<Object>> addOrderTransferAndDtl(@FieldMap Map<String, String> requestBodyMap);

    /**
     * Description:取消中转外发
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "cancelOrderTransfer")
    Observable<BaseResponse<Object>> cancelOrderTransfer(@Field("transOutId") String transOutId, @Field("orderId") String orderId);

    /**
     * Description:获取可取消中转运单列表
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "getOrderOfTransfer")
    Observable<BaseResponse<List<CancelTransOrderBean>>> getOrderOfTransfer(@FieldMap Map<String, String> requestBodyMap);

    /**
     * Description:获取可中转外发订单列表
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "getOrderOfWaitTransfer")
    Observable<BaseResponse<List<OrderHdr>>> getOrderOfWaitTransfer(@FieldMap Map<String, String> requestBodyMap);

    /**
     * Description:获取修改中转外发详情
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "getOrderTransferDtlByPrimaryKey")
    Observable<BaseResponse<ModifyTransOrderBean>> getOrderTransferDtlByPrimaryKey(@Field("transOutId") String transOutId, @Field("orderId") String orderId);

    /**
     * Description:获取中转外发订单列表
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "getOrderTransferHdrList")
    Observable<BaseResponse<List<OrderTransferHdrBean>>> getOrderTransferHdrList(@FieldMap Map<String, String> requestBodyMap);

    /**
     * Description:获取可客户签收列表
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "getTransSignList")
    Observable<BaseResponse<List<TransferSignOrderBean>>> getSignList(@FieldMap Map<String, String> requestBodyMap);

    /**
     * Description:获取单个运输商信息
     */
    @FormUrlEncoded
    @POST("TransferCarrier/getTransferCarrierEdit")
    Observable<BaseResponse<TransCarrierEditBean>> getTransferCarrierEdit(@Field("carrierId") String carrierId, @Field("module") String module);

    /**
     * Description:获取运输商列表
     */
    @FormUrlEncoded
    @POST("TransferCarrier/getTransferCarrierList")
    Observable<BaseResponse<List<TransferCarrierBean>>> getTransferCarrierList(@Field("module") String module);

    /**
     * Description:department/selectDepartmentGoTo
     */
    @FormUrlEncoded
    @POST("department/selectDepartmentGoTo")
    Observable<BaseResponse<BilldeptBean>> selectDepartmentGoTo(@Field("module") String module);

    /**
     * description:根据中转外发单号，查询本身和相关联的运单列表
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "selectTransferAndDtl")
    Observable<BaseResponse<OrderListInBetchBean>> selectTransferAndDtl(@Field("transOutId") String transOutId);
}
