package com.prironor.tms.moduledeptpayment.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.moduledeptpayment.entity.bean.ChargeBean;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentConfigBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 部门付款申请接口
 */
public interface DeptPaymentService {

    String DEPT_PAYMENT = "paymentDept/";

    /**
     * 新增部门付款申请
     *
     * @param map 请求参数
     * @return Observable<BaseResponse < Object>
     */
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "addPaymentDeptHdr")
    Observable<BaseResponse<Object>> addPaymentDeptHdr(@FieldMap Map<String, String> map);

    /**
     * 新增部门付款申请记录
     *
     * @param paymentId          单据ID
     * @param paymentDeptRecords 记录明细
     * @return 基础数据
     */
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "addPaymentDeptRecordList")
    Observable<BaseResponse<Object>> addPaymentDeptRecordList(@Field("paymentId") String paymentId,
                                                               @Field("paymentDeptRecordListJSON") String paymentDeptRecords);

    /**
     * 审核部门付款申请单
     *
     * @param paymentIds 单据ID
     * @return Observable<BaseResponse < Object>
     */
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "auditPaymentDeptHdr")
    Observable<BaseResponse<Object>> auditPaymentDeptHdr(@Field("paymentId") String paymentIds);

    /**
     * 批量删除部门付款申请单
     *
     * @param paymentIds 单据ID数组
     * @return Observable<BaseResponse < Object>
     */
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "deletePaymentDeptHdrByPaymentIds")
    Observable<BaseResponse<Object>> deletePaymentDeptHdrByPaymentIds(@Field("paymentIds") String[] paymentIds);

    /**
     * 取消审核部门付款申请单,支持批量
     *
     * @param paymentIds 单据IDs
     * @return Observable<BaseResponse < Object>
     */
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "recallSettlePaymentDeptHdr")
    Observable<BaseResponse<Object>> recallSettlePaymentDeptHdr(@Field("paymentIds") String[] paymentIds);

    /**
     * 按条件查询付款相关的所有单据
     *
     * @param map 部门付款申请单请求参数
     * @return Observable<BaseResponse < List < ChargeBean>>>
     */
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "selectDeptBalancePendingOrderList")
    Observable<BaseResponse<List<ChargeBean>>> selectDeptBalancePendingOrderList(@FieldMap Map<String, String> map);

    /**
     * 按单据ID查询部门付款申请单详情
     *
     * @param paymentId 部门付款申请单ID
     * @return Observable<BaseResponse < DeptPaymentBean>>
     */
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "selectPaymentDeptHdrByPaymentId")
    Observable<BaseResponse<DeptPaymentBean>> selectPaymentDeptHdrByPaymentId(@Field("paymentId") String paymentId);

    /**
     * 查询部门付款相关配置数据
     *
     * @param module 模块名称
     * @return Observable<BaseResponse < PaymentConfigBean>>
     */
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "selectPaymentDeptHdrConfig")
    Observable<BaseResponse<PaymentConfigBean>> selectPaymentDeptHdrConfig(@Field("module") String module);

    /**
     * 按条件查询部门付款申请单列表
     *
     * @param map 封装好的请求参数
     * @return Observable<BaseResponse < List < DeptPaymentBean>>>
     */
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "selectPaymentDeptHdrList")
    Observable<BaseResponse<List<DeptPaymentBean>>> selectPaymentDeptHdrList(@FieldMap Map<String, String> map);

    /**
     * 按条件查询部门付款记录
     *
     * @param map 封装好的请求参数
     * @return Observable<BaseResponse < List < PaymentDeptRecordBean>>>
     */
    @FormUrlEncoded
    @POST(DEPT_PAYMENT + "selectPaymentDeptRecordList")
    Observable<BaseResponse<List<PaymentDeptRecordBean>>> selectPaymentDeptRecordList(@FieldMap Map<String, String> map);
}
