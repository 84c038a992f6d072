/*
 * Runs an arrival-sign screen: it loads voyages arriving at the user's department, finds a voyage
 * from a scanned barcode, lists a voyage's orders or packages, signs them in and ends the voyage.
 * Input comes from the view's getters (getArriveSignParam, getArriveSignItemList), is built into
 * request parameters, sent through Retrofit/RxJava chains composed with the scheduler and
 * response-check transformers, and results go back to the view as lists, toasts, sounds and
 * dialogs. Three pieces of state are shared across calls: mOrderBarNos refuses a second sign of a
 * label still in flight, mShowError blocks new signs while a notice dialog is open, and
 * isShowArriveOrder decides which rows are listed and kept. A sign rejected with API code "6000"
 * asks the user to confirm, and on "是" arriveSignAfterAlert resends it with false as the last
 * argument. Each request's Disposable is passed to addSubscribe.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.exception.ApiException;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.ArriveSignContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveSignParam;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.DetailType;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Context, scan manager and scan receiver go up to BaseScanPresenter; the view is also kept here
 * as mView for the callbacks below.
 */
public class ArriveSignPresenter extends BaseScanPresenter<ArriveSignContract.View> implements ArriveSignContract.Presenter {
    private static final String TAG = "ArriveSignPresenter";
    /**
     * Set inside the flatMap of selectTruckByUniqueMark and read in that chain's onNext to filter
     * voyages by truck code, so it holds the truck of the latest unique-mark scan.
     */
    private TruckUniquebean mTruckUniquebean;
    private Context mContext;

    /**
     * Labels of sign requests still in flight: arriveSign adds the label before sending and
     * removes it in onNext or onError, and refuses a label already present. arriveSignAfterAlert
     * neither adds nor removes entries.
     */
    private List<String> mOrderBarNos;
    /**
     * Read once in the constructor from permission code "Z.01.04.15"; it picks whether pending or
     * fully arrived rows are appended in getOrderSignList and whether a fully arrived row is
     * dropped in updateSignItemList.
     */
    private boolean isShowArriveOrder;
    private ArriveSignContract.View mView;

    /**
     * True while a notice or error dialog from a sign result is open; both buttons of each such
     * dialog set it back to false, and arriveSign refuses to run while it is true.
     */
    private boolean mShowError = false;
    /**
     * True below API 21 (Lollipop); arriveSign then skips its progress dialog and its "到货成功"
     * toast, while the resend in arriveSignAfterAlert does not check it.
     */
    private boolean isAndroid4;

    /**
     * The view must already have its context when this is called, since both the super call and
     * mContext read it.
     */
    public ArriveSignPresenter(ArriveSignContract.View mView, ScanManager scanManager,
                               BroadcastReceiver mScanBroadcastReceiver) {
        super(mView.getContext(),scanManager,mScanBroadcastReceiver);
        this.mView = mView;
        this.mContext = mView.getContext();
        mOrderBarNos = new ArrayList<>();
        // Evaluated only here, so a permission change after the screen opens is not seen until a
        // new presenter is made.
        isShowArriveOrder = new PermissionAccess(mContext).
                hasPermissionByCode("Z.01.04.15");
        //是否是安卓4
        isAndroid4 = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Loads up to 100 voyages for the user's department (see getArriveVoyageListParam), optionally
     * narrowed to one load place, and hands the rows to the view as they come.
     */
    @Override
    public void getArriveVoyageList(String loadPlaceName) {
        Map<String, String> queryMap;
        try{
            // Conversion of the parameter object can throw; the method then toasts and returns
            // before any progress dialog is shown, so no dialog is left open.
            queryMap = ConvertMapUtils.objectToMap(getArriveVoyageListParam(loadPlaceName));
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast("查询到达车次参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...");
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .getArriveVoyageList(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        // The progress dialog opened just before the request is closed here on
                        // success.
                        DialogUtil.dismissDialog();
                        mView.setViewVoyage(response.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 查询当前车次签收的运单或者包裹列表
     */
    @Override
    public void getOrderSignList() {
        // A missing voyage id takes the early branch below; otherwise the voyage's rows are
        // fetched and sorted before display.
        ArriveSignParam arriveSignParam = mView.getArriveSignParam();
        if (TextUtils.isEmpty(arriveSignParam.getVoyageId())){
            //无车次编号
            if (TextUtils.isEmpty(mView.getSignType())){
                Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                        .getOrderSignListNoVoyageId()
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView){
                            @Override
                            public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                                // This branch passes the server's own total, unlike the voyage
                                // branch below, which passes the row count.
                                mView.showArriveSignItemList(response.getRows(),response.getTotal());
                            }
                        });
                addSubscribe(disposable);
            }else {
                // Stops the view's refresh indicator, since no request runs in this case.
                mView.endRefresh();
            }
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .getOrderSignList(arriveSignParam.getVoyageId(),null)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                        // Rows are split into three buckets and then joined with partial ones
                        // first; the bucket left out of the join is not shown at all.
                        List<ArriveSignItemBean> pendingItems = new ArrayList<>();
                        List<ArriveSignItemBean> fullyArrivedItems = new ArrayList<>();
                        List<ArriveSignItemBean> partiallyArrivedOrUnloadedItems = new ArrayList<>();
                        //遍历返回的数据，并将其分类到相应的列表中
                        for (ArriveSignItemBean itemBean : response.getRows()){
                            // Bucketing by counts: with itemQty 10, arrivedQty 0 is pending, 10 is
                            // fully arrived, and 4 goes to the third bucket; arrivedQty 12 also
                            // lands in the third bucket because it is neither 0 nor equal.
                            if (itemBean.getArrivedQty() ==0){
                                //待到货
                                pendingItems.add(itemBean);
                            } else if (itemBean.getArrivedQty() == itemBean.getItemQty()){
                                //已到货
                                fullyArrivedItems.add(itemBean);
                            }else {
                                //部分到货
                                partiallyArrivedOrUnloadedItems.add(itemBean);
                            }
                        }
                        // 根据权限，在部分到货项之后追加待到货项或已到货项
                        if (isShowArriveOrder){
                            // With the permission the list is partial rows then pending rows, and
                            // fully arrived rows are hidden; without it the list is partial rows
                            // then fully arrived rows, and pending rows are hidden.
                            partiallyArrivedOrUnloadedItems.addAll(pendingItems);
                        }else {
                            partiallyArrivedOrUnloadedItems.addAll(fullyArrivedItems);
                        }
                        //显示列表到界面上
                        // The answer holds the voyage's whole list (no page is sent), so the rows
                        // shown are the total: a pull-up then asks for no copy of them.
                        mView.showArriveSignItemList(partiallyArrivedOrUnloadedItems,partiallyArrivedOrUnloadedItems.size());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 到货签收操作
     */
    @Override
    public void arriveSign() {
        //如果Error的弹窗未关闭时，首先播放语音，然后显示Toast提醒用户处理异常消息
        if (mShowError){
            // While a notice dialog is open, a new sign is refused with speech, a toast and a
            // sound, and no request is sent until the dialog is dismissed.
            TTSUtil.speak(mContext,"您有异常提醒未处理,请处理提醒内容!");
            ToastUtil.showToast("您有异常提醒未处理,请处理提醒内容!");
            mView.playErrorSound("have_error_to_do");
            return;
        }
        // This object comes from the view and getArriveSignParam below writes JSON fields into it
        // and returns the same object.
        ArriveSignParam arriveSignParam = mView.getArriveSignParam();
        List<ArriveSignItemBean> arriveSignItemList = mView.getArriveSignItemList();
        List<ArriveSignItemBean> signedItems = new ArrayList<>();
        //遍历列表，获取选中的到货签收项
        for (ArriveSignItemBean itemBean : arriveSignItemList){
            // Only rows ticked in the view's current list take part; the list itself is kept for
            // updateSignItemList after the answer.
            if (itemBean.isSelect()){
                signedItems.add(itemBean);
            }
        }
        //检查到货签收参数是否有效
        if ( !checkArriveSignParam(arriveSignParam,signedItems)) return;
        //根据传入的到货签收信息列表和到货签收列表，构造到货签收参数实体类
        ArriveSignParam param = getArriveSignParam(arriveSignParam, signedItems);
        // A label still in mOrderBarNos means an earlier sign of it has not answered yet, so this
        // one is refused. Signs made without a label share whatever empty value the view gives, so
        // a second such sign is also refused until the first answers.
        if (mOrderBarNos.contains(param.getOrderBarNo())){
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        // The label is recorded before the request starts, so a quick second scan of it is caught
        // by the check above.
        mOrderBarNos.add(param.getOrderBarNo());
        Log.i(TAG, "arriveSign:add "+GsonUtil.GsonString(param));

        // Progress dialog only on API 21 and above; onNext and onError close it under the same
        // condition.
        if (!isAndroid4){
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在执行...");
        }
        // The last argument is true here; the resend after a code-6000 prompt passes false
        // instead.
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .arriveSign(param.getVoyageId(),param.getVoyageDtlListJson(),param.getTransOrderDtlListJson()
                        ,param.getIsScan(),true)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                        //对话框消失，并处理响应结果
                        if (!isAndroid4){
                            DialogUtil.dismissDialog();
                        }
                        // An empty message or one containing "签收成功" counts as plain success; any
                        // other message is toasted and picks a sound by keyword: "多货" plays
                        // order_more, "串货" plays order_cargo, and anything else still plays
                        // sign_success.
                        if (TextUtils.isEmpty(response.getMsg()) || response.getMsg().contains("签收成功")){
                            if (!isAndroid4){
                                ToastUtil.showToast("到货成功");
                            }
                            mView.playSuccess("sign_success");
                        }else {
                            ToastUtil.showToast(response.getMsg());
                            //根据提示文本的不同关键字，播放不同的提示音
                            if (response.getMsg().contains("多货")){
                                mView.playSuccess("order_more");
                            } else if (response.getMsg().contains("串货")){
                                mView.playSuccess("order_cargo");
                            }else {
                                mView.playSuccess("sign_success");
                            }
                        }
                        //重置界面相关的控件值
                        mOrderBarNos.remove(param.getOrderBarNo());
                        // The label was released just above, so it can be signed again; the input
                        // box is cleared for the next scan.
                        mView.clearOrderBarNoEt();
                        //如果标签号为空、选中项不止一项且没有运单明细，则重新查询列表
                        if (TextUtils.isEmpty(param.getOrderBarNo()) && signedItems.size() !=1
                                && (param.getOrderDtlList() == null || param.getOrderDtlList().size()<=0)){
                            // A full reload happens only when the sign used no label, no detail
                            // list and a selection other than one row, e.g. two ticked rows; a
                            // single ticked row or a label sign instead merges the first returned
                            // row into the list.
                            getOrderSignList();
                        }else {
                            //更新到货签收项，并将其显示在界面上
                            List<ArriveSignItemBean> voyList = updateSignItemList(arriveSignItemList,response.getRows().get(0));
                            // The view's own list was changed in place by updateSignItemList and
                            // is shown again with a total of 0.
                            mView.showArriveSignItemList(voyList,0);
                        }

                        // This check runs after the list update, so the "扫描回单标签" notice appears
                        // over the refreshed list and sets mShowError until the user dismisses it.
                        String message = response.getMsg();
                        //如果消息不为空，并包含“扫描回单标签”关键字，弹出一个对话框
                        if (!TextUtils.isEmpty(message) && message.contains("扫描回单标签")){
                            mView.playErrorSound("scan_hd");
                            mShowError = true;
                            DialogUtil.createSecondDialog(mContext, message, "OK", null,
                                    new DialogCallback() {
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
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        //发生错误，对错误进行相关处理
                        super.onError(e,true);
                        if (!isAndroid4){
                            DialogUtil.dismissDialog();
                        }
                        // The label is released before any other error handling, so the same label
                        // can be retried, including through the code-6000 resend, which does not
                        // record it again.
                        mOrderBarNos.remove(param.getOrderBarNo());
                        // The error text is spoken first, then disposeSignException may take over
                        // the handling entirely.
                        TTSUtil.speak(mContext,e.getMessage());
                        //处理签收异常情况，如果异常被处理则直接返回
                        if (disposeSignException(e, param)) return;
                        // Reached only when the error was not an ApiException with code "6000".
                        Log.i(TAG, "arriveSign:errorRemove "+ GsonUtil.GsonString(mOrderBarNos));

                        //根据错误消息的内容来判断是否需要显示错误提示框
                        if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                            // A message containing "重复" only toasts and plays return_sign, without
                            // a dialog, so it leaves mShowError unchanged; any other message opens
                            // a blocking dialog and picks a sound by the same keywords as onNext,
                            // with error_scan as the fallback.
                            if (e.getMessage().contains("重复")){
                                mView.playErrorSound("return_sign");
                                ToastUtil.showToast(e.getMessage());
                            }else {
                                mShowError = true;
                                DialogUtil.createSecondDialog(mContext, e.getMessage(), "OK", null,
                                        new DialogCallback() {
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
                                //根据提示文本的不同关键字，播放不同的错误提示音
                                if (e.getMessage().contains("多货")) {
                                    mView.playErrorSound("order_more");
                                }else if (e.getMessage().contains("串货")){
                                    mView.playErrorSound("order_cargo");
                                }else {
                                    mView.playErrorSound("error_scan");
                                }
                            }
                        }else {
                            //如果错误消息为空播放错误提示音
                            mView.playErrorSound("error_scan");
                        }
                    }
                });
        addSubscribe(disposable);

    }

    /**
     * 处理签收异常情况
     * @param e 异常对象
     * @param param ArriveSignParam对象
     * @return 异常是否被处理
     */
    private boolean disposeSignException(Throwable e, ArriveSignParam param) {
        // Returns true only for an ApiException whose code is "6000"; then a dialog with the
        // message from CommonUtil.judgmentTxtValue is shown, "是" resends the same parameters
        // through arriveSignAfterAlert and the other button just closes it. Any other error, or
        // null, returns false so arriveSign's general handling runs.
        if (e == null) return false;
        boolean isException = false;
        if (e instanceof ApiException && "6000".equals(((ApiException) e).getCode())) {
            mView.playErrorSound("error_scan");
            String msg = CommonUtil.judgmentTxtValue(e.getMessage());
            isException = true;
            // Set so arriveSign is blocked while the user decides; both buttons clear it before
            // closing.
            mShowError = true;
            DialogUtil.createSecondDialog(mView.getContext(),
                    msg, "是", "", new DialogCallback() {
                        @Override
                        public void confirmClick(Dialog dialog) {
                            mShowError = false;
                            dialog.dismiss();
                            // The dialog is dismissed first and then the resend starts with the
                            // same parameter object built for the first attempt.
                            arriveSignAfterAlert(param);
                        }
                        @Override
                        public void cancelClick(Dialog dialog) {
                            mShowError = false;
                            dialog.dismiss();
                        }
                    });
        }


        return isException;
    }

    /**
     * 提醒后到货签收
     * @param param 到货签收参数
     */
    private void arriveSignAfterAlert(ArriveSignParam param) {
        //显示加载对话框
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在执行...");
        //发送请求
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .arriveSign(param.getVoyageId(),param.getVoyageDtlListJson(),param.getTransOrderDtlListJson()
                        ,param.getIsScan(),false)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView){
                    // Handles the answer much like arriveSign's onNext, with three differences:
                    // dialog and success toast are shown on every API level, mOrderBarNos is only
                    // logged, and the reload test below does not look at how many rows were
                    // ticked.
                    @Override
                    public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                        DialogUtil.dismissDialog();
                        //处理响应的结果
                        if (TextUtils.isEmpty(response.getMsg()) || response.getMsg().contains("签收成功")){
                            ToastUtil.showToast("到货成功");
                            mView.playSuccess("sign_success");
                        }else {
                            ToastUtil.showToast(response.getMsg());
                            if (response.getMsg().contains("多货")){
                                mView.playSuccess("order_more");
                            } else if (response.getMsg().contains("串货")){
                                mView.playSuccess("order_cargo");
                            }else {
                                mView.playSuccess("sign_success");
                            }
                        }
                        Log.i(TAG, "arriveSign:successRemove "+GsonUtil.GsonString(mOrderBarNos));
                        mView.clearOrderBarNoEt();
                        //更新到货签收
                        if (TextUtils.isEmpty(param.getOrderBarNo()) && (param.getOrderDtlList() == null
                                || param.getOrderDtlList().size()<=0)){
                            // Reloads whenever the sign used no label and no detail list;
                            // otherwise the first returned row is merged into the list the view
                            // holds now.
                            getOrderSignList();
                        }else {
                            // Reads the list from the view again, as this runs later than the
                            // first attempt and the list may have changed since.
                            List<ArriveSignItemBean> voyList = updateSignItemList(mView.getArriveSignItemList(),response.getRows().get(0));
                            mView.showArriveSignItemList(voyList,0);
                        }
                        //如果返回的消息中包含提示“扫描回单标签”，则显示
                        String message = response.getMsg();
                        if (!TextUtils.isEmpty(message) && message.contains("扫描回单标签") ){
                            mView.playErrorSound("scan_hd");
                            mShowError = true;
                            DialogUtil.createSecondDialog(mContext, message, "OK", null,
                                    new DialogCallback() {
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
                        }
                    }

                    // No disposeSignException here, so a second code-6000 error gets the general
                    // dialog with no further resend offer.
                    @Override
                    public void onError(Throwable e) {
                        //如果出现异常，显示错误消息
                        super.onError(e,true);
                        // The progress dialog is closed on every API level, matching how it was
                        // opened above.
                        DialogUtil.dismissDialog();
                        TTSUtil.speak(mContext,e.getMessage());
                        Log.i(TAG, "arriveSign:errorRemove "+GsonUtil.GsonString(mOrderBarNos));

                        //根据异常消息的内容弹出提示框并播放相应的提示音，消息为空时播放失败的声音
                        if (e != null && !TextUtils.isEmpty(e.getMessage())){
                            // Same sorting as the first attempt: "重复" toasts and plays
                            // return_sign, other texts open a blocking dialog and choose
                            // order_more, order_cargo or error_scan.
                            if (e.getMessage().contains("重复")){
                                mView.playErrorSound("return_sign");
                                ToastUtil.showToast(e.getMessage());
                            }else {
                                mShowError = true;
                                DialogUtil.createSecondDialog(mContext, e.getMessage(), "OK", null,
                                        new DialogCallback() {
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
                                if (e.getMessage().contains("多货")) {
                                    mView.playErrorSound("order_more");
                                }else if (e.getMessage().contains("串货")){
                                    mView.playErrorSound("order_cargo");
                                }else {
                                    mView.playErrorSound("error_scan");
                                }
                            }
                        }else {
                            mView.playErrorSound("error_scan");
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 到货结束
     */
    @Override
    public void arriveFinish() {
        //获取到货签收参数
        ArriveSignParam arriveSignParam = mView.getArriveSignParam();
        // Ending needs a voyage id; without one only a toast is shown.
        if (TextUtils.isEmpty(arriveSignParam.getVoyageId())){
            ToastUtil.showToast("车次Id为空");
            return;
        }
        //检查是否还有运单未完成到货操作
        boolean isAllArrive = true;
        // Compares arrivedQty with loadQty, not itemQty, and stops at the first row that differs;
        // an empty list counts as all arrived and finishes without asking.
        for (ArriveSignItemBean itemBean : mView.getArriveSignItemList()){
            if (itemBean.getArrivedQty() != itemBean.getLoadQty()){
                isAllArrive = false;
                break;
            }
        }
        if (!isAllArrive){
            //如果还有运单未完成到货操作，则弹出提示框
            DialogUtil.createSecondDialog(mContext, "有运单未全部入库,请确认是否结束车次?", "确认", "取消", new DialogCallback() {
                @Override
                public void confirmClick(Dialog dialog) {
                    dialog.dismiss();
                    // After closing the confirm dialog, DialogUtil.dismissDialog is also called
                    // before the request starts.
                    DialogUtil.dismissDialog();
                    Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                            .arriveFinish(arriveSignParam.getVoyageId())
                            .compose(RxObservableUtil.rxSchedulerHelper())
                            .compose(RxObservableUtil.handleResponseResult())
                            .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                                @Override
                                public void onNext(BaseResponse<List<String>> response) {
                                    ToastUtil.showToast(response.getMsg());
                                    // The screen is closed only after the server accepts the
                                    // finish, with the server's message toasted first.
                                    mView.finishThis();
                                }
                            });
                    addSubscribe(disposable);
                }
                @Override
                public void cancelClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });

        }else {
            // Every row matches its load count, so the voyage is ended with no prompt.
            Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                    .arriveFinish(arriveSignParam.getVoyageId())
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                        @Override
                        public void onNext(BaseResponse<List<String>> response) {
                            ToastUtil.showToast(response.getMsg());
                            mView.finishThis();
                        }
                    });
            addSubscribe(disposable);
        }
    }

    /**
     * 通过条形码号选择行程
     *
     * @param barcodeNo 条形码号
     */
    @Override
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // Dispatches on the code from BarcodeType; each branch runs its own query and ends, on
        // success, in setViewVoyage, while any other code only toasts the barcode back.
        int type = BarcodeType.barcodeType(barcodeNo);
        switch (type){
            case 3: //运输单
                selectVoyageByTransportNo(barcodeNo);
                break;
            case 4: //唯一码
                selectTruckByUniqueMark(barcodeNo);
                break;
            case 7: //车次单号
                selectVoyageByVoyageNo(barcodeNo);
                break;
            default:
                ToastUtil.showToast("未知条码类型!"+barcodeNo);
                break;
        }

    }

    /**
     * 按运输单号查询车次
     * @param barcode 条形码
     */
    private void selectVoyageByTransportNo(String barcode) {
        //显示加载对话框
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...");
        //发起请求获取车次列表
        Disposable disposable = RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .selectVoyageHdrByTransportNo(barcode,"2")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView){
                    // Rows from the transport-number lookup are passed to the view unfiltered.
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> listBaseResponse) {
                        //加载对话框消失
                        DialogUtil.dismissDialog();
                        //将返回车次列表显示在视图中
                        mView.setViewVoyage(listBaseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }


    /**
     * 按唯一码查询车次
     * @param uniqueMark 唯一码标识
     */
    private void selectTruckByUniqueMark(String uniqueMark) {
        // Builds the voyage-list query first with no load place; if conversion fails it toasts and
        // returns before any dialog or request. The voyage list is only subscribed inside flatMap,
        // so it runs after the truck lookup succeeds and mTruckUniquebean is set.
        Map<String, String> queryMap;
        try{
            queryMap = ConvertMapUtils.objectToMap(getArriveVoyageListParam(null));
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast("查询车次参数异常");
            return;
        }

        //显示等待对话框
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...");
        //获取车次列表
        Observable<BaseResponse<List<ArriveVoyageBean>>> observable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .getArriveVoyageList(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult());

        //发起请求获取车辆信息并处理返回的结果
        Disposable disposable = RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .selectTruckByUniqueMark(uniqueMark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .flatMap(response -> {
                    //将查询成功后的车辆信息赋值给mTruckUniquebean
                    mTruckUniquebean = response.getRows();
                    //返回车次列表
                    return observable;
                })
                //订阅
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView){
                    /**
                     * 链式调用返回车次列表
                     * @param listBaseResponse 车次列表
                     */
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> listBaseResponse) {
                        //使得等待对话框消失
                        DialogUtil.dismissDialog();
                        // 创建一个新的列表，用于存储与车辆信息一致的车次
                        List<ArriveVoyageBean> voyageList = new ArrayList<>();
                        // Keeps only voyages whose truck code equals the truck found for the
                        // scanned mark; e.g. of three voyages with two on that truck, two are
                        // shown, and an empty result clears the view's voyage list.
                        for (ArriveVoyageBean voyage : listBaseResponse.getRows()){
                            if (mTruckUniquebean.getTruckCode().equals(voyage.getTruckCode())){
                                //车辆信息一致，添加到列表中
                                voyageList.add(voyage);
                            }
                        }
                        //显示查询结果到界面上
                        mView.setViewVoyage(voyageList);
                    }
                });
        addSubscribe(disposable);

    }

    /**
     * 根据条码查询车次
     *
     * @param barcode 条码
     */
    private void selectVoyageByVoyageNo(String barcode) {
        // Unlike getArriveVoyageListParam, this query sets only module, voyage number and paging
        // of one row, with no department or status filter.
        ArriveVoyageListParm arriveVoyageListParm = new ArriveVoyageListParm();
        arriveVoyageListParm.setModule(new PermissionAccess(X.app()).
                getPermissionByCode("Z.01.04").getName());
        arriveVoyageListParm.setVoyageNo(barcode);
        arriveVoyageListParm.setPageNum(1);
        arriveVoyageListParm.setPageSize(1);
        Map<String, String> queryMap;
        try{
            queryMap = ConvertMapUtils.objectToMap(arriveVoyageListParm);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast("查询到达车次参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在查询...");
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .getArriveVoyageList(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        List<ArriveVoyageBean> voyageList = response.getRows();
                        ArriveVoyageBean arriveVoyageBean;
                        // Only the first row is checked: a voyage whose status equals
                        // VoyageStatus.FINISH plays an error sound, shows a dialog and is not
                        // passed to the view; an empty or null result only toasts.
                        if (voyageList != null && voyageList.size()>0){
                            arriveVoyageBean = voyageList.get(0);
                            if (VoyageStatus.FINISH.toString().equals(arriveVoyageBean.getVoyageStatus())){
                                mView.playErrorSound("error");
                                DialogUtil.createSecondDialog(mContext, "该车次已卸车完成，请核对车标信息", "确定", "", new DialogCallback() {
                                    @Override
                                    public void confirmClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void cancelClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                return;
                            }
                            mView.setViewVoyage(response.getRows());
                        }else {
                            ToastUtil.showToast("未查询到车次信息");
                        }
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 检查到货签收参数是否有效
     * @param arriveSignParam 到货签收参数类
     * @return 参数是否有效
     */
    private boolean checkArriveSignParam(ArriveSignParam arriveSignParam, List<ArriveSignItemBean> arriveSignItemList) {
        // Fails only when all three inputs are missing: no label typed, no row ticked and no
        // detail list; any one of them is enough to continue.
        if (TextUtils.isEmpty(arriveSignParam.getOrderBarNo())
                && arriveSignItemList.size()==0
                && (arriveSignParam.getOrderDtlList() == null
                    || arriveSignParam.getOrderDtlList().size() == 0)){
            ToastUtil.showToast("请输入标签号或选择单号");
            return false;
        }
        return true;
    }

    /**
     * 根据传入的到货签收信息列表和到货签收列表，构造到货签收参数实体类
     * @param arriveSignParam 到货签收参数
     * @param arriveSignItemList 到货签收信息列表
     * @return 到货签收参数实体类
     */
    private ArriveSignParam getArriveSignParam(ArriveSignParam arriveSignParam, List<ArriveSignItemBean> arriveSignItemList) {
        // Picks one source by priority: a typed label first, then the view's detail list, then the
        // ticked rows. The first two write transOrderDtlListJson and leave voyageDtlListJson as
        // the view set it; the last writes voyageDtlListJson and sets transOrderDtlListJson to an
        // empty JSON array.
        if (!TextUtils.isEmpty(arriveSignParam.getOrderBarNo())){
            List<ArriveSignParam.SignOrder> signOrderList = new ArrayList<>();
            // SignOrder is an inner class, so each one needs an enclosing ArriveSignParam; a new
            // throwaway one is made for that.
            ArriveSignParam.SignOrder signOrder = new ArriveSignParam().new SignOrder();
            // Barcode type 1 is sent as an order number with DetailType.ORDER_NO; any other type
            // is sent as a package number with DetailType.PACKAGE_NO.
            if (BarcodeType.barcodeType(arriveSignParam.getOrderBarNo()) == 1){
                signOrder.setOrderBarNo(arriveSignParam.getOrderBarNo());
                signOrder.setDetailType(DetailType.ORDER_NO.toString());
                signOrderList.add(signOrder);
            }else {
                signOrder.setPackageNo(arriveSignParam.getOrderBarNo());
                signOrder.setDetailType(DetailType.PACKAGE_NO.toString());
                signOrderList.add(signOrder);
            }
            arriveSignParam.setTransOrderDtlListJson(new Gson().toJson(signOrderList));
        }else if (arriveSignParam.getOrderDtlList()!=null
                && arriveSignParam.getOrderDtlList().size()>0){

            List<ArriveSignParam.SignOrder> signOrderList = new ArrayList<>();
            ArriveSignParam.SignOrder signOrder;
            for (SignOrderBarNoBean signOrderBarNoBean : arriveSignParam.getOrderDtlList()){
                signOrder = new ArriveSignParam().new SignOrder();
                // Same split per detail entry; only order-type entries carry order id, order
                // number and detail id, package entries carry just the number.
                if (BarcodeType.barcodeType(signOrderBarNoBean.getOrderBarNo()) == 1){
                    signOrder.setOrderId(signOrderBarNoBean.getOrderId());
                    signOrder.setOrderNo(signOrderBarNoBean.getOrderNo());
                    signOrder.setOrderDtlId(signOrderBarNoBean.getOrderDtlId());
                    signOrder.setOrderBarNo(signOrderBarNoBean.getOrderBarNo());
                    signOrder.setDetailType(DetailType.ORDER_NO.toString());
                    signOrderList.add(signOrder);
                }else {
                    signOrder.setPackageNo(signOrderBarNoBean.getOrderBarNo());
                    signOrder.setDetailType(DetailType.PACKAGE_NO.toString());
                    signOrderList.add(signOrder);
                }
            }
            arriveSignParam.setTransOrderDtlListJson(new Gson().toJson(signOrderList));
        }else {
            List<ArriveSignParam.SignOrder> signOrderList = new ArrayList<>();
            ArriveSignParam.SignOrder signOrder;
            for (ArriveSignItemBean itemBean : arriveSignItemList){
                signOrder = new ArriveSignParam().new SignOrder();
                // Ticked rows are typed by their displayed number; order rows also send the order
                // id, package rows only the number.
                if (BarcodeType.barcodeType(itemBean.getNo()) == 1){
                    signOrder.setOrderId(itemBean.getOrderId());
                    signOrder.setOrderNo(itemBean.getNo());
                    signOrder.setDetailType(DetailType.ORDER_NO.toString());
                }else {
                    signOrder.setPackageNo(itemBean.getNo());
                    signOrder.setDetailType(DetailType.PACKAGE_NO.toString());
                }
                signOrderList.add(signOrder);
            }
            arriveSignParam.setVoyageDtlListJson(new Gson().toJson(signOrderList));
            // The transport-order list is sent as an empty JSON array so the request still has a
            // value in that field.
            arriveSignParam.setTransOrderDtlListJson("[]");
        }
        Log.i(TAG, "---param:"+new Gson().toJson(arriveSignParam));
        // The same object the view gave is returned, now holding the JSON fields.
        return arriveSignParam;
    }

    /**
     * 构建获取到货车次列表的参数对象对象并返回
     * @param loadPlaceName 装货地名称
     * @return 获取到货车次列表的参数对象
     */
    private ArriveVoyageListParm getArriveVoyageListParam(String loadPlaceName) {

        // Built fresh on each call; the user and department data are read from local caches
        // through X.app().
        ArriveVoyageListParm arriveVoyageListParm = new ArriveVoyageListParm();
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
        DepartmentAccess departmentAccess = new DepartmentAccess(X.app());

        //设置卸货地代码
        arriveVoyageListParm.setDiscPlaceId(userBean.getDeptId());
        // When no status is set yet, the filter becomes the ON_PASSAGE and ARRIVE values joined by
        // one comma.
        if (TextUtils.isEmpty(arriveVoyageListParm.getVoyageStatus())){
            arriveVoyageListParm.setVoyageStatus(VoyageStatus.ON_PASSAGE.toString()
                    +","+VoyageStatus.ARRIVE.toString());
        }
        if (!TextUtils.isEmpty(loadPlaceName)){
            // The load place id is looked up by name in the department cache; the name is also
            // sent as given.
            arriveVoyageListParm.setLoadPlaceId(departmentAccess.queryByDeptName(loadPlaceName).getDeptId());
            arriveVoyageListParm.setLoadPlaceName(loadPlaceName);
        }
        // One page of up to 100 voyages; later pages are never requested.
        arriveVoyageListParm.setPageSize(100);
        arriveVoyageListParm.setPageNum(1);
        arriveVoyageListParm.setModule(new PermissionAccess(X.app()).
                getPermissionByCode("Z.01.04").getName());

        return arriveVoyageListParm;
    }

    /**
     * 更新到货签收信息列表中的某一项
     *
     * @param arriveSignItemList 到货签收信息列表
     * @param rows               需要修改的ArriveSignItemBean对象
     * @return 修改后的列表
     */
    private List<ArriveSignItemBean> updateSignItemList(List<ArriveSignItemBean> arriveSignItemList, ArriveSignItemBean rows) {
        // 将rows的No设置为orderNo
        rows.setNo(rows.getOrderNo());
        // 将rows的itemQty设置为totalQty
        rows.setItemQty(rows.getTotalQty());
        // 获取到货签收的参数
        ArriveSignParam arriveSignParam = mView.getArriveSignParam();
        // 标记rows是否已全部到货且不再加入列表
        boolean tag = false;
        // 有权限、有车次且已全部到货时，不再将rows加入列表
        if (isShowArriveOrder && !TextUtils.isEmpty(arriveSignParam.getVoyageId())
                && rows.getArrivedQty() >= rows.getItemQty()){
            // A returned row is dropped from the list only when the permission is held, a voyage
            // is open and its arrived count reaches its item count, e.g. itemQty 5 and arrivedQty
            // 5.
            tag = true;
        }
        // The list passed in is edited in place; in every branch the row goes to the top unless it
        // was marked to drop.
        if (arriveSignItemList.size() > 0){
            int position = -1;
            // 遍历已有的到货签收信息列表，查找是否有相同的ArriveSignItemBean对象
            for (int i = 0; i < arriveSignItemList.size(); i++) {
                // Matches an existing row by trimmed number against the returned order number and
                // stops at the first hit, so only one old copy is replaced.
                if (arriveSignItemList.get(i).getNo().trim().equals(rows.getOrderNo().trim())){
                    position = i;
                    break;
                }
            }
            // A found row is always removed; it comes back at position 0 only when not dropped, so
            // a fully arrived row simply disappears.
            if (position >= 0){
                // 如果找到了相同的ArriveSignItemBean对象，则将其删除
                arriveSignItemList.remove(position);
                // 需要加入列表时，将其插入到列表头部
                if (!tag){
                    arriveSignItemList.add(0,rows);
                }
            }else {
                // 如果未找到相同的ArriveSignItemBean对象，则将其插入到列表头部
                if (!tag){
                    // A row not yet listed is put at the top, unless marked to drop, in which case
                    // the list stays as it was.
                    arriveSignItemList.add(0,rows);
                }
            }
        }else {
            // 如果已有的到货签收列表为空，则将rows添加到列表中
            if (!tag){
                arriveSignItemList.add(rows);
            }
        }
        // Returns the same list instance it was given, which is the view's own list.
        return arriveSignItemList;
    }
}
