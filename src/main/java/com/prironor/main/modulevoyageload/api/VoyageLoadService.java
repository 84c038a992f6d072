/*
 * Declares the Retrofit endpoints used by the voyage-loading screens. They cover listing,
 * creating, confirming, locking, deleting and cancelling voyages, loading and unloading orders and
 * packages, and looking up trucks, truck cost rules, departments and drivers. Every method posts a
 * form-encoded body and returns an RxJava Observable wrapping BaseResponse, so a request is only
 * sent when a caller subscribes. Paths are relative and resolve against the base URL of whichever
 * Retrofit instance creates this interface. Array parameters go out as the same field name
 * repeated once per element.
 */
package com.prironor.main.modulevoyageload.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.LoadResultBean;
import com.prironor.main.modulevoyageload.entity.bean.TruckCostBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VoyageLoadService {

    String TRUCK = "truck/";
    String VOYAGE_LOAD = "voyage/";
    String VOYAGE_MANAGE = "transportHdr/";

    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "selectVoyageByConditions")
    Observable<BaseResponse<List<VoyageLoadBean>>> getVoyageLoadList(@FieldMap Map<String, String> params);

    /**
     * Fetches the bar-number lines of one order within one voyage. A null argument is left out of
     * the form body by Retrofit rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "selectOderDtlByOrderNo")
    Observable<BaseResponse<List<LoadOrderBarNoBean>>> getLoadOrderBarNo(@Field("orderNo") String orderNo,
                                                                         @Field("voyageId") String voyageId);

    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "selectOrderAndPackageForLoad")
    Observable<BaseResponse<List<VoyageLoadingItemBean>>> getOrderAndPackageForLoad(
            @FieldMap Map<String, String> params);

    /**
     * The no array expands to repeated fields, for example {"A","B"} is sent as no=A&no=B. flag
     * goes as the text true or false, and isScan as its decimal digits.
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "interceptOrderRoute")
    Observable<BaseResponse<Object>> interceptOrderRoute(@Field("no") String[] no,
                                                         @Field("flag") boolean flag,
                                                         @Field("loadType") String loadType,
                                                         @Field("isScan") int isScan);



    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "loadOrderToVoyage")
    Observable<BaseResponse<LoadResultBean>> loadOrderToVoyage(@Field("voyageId") String voyageId,
                                                               @Field("loadType") String loadType,
                                                               @Field("orderBarNos") String[] orderBarNos,
                                                               @Field("packageNos") String[] packageNos,
                                                               @Field("isScan") int isScan,
                                                               @Field("orderNos") String[] orderNos,
                                                               @Field("isIntercept") boolean isI);

    /**
     * Looks up voyage headers by transport number, with type sent as a second form field. The
     * result is a list.
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "selectVoyageHdrByTransportNo")
    Observable<BaseResponse<List<VoyageLoadBean>>> selectVoyageHdrByTransportNo(@Field("transportNo") String
                                                                                        transportNo, @Field("type") String type);

    /**
     * Creates a voyage from map-based fields and returns the created VoyageLoadBean in the
     * response payload.
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "addVoyageHdr")
    Observable<BaseResponse<VoyageLoadBean>> addVoyage(@FieldMap Map<String, String> params);

    /**
     * Confirms a voyage using map-based fields. The payload is typed as Object, so callers only
     * act on the BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "confirmVoyage")
    Observable<BaseResponse<Object>> confrimVoyage(@FieldMap Map<String, String> params);

    /**
     * Sends every id as a repeated voyageIds field, and the payload is typed as a string array.
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "deleteVoyage")
    Observable<BaseResponse<String[]>> deleteVoyageById(@Field("voyageIds") String[] voyageIds);

    /**
     * Unlike deleteVoyageById, voyageIds here is a single String sent as one field value. Any
     * combining of several ids has to happen in the caller.
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "editVoyageLockStatus")
    Observable<BaseResponse<Object>> editVoyageLockStatus(@Field("voyageIds") String voyageIds,
                                                                @Field("status") String status);

    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "cancelDepartVoyage")
    Observable<BaseResponse<Object>> cancelDepartVoyage(@Field("voyageId") String voyageId);

    /**
     * Posts to the same path as selectTruckByUniqueMark below; only the declared response type
     * differs. The same reply is therefore mapped onto TruckBean here and onto TruckUniquebean
     * there.
     */
    @FormUrlEncoded
    @POST(TRUCK + "selectTruckByUniqueMark")
    Observable<BaseResponse<TruckBean>> selectTruckByTruckUniqueMark(@Field("truckUniqueMark") String truckUniqueMark);

    @FormUrlEncoded
    @POST(TRUCK + "selectTruckByUniqueMark")
    Observable<BaseResponse<TruckUniquebean>> selectTruckByUniqueMark(@Field("truckUniqueMark") String truckUniqueMark);

    /**
     * Returns the trucks available for a pair of place ids. Either id may be null, in which case
     * that field is omitted.
     */
    @FormUrlEncoded
    @POST(TRUCK + "selectTruckListByVoyage")
    Observable<BaseResponse<List<TruckBean>>> selectTruckListByVoyage(@Field("loadPlaceId") String loadPlaceId,
                                                                      @Field("discPlaceId") String discPlaceId);

    /**
     * Written as a literal path instead of using a prefix constant. It combines the two place ids
     * with a truck code to fetch one TruckCostBean.
     */
    @FormUrlEncoded
    @POST("truckCostDefine/selectTruckCostDefineByParam")
    Observable<BaseResponse<TruckCostBean>> selectTruckCostDefineByParam(@Field("loadPlaceId") String loadPlaceId,
                                                                         @Field("discPlaceId") String discPlaceId,
                                                                         @Field("truckCode") String truckCode);


    /**
     * The literal "voyage/" prefix equals VOYAGE_LOAD, so this posts under the same resource group
     * as the other voyage calls.
     */
    @FormUrlEncoded
    @POST("voyage/voyageCalculation")
    Observable<BaseResponse<VoyageLoadBean>> selectVoyageInfoByvoyageCalculation(@Field("voyageId") String voyageId);

    /**
     * Creates a voyage from a line code alone and returns the new VoyageLoadBean.
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "addVoyageHdrByLineCode")
    Observable<BaseResponse<VoyageLoadBean>> createVoyageByLineCode(@Field("lineCode") String lineCode);

    /**
     * Province, city and district are each optional form fields. Any passed as null are dropped
     * from the body.
     */
    @FormUrlEncoded
    @POST("department/selectDepartmentListFromPlatform")
    Observable<BaseResponse<List<DepartmentBean>>> selectDepartmentListFromPlatform(@Field("province") String province,
                                                                                    @Field("city") String city,
                                                                                    @Field("district") String district);

    /**
     * Same three location fields as selectDepartmentListFromPlatform, but posted to a separate
     * path.
     */
    @FormUrlEncoded
    @POST("department/selectMainDepartmentListFromPlatform")
    Observable<BaseResponse<List<DepartmentBean>>> selectMainDepartmentListFromPlatform(@Field("province")
                                                                                                String province,
                                                                                        @Field("city")
                                                                                                String city,
                                                                                        @Field("district")
                                                                                                String district);

    /**
     * Paging values are passed as strings and sent unchanged, for example pageNum "1" and pageSize
     * "20".
     */
    @FormUrlEncoded
    @POST("driver/selectDriversByConditions")
    Observable<BaseResponse<List<DriverBean>>> selectDriversByConditions(@Field("pageNum")
                                                                                 String pageNum, @Field("pageSize")
                                                                                 String pageSize);

        /**
         * Array overload: each package number and bar number becomes its own repeated field in a
         * single request.
         */
        @FormUrlEncoded
    @POST(VOYAGE_LOAD + "unloadOrderFromVoyage")
    Observable<BaseResponse<List<VoyageLoadingItemBean>>> unloadOrderFromVoyage(@Field("voyageId") String voyageId,
                                                                    @Field("packageNos") String[]
                                                                            packageNos, @Field("orderBarNos")
                                                                            String[] orderBarNos);

    /**
     * Single-value overload of the same path: each of packageNos and orderBarNos is sent at most
     * once. Java picks between the two overloads by the static argument types, String[] versus
     * String.
     */
    @FormUrlEncoded
    @POST(VOYAGE_LOAD + "unloadOrderFromVoyage")
    Observable<BaseResponse<List<VoyageLoadingItemBean>>> unloadOrderFromVoyage(@Field("voyageId") String voyageId,
                                                                                @Field("packageNos") String
                                                                                        packageNos, @Field("orderBarNos")
                                                                                        String orderBarNos);
}
