/*
 * Declares the Retrofit endpoints for transport headers, voyage loading and truck lookup. Each is
 * a form-encoded POST whose relative path is one of three prefix constants joined to an action
 * name. Every method returns an RxJava Observable of BaseResponse, so callers unwrap the server's
 * result from that wrapper. Create and edit take the header, the charge list and the detail list
 * as three separate strings that the caller builds beforehand, while the list, confirm and
 * load-list queries take a free-form field map. Load and unload send order bar numbers and package
 * numbers as String arrays beside a voyage id.
 */
package com.prironor.main.moduletransport.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadResultBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TransportService {
    // 配载单
    String TRANSPORT_HDR = "transportHdr/";
    /**
     * Prefixes are joined by plain string concatenation, so the trailing slash is what separates
     * the segments: VOYAGE_LOAD + "loadOrderToVoyage" gives "voyage/loadOrderToVoyage". Seven
     * endpoints use this prefix, among them load, unload, confirm and deletion by transport id, so
     * changing it moves all of them.
     */
    String VOYAGE_LOAD = "voyage/";
    String TRUCK = "truck/";

    /**
     * 新增配载单
     * @param transportParam 配载单信息
     * @param transportChargeParam 费用列表
     * @param transportDtlParam 明细列表
     */
    @FormUrlEncoded
    @POST(TRANSPORT_HDR + "addTransportHdr")
    Observable<BaseResponse<TransportHdr>> createTransport(@Field("transportHdr") String transportParam,
                                                           @Field("transportChargeList") String transportChargeParam,
                                                           @Field("transportDtlList") String transportDtlParam);
    /**
     * 获取配载单列表
     * @param param 查询条件
     */
    @FormUrlEncoded
    @POST(TRANSPORT_HDR + "selectTransportHdrList")
    Observable<BaseResponse<List<TransportHdr>>> getTransportList(@FieldMap Map<String,String> param);

    /**
     * 通过配载单Id获取配载单对象
     * @param transportId 配载单ID
     */
    @FormUrlEncoded
    @POST(TRANSPORT_HDR + "selectTransportHdrById")
    Observable<BaseResponse<TransportHdr>> getTransportById(@Field("transportId") String transportId);

    /**
     * 编辑配载单
     * @param transportParam 配载单信息
     * @param transportChargeParam 费用列表
     * @param transportDtlParam 明细列表
     */
    @FormUrlEncoded
    @POST(TRANSPORT_HDR + "editTransportHdr")
    Observable<BaseResponse<Object>> editTransport(@Field("transportHdr") String transportParam,
                                                   @Field("transportChargeList") String transportChargeParam,
                                                   @Field("transportDtlList") String transportDtlParam);

    /**
     * 运单装车
     * @param barNo 运单条码号
     * @param isScan 是否扫描  0 否  1 是
     * @param orderNos 运单号
     *
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD+"loadOrderToVoyage")
    Observable<BaseResponse<TransportLoadResultBean>> loadOrderToVoyage(@Field("voyageId") String voyageId, @Field("loadType") String loadType,
                                                                @Field("orderBarNos") String[] barNo, @Field("packageNos") String[] packageNo,
                                                                @Field("isScan") int isScan, @Field("orderNos") String[] orderNos);

    /**
     * 根据配载单号确认车次
     * @param param 确认参数
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD+"confirmVoyageByTransportNo")
    Observable<BaseResponse<List<String>>> confirmTransport(@FieldMap Map<String,String> param);
    /**
     * 获取配载车次列表
     * @param param 查询条件
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD+"selectTransportHdrList4StartManage")
    Observable<BaseResponse<List<TransportHdr>>> getTransportLoadList(@FieldMap Map<String,String> param);

    /**
     * 通过车辆唯一码查询车辆信息
     * @param truckUniqueMark 车辆唯一码
     */
    @FormUrlEncoded
    @POST(TRUCK + "selectTruckByUniqueMark")
    Observable<BaseResponse<TruckBean>> getTruckByUniqueMark(@Field("truckUniqueMark") String truckUniqueMark);

    /**
     * 获取可扫码配载运单列表
      * @return 运单列表
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD+"selectOrderAndPackageForLoadByTransportNo")
    Observable<BaseResponse<List<TransportLoadingItem>>> getTransportOrderForLoad(@FieldMap Map<String,String> param);


    /**
     * 获取运单条码列表
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD+"selectOderDtlByOrderNo")
    Observable<BaseResponse<List<TransportLoadOrderBarNoBean>>> getLoadOrderBarNo(@Field("orderNo") String orderNo, @Field("voyageId") String voyageId);

    /**
     * 通过配载单ID删除配载单
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "deleteVoyageByTransportId")
    Observable<BaseResponse<Object>> deleteTransportByTransportId(@Field("transportId") String transportId);

    /**
     * 卸单
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "unloadOrderFromVoyage")
    Observable<BaseResponse<List<TransportLoadingItem>>> unloadOrderFromVoyage(@Field("voyageId") String voyageId, @Field("packageNos") String[] packageNo, @Field("orderBarNos") String[] orderBarNo);

    /**
     * 通过配载单ID上传配载单合同
     * @param transportId 配载单ID
     * @param contractUrl 合同图片路径
     */
    @FormUrlEncoded
    @POST(TRANSPORT_HDR + "upTransportContractByTransportId")
    Observable<BaseResponse<Object>> upTransportContract(@Field("transportId")String transportId, @Field("contractUrl")String contractUrl);
}
