/*
 * Handles allot arrival signing driven by scans. getScanAllocList checks that the view's query
 * holds a department id and name, turns it into a request map, and shows the returned items with
 * their total. scanAllotSign builds the sign request either from the typed bar number or from the
 * items the user selected. It refuses a second submit for the same bar number while one is in
 * flight, tracked in mOrderBarNos, and it blocks all signing while an error dialog is open,
 * tracked by mShowError. On success it picks a sound from the response message and, in some cases,
 * moves the returned row to the top of the shown list.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.ScanAllotContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.param.AllotScanParam;
import com.prironor.main.modulearrivemanage.entity.param.ArriveSignParam;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.DetailType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 扫描到达签收
 */
public class ScanAllotPresenter extends BaseScanPresenter<ScanAllotContract.View>
        implements ScanAllotContract.Presenter {
    private static final String TAG = "ScanAllotPresenter";

    private ScanAllotContract.View mView;
    //防止重复上传,保存正在执行的单号
    private List<String> mOrderBarNos = new ArrayList<>();
    private Context mContext;
    
    /**
     * Set to true when an error dialog is shown and reset by either dialog button. While it is
     * true, scanAllotSign only speaks a reminder and sends nothing.
     */
    private boolean mShowError = false;

    public ScanAllotPresenter(ScanAllotContract.View view ,
                              ScanManager scanManager,
                              BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanManager, scanReceiver);
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public List<DepartmentBean> getAllocDeptNameList() {
        DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
        // Filters the local department cache by one fixed type code to fill the allot department
        // choices.
        return departmentAccess.queryByDeptType("10006");
    }

    @Override
    public void getScanAllocList() {
        AllotScanParam allotScanParam = mView.getAllotScanParam();
        // If the department id or name is missing, the method returns without a toast or a
        // request.
        if(!checkAllotScanParam(allotScanParam)){
            return;
        }
        Map<String, String> params;
        try {
            // If the query object cannot be converted to a map, the user gets a toast and no
            // request is made.
            params = ConvertMapUtils.objectToMap(allotScanParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询调布运单参数无效");
            return;
        }

        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .getOrderAllotList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                        mView.showArriveSignItemList(response.getRows() , response.getTotal());
                    }
                })
        );
    }

    @Override
    public void scanAllotSign() {
        if(mShowError){
            TTSUtil.speak(mContext, "您有异常提醒未处理,请处理提醒内容!");
            return;
        }
        AllotScanParam allotScanParam = mView.getAllotScanParam();
        List<ArriveSignItemBean> arriveSignItemList = mView.getArriveSignItemList();

        List<ArriveSignItemBean> selectArriveSignItemList = new ArrayList<>();
        // Only selected items go into the request, but the full list is kept because
        // updateSignItemList later edits and returns it.
        for(ArriveSignItemBean signItemBean : arriveSignItemList) {
            if(signItemBean.isSelect()){
                selectArriveSignItemList.add(signItemBean);
            }
        }

        // getAllotScanParam writes the JSON fields into the same object it receives and returns
        // it. signParam and allotScanParam are therefore one instance, and the arriveSign call
        // below reads the JSON set here.
        AllotScanParam signParam = getAllotScanParam(allotScanParam,selectArriveSignItemList);
        // When no number was typed, every selection-based sign uses the same empty bar number as
        // its key. A second selection sign is rejected while the first is still pending.
        if(mOrderBarNos.contains(signParam.getOrderBarNo())){
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        // The entry is removed again in both onNext and onError, so a failed request does not
        // block later retries of the same number.
        mOrderBarNos.add(signParam.getOrderBarNo());
        Log.i(TAG, "arriveSign:add " + GsonUtil.GsonString(mOrderBarNos));

        DialogUtil.createProgressDialog(mContext,"温馨提示", "正在执行...");
        // 运单调布
        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .arriveSign(allotScanParam.getVoyageDtlListJson(),
                        allotScanParam.getTransOrderDtlListJson(),
                        allotScanParam.getIsScan())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                        DialogUtil.dismissDialog();
                        // An empty message, or one containing the sign-success phrase, counts as a
                        // plain success. Any other message is shown as a toast, and its wording
                        // picks the sound: excess goods gives order_more, cross-shipped goods
                        // gives order_cargo, and anything else gives sign_success.
                        if(TextUtils.isEmpty(response.getMsg()) || response.getMsg().contains("签收成功")) {
                            ToastUtil.showToast("到货成功");
                            mView.playSuccess("sign_success");
                        }else{
                            ToastUtil.showToast(response.getMsg());
                            if(response.getMsg().contains("多货")){
                                mView.playSuccess("order_more");
                            }else if(response.getMsg().contains("串货")){
                                mView.playSuccess("order_cargo");
                            }else{
                                mView.playSuccess("sign_success");
                            }
                        }
                        // Releases the duplicate-submit guard for this bar number once the server
                        // has answered.
                        mOrderBarNos.remove(signParam.getOrderBarNo());
                        Log.i(TAG, "arriveSign:successRemove " + GsonUtil.GsonString(mOrderBarNos));
                        mView.clearOrderBarNoEt();

                        // The list is updated when a number was typed or exactly one item was
                        // selected. It uses the first returned row, so the response must carry at
                        // least one row in these cases.
                        if(!TextUtils.isEmpty(signParam.getOrderBarNo())
                                || selectArriveSignItemList.size() == 1){
                            //更新到达扫描签收单项列表
                            List<ArriveSignItemBean> itemListUpdate =
                                    updateSignItemList(arriveSignItemList , response.getRows().get(0));
                            // The updated list is shown with a total of 0.
                            mView.showArriveSignItemList(itemListUpdate , 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
                        // The guard is released before the error is inspected, so every failure
                        // path below frees the bar number.
                        mOrderBarNos.remove(signParam.getOrderBarNo());
                        TTSUtil.speak(mContext, e.getMessage());

                        // With no message, only the error sound plays. No dialog is shown and
                        // mShowError stays unchanged.
                        if(e == null || TextUtils.isEmpty(e.getMessage())){
                            mView.playErrorSound();
                            return;
                        }
                        // Duplicate errors only show a toast and leave mShowError false, so
                        // scanning can go on. Every other error opens a dialog that blocks signing
                        // until one of its buttons is clicked.
                        if(e.getMessage().contains("重复")){
                            ToastUtil.showToast(e.getMessage());
                        }else{
                            mShowError = true;
                            DialogUtil.createSecondDialog(mContext, e.getMessage(), "OK", null, new DialogCallback() {
                                @Override
                                public void confirmClick(Dialog dialog) {
                                    mShowError = false;
                                    dialog.dismiss();
                                }
                                @Override
                                public void cancelClick(Dialog dialog) {
                                    mShowError = false;
                                    dialog.dismiss();
                                }
                            });
                            mView.playErrorSound();
                        }
                    }
                }));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 检查调布扫描参数是否正确
     */
    private boolean checkAllotScanParam(AllotScanParam allotScanParam) {
        // Both the department id and the name must be non-empty. A false result makes the caller
        // return silently.
        if(TextUtils.isEmpty(allotScanParam.getDeptId())){
            return false;
        }
        if(TextUtils.isEmpty(allotScanParam.getDeptName())){
            return false;
        }
        return true;
    }

    /**
     * With a typed number, one SignOrder goes into the transport-order JSON and the voyage JSON is
     * not set here. With no typed number, each selected item becomes a SignOrder in the voyage
     * JSON, and the transport-order JSON is set to an empty array. For example, two selected
     * items, one order-type and one package-type, produce a voyage JSON of two entries: one with
     * orderId, orderNo and ORDER_NO, the other with packageNo and PACKAGE_NO.
     */
    private AllotScanParam getAllotScanParam(AllotScanParam allotScanParam,
                                             List<ArriveSignItemBean> arriveSignItemList) {
        // 如果输入单号,则提交当前输入单号,否则提交所有选中的签收项
        if(!TextUtils.isEmpty(allotScanParam.getOrderBarNo())) {
            // 当前输入单号不能保证是订单号还是包号,需要根据单号本身决定
            List<ArriveSignParam.SignOrder> orders = new ArrayList<>();
            // SignOrder is an inner class, so a new ArriveSignParam is created only to serve as
            // its enclosing instance.
            ArriveSignParam.SignOrder order= new ArriveSignParam().new SignOrder();
            // A barcode type of 1 is treated as an order number, and any other value as a package
            // number.
            final int type = BarcodeType.barcodeType(allotScanParam.getOrderBarNo());
            if(type == 1){
                // 判断输入单号为订单号
                order.setOrderBarNo(allotScanParam.getOrderBarNo());
                order.setDetailType(DetailType.ORDER_NO.toString());
                orders.add(order);
            }else{
                // 判断输入单号为分包号
                order.setPackageNo(allotScanParam.getOrderBarNo());
                order.setDetailType(DetailType.PACKAGE_NO.toString());
                orders.add(order);
            }
            allotScanParam.setTransOrderDtlListJson(new Gson().toJson(orders));
        }else{
            // 当前输入单号不能保证是订单号还是包号,需要根据单号本身决定
            List<ArriveSignParam.SignOrder> orders = new ArrayList<>();
            for(ArriveSignItemBean itemBean : arriveSignItemList) {
                ArriveSignParam.SignOrder order= new ArriveSignParam().new SignOrder();
                final int type = BarcodeType.barcodeType(itemBean.getNo());
                if(type == 1){
                    // 判断输入单号为订单号
                    order.setOrderId(itemBean.getOrderId());
                    order.setOrderNo(itemBean.getNo());
                    order.setDetailType(DetailType.ORDER_NO.toString());
                }else{
                    // 判断输入单号为分包号
                    order.setPackageNo(itemBean.getNo());
                    order.setDetailType(DetailType.PACKAGE_NO.toString());
                }
                orders.add(order);
            }
            allotScanParam.setVoyageDtlListJson(new Gson().toJson(orders));
            allotScanParam.setTransOrderDtlListJson("[]");
        }

        // Logs the whole param, including both JSON fields, just before it is returned to the
        // caller.
        Log.i(TAG, "---param:"+new Gson().toJson(allotScanParam));
        return allotScanParam;
    }

    /**
     * 更新到达扫描签收单项列表
     */
    private List<ArriveSignItemBean> updateSignItemList(List<ArriveSignItemBean> arriveSignItemList,
                                                        ArriveSignItemBean rowResult) {
        // 使用已检测项填充原签收项
        rowResult.setNo(rowResult.getOrderNo());
        // Copies orderNo into no and totalQty into itemQty, so the returned row is filled in like
        // the list items that are matched against it.
        rowResult.setItemQty(rowResult.getTotalQty());
        // An empty list just gets the row appended. Otherwise the first item whose trimmed number
        // equals the row's trimmed orderNo is removed, and the row is inserted at the head. For
        // example, [A, B, C] with B returned becomes [B', A, C], and with D returned becomes [D,
        // A, B, C]. The view's own list is changed in place and returned.
        if(arriveSignItemList.size() > 0) {
            int removeIndex = -1;
            for(int i = 0; i < arriveSignItemList.size() ; i++){
                ArriveSignItemBean itemBean = arriveSignItemList.get(i);
                // 遍历已存在签收项列表,查询是否有存在已检测项
                if(itemBean.getNo().trim().equals(rowResult.getOrderNo().trim())){
                    removeIndex = i;
                    break;
                }
            }
            if(removeIndex >= 0 ) {
                // 存在时需要先移除原单项,再添加到列表头部
                arriveSignItemList.remove(removeIndex);
                arriveSignItemList.add(0 , rowResult);
            } else {
                // 不存在时直接添加到列表头部
                arriveSignItemList.add(0 , rowResult);
            }
        } else {
            arriveSignItemList.add(rowResult);
        }
        return arriveSignItemList;
    }

}
