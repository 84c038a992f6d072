/*
 * Declares the Retrofit endpoints of the receive-goods module. Each method is a form-urlencoded
 * POST to a path under the receive/ prefix and yields an RxJava Observable of a BaseResponse
 * wrapping the result type. The queries return task lists (RecvTaskListBean), a task's order lines
 * (RecvTaskDetailBean.ReceiveDtlsBean), a full task (RecvTaskDetailBean) or booked orders
 * (ReceiveOrderHdrBean), while the confirm actions return BaseResponse<Object>. Form keys come
 * from the @Field annotations, not the Java parameter names. So selectReceiveHdrByDeliveryId sends
 * its receiveId argument as deliveryId, batchConfirmPreOrder sends it as preOrderIds, and the
 * @FieldMap methods send each map entry as one form field.
 */
package com.prironor.main.modulereceivegoods.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulereceivegoods.entity.bean.ReceiveOrderHdrBean;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 接货API
 *
 */

public interface RecvGoodsService {

    String RECEIVE = "receive/"; //子模块名字

    /**
     * 公司筛选接货订单列表
     *
     * @param params 筛选条件 (receive/selectReceiveConditions)
     * @return 接货订单列表
     */
    @FormUrlEncoded
    @POST(RECEIVE + "selectReceiveConditions")
    Observable<BaseResponse<List<RecvTaskListBean>>> selectReceiveConditions(@FieldMap Map<String, String> params);

    /**
     * 根据接货单ID查询接货单明细（接货单列表）
     *
     * @param receiveId (receive/selectReceiveHdrByDeliveryId)
     * @return 接货单列表
     */
    @FormUrlEncoded
    @POST(RECEIVE + "selectReceiveHdrByDeliveryId")
    Observable<BaseResponse<List<RecvTaskDetailBean.ReceiveDtlsBean>>> selectReceiveHdrByDeliveryId(@Field("deliveryId") String receiveId);

    /**
     * 根据接货单查询接货单明细（接货单信息）
     *
     * @param receiveId (receive/selectReceiveByReceiveId)
     * @return 接货单信息
     */
    @FormUrlEncoded
    @POST(RECEIVE + "selectReceiveByReceiveId")
    Observable<BaseResponse<RecvTaskDetailBean>> selectReceiveByReceiveId(@Field("receiveId") String receiveId);


    /**
     * 司机主动完成接货
     *
     * @param receiveId (receive/driverConfirmReceive)
     */
    @FormUrlEncoded
    @POST(RECEIVE + "driverConfirmReceive")
    Observable<BaseResponse<Object>> driverConfirmReceive(@Field("receiveId") String receiveId);


    /**
     * 仓管确认接货
     *
     * @param params (receive/receivrSuccess)
     */

    @FormUrlEncoded
    @POST(RECEIVE + "receivrSuccess")
    Observable<BaseResponse<Object>> receivrSuccess(@FieldMap Map<String, String> params);

    /**
     * 客户预约确认
     *
     * @param params (receive/confirmPreOrder)
     */
    @FormUrlEncoded
    @POST(RECEIVE + "confirmPreOrder")
    Observable<BaseResponse<Object>> confirmPreOrder(@FieldMap Map<String, String> params);

    /**
     * 批量确认预约（确认预约）
     *
     * @param receiveId 预约ID (receive/batchConfirmPreOrder)
     */
    @FormUrlEncoded
    @POST(RECEIVE + "batchConfirmPreOrder")
    Observable<BaseResponse<Object>> batchConfirmPreOrder(@Field("preOrderIds") String receiveId);

    /**
     * 根据订单号查询预约接货订单 (receive/getReceiveOrderHdr)
     *
     * @param orderNo   订单号
     * @param beginTime 开始时间
     * @param endTime   结束时间
     */
    @FormUrlEncoded
    @POST(RECEIVE + "getReceiveOrderHdr")
    Observable<BaseResponse<List<ReceiveOrderHdrBean>>> getReceiveOrderHdr(@Field("orderNo") String orderNo,
                                                                           @Field("beginTime") String beginTime,
                                                                           @Field("endTime") String endTime);
}
