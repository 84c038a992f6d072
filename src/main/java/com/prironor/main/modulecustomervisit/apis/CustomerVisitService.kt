/*
 * Retrofit interface with form-encoded POST endpoints to read, list, add, edit and delete customer
 * visits, and to look up a customer by customer number. Each call returns an RxJava Observable
 * that emits the BaseResponse wrapper.
 */
package com.prironor.main.modulecustomervisit.apis

import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.modulecustomervisit.entity.bean.CustomerBean
import com.prironor.main.modulecustomervisit.entity.bean.CustomerVisitBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * CRM 接口请求汇总
 */

interface CustomerVisitService {

    /**
     * The id is sent as a single form field named visitId.
     */
    @FormUrlEncoded
    @POST("customerVisit/selectCustomerVisitById")
    fun selectCustomerVisitById(@Field("visitId") visitId: String): Observable<BaseResponse<CustomerVisitBean>>

    @FormUrlEncoded
    @POST("customerVisit/selectCustomerVisitList")
    fun selectCustomerVisitList(@FieldMap parameters: Map<String, String>): Observable<BaseResponse<List<CustomerVisitBean>>>

    @FormUrlEncoded
    @POST("customer/selectCustomerByCustomerNo")
    fun selectCustomerByCustomerNo(@Field("customerNo") customerNo: String): Observable<BaseResponse<CustomerBean>>

    @FormUrlEncoded
    @POST("customerVisit/addCustomerVisit")
    fun addCustomerVisit(@FieldMap parameters: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("customerVisit/deleteCustomerVisitById")
    fun deleteCustomerVisitById(@Field("visitIds") visitIds: Array<String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("customerVisit/editCustomerVisit")
    fun editCustomerVisit(@FieldMap parameters: Map<String, String>): Observable<BaseResponse<Any>>

    companion object {

        // Holds the same path prefix that the customerVisit endpoints above use.
        const val CUSTOMER_VISIT = "customerVisit/"
    }
}
