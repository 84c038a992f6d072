/*
 * Declares the Retrofit endpoints for listing, updating and adding department balances. Each one
 * is a form-encoded POST whose fields come from a string map and whose reply arrives as an RxJava
 * Observable of BaseResponse.
 */
package com.prironor.tms.moduledeptbalance.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.moduledeptbalance.entity.bean.DeptBalanceBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeptBalanceService {

    /**
     * Path prefixes are joined with endpoint names, so REPORT + "deptBalance" gives
     * report/deptBalance.
     */
    String REPORT = "report/";
    String DEPT_BALABCE = "deptBalanceController/";

    /**
     * 网点资金管控列表
     */
    @FormUrlEncoded
    @POST(REPORT + "deptBalance")
    Observable<BaseResponse<List<DeptBalanceBean>>> getDeptBalanceList(@FieldMap Map<String, String> param);

    /**
     * 更新网点资金管控
     */
    @FormUrlEncoded
    @POST(REPORT + "updateFinanceRisk")
    Observable<BaseResponse<Object>> updateFinanceRisk(@FieldMap Map<String, String> param);

    /**
     * 添加网点资金
     */
    @FormUrlEncoded
    @POST(DEPT_BALABCE + "adddeptBalance")
    Observable<BaseResponse<Object>> addDeptBalance(@FieldMap Map<String, String> param);
}
