/*
 * Retrofit declarations for the report screens: each call posts form-encoded fields and returns an
 * RxJava Observable. One pair fetches column titles and the other pair fetches table rows.
 */
package com.prironor.main.modulereport.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulereport.entity.bean.ReportTitle;
import com.prironor.main.modulereport.utills.rxutills.ReportJsonResponse;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ReportService {

    @FormUrlEncoded
    @POST("columnDefine/selectByModuleIdAndDefineId")
    Observable<BaseResponse<List<ReportTitle>>> getReportTitle(@FieldMap Map<String,String> stringMap);

    /**
     * There is no fixed path, so the caller's url picks the endpoint for each report, resolved
     * against the Retrofit base URL.
     */
    @FormUrlEncoded
    @POST
    Observable<ReportStringResponse> getReportTableDate(@Url String url, @FieldMap Map<String,String> stringMap);

    /**
     * Unlike getReportTitle, the titles come back as a single String rather than a parsed list.
     */
    @FormUrlEncoded
    @POST("report/orderBillDeptInfoColumn")
    Observable<BaseResponse<String>> getReportKptjTitle(@FieldMap Map<String,String> stringMap);

    @FormUrlEncoded
    @POST
    Observable<ReportJsonResponse> getReportKptjTableDate(@Url String url, @FieldMap Map<String,String> stringMap);

}
