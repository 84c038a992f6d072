/*
 * Declares the customer HTTP endpoints as a Retrofit interface. Every call posts form-encoded
 * fields under the customer/ prefix and returns an Observable of the shared BaseResponse wrapper,
 * which the presenters subscribe to.
 */
package com.prironor.tms.modulecustomer.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.modulecustomer.entity.bean.CustomerBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CustomerService {
    /**
     * A relative prefix joined to each endpoint name at compile time; Retrofit resolves the result
     * against the base URL of the instance that creates this service.
     */
    String CUSTOMER = "customer/";

    /**
     * 查询客户
     *
     * @param customerId customerId
     */
    @FormUrlEncoded
    @POST(CUSTOMER + "selectCustomer")
    Observable<BaseResponse<CustomerBean>> selectCustomer(@Field("customerId") String customerId);

    /**
     * 查询客户信息列表
     */
    @FormUrlEncoded
    @POST(CUSTOMER + "selectCustomerByTerm")
    Observable<BaseResponse<List<CustomerBean>>> selectCustomerByTerm(@FieldMap Map<String, String> map);

    /**
     * 删除客户
     *
     * @param customerIds customerIds
     */
    @FormUrlEncoded
    @POST(CUSTOMER + "deleteCustomer")
    Observable<BaseResponse<Object>> deleteCustomer(@Field("customerIds") String[] customerIds);

    /**
     * 保存客户
     */
    @FormUrlEncoded
    @POST(CUSTOMER + "addCustomer")
    Observable<BaseResponse<Object>> addCustomer(@FieldMap Map<String, String> map);

    /**
     * 更新客户信息
     */
    @FormUrlEncoded
    @POST(CUSTOMER + "editCustomer")
    Observable<BaseResponse<Object>> editCustomer(@FieldMap Map<String, String> map);

    /**
     * 审核客户
     */
    @FormUrlEncoded
    @POST(CUSTOMER + "auditCustomer")
    Observable<BaseResponse<Object>> auditCustomer(@FieldMap Map<String, String> map);
}
