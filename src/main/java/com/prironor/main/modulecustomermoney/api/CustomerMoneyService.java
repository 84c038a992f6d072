/*
 * Retrofit interface declaring the form-encoded POST calls for customer money records and one
 * dictionary lookup; the presenters create it through RetrofitUtil and chain RxJava operators onto
 * each returned Observable. Every reply is wrapped in BaseResponse, whose rows hold a list, a
 * single record, or an untyped Object for write calls where only success matters. List, insert and
 * update send a map of form fields flattened from a bean; the other calls send one named field.
 */
package com.prironor.main.modulecustomermoney.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulecustomermoney.entity.bean.CustomerMoney;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerMoneyService {
    /**
     * The prefix is joined at compile time with each method path, e.g. "customerMemory/" +
     * "selectCustomerMemoryManageList".
     */
    String CUSTOMER_MONEY = "customerMemory/";
    /**
     * CustomerMoneyEditPresenter calls this dictionary endpoint with typeCode "BankName" to fill
     * the bank choices.
     */
    String DICTIONARY = "dictionary/";

    /**
     * 功能描述 客户记忆金列表查询
     *
     * @return Observable
     */
    @FormUrlEncoded
    @POST(CUSTOMER_MONEY + "selectCustomerMemoryManageList")
    Observable<BaseResponse<List<CustomerMoney>>> getCustomerMoneyList(
            @FieldMap Map<String, String> params
    );

    /**
     * 功能描述 根据ID查询客户记忆金
     *
     * @return Observable
     */
    @FormUrlEncoded
    @POST(CUSTOMER_MONEY + "selectCustomerMemoryById")
    Observable<BaseResponse<CustomerMoney>> getCustomerMoneyById(
            @Field("customerId") String customerId
    );

    /**
     * 功能描述 删除客户记忆金
     *
     * @return Observable
     */
    @FormUrlEncoded
    @POST(CUSTOMER_MONEY + "deleteCustomerById")
    Observable<BaseResponse<Object>> deleteCustomerMoney(
            @Field("customerIds") String[] customerIds
    );

    /**
     * 功能描述 新增客户记忆金
     *
     * @return Observable
     */
    @FormUrlEncoded
    @POST(CUSTOMER_MONEY + "insertCustomerMemory")
    Observable<BaseResponse<Object>> addCustomerMoney(
            @FieldMap Map<String, String> params
    );

    /**
     * 功能描述 修改客户记忆金
     *
     * @return Observable
     */
    @FormUrlEncoded
    @POST(CUSTOMER_MONEY + "updateCustomerMemory")
    Observable<BaseResponse<Object>> editCustomerMoney(
            @FieldMap Map<String, String> params
    );

    /**
     * 功能描述 审核客户记忆金
     *
     * @return Observable
     */
    @FormUrlEncoded
    @POST(CUSTOMER_MONEY + "auditByCustomerId")
    Observable<BaseResponse<Object>> auditByCustomerId(
            @Field("customerId") String customerId
    );

    /**
     * 功能描述 根据类型编码查询字典信息
     *
     * @return Observable
     */
    @FormUrlEncoded
    @POST(DICTIONARY + "selectDictionaryAllByTypeCode")
    Observable<BaseResponse<List<DictionaryBean>>> selectDictionaryAllByTypeCode(
            @Field("typeCode") String typeCode
    );
}
