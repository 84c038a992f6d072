/*
 * A Retrofit interface for the logistics-package endpoints. Each method issues one POST, and
 * nearly all of them send form-encoded fields. Responses arrive as RxJava Observables wrapping
 * BaseResponse: list endpoints carry typed beans, and action endpoints carry an untyped Object
 * payload.
 */
package com.prironor.main.modulecontainertransfer.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageInfoBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <p>描述：物流包接口服务类<br>
 * </p>
 */
public interface PackageInfoService {

    /**
     * Prefix for most paths here. Retrofit resolves these relative paths against the client's base
     * URL.
     */
    String PACKAGE_INFO = "packgeInfo/";

    /**
     * 功能描述: 按条件查询物流包列表 <br>
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "selectPackageHdrConditions")
    Observable<BaseResponse<List<GoodsBoxListBean>>> selectPackageHdrConditions(@FieldMap Map<String, String> map);

    /**
     * Both add and unload send the package id plus orderBarNos as one string. The shared field
     * names mean the caller builds the same pair for either call.
     */
    @FormUrlEncoded
    @POST(PACKAGE_INFO + "addPackageInfo")
    Observable<BaseResponse<Object>> addPackageInfo(@Field("packageId") String packageId, @Field("orderBarNos") String orderBarNos);

    @FormUrlEncoded
    @POST(PACKAGE_INFO + "unLoadedPackageInfo")
    Observable<BaseResponse<Object>> unLoadedPackageInfo(@Field("packageId") String packageId, @Field("orderBarNos") String orderBarNos);

    @FormUrlEncoded
    @POST(PACKAGE_INFO + "createPackage")
    Observable<BaseResponse<Object>> createPackage(@Field("packageNumber") String packageNumber, @Field("discPlaceId") String discPlaceId,
                                                   @Field("discPlaceName") String discPlaceName);

    /**
     * Uses a different path prefix and has no parameters. Retrofit rejects a form-encoded method
     * with no fields, so this request carries no form body.
     */
    @POST("packageType/inquiryAllPackageInfo")
    Observable<BaseResponse<List<PackageInfoBean>>> inquiryAllPackageInfo();

    @FormUrlEncoded
    @POST(PACKAGE_INFO + "unboxingPackage")
    Observable<BaseResponse<Object>> unboxingPackage(@Field("packageId") String packageId);

    @FormUrlEncoded
    @POST(PACKAGE_INFO + "deletePackageInfo")
    Observable<BaseResponse<Object>> deletePackageInfo(@Field("packageIds") String packageIds);

    @FormUrlEncoded
    @POST(PACKAGE_INFO + "lockedPackage")
    Observable<BaseResponse<Object>> lockedPackage(@Field("packageId") String packageId, @Field("isLocked") String isLocked);

    @FormUrlEncoded
    @POST(PACKAGE_INFO + "selectOrderALLLoadedHdrByPackageNo")
    Observable<BaseResponse<List<PackageOrderBean>>> getOrderToLoadAndLoadedByPackageId(@Field("packageId") String packageNo);
}
