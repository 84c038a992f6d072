package com.prironor.main.moduleprint.printpooler;

import com.google.gson.JsonObject;
import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 打印模块服务
 */
public interface PrintSpoolerService {

    /**
     * 查询打印实体
     *
     * @param orderid   运单ID
     * @param printType 打印类型
     * @return JsonObject
     */
    @POST("orderHdr/PrintSelectOrderHdrById")
    @FormUrlEncoded
    Observable<BaseResponse<JsonObject>> getPrintOrder(@Field("orderId") String orderid, @Field("printType") String printType);

    /**
     * 查询打印实体
     *
     * @param orderids  运单ID
     * @param printType 打印类型
     * @return JsonObject
     */
    @POST("orderHdr/printSelectOrderHdrByIds")
    @FormUrlEncoded
    Observable<BaseResponse<List<JsonObject>>> getPrintOrders(@Field("orderIds") String orderids, @Field("printType") String printType);

    /**
     * 远程打印
     *
     * @param printMobileList 打印实体
     * @return Object
     */
    @POST("printMobile/addPrintMobile")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> addOrderEditApply(@Field("printMobileList") String printMobileList);

}
