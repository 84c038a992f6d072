/*
 * Declares the Retrofit endpoints that arrival management uses: voyage queries, sealing and
 * unsealing, order signing, unloading completion, employee sorting lines, truck lookup and order
 * transfer. Every method is a POST whose path is a constant prefix plus an action name. Methods
 * marked FormUrlEncoded send their arguments as form fields, and a FieldMap argument sends each
 * map entry as its own field. Each call returns an RxJava Observable of BaseResponse, so the
 * request runs only when a caller subscribes, and that caller still has to inspect the response
 * envelope.
 */
package com.prironor.main.modulearrivemanage.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.bean.EmpSortLine;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.entity.bean.SortLine;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Array-typed Field parameters such as voyageIds make Retrofit repeat the field once per element,
 * so passing two ids sends voyageIds twice. Int and boolean fields go out in their string forms,
 * for example isScan=1 and isIntercept=false. The two arriveSign overloads post to the same path
 * and differ only in whether voyageId and isIntercept are sent.
 */
public interface ArriveVoyageService {

    /**
     * Path prefixes are compile-time constants so they can be joined inside the annotations; for
     * example, ARRIVE_VOYAGE plus "arrivedSign" gives the relative path arriveManage/arrivedSign,
     * which is resolved against the Retrofit base URL.
     */
    String ARRIVE_VOYAGE = "arriveManage/";
    /**
     * Used only by selectAllSortingLine; the employee sorting-line endpoints write their
     * sortingLineEmp/ prefix out literally instead.
     */
    String SORt_LiNE = "sortingLine/";
    /**
     * Prefix for the voyage lookup by transport number and for the order transfer query.
     */
    String VOYAGE = "voyage/";

    /**
     * 查询车次及车次的 排单安排订单
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectVoyageHdrList")
    Observable<BaseResponse<List<ArriveVoyageBean>>> getArriveVoyageList(@FieldMap Map<String, String> param);

    /**
     * 封车管理：封车车次.
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "updateVoyageArrivedByVoyageId")
    Observable<BaseResponse<List<ArriveVoyageBean>>> arriveVoyageConfirm(@Field("voyageIds") String[] voyageIds);

    /**
     * 封车管理：解封车次
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "updateVoyageUnSealByVoyageId")
    Observable<BaseResponse<List<ArriveVoyageBean>>> unSealArriveVoyage(@Field("voyageIds") String[] voyageIds);

    /**
     * 到达签收：查询运单条形码明细
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectTransOrderDtlListByVoyageIdAndOrderId")
    Observable<BaseResponse<List<SignOrderBarNoBean>>> getSignOrderBarNoList(@FieldMap Map<String, String> param);

    /**
     * 到达签收：查询运单
     */
    @POST(ARRIVE_VOYAGE + "selectOrderSignList")
    Observable<BaseResponse<List<ArriveSignItemBean>>> getOrderSignListNoVoyageId();

    /**
     * Loads the orders to sign for one voyage, sending voyageId and the isArrived flag as string
     * form fields; getOrderSignListNoVoyageId above posts with no body fields at all.
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectOrderSignListByVoyageIdAndIsArrived")
    Observable<BaseResponse<List<ArriveSignItemBean>>> getOrderSignList(@Field("voyageId") String voyageId, @Field("isArrived") String isArrived);

    /**
     * 卸车管理:查询车次
     */
    @FormUrlEncoded
    @POST(VOYAGE + "selectVoyageHdrByTransportNo")
    Observable<BaseResponse<List<ArriveVoyageBean>>> selectVoyageHdrByTransportNo(@Field("transportNo") String transportNo, @Field("type") String type);

    /**
     * 查询所有的分拣线
     */
    @POST(SORt_LiNE + "selectAllSortingLine")
    Observable<BaseResponse<List<SortLine>>> selectAllSortingLine();

    /**
     * 卸货管理：查询员工的分拣线
     */
    @FormUrlEncoded
    @POST("sortingLineEmp/selectSortingLineListEmpByEmpId")
    Observable<BaseResponse<List<EmpSortLine>>> selectSortingLineListEmpByEmpId(@Field("empId") String empId);

    /**
     * 编辑员工的分拣线
     */
    @FormUrlEncoded
    @POST("sortingLineEmp/editSortingLineEmp")
    Observable<BaseResponse<Object>> editSortingLineEmp(@Field("empId") String empId, @Field("sortingLineIds") String sortingLineIds);

    /**
     * 装车管理：查询车辆
     */
    @FormUrlEncoded
    @POST("truck/selectTruckByUniqueMark")
    Observable<BaseResponse<TruckUniquebean>> selectTruckByUniqueMark(@Field("truckUniqueMark") String uniqueMark);

    /**
     * 运单转移管理：查询
     */
    @FormUrlEncoded
    @POST(VOYAGE + "selectOrderToDept")
    Observable<BaseResponse<List<ArriveSignItemBean>>> getOrderAllotList(@FieldMap Map<String, String> param);

    /**
     * 到达签收:运单签收
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "arrivedSign")
    Observable<BaseResponse<List<ArriveSignItemBean>>> arriveSign(@Field("voyageDtlListJson") String voyageDetailListJson,
                                                                  @Field("transOrderDtlListJson") String transOrderDtlListJson,
                                                                  @Field("isScan") int isScan);

    /**
     * 到达签收:存在车次的运单签收
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "arrivedSign")
    Observable<BaseResponse<List<ArriveSignItemBean>>> arriveSign(@Field("voyageId") String voyageId,
                                                                  @Field("voyageDtlListJson") String voyageDetailListJson,
                                                                  @Field("transOrderDtlListJson") String transOrderDtlListJson,
                                                                  @Field("isScan") int isScan,
                                                                  @Field("isIntercept") boolean isIntercept);

    /**
     * 卸车管理：卸车完成
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "dischargeUnComplete")
    Observable<BaseResponse<List<ArriveVoyageBean>>> dischargeUnComplete(@Field("voyageId") String voyageId);

    /**
     * 到车管理：车次完成
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "dischargeComplete")
    Observable<BaseResponse<List<String>>> arriveFinish(@Field("voyageId") String voyageId);
}
