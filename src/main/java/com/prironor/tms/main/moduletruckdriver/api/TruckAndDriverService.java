/*
 * Declares the HTTP calls for trucks, drivers and transport costs as a Retrofit interface. Every
 * method is a form-encoded POST whose relative URL is one of the three prefix constants plus an
 * endpoint name. Every result is an RxJava Observable of BaseResponse holding a bean, a list of
 * beans, or a plain Object for write calls. Query, add and edit calls send a whole map of form
 * fields through @FieldMap, while lookups, deletes and the audit send a single named field. With
 * Retrofit's RxJava adapter the request is made when the Observable is subscribed to, not when the
 * method is called.
 */
package com.prironor.tms.main.moduletruckdriver.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.main.moduletruckdriver.entity.bean.DriverBean;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TransportCostBean;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. The two multi-id deletes
 * use different types, String[] for trucks and List<String> for drivers, but Retrofit encodes both
 * the same way: one form pair per element under the same key, so deleting ids a and b posts
 * truckId=a&truckId=b.
 */
public interface TruckAndDriverService {

    String TRUCK = "truck/";
    /**
     * Prefix for driver endpoints, e.g. driver/selectDriverById.
     */
    String DRIVER = "driver/";
    /**
     * Prefix for freight endpoints; the audit call lives here too, at
     * transportCost/auditTransportCost.
     */
    String TRANSPORT_COST = "transportCost/";

    /**
     * 查询车辆信息列表
     * @param truckParam 查询参数
     * @return 车辆信息列表
     */
    @FormUrlEncoded
    @POST(TRUCK + "selectTruckAll")
    Observable<BaseResponse<List<TruckBean>>> selectTruckAll(@FieldMap Map<String,String> truckParam);

    /**
     * 根据车辆ID查询车辆信息
     * @param truckId 车辆ID
     * @return 车辆信息
     */
    @FormUrlEncoded
    @POST(TRUCK + "selectTruckById")
    Observable<BaseResponse<TruckBean>> selectTruckById(@Field("truckId")String truckId);

    /**
     * 新增车辆信息
     * @return 新增结果
     */
    @FormUrlEncoded
    @POST(TRUCK + "addTruck")
    Observable<BaseResponse<Object>> addTruck(@FieldMap Map<String, String> truckParam);

    /**
     * 变更车辆信息
     * @return 变更结果
     */
    @FormUrlEncoded
    @POST(TRUCK + "editTruck")
    Observable<BaseResponse<Object>> editTruck(@FieldMap Map<String, String> truckParam);

    /**
     * 根据车辆ID删除
     * @param truckIds 车辆IDs
     */
    @FormUrlEncoded
    @POST(TRUCK + "deleteTruckById")
    Observable<BaseResponse<Object>> deleteTruckById(@Field("truckId")String[] truckIds);

    //-------------------------------------------司机管理---------------------------------------------

    /**
     * 查询司机信息列表
     * @param driverParam 查询参数
     * @return 司机信息列表
     */
    @FormUrlEncoded
    @POST(DRIVER + "selectDriversByConditions")
    Observable<BaseResponse<List<DriverBean>>> selectDriversByConditions(@FieldMap Map<String, String> driverParam);

    /**
     * 根据司机ID查询单个司机信息
     * @param driverId 司机ID
     */
    @FormUrlEncoded
    @POST(DRIVER + "selectDriverById")
    Observable<BaseResponse<DriverBean>> selectDriverById(@Field("driverId")String driverId);


    /**
     * 司机信息新增
     * @param driverParam 司机信息
     */
    @FormUrlEncoded
    @POST(DRIVER + "addDriver")
    Observable<BaseResponse<Object>> addDriver(@FieldMap Map<String, String> driverParam);

    /**
     * 司机信息变更
     * @param driverParam 司机信息
     */
    @FormUrlEncoded
    @POST(DRIVER + "editDriverById")
    Observable<BaseResponse<Object>> editDriverById(@FieldMap Map<String, String> driverParam);

    /**
     * 司机信息删除
     * @param driverIds 司机IDs
     */
    @FormUrlEncoded
    @POST(DRIVER + "deleteDriverById")
    Observable<BaseResponse<Object>> deleteDriverById(@Field("driverId")List<String> driverIds);
    //-------------------------------------------运费管理---------------------------------------------

    /**
     * 运费列表查询
     * @param transportCostParam 查询条件
     * @return 运费信息列表
     */
    @FormUrlEncoded
    @POST(TRANSPORT_COST + "selectTransportCostList")
    Observable<BaseResponse<List<TransportCostBean>>> selectTransportCostList(@FieldMap Map<String, String> transportCostParam);

    /**
     * 运费信息新增
     * @param transportCostParam 运费信息
     */
    @FormUrlEncoded
    @POST(TRANSPORT_COST + "addTransportCost")
    Observable<BaseResponse<Object>> addTransportCost(@FieldMap Map<String, String> transportCostParam);

    /**
     * 运费信息变更
     * @param transportCostParam 运费信息
     */
    @FormUrlEncoded
    @POST(TRANSPORT_COST + "editTransportCost")
    Observable<BaseResponse<Object>> editTransportCost(@FieldMap Map<String, String> transportCostParam);

    /**
     * 运费信息删除
     * @param costId 运费ID
     */
    @FormUrlEncoded
    @POST(TRANSPORT_COST + "deleteTransportCost")
    Observable<BaseResponse<Object>> deleteTransportCost(@Field("costId") String costId);

    /**
     * 运费审核
     * @param costId 运费ID
     */
    @FormUrlEncoded
    @POST(TRANSPORT_COST + "auditTransportCost")
    Observable<BaseResponse<Object>> auditTransportCost(@Field("costId") String costId);

}
