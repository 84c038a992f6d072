/*
 * Declares the Retrofit endpoints for transfer receipts: creating, listing, deleting, sending and
 * receiving transfer headers, adding and removing their detail lines, returning order receipts,
 * and listing order receipts by department. Every call is a form-encoded POST whose path is
 * resolved against the client's base URL. Each result is wrapped in BaseResponse and delivered as
 * an RxJava Observable, so no request is made until something subscribes to it.
 */
package com.prironor.tms.modulereceipt.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferHdrAndDtl;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReceiptService {

    /**
     * Interface fields are implicit constants, which lets them be joined into annotation values;
     * with no leading slash, RECEIPT + "sendTransfer" resolves to transferReceipt/sendTransfer
     * under the base URL's path.
     */
    String RECEIPT = "transferReceipt/";
    String RECEIPT_DTL = "transferReceiptDtl/";

    /**
     * Each map entry becomes one form field; Retrofit rejects a null key or value in a FieldMap,
     * so callers should leave out empty filters rather than put null.
     */
    @FormUrlEncoded
    @POST(RECEIPT + "createTransferReceipt")
    Observable<BaseResponse<TransferReceiptBean>> createTransferReceipt(@FieldMap Map<String, String> map);

    /**
     * All IDs travel in one transferIds field, so the caller joins them into a single string
     * before the call.
     */
    @FormUrlEncoded
    @POST(RECEIPT + "delTransferReceipt")
    Observable<BaseResponse<Object>> deleteTransferReceipt(@Field("transferIds") String transferIds);

    /**
     * 中转发包列表
     */
    @FormUrlEncoded
    @POST(RECEIPT + "getTransferReceiptList")
    Observable<BaseResponse<List<TransferReceiptBean>>> getTransferReceiptList(@FieldMap Map<String, String> map);

    /**
     * receiptStatus is sent as a second form field next to the transfer ID and narrows which
     * detail lines come back.
     */
    @FormUrlEncoded
    @POST(RECEIPT + "getTransferDtlList")
    Observable<BaseResponse<List<TransferDtlBean>>> getTransferDtlList(@Field("transferId") String transferId,
                                                                       @Field("receiptStatus") String receiptStatus);

    /**
     * Returns the header and its detail lines together in one TransferHdrAndDtl, saving a second
     * request.
     */
    @FormUrlEncoded
    @POST(RECEIPT + "getTransferReceiptAndDtl")
    Observable<BaseResponse<TransferHdrAndDtl>> getTransferReceiptAndDtl(@Field("transferId") String transferId);

    /**
     * 发包
     */
    @FormUrlEncoded
    @POST(RECEIPT + "sendTransfer")
    Observable<BaseResponse<Object>> sendTransfer(@Field("transferId") String transferId);


    /**
     * 中转到达列表
     */
    @FormUrlEncoded
    @POST(RECEIPT + "getTransferReceiptArriveList")
    Observable<BaseResponse<List<TransferReceiptBean>>> getTransferReceiptArriveList(@FieldMap Map<String, String> map);

    /**
     * 收包
     */
    @FormUrlEncoded
    @POST(RECEIPT + "receiveTransfer")
    Observable<BaseResponse<Object>> receiveTransfer(@FieldMap Map<String, String> map);

    /**
     * 退回
     */
    @FormUrlEncoded
    @POST(RECEIPT + "sendBackOrderReceipt")
    Observable<BaseResponse<Object>> sendBackOrderReceipt(@FieldMap Map<String, String> json);


    /**
     * Delete and create for detail lines take the same three fields, so a line added with one
     * module value is removed with the same transferId and module.
     */
    @FormUrlEncoded
    @POST(RECEIPT_DTL + "delTransferReceiptDtl")
    Observable<BaseResponse<Object>> delTransferReceiptDtl(@Field("transferId") String transferId,
                                                           @Field("receiptOrderIds") String receiptOrderIds,
                                                           @Field("module") String module);

    /**
     * 新建
     */
    @FormUrlEncoded
    @POST(RECEIPT_DTL + "createTransferReceiptDtl")
    Observable<BaseResponse<Object>> createTransferReceiptDtl(@Field("transferId") String transferId,
                                                              @Field("receiptOrderIds") String receiptOrderIds,
                                                              @Field("module") String module);

    /**
     * This path is written out in full rather than built from RECEIPT or RECEIPT_DTL, so changing
     * those prefixes does not move it.
     */
    @FormUrlEncoded
    @POST("OrderReceipt/getOrderReceiptList")
    Observable<BaseResponse<List<TransferDtlBean>>> getOrderReceiptList(@Field("discDeptId") String discDeptId,
                                                                        @Field("module") String module);
}
