package com.prironor.main.moduleorder.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleorder.entity.bean.AppWebVersionBean;
import com.prironor.main.moduleorder.entity.bean.DeleteOrderBean;
import com.prironor.main.moduleorder.entity.bean.ObsoleteOrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.entity.bean.OrderDtlBean;
import com.prironor.main.moduleorder.entity.bean.OrderFreightBean;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;
import com.prironor.main.moduleorder.entity.bean.OrderModifyDetailBean;
import com.prironor.main.moduleorder.entity.bean.OrderModifyListBean;
import com.prironor.main.moduleorder.entity.bean.PreCustomerItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderService {
    /**
     * Every prefix ends in "/" so it joins the method name into one path segment pair, for example
     * ORDER + "selectOrderHdrList" gives "orderHdr/selectOrderHdrList". Dropping the slash would
     * merge the two names.
     */
    public static final String SYSTEM_PARAM = "systemParam/";
    /**
     * Some endpoints are mapped by more than one method. cancelOrderDeleteApply and
     * cancelOrderDeleteApplyNew both post to orderDeleteApply/cancelOrderDeleteApply with
     * different field names. The two auditOrderDeleteApply overloads post to
     * orderDeleteApply/auditOrderDeleteApply, one as a map and one as four named fields. Changing
     * either path affects both methods. In getOrderDeleteList, the String[] ids is sent as one
     * repeated "ids" field per element. For example, {"1", "2"} is sent as ids=1&ids=2, and an
     * empty array sends no ids field.
     */
    public static final String ORDER_HDR_RVK = "orderHdrRvk/";
    public static final String ORDER_DELETE_APPLY = "orderDeleteApply/";
    public static final String ORDER_FREIGHT_APPLY = "orderFreightApply/";
    public static final String PRE_CUST_ITEM = "preCustItem/";
    public static final String ORDER = "orderHdr/";
    public static final String ORDER_FOLLOWUP = "followUp/";
    /**
     * addOrderRoute uses the literal path "eventRoute/addEventRoute" rather than one of these
     * prefixes.
     */
    public static final String ORDER_EDIT_APPLY = "orderEditApply/";


    /**
     * 查询系统参数
     *
     * @param paramCode 系统参数编码
     * @return BaseResponse<AppWebVersionBean>
     */
    @FormUrlEncoded
    @POST(SYSTEM_PARAM + "selectSystemParamByCode")
    Observable<BaseResponse<AppWebVersionBean>> selectSystemParamByCode(@Field("paramCode") String paramCode);

    /**
     * 废弃单统计
     *
     * @param params 控制条件
     * @return BaseResponse<List < ObsoleteOrderBean>>
     */
    @FormUrlEncoded
    @POST(ORDER_HDR_RVK + "orderHdrRvkCount")
    Observable<BaseResponse<List<ObsoleteOrderBean>>> orderHdrRvkCount(@FieldMap Map<String, String> params);

    /**
     * 订单详情查询
     *
     * @param orderNo orderNo
     * @return BaseResponse<OrderDetailsBean>
     */
    @POST(ORDER + "selectOrderHdrByOrderNo")
    @FormUrlEncoded
    Observable<BaseResponse<OrderDetailsBean>> getOrderDetails(@Field("orderNo") String orderNo);

    /**
     * 订单删除
     *
     * @param ids          ids（订单ID:多选删除订单）：使用例如 new String[]{id1, id2}
     * @param deleteReason 删除原因
     * @return BaseResponse<Object>
     */
    @POST(ORDER + "deleteOrderHdr")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> getOrderDeleteList(@Field("ids") String[] ids,
                                                        @Field("deleteReason") String deleteReason);

    /**
     * 废弃单查询
     *
     * @param orderNo orderNo
     * @return BaseResponse<OrderDetailsBean>
     */
    @POST(ORDER_HDR_RVK + "selectOrderHdrRvkByOrderNo")
    @FormUrlEncoded
    Observable<BaseResponse<OrderDetailsBean>> selectOrderHdrRvkByOrderNo(@Field("orderNo") String orderNo);

    /**
     * 订单运费取消申请
     *
     * @param applyId applyId
     * @return BaseResponse<Object>
     */
    @POST(ORDER_FREIGHT_APPLY + "revokeOrderFreightApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> revokeOrderFreightApply(@Field("applyId") String applyId);

    /**
     * 取消订单删除申请
     *
     * @param module  module
     * @param applyId applyId
     * @return BaseResponse<Object>
     */
    @POST(ORDER_DELETE_APPLY + "cancelOrderDeleteApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> cancelOrderDeleteApply(@Field("module") String module,
                                                            @Field("applyId") String applyId);

    /**
     * 取消订单删除申请
     *
     * @param cancelOrderDeleteApplyParams 订单参数
     * @param businessAttributes   业务属性
     * @return BaseResponse<Object>
     */
    @POST(ORDER_DELETE_APPLY + "cancelOrderDeleteApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> cancelOrderDeleteApplyNew(@Field("cancelOrderDeleteApplyParams") String cancelOrderDeleteApplyParams,
                                                               @Field("businessAttributes") String businessAttributes);

    /**
     * 根据订单编号查询子单信息
     *
     * @param orderNo orderNo
     * @return BaseResponse<List<OrderDtlBean>>
     */
    @FormUrlEncoded
    @POST(ORDER + "selectOrderDtlByOrderNo")
    Observable<BaseResponse<List<OrderDtlBean>>> selectOrderDtlByOrderNo(@Field("orderNo") String orderNo);

    /**
     * 增加预申报品目子表
     *
     * @param itemDesc itemDesc
     * @param itemPkg  itemPkg
     * @param itemCode itemCode
     * @return BaseResponse<Object>
     */
    @POST(PRE_CUST_ITEM + "addPreCustItem")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> addPreCustItem(@Field("itemDesc") String itemDesc,
                                                    @Field("itemPkg") String itemPkg,
                                                    @Field("itemCode") String itemCode);


    /**
     * 订单运费申请
     *
     * @param params 参数
     * @return BaseResponse<Object>
     */
    @POST(ORDER_FREIGHT_APPLY + "addOrderFreightApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> addOrderFreightApply(@FieldMap Map<String, String> params);

    /**
     * 公共申报品目
     *
     * @param params 参数
     * @return BaseResponse<List < PreCustomerItem>>
     */
    @POST(PRE_CUST_ITEM + "selectPreCustItemAll")
    @FormUrlEncoded
    Observable<BaseResponse<List<PreCustomerItem>>> selectPreCustItemAll(@FieldMap Map<String, String> params);


    /**
     * 增加订单路由
     *
     * @param params 参数
     * @return BaseResponse<Object>
     */
    @POST("eventRoute/addEventRoute")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> addOrderRoute(@FieldMap Map<String, String> params);

    /**
     * 删除预申报品目子表
     *
     * @param preItemId PreItemId
     * @return BaseResponse<Object>
     */
    @POST(PRE_CUST_ITEM + "deletePreCustItem")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> deletePreCustItem(@Field("preItemId") String preItemId);


    /**
     * 查询订单运费申请详情
     *
     * @param applyId applyId
     * @return BaseResponse<OrderFreightBean>
     */
    @POST(ORDER_FREIGHT_APPLY + "selectOrderFreightApplyByApplyId")
    @FormUrlEncoded
    Observable<BaseResponse<OrderFreightBean>> selectOrderFreightApplyByApplyId(@Field("applyId") String applyId);

    /**
     * 修改订单运费申请
     *
     * @param params 参数
     * @return BaseResponse<Object>
     */
    @POST(ORDER_FREIGHT_APPLY + "editOrderFreightApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> editOrderFreightApply(@FieldMap Map<String, String> params);

    /**
     * 查询运费申请所需的订单信息
     *
     * @param orderNo orderNo
     * @return BaseResponse<OrderBean>
     */
    @POST(ORDER_FREIGHT_APPLY + "selectOrderHdr4FreightApply")
    @FormUrlEncoded
    Observable<BaseResponse<OrderBean>> selectOrderHdr4FreightApply(@Field("orderNo") String orderNo);

    /**
     * 拒绝订单运费申请
     *
     * @param applyId applyId
     * @return BaseResponse<Object>
     */
    @POST(ORDER_FREIGHT_APPLY + "rejectOrderFreightApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> rejectOrderFreightApply(@Field("applyId") String applyId);

    /**
     * 审核订单运费申请
     *
     * @param params 参数
     * @return BaseResponse<Object>
     */
    @POST(ORDER_FREIGHT_APPLY + "auditOrderFreightApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> auditOrderFreightApply(@FieldMap Map<String, String> params);

    /**
     * 查询订单运费申请列表
     *
     * @param params 参数
     * @return BaseResponse<List < OrderFreightBean>>
     */
    @POST(ORDER_FREIGHT_APPLY + "selectOrderFreightApplyList")
    @FormUrlEncoded
    Observable<BaseResponse<List<OrderFreightBean>>> selectOrderFreightApplyList(@FieldMap Map<String, String> params);

    /**
     * 删除订单申请
     *
     * @param params 参数
     * @return BaseResponse<Object>
     */
    @POST(ORDER_DELETE_APPLY + "addOrderDeleteApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> addOrderDeleteApply(@FieldMap Map<String, String> params);

    /**
     * 审核删除订单申请
     *
     * @param params 参数
     * @return BaseResponse<Object>
     */
    @POST(ORDER_DELETE_APPLY + "auditOrderDeleteApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> auditOrderDeleteApply(@FieldMap Map<String, String> params);


    /**
     * 查询删除订单申请列表
     *
     * @param params 参数
     * @return BaseResponse<List < DeleteOrderBean>>
     */
    @POST(ORDER_DELETE_APPLY + "selectOrderDeleteApplyList")
    @FormUrlEncoded
    Observable<BaseResponse<List<DeleteOrderBean>>> selectDeleteOrderList(@FieldMap Map<String, String> params);

    /**
     * 订单删除审核
     *
     * @param module      module
     * @param applyId     applyId
     * @param auditRemark auditRemark
     * @param applyStatus applyStatus
     * @return BaseResponse<Object>
     */
    @POST(ORDER_DELETE_APPLY + "auditOrderDeleteApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> auditOrderDeleteApply(@Field("module") String module,
                                                           @Field("applyId") String applyId,
                                                           @Field("auditRemark") String auditRemark,
                                                           @Field("applyStatus") String applyStatus);

    /**
     * 订单列表查询
     *
     * @param params 请求参数
     * @return BaseResponse<List < OrderBean>>
     */
    @POST(ORDER + "selectOrderHdrList")
    @FormUrlEncoded
    Observable<BaseResponse<List<OrderBean>>> getOrderQueryList(@FieldMap Map<String, String> params);

    /***
     * 根据子单号查询子单路由
     * @param orderBarNo 子单号
     * @return 路由信息
     */
    @FormUrlEncoded
    @POST(ORDER_FOLLOWUP + "findFollowUpDtlByorderBarNo")
    Observable<BaseResponse<List<OrderMainRouteBean.EventRouteListBean>>> getChildOrderRoute(@Field("orderBarNo") String orderBarNo);


    /**
     * 修改订单申请-查询订单修改列表
     *
     * @param params 请求参数
     * @return BaseResponse<List < OrderModifyListBean>>
     */
    @POST(ORDER_EDIT_APPLY + "selectOrderEditApplyByConditions")
    @FormUrlEncoded
    Observable<BaseResponse<List<OrderModifyListBean>>> queryOrderModifyList(@FieldMap Map<String, String> params);

    /**
     * 新增订单修改申请
     *
     * @param params 请求参数
     * @return BaseResponse<Object>
     */
    @POST(ORDER_EDIT_APPLY + "addOrderEditApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> addOrderEditApply(@FieldMap Map<String, String> params);


    /**
     * 审核订单修改申请
     *
     * @param params 请求参数
     * @return BaseResponse<Object>
     */
    @POST(ORDER_EDIT_APPLY + "auditOrderEditApply")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> auditOrderEditApply(@FieldMap Map<String, String> params);

    /**
     * Cancels an order edit apply. The Java parameter is named id, but the form field sent is
     * "editId", the same key that selectOrderEditApplyByEditId uses.
     */
    @FormUrlEncoded
    @POST(ORDER_EDIT_APPLY + "cancelOrderEditApply")
    Observable<BaseResponse<Object>> cancelOrderEditApply(@Field("editId") String id);


    /**
     * 根据订单号查询订单路由
     *
     * @param orderNo orderNo
     * @return BaseResponse<OrderMainRouteBean>
     */
    @FormUrlEncoded
    @POST(ORDER_FOLLOWUP + "findFollowUpDtlByOrderNoV1")
    Observable<BaseResponse<OrderMainRouteBean>> findFollowUpDtlByOrderNoV1(@Field("orderNo") String orderNo);

    /**
     * 根据修改申请ID 查询订单修改详情
     *
     * @param editId editId
     * @return BaseResponse<OrderModifyDetailBean>
     */
    @FormUrlEncoded
    @POST(ORDER_EDIT_APPLY + "selectOrderEditApplyByEditId")
    Observable<BaseResponse<OrderModifyDetailBean>> selectOrderEditApplyByEditId(@Field("editId") String editId);

}
