/*
 * Declares the Retrofit endpoints for weight/volume check records, order lookup and freight scheme
 * lookup. Every call is a form-encoded POST whose path is joined to the client's base URL. Each
 * returns an RxJava Observable of the server's BaseResponse wrapper, so no request is sent until
 * the caller subscribes. The list, add, edit, audit and scheme calls send a map of form fields.
 * The delete, reject and by-id calls send a single id field, and delete posts it under the plural
 * name checkIds while the others use checkId.
 */
package com.prironor.main.moduleweightvolumemanager.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleweightvolumemanager.entity.bean.FreightScheme;
import com.prironor.main.moduleweightvolumemanager.entity.bean.OrderBean;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 重量体积核查——接口
 */
public interface WeightVolumeService {
    /**
     * Path prefix shared by the check endpoints. The trailing slash lets method names be appended
     * directly, giving for example weightVolumeCheck/selectWeightVolumeCheck.
     */
    String WEIGHT_VOLUME = "weightVolumeCheck/";

    /**
     * Prefix for the order header endpoints, used by the lookup by order number.
     */
    String ORDER = "orderHdr/";

    /**
     * 获取重量体积核查列表
     */
    @FormUrlEncoded
    @POST(WEIGHT_VOLUME + "selectWeightVolumeCheck")
    Observable<BaseResponse<List<WeightVolumeBean>>> selectWeightVolumeCheck(@FieldMap Map<String,String> params);

    /**
     * 删除重量体积核查申请
     */
    @FormUrlEncoded
    @POST(WEIGHT_VOLUME + "deleteWeightVolumeCheck")
    Observable<BaseResponse<Object>> deleteWeightVolumeCheck(@Field("checkIds") String checkId);

    /**
     * 新增重量体积核查
     */
    @FormUrlEncoded
    @POST(WEIGHT_VOLUME + "addWeightVolumeCheck")
    Observable<BaseResponse<Object>> addWeightVolumeCheck(@FieldMap Map<String,String> params);


    /**
     * 编辑重量体积核查申请
     */
    @FormUrlEncoded
    @POST(WEIGHT_VOLUME + "editWeightVolumeCheck")
    Observable<BaseResponse<Object>> editWeightVolumeCheck(@FieldMap Map<String,String> params);

    /**
     * 根据参数查询最优的方案
     */
    @FormUrlEncoded
    @POST("freightSchemeHdr/getFreightScheme")
    Observable<BaseResponse<FreightScheme>> queryFreightScheme(@FieldMap Map<String,String> params);
    /**
     * 根据ID查询重量体积核查信息
     */
    @FormUrlEncoded
    @POST(WEIGHT_VOLUME + "selectWeightVolumeCheckById")
    Observable<BaseResponse<WeightVolumeBean>> selectWeightVolumeCheckById(@Field("checkId") String checkId);

    /**
     * 根据单号查询订单信息
     */
    @FormUrlEncoded
    @POST(ORDER + "selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderBean>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);

    /**
     * 驳回重量体积核查申请
     */
    @FormUrlEncoded
    @POST(WEIGHT_VOLUME + "rejectWeightVolumeCheck")
    Observable<BaseResponse<Object>> rejectWeightVolumeCheck(@Field("checkId") String checkId);

    /**
     * 审核重量体积核查申请
     */
    @FormUrlEncoded
    @POST(WEIGHT_VOLUME + "auditWeightVolumeCheck")
    Observable<BaseResponse<Object>> auditWeightVolumeCheck(@FieldMap Map<String,String> params);
}
