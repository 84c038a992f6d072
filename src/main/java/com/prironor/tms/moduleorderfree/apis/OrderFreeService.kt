/*
 * Declares Retrofit form-encoded POST endpoints that fetch this module's order list and submit
 * orders as a single JSON field, each returning an RxJava Observable of BaseResponse.
 */
package com.prironor.tms.moduleorderfree.apis

import com.prironor.main.core.http.response.BaseResponse
import com.prironor.tms.moduleorderfree.entity.bean.OrderFreeBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OrderFreeService {

    companion object {
        const val ORDER_FREE = "orderHdr/"
    }

    /**
     * Resolves to orderHdr/selectOrderHdrListForFree, and each map entry is sent as one form
     * field.
     */
    @POST(ORDER_FREE + "selectOrderHdrListForFree")
    @FormUrlEncoded
    fun selectOrderHdrListForFree(@FieldMap map: Map<String, String>): Observable<BaseResponse<List<OrderFreeBean>>>

    @POST("orderFree/addOrderFree")
    @FormUrlEncoded
    fun addOrderFree(@Field("orderJson") orderJson: String): Observable<BaseResponse<Any>>
}
