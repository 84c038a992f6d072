/*
 * Declares the payment module's HTTP API as a Retrofit interface in which every method is a
 * form-encoded POST that returns an RxJava Observable wrapping a BaseResponse. Relative paths are
 * built by joining one of three prefix constants with an endpoint name. Methods taking a Map send
 * each entry as its own form field through @FieldMap, and the others send named fields through
 * @Field. With Retrofit's RxJava adapter, no request goes out until the returned Observable is
 * subscribed.
 */
package com.prironor.main.modulepay.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulepay.entity.MobileVersion;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.Payment;
import com.prironor.main.modulepay.entity.PaymentAssistantBean;
import com.prironor.main.modulepay.entity.PaymentBean;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.SystemPermission;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PayService {

    /**
     * Path prefix for payment queries. The trailing slash lets each annotation append an endpoint
     * name directly, so PAYMENT + "getSignedList" becomes "payment/getSignedList".
     */
    String PAYMENT = "payment/";

    /**
     * Used only by getSignList, the single endpoint under signin/.
     */
    String CUSTOMER_SIGN = "signin/";

    /**
     * Prefix for order creation, cancellation, fee lookup and payment initiation.
     */
    String CASHIER = "cashier/";

    /**
     * Each entry of param becomes a separate form field, so the caller chooses which filter keys
     * the server receives.
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "getSignList")
    Observable<BaseResponse<List<Order>>> getSignList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(PAYMENT + "selectProcessPayment")
    Observable<BaseResponse<List<Payment>>> selectProcessPayment(@Field("trxId") String trxId);

    @FormUrlEncoded
    @POST(PAYMENT + "selectOnlinePaymentOrderList")
    Observable<BaseResponse<List<Payment>>> selectOnlinePaymentOrderList(@Field("trxId") String trxId);

    @FormUrlEncoded
    @POST(PAYMENT + "selectProcessPaymentByDeptId")
    Observable<BaseResponse<List<Payment>>> selectProcessPaymentByDeptId(@Field("trxId") String trxId);

    /**
     * The Java parameter trxId is sent under the form name orderList. Because transactionAmount is
     * a primitive double, it is always included in the form.
     */
    @FormUrlEncoded
    @POST(CASHIER + "addPaymentOrder")
    Observable<BaseResponse<PaymentOrderBean>> insertPaymentOrder(@Field("orderList") String trxId,
                                                                  @Field("businessType") int businessType,
                                                                  @Field("payType") String payType,
                                                                  @Field("transactionAmount") double transactionAmount);

    @FormUrlEncoded
    @POST(PAYMENT + "selectPaymentDetailsByTrxId")
    Observable<BaseResponse<List<Payment>>> selectPaymentDetailsByTrxId(@Field("trxId") String trxId);

    @FormUrlEncoded
    @POST(PAYMENT + "getSignedOrderList")
    Observable<BaseResponse<List<Order>>> getSignedOrderList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(PAYMENT + "getSignedList")
    Observable<BaseResponse<List<Order>>> getSignedList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(PAYMENT + "getNoSignList")
    Observable<BaseResponse<List<Order>>> getNoSignList(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(CASHIER + "cancelPaymentOrder")
    Observable<BaseResponse<List<String>>> cancelPaymentOrder(@Field("trxId") String trxId);

    @FormUrlEncoded
    @POST(CASHIER + "selectPendingPaymentOrder")
    Observable<BaseResponse<List<PaymentOrderBean>>> selectPendingPaymentOrder(@Field("map") String map);

    @FormUrlEncoded
    @POST(PAYMENT + "selectHistoryPayment")
    Observable<BaseResponse<List<PaymentOrderBean>>> selectHistoryPayment(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(CASHIER + "selectOrderNoByPaymentAssistant")
    Observable<BaseResponse<List<PaymentAssistantBean>>> selectOrderNoByPaymentAssistant(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(CASHIER + "selectPaymentAssistant")
    Observable<BaseResponse<List<PaymentAssistantBean>>> selectPaymentAssistant(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(CASHIER + "queryPaymentFee")
    Observable<BaseResponse<PaymentOrderBean>> queryPaymentFee(@FieldMap Map<String, String> param);

    /**
     * The Java name differs from the path: this call posts to cashier/initiatePayment.
     */
    @FormUrlEncoded
    @POST(CASHIER + "initiatePayment")
    Observable<BaseResponse<PaymentBean>> addPayment(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST(CASHIER + "queryPaymentTypePermission")
    Observable<BaseResponse<List<SystemPermission>>> queryPaymentTypePermission(@Field("businessType") String businessType, @Field("transactionAmount") Double transactionAmount);

    /**
     * Here payType is sent as an int, while insertPaymentOrder sends it as a String. Both end up
     * as plain text in the form body.
     */
    @FormUrlEncoded
    @POST(CASHIER + "getServiceFee")
    Observable<BaseResponse<Double>> getServiceFee(@Field("payType") int payType,@Field("transAmount")double transAmount);

    @FormUrlEncoded
    @POST(CASHIER + "updatePosTransaction")
    Observable<BaseResponse<PaymentBean>> updatePosTransaction(@FieldMap Map<String, String> param);

    /**
     * orderNumber is sent as businessOrderNumber. The result is a single PaymentAssistantBean, the
     * type NexgoPrintUtils prints from.
     */
    @FormUrlEncoded
    @POST(CASHIER + "printOnlineOrderList")
    Observable<BaseResponse<PaymentAssistantBean>> printOnlineOrderList(@Field("businessOrderNumber") String orderNumber);

    /**
     * The parameter trId is sent under the form name trxId.
     */
    @FormUrlEncoded
    @POST(PAYMENT + "getPosExceptionPayList")
    Observable<BaseResponse<List<Payment>>> getPosExceptionPayList(@Field("trxId") String trId);


    @FormUrlEncoded
    @POST(PAYMENT + "getShipperOrderList")
    Observable<BaseResponse<List<Order>>> getShipperOrderList(@FieldMap Map<String, String> param);

    /**
     * The full path is written out here instead of using one of the prefix constants.
     */
    @FormUrlEncoded
    @POST("mobileVersion/selectMobileVersionByApkType")
    Observable<BaseResponse<MobileVersion>> selectMobileVersion(@Field("apkType") String apkType);
}
