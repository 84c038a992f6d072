/*
 * Declares the Retrofit endpoints that the print module calls for orders, voyages, transport
 * labels, print templates and print records. Each method posts to a path relative to the client's
 * base URL and returns an RxJava Observable of a BaseResponse that wraps the parsed body. All but
 * the system-config template call are form-encoded, so each @Field parameter becomes one form
 * field. Callers such as the preview screen build the service through RetrofitUtil and compose
 * scheduling and result handling onto the returned Observable.
 */
package com.prironor.main.moduleprint;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintTemplateBean;
import com.prironor.main.moduleprint.entity.bean.TransportHdrPrintBean;
import com.prironor.main.moduleprint.entity.bean.VoyageDtlPrintBean;
import com.prironor.main.moduleprint.template.entity.BaseTemplate;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PrintService {

    /**
     * Loads one order by id for printing. The response row is bound to OrderPrintBean, which the
     * preview screen then renders.
     */
    @FormUrlEncoded
    @POST("orderHdr/PrintSelectOrderHdrById")
    Observable<BaseResponse<OrderPrintBean>> getPrintOrder(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("orderHdr/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderPrintBean>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);

    /**
     * Posts to the same path as getPrintOrder, but the body is left untyped as Object instead of
     * being bound to OrderPrintBean.
     */
    @FormUrlEncoded
    @POST("orderHdr/PrintSelectOrderHdrById")
    Observable<BaseResponse<Object>> getPrintOrderObject(@Field("orderId") String orderId);

    /**
     * orderIds is a single form field, so when there are several ids the caller must join them
     * into that one string.
     */
    @FormUrlEncoded
    @POST("orderHdr/printSelectOrderHdrByIds")
    Observable<BaseResponse<List<OrderPrintBean>>> getPrintOrders(@Field("orderIds") String orderIds);

    /**
     * The sort order is sent as a JSON string in its own field next to the voyage id.
     */
    @FormUrlEncoded
    @POST("voyage/selectShortBargeVoyageDtlList")
    Observable<BaseResponse<VoyageDtlPrintBean>> selectShortBargeVoyageDtlList(@Field("voyageId") String voyageId, @Field("listSortJson") String listSortJson);

    @FormUrlEncoded
    @POST("voyage/selectVoyageInfoByVoyageId")
    Observable<BaseResponse<VoyageDtlPrintBean>> selectVoyageInfoByVoyageId(@Field("voyageId") String voyageId);

    /**
     * 获取系统配置的移动打印模板
     */
    @POST("template/selectSystemConfigMobilePrintTemplate")
    Observable<BaseResponse<List<BaseTemplate>>> selectSystemConfigMobilePrintTemplate();

    /**
     * Each map entry is sent as its own form field, so the caller chooses both the field names and
     * their values.
     */
    @FormUrlEncoded
    @POST("printRecord/batchAddPrintRecord")
    Observable<BaseResponse<Object>> batchAddPrintRecord(@FieldMap Map<String, String> map);

    /**
     * 获取移动打印模板
     */
    @FormUrlEncoded
    @POST("template/selectMobilePrintTemplate")
    Observable<BaseResponse<List<PrintTemplateBean>>> getMobilePrintTemplate(@Field("active") int active);


    @FormUrlEncoded
    @POST("transportHdr/selectList4Print")
    Observable<BaseResponse<List<TransportHdrPrintBean>>> selectTransportLabel(@Field("transportNos") String transportNos[]);

    /**
     * As with the transport numbers, each template id becomes its own repeated templateIds field.
     */
    @FormUrlEncoded
    @POST("template/selectPrintTemplateByIds")
    Observable<BaseResponse<List<PrintTemplateBean>>> selectPrintTemplateByIds(@Field("templateIds") String templateIds[]);


}
