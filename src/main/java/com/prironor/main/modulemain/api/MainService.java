/*
 * Retrofit declaration of the backend endpoints this module calls: login and login registration,
 * employee info, version check, password change, home menu permissions, system images, and
 * department, driver and truck lookups. Each call is a POST relative to the client's base URL and
 * returns an RxJava Observable of BaseResponse wrapping the typed payload, so the request runs
 * when a caller subscribes.
 */
package com.prironor.main.modulemain.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.EmployeeLoginInfoBean;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.entity.bean.SystemImageUrlBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainService {

    @POST("systemImageUrl/selectSystemImageUrl")
    @FormUrlEncoded
    Observable<BaseResponse<List<SystemImageUrlBean>>> selectSystemImageUrl(@Field("terminal") String terminal);

    /**
     * Sends the credentials with the device location, putting longitude in field XLong and
     * latitude in YLati, plus city, network address, machine code and app version as form fields.
     */
    @POST("token/login")
    @FormUrlEncoded
    Observable<BaseResponse<UserBean>> loginAndToken(@Field("username") String username,
                                                     @Field("password") String password,
                                                     @Field("terminal") String terminal,
                                                     @Field("XLong") double longitude,
                                                     @Field("YLati") double latitude,
                                                     @Field("city") String city,
                                                     @Field("ipAddress") String ipAddress,
                                                     @Field("ipHost") String ipHost,
                                                     @Field("machineCode") String machineCode,
                                                     @Field("versionCode") String versionCode);


    /**
     * The map's keys become form field names, so the caller decides which fields are sent.
     */
    @POST("loginRegister/applyLoginRegister")
    @FormUrlEncoded
    Observable<BaseResponse<List<UserBean>>> loginCheck(@FieldMap Map<String, String> params);

    @POST("employee/selectEmployeeLoginInfo")
    Observable<BaseResponse<EmployeeLoginInfoBean>> selectEmployeeLoginInfo();

    @POST("mobileVersion/selectMobileVersion")
    Observable<BaseResponse<CheckUpdateBean>> checkUpDateVersion();

    @POST("employee/editEmployeePassword")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> modifyPassword(@FieldMap Map<String, String> params);

    /**
     * Returns the permission entries whose codes MainHomeAdapter matches against menu child codes.
     */
    @POST("webMenu/selectAllWebMenuForAndroid")
    @FormUrlEncoded
    Observable<BaseResponse<List<HomeMenuPerissionBean>>> getHomeMenuList(@Field("terminal") String terminal);

    @POST("department/selectAllDepartment")
    @FormUrlEncoded
    Observable<BaseResponse<List<DepartmentBean>>> selectAllDepartment(@FieldMap Map<String, String> params);


    @POST("driver/selectDriversByConditions")
    @FormUrlEncoded
    Observable<BaseResponse<List<DriverBean>>> selectDrivers(@FieldMap Map<String, String> params);

    @POST("truck/selectTruckAll")
    @FormUrlEncoded
    Observable<BaseResponse<List<TruckBean>>> selectTrucks(@FieldMap Map<String, String> params);
}
