/*
 * Backs the detail screen of one department payment: it loads the payment header by id, audits it,
 * and pages through its payment records. Each call builds a request through DeptPaymentService,
 * applies the shared scheduling and response-handling transformers, and registers the subscription
 * with addSubscribe. Results go straight to the view. A successful audit shows the server's
 * message and closes the screen, and a failed one shows the error text in a dialog built with the
 * context captured at construction.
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
import com.prironor.tms.moduledeptpayment.contract.DeptPaymentDetailContract;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptRecordListParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DeptPaymentDetailPresenter extends BasePresenter<DeptPaymentDetailContract.View> implements DeptPaymentDetailContract.Presenter {
    private Context mContext;
    private DeptPaymentDetailContract.View mView;

    public DeptPaymentDetailPresenter(DeptPaymentDetailContract.View view) {
        mView = view;
        // The context is taken once from the view so the audit error dialog can be built inside
        // the callback.
        mContext = mView.getContext();
    }

    @Override
    public void selectDeptPayment(String id) {
        // Only onNext is overridden here, so errors from this lookup are left entirely to
        // BaseObserver's own handling.
        addSubscribe(RetrofitUtil.init().create(DeptPaymentService.class)
                .selectPaymentDeptHdrByPaymentId(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<DeptPaymentBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DeptPaymentBean> deptPaymentBeanBaseResponse) {
                        mView.setViewDeptPayment(deptPaymentBeanBaseResponse.getRows());
                    }
                }));
    }

    @Override
    public void auditPaymentDeptHdr(String id) {
        addSubscribe(RetrofitUtil.init().create(DeptPaymentService.class)
                .auditPaymentDeptHdr(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        // The screen closes after a successful audit, so the detail shown is not
                        // left stale.
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                }));
    }

    @Override
    public void selectPaymentDeptRecordList() {
        // The view's parameter object becomes a query map; if conversion fails, only the stack
        // trace is printed, with no toast and no request.
        SelectPaymentDeptRecordListParam recordListParam = mView.selectPaymentDeptRecordListParam();
        Map queryMap;
        try {
            queryMap = ConvertMapUtils.objectToMap(recordListParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        addSubscribe((Disposable) RetrofitUtil.init().create(DeptPaymentService.class)
                .selectPaymentDeptRecordList(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PaymentDeptRecordBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PaymentDeptRecordBean>> listBaseResponse) {
                        // Rows and total count go to the view together.
                        mView.showListView(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends the view's refreshing state after a failed load of records.
                        mView.endRefreshing();
                    }
                }));
    }
}
