/*
 * Declares the Retrofit HTTP endpoints for loading and delivering goods: listing goods waiting to
 * be loaded, creating delivery headers and courier tasks, querying task lists and order details,
 * signing off or confirming deliveries, scanning waybills, and paging drivers and trucks. Every
 * method is a form-encoded POST that returns an RxJava Observable of a BaseResponse wrapping the
 * decoded payload, and the request is only sent when a caller subscribes. Methods taking a Map
 * send each entry as its own form field, while the others send named fields. Paths are built from
 * the two prefix constants below or written out in full.
 */
package com.prironor.main.moduledispatch.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.moduledispatch.entity.bean.DeliveryDtlListBean;
import com.prironor.main.moduledispatch.entity.bean.DeliveryOrderBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;
import com.prironor.main.moduledispatch.entity.bean.WaitOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 配送相关接口
 */
public interface DispatchService {

    /**
     * Path prefix for the loading endpoints (selectWaitDeliveryOrderList, addDeliveryHdr, the Map
     * form of selectDeliveryHdrList, selectDeliveryDtlList4Mobile and deliveryConfirm). It has no
     * leading slash, so Retrofit resolves it against the base URL's path. Annotation values must
     * be compile-time constants, so this and the concatenations that use it have to stay plain
     * constant strings.
     */
    String DELIVERY = "delivery/";

    String DISPATCH_ORDER = "deliveryerTask/";

    //-----------------配载模块-----------------//
    /**
     * 获取待配载货物列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY + "selectWaitDeliveryOrderList")
    Observable<BaseResponse<List<WaitOrderBean>>> selectWaitDeliveryOrderList(@FieldMap Map<String, String> params);

    /**
     * 获取派件员信息
     *
     * @param deptId
     * @param groupId
     * @return
     */
    @FormUrlEncoded
    @POST("deliveryerGroupHdr/selectDeliveryerGroupDtl")
    Observable<BaseResponse<List<DispatcherBean>>> selectDeliveryerGroupDtl(@Field("groupId") String groupId, @Field("deptId") String deptId);

    /**
     * 添加配载单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY + "addDeliveryHdr")
    Observable<BaseResponse<Object>> addDeliveryHdr(@FieldMap Map<String, String> params);

    /**
     * 配载历史
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY + "selectDeliveryHdrList")
    Observable<BaseResponse<List<DispatchCarHistoryBean>>> selectDeliveryHdrList(@FieldMap Map<String, String> params);

    //-----------------派送模块-----------------//
    /**
     * 制定派送员任务单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "createDeliveryerTaskMobile")
    Observable<BaseResponse<Object>> createDeliveryerTaskMobile(@FieldMap Map<String, String> params);

    /**
     * 创建派送员配载单
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "cerateDeliveryerTask")
    Observable<BaseResponse<Object>> cerateDeliveryerTask(@FieldMap Map<String, String> params);

    /**
     * 获取派送任务列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryHdr")
    Observable<BaseResponse<List<DispatchCarHistoryBean>>> selectDeliveryHdr(@FieldMap Map<String, String> params);

    /**
     * 配载历史
     *
     * @param deliveryId
     * @param deliveryType
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryOrderHdr")
    Observable<BaseResponse<List<WaitDispatchListBean>>> selectDeliveryHdrList(@Field("deliveryId") String deliveryId, @Field("module") String deliveryType);

    /**
     * 配载历史
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryOrderHdr")
    Observable<BaseResponse<List<WaitDispatchListBean>>> selectDeliveryOrderHdr(@FieldMap Map<String, String> params);

    /**
     * 根据配载单号获取派送任务详情
     *
     * @param deliveryId
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryHdrByDeliverid")
    Observable<BaseResponse<DispatchConfirmListBean>> selectDeliveryHdrByDeliverid(@Field("deliveryId") String deliveryId);

    /**
     * 根据人员ID获取派送任务详情
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryDtlByEmployeeId")
    Observable<BaseResponse<List<DeliveryDtlListBean>>> selectDeliveryDtlByEmployeeId(@Field("msg") String orderId, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 根据派送任务详情ID,订单ID
     *
     * @param deliveryId
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryDtlInfoByOrderIdAndDeliveryId")
    Observable<BaseResponse<DispatchOrderBean>> selectDeliveryDtlInfoByOrderIdAndDeliveryId(@Field("deliveryId") String deliveryId, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "outDelivery")
    Observable<BaseResponse<Object>> outDelivery(@Field("deliveryIds") String[] deliveryIds);

    /**
     * 派送签收
     *
     * @param orderId
     * @param deliveryId
     * @param signImgUrl
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "uploadImage")
    Observable<BaseResponse<Object>> uploadImage(@Field("orderId") String orderId, @Field("deliveryId") String deliveryId, @Field("signImgUrl") String signImgUrl);

    /**
     * 派送签收
     *
     * @param orderIds          订单ID
     * @param deliveryId        任务单ID
     * @param signatureImgUrl   签名图片地址
     * @param returnType        拒收类型
     * @param returnReason      拒收原因
     * @param confirmXLong
     * @param confirmYLati
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "confirmSignin")
    Observable<BaseResponse<Object>> confirmSignin(@Field("orderIds") String orderIds, @Field("deliveryId") String deliveryId, @Field("signatureImgUrl") String signatureImgUrl, @Field("returnType") String returnType, @Field("returnReason") String returnReason, @Field("confirmXLong") String confirmXLong, @Field("confirmYLati") String confirmYLati);

    /**
     * 派送签收
     *
     * @param orderId
     * @param deliveryId
     * @param signatureUrl
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "confirmSigninAndSignatureUrl")
    Observable<BaseResponse<Object>> confirmSigninAndSignatureUrl(@Field("orderId") String orderId, @Field("deliveryId") String deliveryId, @Field("signatureUrl") String signatureUrl);

    /**
     * 配载任务查询配载订单明细
     */
    @FormUrlEncoded
    @POST(DELIVERY + "selectDeliveryDtlList4Mobile")
    Observable<BaseResponse<List<DeliveryDtlListBean>>> selectDeliveryDtlList4Mobile(@Field("orderNo") String orderNo, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 生成配载任务
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "loadDeliveryMobile")
    Observable<BaseResponse<Object>> loadDeliveryMobile(@Field("deliveryId") String deliveryId, @Field("orderNo") String orderNo);

    /**
     * 派送签收确认
     *
     * @param deliveryId
     * @param signinStatus
     * @param confirmSignJson
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY + "deliveryConfirm")
    Observable<BaseResponse<Object>> deliveryConfirm(@Field("deliveryId") String deliveryId, @Field("signinStatus") String signinStatus, @Field("confirmSignJson") String confirmSignJson);

    /**
     * 根据运单号扫描运输订单  派送签收
     *
     * @param no
     * @param scanType
     * @return
     */
    @FormUrlEncoded
    @POST("orderDevlieryScan/addScanInfo")
    Observable<BaseResponse<DeliveryOrderBean>> addScanInfo(@Field("no") String no, @Field("scanType") String scanType);

    /**
     * 分页查询司机信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("driver/selectDriversByConditions")
    Observable<BaseResponse<List<DriverBean>>> selectDrivers(@FieldMap Map<String, String> params);

    /**
     * 分页查询车辆信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("truck/selectTruckAll")
    Observable<BaseResponse<List<TruckBean>>> selectTrucks(@FieldMap Map<String, String> params);
}
