/*
 * Declares Retrofit endpoints for department statements. Each one posts form-encoded fields to a
 * path under the companion prefix and returns an RxJava Observable of a BaseResponse. Two calls
 * change a statement, either confirming it with a signature URL or auditing it. The other two read
 * statements: a filtered list, and one statement by id.
 */
package com.prironor.tms.main.deptstatement.apis

import com.prironor.main.core.http.response.BaseResponse
import com.prironor.tms.main.deptstatement.entity.bean.DeptStatementBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DeptStatementService {
    companion object {
        /**
         * The trailing slash lets each path be appended directly.
         */
        const val deptStatement = "deptStatement/"
    }

    @FormUrlEncoded
    @POST("${deptStatement}confirmDeptStatementById")
    fun confirmDeptStatementById(@Field("statementId") statementId: String, @Field("statementSignUrl") statementSignUrl: String): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("${deptStatement}auditDeptStatementById")
    fun auditDeptStatementById(@Field("statementId") statementId: String): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("${deptStatement}selectDeptStatementList")
    fun selectDeptStatementList(@FieldMap map: Map<String, String>): Observable<BaseResponse<List<DeptStatementBean>>>

    @FormUrlEncoded
    @POST("${deptStatement}selectDeptStatementById")
    fun selectDeptStatementById(@Field("statementId") statementId: String): Observable<BaseResponse<DeptStatementBean>>
}
