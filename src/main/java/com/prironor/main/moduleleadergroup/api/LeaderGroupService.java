/*
 * Declares the Retrofit endpoints used by the group screens. They list a leader's groups, fetch
 * one group with its members, add a group, delete a group, and list the employees who can be
 * picked. Each call returns an RxJava Observable of BaseResponse, which the presenters adapt with
 * RxObservableUtil.rxHttp() and subscribe to through BaseObserver.
 */
package com.prironor.main.moduleleadergroup.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupBean;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupVo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LeaderGroupService {
    String LOADER_GROUP = "loaderGroup/";
    String EMPLOYEE = "employee/";


    @FormUrlEncoded
    @POST(LOADER_GROUP + "selectLoaderGroupList")
    Observable<BaseResponse<List<LeaderGroupBean>>> selectLoaderGroupList(@Field("leaderId") String leaderId);


    @FormUrlEncoded
    @POST(LOADER_GROUP + "selectLoaderGroup")
    Observable<BaseResponse<LeaderGroupVo>> selectLoaderGroup(@Field("loaderGroupId") String loaderGroupId );

    /**
     * This call is not form-encoded: the converter serializes the whole LeaderGroupVo as the
     * request body.
     */
    @POST(LOADER_GROUP + "addLoaderGroup")
    Observable<BaseResponse<Object>> addLoaderGroup(@Body LeaderGroupVo leaderGroupVo );

    @FormUrlEncoded
    @POST(LOADER_GROUP + "deleteLoaderGroup")
    Observable<BaseResponse<Object>> deleteLoaderGroup(@Field("loaderGroupId") String loaderGroupId );


    @FormUrlEncoded
    @POST(EMPLOYEE + "selectLoaderEmployeeList")
    Observable<BaseResponse<List<LeaderGroupVo.User>>> selectLoaderEmployeeList(@Field("empId") String empId );




}
