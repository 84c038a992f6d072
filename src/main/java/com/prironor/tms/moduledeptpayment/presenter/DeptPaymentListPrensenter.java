/*
 * Backs the department payment list: it pages the list with a query built from the view, recalls
 * an audit, and deletes an entry. Recall and delete each send one id wrapped in a one-element
 * array, because the service methods take arrays of ids. All requests use the shared scheduling
 * and response-handling transformers and are registered with addSubscribe. A failed list load ends
 * the view's refreshing state, while a failed recall or delete shows the error text in a dialog
 * that uses the context captured at construction.
 */
package com.prironor.tms.moduledeptpayment.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledeptpayment.apis.DeptPaymentService;
import com.prironor.tms.moduledeptpayment.contract.DeptPaymentListContract;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DeptPaymentListPrensenter extends BasePresenter<DeptPaymentListContract.View> implements DeptPaymentListContract.Presenter {
    private DeptPaymentListContract.View mView;
    private Context mContext;

    public DeptPaymentListPrensenter(DeptPaymentListContract.View view) {
        mView = view;
        // The context is taken once from the view and used for the error dialogs inside the
        // callbacks.
        mContext = mView.getContext();
    }

    @Override
    public void selectDeptPaymentList() {
        // The query comes from the view; if map conversion fails, the error goes to Bugly, a toast
        // is shown and no request is made.
        SelectPaymentDeptHdrListParam requestParam = mView.selectPaymentDeptHdrListParam();
        Map queryMap = null;
        try {
            queryMap = ConvertMapUtils.objectToMap(requestParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询参数转换异常");
            return;
        }
        addSubscribe((Disposable) RetrofitUtil.init().create(DeptPaymentService.class)
                .selectPaymentDeptHdrList(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeptPaymentBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DeptPaymentBean>> listPaymentDeptHdr) {
                        // Rows and total count go to the view together.
                        mView.showListView(listPaymentDeptHdr.getRows(), listPaymentDeptHdr.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view's refreshing state is ended so it does not stay active after a
                        // failed load.
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void cancelAudit(String id) {
        // The service takes an array of ids, so the single id is wrapped; id "A" becomes ["A"].
        String[] ids = new String[1];
        ids[0] = id;
        addSubscribe(RetrofitUtil.init().create(DeptPaymentService.class)
                .recallSettlePaymentDeptHdr(ids)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // Shows the server's message before the reload.
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        // After a recall the whole list is reloaded from page 1 so the entry's
                        // status comes from the server.
                        mView.refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        // On failure the list is left as it is and the error text is shown in a
                        // dialog.
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                }));
    }

    @Override
    public void deleteDeptPayment(String id, int position) {
        // Wrapped in a one-element array for the same reason as in cancelAudit.
        String[] ids = new String[1];
        ids[0] = id;
        addSubscribe(RetrofitUtil.init().create(DeptPaymentService.class)
                .deletePaymentDeptHdrByPaymentIds(ids)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        // The row is removed by its id, so a list changed since the delete was
                        // issued still loses the deleted row only.
                        mView.removeItem(id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        // A failed delete leaves the row in place and shows the error text in a
                        // dialog.
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                }));
    }
}
