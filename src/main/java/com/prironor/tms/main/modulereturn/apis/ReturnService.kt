/*
 * Declares the form-encoded POST endpoints that list, fetch, create, cancel, reject, return and
 * audit order returns. Every path starts with the RETURN prefix, and every call yields an RxJava
 * Observable of a BaseResponse. The presenters build it with RetrofitUtil.init().create and then
 * apply the scheduler and response-result transformers before subscribing.
 */
package com.prironor.tms.main.modulereturn.apis

import com.prironor.main.core.http.response.BaseResponse
import com.prironor.tms.main.modulereturn.entity.bean.OrderReturnBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ReturnService {

    /**
     * The whole filter map becomes form fields, so the keys are whatever ConvertMapUtils produces
     * from the list parameter object.
     */
    @FormUrlEncoded
    @POST("${RETURN}selectOrderReturnByTrem")
    fun selectOrderReturnByTrem(@FieldMap map: Map<String, String>): Observable<BaseResponse<List<OrderReturnBean>>>

    @FormUrlEncoded
    @POST("${RETURN}selectOrderReturn")
    fun selectOrderReturn(@Field("returnId") returnId: String): Observable<BaseResponse<OrderReturnBean>>

    /**
     * returnNo is nullable, and ReturnApplyPresenter passes null, which Retrofit leaves out of the
     * form body.
     */
    @FormUrlEncoded
    @POST("${RETURN}addOrderReturn")
    fun addOrderReturn(@Field("orderId") orderId: String,
                       @Field("returnNo") returnNo: String?,
                       @Field("applyReason") applyReason: String): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("${RETURN}cancleOrderReturn")
    fun cancleOrderReturn(@Field("returnId") returnId: String): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("${RETURN}rejectOrderReturn")
    fun rejectOrderReturn(@Field("returnId") returnId: String, @Field("rejectReason") rejectReason: String): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("${RETURN}returnOrderReturn")
    fun returnOrderReturn(@Field("returnId") returnId: String): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("${RETURN}auditOrderReturn")
    fun auditOrderReturn(@Field("returnId") returnId: String): Observable<BaseResponse<Any>>


    companion object {
        // This must be a const so it can be interpolated into the annotation paths at compile
        // time.
        const val RETURN = "orderReturn/"
    }
}
