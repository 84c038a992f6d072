/*
 * Drives a label-scanning transport list screen. It builds a query from the logged-in user's
 * department, two fixed voyage statuses and a permission entry, fetches transports through
 * TransportService, and hands the rows and total to the view. Deleting a transport re-runs that
 * query on success. Loading scans a label, builds a TransportLoadingParam in two steps and sends
 * it to the load endpoint. Two fields gate loading: mShowError refuses scans while a load error
 * dialog is open, and mLastOrderBarNo rejects a label equal to the last one sent until an error
 * clears it.
 */
package com.prironor.main.moduletransport.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.moduletransport.api.TransportService;
import com.prironor.main.moduletransport.contract.TransportListContract;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportLoadResultBean;
import com.prironor.main.moduletransport.entity.param.TransportListQueryParam;
import com.prironor.main.moduletransport.entity.param.TransportLoadingParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class TransportListPresenter extends BaseScanPresenter<TransportListContract.View>
    implements TransportListContract.Presenter{
    /**
     * Both fields are taken from the view in the constructor, and mContext serves the dialogs,
     * toasts and speech below.
     */
    private Context mContext;
    private TransportListContract.View mView;

    /**
     * Label of the last load request sent. It starts empty so the first scan passes, and is
     * cleared only on the error path that opens a dialog. After a success, or an error whose
     * message contains "已经", the same label stays blocked.
     */
    private String mLastOrderBarNo = "";
    /**
     * True while a load error dialog is open. It is set in onError and cleared by either dialog
     * button, and while it is true loadOrderToTransport speaks a reminder and returns.
     */
    private boolean mShowError = false;

    public TransportListPresenter(TransportListContract.View view,
                                       ScanManager scanManager,
                                       BroadcastReceiver broadcastReceiver) {
        // view.getContext() is read here and again below, so the view must already return a
        // context when the presenter is built.
        super(view.getContext(), scanManager, broadcastReceiver);
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getTransportByTransportNo(String transportNo) {

    }

    @Override
    public void getTransportByUniqueCode(String uniqueCode) {

    }

    @Override
    public void getTransportList() {
        // The view supplies the base query, and the try block then overwrites load place, voyage
        // status and module on that same object, replacing any values the view set for them.
        TransportListQueryParam queryParam = mView.getQueryParam();
        Map<String, String> paramMap;
        try {
            // Any exception from these lookups or from the map conversion lands in the catch,
            // which aborts the query.
            queryParam.setLoadPlaceId(SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId());
            // Both statuses travel as one comma-separated string in a single field.
            queryParam.setVoyageStatus(VoyageStatus.PLANN.toString()
                    + ","
                    + VoyageStatus.STOWAGE.toString());
            PermissionAccess access = new PermissionAccess(X.app());
            // The module value is the name of the permission entry with this exact code.
            queryParam.setModule(access.getPermissionByCode("Z.01.02.11.07").getName());
            paramMap = ConvertMapUtils.objectToMap(queryParam);

        }catch (Exception e){
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }


        // The dialog opens only once parameters are built, and both onNext and onError dismiss it.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // The response passes the scheduler helper and then the result handler, so onNext receives
        // only responses that handler let through.
        Disposable disposable = RetrofitUtil.init()
                .create(TransportService.class)
                .getTransportLoadList(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransportHdr>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransportHdr>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // Rows and total count are handed to the view together in one call.
                        mView.setTransportList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        // Only the failure path calls endRefreshing here.
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void deleteTransportByTransportId(String transportId) {
        // No progress dialog is opened for deletion.
        Disposable disposable = RetrofitUtil.init()
                .create(TransportService.class)
                .deleteTransportByTransportId(transportId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast("删除成功");
                        // On success the list is re-queried with the view's current query
                        // parameters, which opens that method's own progress dialog.
                        getTransportList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);

                        // The error message is shown in a dialog whose two buttons both just
                        // dismiss it.
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                DialogUtil.dismissDialog();
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        });
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void loadOrderToTransport(String orderBarNo) {
        // A pending error dialog blocks the scan by voice before any parameter is built, so
        // mLastOrderBarNo is untouched.
        if(mShowError){
            TTSUtil.speak(mContext, "您有异常提醒未处理,请处理提醒内容!");
            return;
        }

        TransportLoadingParam loadingParam = getVoyageLoadingParam(orderBarNo);

        // An empty or null label stops here with a toast, so the second builder never receives an
        // empty label.
        if (TextUtils.isEmpty(loadingParam.getOrderBarNo())) {
            Toast.makeText(mContext, "标签号为空，请重试", Toast.LENGTH_SHORT).show();
            return;
        }

        // The second builder fills the array fields on the same object and returns it, so
        // loadingParamCopy and loadingParam are one instance.
        TransportLoadingParam loadingParamCopy = getVoyageLoadingParam(loadingParam);

        if(!TextUtils.isEmpty(loadingParamCopy.getOrderBarNo())){
            // Example: scanning A and then A again shows the repeat toast for the second scan,
            // while scanning A and then B sends both and B becomes the last label.
            if (mLastOrderBarNo.equals(loadingParamCopy.getOrderBarNo())) {
                Toast.makeText(mContext, "正在执行...请勿重复操作!", Toast.LENGTH_SHORT).show();
                return;
            } else {
                mLastOrderBarNo = loadingParamCopy.getOrderBarNo();
            }
        }


        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在装车...");

        // The one-element arrays from the second builder are sent as separate arguments next to
        // load type and scan flag.
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .loadOrderToVoyage(loadingParamCopy.getVoyageId(),
                        loadingParamCopy.getLoadType(),
                        loadingParamCopy.getOrderBarNos(),
                        loadingParamCopy.getPackageNos(),
                        loadingParamCopy.getIsScan(),
                        loadingParamCopy.getOrderNos())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransportLoadResultBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransportLoadResultBean> res) {
                        DialogUtil.dismissDialog();

                        // Success plays the view's success sound and leaves mLastOrderBarNo
                        // holding this label.
                        mView.playSuccess();
                        Toast.makeText(mContext, "装车成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
                        String voiceFlag = "";
                        // A null message becomes empty so the contains checks below cannot throw.
                        String errorMsg = e.getMessage() == null ? "" : e.getMessage();


                        // Messages containing "已经" are only toasted: no dialog opens, mShowError
                        // stays false, mLastOrderBarNo keeps the label, and voiceFlag stays empty.
                        if(errorMsg.contains("已经")){
                            ToastUtil.showToast(e.getMessage());
                        }else{
                            // The flag is set before the dialog opens, and both buttons clear it,
                            // unblocking the next scan.
                            mShowError = true;
                            DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, new CallbackMsg() {
                                @Override
                                public void confirmClick() {
                                    DialogUtil.dismissDialog();
                                    mShowError = false;
                                }

                                @Override
                                public void cancelClick() {
                                    DialogUtil.dismissDialog();
                                    mShowError = false;
                                }
                            });

                            // Clearing the last label lets the same label be scanned again after
                            // this error.
                            mLastOrderBarNo = "";

                            if(errorMsg.contains("已经配载，不能再次配载")){
                                voiceFlag = "is_loaded";
                            }else if (errorMsg.contains("不能将到达地为") && errorMsg.contains("的运单装到发往")) {
                                voiceFlag = "error_dept";
                            }
                        }

                        // The error sound plays on every failure, with an empty flag when no
                        // phrase matched.
                        mView.playErrorSound(voiceFlag);
                    }
                }));
    }

    /**
     * 构建装车参数
     *
     * @param barNo 标签号
     */
    private TransportLoadingParam getVoyageLoadingParam(String barNo) {
        TransportLoadingParam param = new TransportLoadingParam();
        param.setLoadType("2");
        param.setOrderBarNo(barNo);
        param.setIsScan(1);
        return param;
    }

    /**
     * Sorts the label by BarcodeType.barcodeType. A result of 1 puts it in orderBarNos and an
     * empty string in packageNos, and any other result does the reverse. orderNos always holds one
     * empty string, every array has exactly one element, and the passed object is mutated and
     * returned.
     */
    private TransportLoadingParam getVoyageLoadingParam(TransportLoadingParam barNoParam) {
        String[] barNos = new String[1];
        String[] packageNos = new String[1];
        if (BarcodeType.barcodeType(barNoParam.getOrderBarNo()) == 1) {
            barNos[0] = barNoParam.getOrderBarNo();
            packageNos[0] = "";
        } else {
            barNos[0] = "";
            packageNos[0] = barNoParam.getOrderBarNo();
        }

        String[] orderNos = new String[1];
        orderNos[0] = "";

        barNoParam.setOrderBarNos(barNos);
        barNoParam.setPackageNos(packageNos);
        barNoParam.setOrderNos(orderNos);
        return barNoParam;
    }
}
