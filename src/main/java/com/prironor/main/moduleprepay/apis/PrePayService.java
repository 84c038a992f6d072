/*
 * Declares the prepayment HTTP calls as a Retrofit interface. Each method sends a form-encoded
 * POST to a path relative to the Retrofit base URL, with the caller's map sent as the form fields.
 * Each returns an RxJava Observable that emits the parsed BaseResponse. Presenters build the map,
 * subscribe, and read the typed payload; the request is made only on subscription.
 */
package com.prironor.main.moduleprepay.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleprepay.entity.bean.Bank;
import com.prironor.main.moduleprepay.entity.bean.PrePayAccount;
import com.prironor.main.moduleprepay.entity.bean.PrepayCredit;
import com.prironor.main.moduleprepay.entity.bean.WithdrawInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PrePayService {

    @FormUrlEncoded
    @POST("prepayAccount/selectPrepayAccount")
    Observable<BaseResponse<List<PrePayAccount>>> getPrePayAccount(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("prepayLiquidation/selectPrepayLiquidationAll")
    Observable<BaseResponse<List<WithdrawInfo>>> getWithdrawInfo(
            @FieldMap Map<String, String> map
    );

    /**
     * The payload is a single Bank object rather than a list, and the entries sit in its BankName
     * field.
     */
    @FormUrlEncoded
    @POST("dictionary/selectDictionaryAllByTypeCodes")
    Observable<BaseResponse<Bank>> getBankInfo(
            @FieldMap Map<String, String> map
    );


    @POST("prepayLiquidation/addPrepayLiquidation")
    @FormUrlEncoded
    Observable<BaseResponse<String[]>> withdrawApplyCommit(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("prepayCredit/selectPrepayCredit")
    Observable<BaseResponse<List<PrepayCredit>>> selectPrepayCredit(
            @FieldMap Map<String, String> map
    );

    @FormUrlEncoded
    @POST("prepayCredit/addPrepayCredit")
    Observable<BaseResponse<Object>> addPrepayCredit(
            @FieldMap Map<String, String> map
    );

}
