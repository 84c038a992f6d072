/*
 * Declares the Retrofit endpoints for fees payment records: list, add, delete, audit, and a lookup
 * of the account book levels for an account code. Each call posts a form-encoded body and returns
 * an RxJava Observable that emits the server's BaseResponse when subscribed.
 */
package com.prironor.main.modulefeespayment.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulefeespayment.entity.bean.AccountCodeSelect;
import com.prironor.main.modulefeespayment.entity.bean.FeesPaymentBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeesPaymentService {
    /**
     * Relative path prefix shared by the four record endpoints; Retrofit resolves it against the
     * base URL of the instance that creates this service, while the account book lookup uses its
     * own path outside it.
     */
    String FEES_PAYMENT = "chargePendingInfo/";

    /**
     * 查询费用付款列表
     */
    @FormUrlEncoded
    @POST(FEES_PAYMENT + "selectChargePending")
    Observable<BaseResponse<List<FeesPaymentBean>>> selectChargePending(@FieldMap() Map<String, String> params);

    /**
     * 新增费用付款
     */
    @FormUrlEncoded
    @POST(FEES_PAYMENT + "addChargePending")
    Observable<BaseResponse<Object>> addChargePending(@FieldMap() Map<String, String> params);

    /**
     * 删除费用付款
     */
    @FormUrlEncoded
    @POST(FEES_PAYMENT + "deleteChargePending")
    Observable<BaseResponse<Object>> deleteChargePending(@Field("chargeIds") String[] chargeIds);

    /**
     * 审核费用付款
     */
    @FormUrlEncoded
    @POST(FEES_PAYMENT + "auditChargePendingById")
    Observable<BaseResponse<Object>> auditChargePendingById(@Field("chargeId") String chargeId);

    /**
     * 获取明细科目
     */
    @FormUrlEncoded
    @POST("accountBook/selectParentAccountBookAllByAccountCode")
    Observable<BaseResponse<AccountCodeSelect>> selectParentAccountBookAllByAccountCode(
                        @Field("accountCode") String accountCode, @Field("module") String module);
}
