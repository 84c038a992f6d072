/*
 * Declares the form-encoded POST endpoints of the arbitration workflow for Retrofit: applying,
 * editing and cancelling, accepting, auditing, dealing with and finishing an application, and
 * querying records and duty rows. Each path is the shared prefix plus an action name. Each call
 * returns an RxJava Observable wrapping a BaseResponse, whose payload is Any for actions, one
 * ArbitrateManageBean or a list of them for record queries, and a list of ArbitrateDutyBean for
 * duties. FieldMap calls send every map entry as a form field; the others send only their named
 * fields.
 */
package com.prironor.tms.main.modulearbitrate.apis

import com.prironor.main.core.http.response.BaseResponse
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateDutyBean
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ArbitrateService {
    companion object {
        /**
         * Must be const because annotation arguments need compile-time constants; the trailing
         * slash joins it to action names, e.g. ARBITRATE + "dealArbitrateApply" gives
         * "arbitrateManage/dealArbitrateApply".
         */
        const val ARBITRATE = "arbitrateManage/"
    }

    /**
     * 申请仲裁
     */
    @POST(ARBITRATE + "addArbitrateApplyRecord")
    @FormUrlEncoded
    fun addArbitrateApplyRecord(@FieldMap map: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 接受仲裁申请流程
     */
    @POST(ARBITRATE + "acceptArbitrateApply")
    @FormUrlEncoded
    fun acceptArbitrateApply(@Field("arbitrateId") arbitrateId: String?): Observable<BaseResponse<Any>>

    /**
     * 查询仲裁信息
     */
    @POST(ARBITRATE + "selectArbitrateRecordByArbitrateId")
    @FormUrlEncoded
    fun selectArbitrateRecordByArbitrateId(@Field("arbitrateId") arbitrateId: String?): Observable<BaseResponse<ArbitrateManageBean>>

    /**
     * 仲裁审核流程
     */
    @POST(ARBITRATE + "auditArbitrateApply")
    @FormUrlEncoded
    fun auditArbitrateApply(@FieldMap map: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 处理仲裁流程
     */
    @POST(ARBITRATE + "dealArbitrateApply")
    @FormUrlEncoded
    fun dealArbitrateApply(@Field("arbitrateId") arbitrateId: String?, @Field("dealRemark") dealRemark: String?): Observable<BaseResponse<Any>>

    /**
     * 完结仲裁流程
     */
    @POST(ARBITRATE + "finishArbitrateApply")
    @FormUrlEncoded
    fun finishArbitrateApply(@Field("arbitrateId") arbitrateId: String?): Observable<BaseResponse<Any>>

    /**
     * 修改仲裁流程
     */
    @POST(ARBITRATE + "editArbitrateApplyRecord")
    @FormUrlEncoded
    fun editArbitrateApplyRecord(@FieldMap map: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 仲裁流程撤销
     */
    @POST(ARBITRATE + "cancelArbitrateApplyRecord")
    @FormUrlEncoded
    fun cancelArbitrateApplyRecord(@Field("arbitrateId") arbitrateId: String?): Observable<BaseResponse<Any>>

    /**
     * 查询仲裁责任人
     */
    @POST(ARBITRATE + "selectArbitrateDutyByArbitrateId")
    @FormUrlEncoded
    fun selectArbitrateDutyByArbitrateId(@Field("arbitrateId") arbitrateId: String?): Observable<BaseResponse<List<ArbitrateDutyBean>>>

    /**
     * 查询仲裁记录列表
     */
    @POST(ARBITRATE + "selectArbitrateRecord")
    @FormUrlEncoded
    fun selectArbitrateRecord(@FieldMap map: Map<String, String>): Observable<BaseResponse<List<ArbitrateManageBean>>>
}
