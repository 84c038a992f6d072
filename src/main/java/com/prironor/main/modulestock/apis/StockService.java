package com.prironor.main.modulestock.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulestock.entity.DeptStockReportBean;
import com.prironor.main.modulestock.entity.GlobalStockReportBean;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckHdr;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit interface for the stock-check and report endpoints. Every call is a form-encoded POST
 * and returns an Observable of BaseResponse. Two methods are overloaded or share a path: both
 * addStockCheck variants post to addStockCheckHdr, and checkStockCheckHdr and stockScan both post
 * to checkStockCheckHdr with different field sets. The server must accept each field combination.
 */
public interface StockService {
    String STOCK = "stockCheck/";
    /**
     * Prefix for the two report endpoints. It follows the same trailing-slash and constant rules
     * as STOCK.
     */
    String REPORT = "report/";

    /**
     * 盘点列表查询
     *
     * @param params 查询参数
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "selectStockCheckHdrList")
    Observable<BaseResponse<List<StockCheckBean>>> selectStockCheckList(@FieldMap Map<String, String> params);

    /**
     * 创建盘点
     *
     * @param params 创建参数
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "addStockCheckHdr")
    Observable<BaseResponse<StockCheckHdr>> addStockCheck(@FieldMap Map<String, String> params);

    /**
     * 创建盘点
     *
     * @param lineType 盘点类型
     * @param stationId stockMachine
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "addStockCheckHdr")
    Observable<BaseResponse<StockCheckHdr>> addStockCheck(@Field("stockType") String lineType, @Field("stockMachine") String stationId);

    /**
     * 删除盘点
     *
     * @param stockId 盘点ID
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "deleteStockCheckHdr")
    Observable<BaseResponse<Object>> deleteStockCheck(@Field("stockId") String stockId);

    /**
     * 完成盘点
     *
     * @param stockId 盘点ID
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "overStockCheckHdr")
    Observable<BaseResponse<List<StockCheckBean>>> finishStockCheck(@Field("stockId") String stockId);

    /**
     * 盘点
     *
     * @param orderBarNo 单号
     * @param stockId 盘点ID
     * @param scanType 扫描类型
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "checkStockCheckHdr")
    Observable<BaseResponse<StockOrderBean>> checkStockCheckHdr(
            @Field("orderBarNo") String orderBarNo, @Field("stockId") String stockId, @Field("scanType") String scanType);

    /**
     * 批量盘点
     *
     * @param orderBarNos 多个单号 "," 间隔
     * @param stockId 盘点ID
     * @param scanType 扫描类型
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "batchCheckStockCheckHdr")
    Observable<BaseResponse<List<StockOrderBean>>> batchCheckStockCheckHdr(
            @Field("orderBarNos") String orderBarNos, @Field("stockId") String stockId, @Field("scanType") String scanType);

    /**
     * 盘点刷新列表
     *
     * @param stockId 盘点ID
     * @param module 类型
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "selectCheckDtl")
    Observable<BaseResponse<List<StockOrderBean>>> selectStockOrderList(
            @Field("stockId") String stockId, @Field("module") String module, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 单号盘点
     *
     * @param orderNo 单号
     * @param stockId 盘点ID
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "checkStockCheckHdrAll")
    Observable<BaseResponse<StockOrderBean>> stockByOrderNo(@Field("orderNo") String orderNo, @Field("stockId") String stockId);

    /**
     * 条码明细查询
     *
     * @param params 查询参数
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "selectStockRecordByOrderId")
    Observable<BaseResponse<List<StockOrderBarNoBean>>> selectStockOrderBarNoList(
            @FieldMap Map<String, String> params);

    /**
     * 补拍接口
     *
     * @param stockId 盘点ID
     * @param orderId 单号
     * @param stockUrl 补拍照片
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "upPhotoByStockIdAndOrderId")
    Observable<BaseResponse<Object>> upPhotoByStock(
            @Field("stockId") String stockId, @Field("orderId") String orderId, @Field("stockRemark") String stockRemark,
            @Field("stockUrl") String stockUrl);

    /**
     * 扫描单号盘点
     *
     * @param stockId 盘点ID
     * @param orderBarNo 单号
     * @param stockUrl 拍照
     * @return Observable
     */
    @FormUrlEncoded
    @POST(STOCK + "checkStockCheckHdr")
    Observable<BaseResponse<StockOrderBean>> stockScan(
            @Field("stockId") String stockId, @Field("orderBarNo") String orderBarNo, @Field("stockUrl") String stockUrl);

    /**
     * 揽派货明细查询
     *
     * @param params 查询参数
     * @return Observable
     */
    @FormUrlEncoded
    @POST(REPORT + "distDeliverStockDtlReport")
    Observable<BaseResponse<List<DeptStockReportBean>>> distDeliverStockDtlReport(@FieldMap Map<String, String> params);

    /**
     * 揽派货全局查询
     *
     * @param params 查询参数
     * @return Observable
     */
    @FormUrlEncoded
    @POST(REPORT + "distDeliverStockReport")
    Observable<BaseResponse<List<GlobalStockReportBean>>> distDeliverStockReport(@FieldMap Map<String, String> params);
}
