/*
 * Declares the Retrofit endpoints for the move-warehouse screens: two list queries sent as form
 * maps, adding a move detail, confirming a move by its id, and fetching order sub-units by order
 * number. Each returns an RxJava Observable of BaseResponse, so the request goes out only when a
 * caller subscribes.
 */
package com.prironor.main.modulemovewarehouse.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulemovewarehouse.entity.bean.MoveWarehouseByMoveUserBean;
import com.prironor.main.modulemovewarehouse.entity.bean.SubnitNoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MoveWarehouseService {

    String MOVE = "moveWarehouse/";


    @FormUrlEncoded
    @POST(MOVE + "selectMoveWarehouseByMoveUser")
    Observable<BaseResponse<List<MoveWarehouseByMoveUserBean>>> getMoveWarehouseByUser(@FieldMap Map<String, String> userId);

    @FormUrlEncoded
    @POST(MOVE + "selectMoveWarehouseByIntoDeptId")
    Observable<BaseResponse<List<MoveWarehouseByMoveUserBean>>> getMoveWarehouseByIntoDeptId(@FieldMap Map<String, String> userId);


    @FormUrlEncoded
    @POST(MOVE+"addMoveWarehouseDtl")
    Observable<BaseResponse<Object>> moveAddWarehouse(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(MOVE + "auditMoveWarehouse")
    Observable<BaseResponse<Object>> moveWarehouseSure(@Field("orderMoveId") String orderMoveId);

    @FormUrlEncoded
    @POST("orderHdr/selectOrderDtlByOrderNo")
    Observable<BaseResponse<List<SubnitNoBean>>> getSubunitList(@Field("orderNo") String orderNo);

}
