/*
 * Drives the claim detail screen. It loads the claim and its related order, and sends cancel,
 * reject and accept actions for that claim. Each method builds a ClaimService or PrintService
 * call, applies the two RxObservableUtil transformers, subscribes a BaseObserver bound to the view
 * and registers the disposable through addSubscribe. The three action methods follow one pattern:
 * on success they show a toast and close the screen through finishThis. On failure they call
 * BaseObserver's two-argument onError and then show the error message in a dialog built with the
 * Context taken from the view at construction.
 */
package com.prironor.tms.main.moduleclaim.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.PrintService;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.tms.main.moduleclaim.api.ClaimService;
import com.prironor.tms.main.moduleclaim.contract.ClaimOrderContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimBean;

import io.reactivex.disposables.Disposable;

public class ClaimOrderPresenter extends BasePresenter<ClaimOrderContract.View>
                                implements ClaimOrderContract.Presenter{

    /**
     * Read once from the view in the constructor, so the view passed in must not be null and must
     * already return its Context at that point.
     */
    private Context                 mContext;
    private ClaimOrderContract.View mView;

    public ClaimOrderPresenter(ClaimOrderContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void selectClaimOrder(String id) {
        Disposable disposable = RetrofitUtil.init().create(ClaimService.class)
                .selectOrderClaim(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ClaimBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ClaimBean> responseModel) {
                        // Only the orderClaim part of the response is passed on; the deal and duty
                        // lists from the same endpoint are read by the other claim presenters.
                        ClaimOrderPresenter.this.mView.setViewClaimOrder(responseModel.getRows().getOrderClaim());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * A null or empty orderNo returns at once, with no request and no view callback; otherwise the
     * order is looked up by number through PrintService rather than ClaimService.
     */
    @Override
    public void selectOrder(String orderNo) {
        if (TextUtils.isEmpty(orderNo)){
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(PrintService.class)
               .selectOrderHdrByOrderNo(orderNo)
               .compose(RxObservableUtil.rxSchedulerHelper())
               .compose(RxObservableUtil.handleResponseResult())
               .subscribeWith(new BaseObserver<BaseResponse<OrderPrintBean>>(mView) {
                   @Override
                   public void onNext(BaseResponse<OrderPrintBean> responseModel) {
                    ClaimOrderPresenter.this.mView.setViewOrderBean(responseModel.getRows());
                   }
               });
        addSubscribe(disposable);
    }

    @Override
    public void cancelClaim(String claimId, String cancelReason) {
        // A missing reason is caught before any request: a dialog asks for a cancellation reason
        // and the method returns. claimId itself is not checked here.
        if (TextUtils.isEmpty(cancelReason)){
            DialogUtil.createMessageDialog(mContext, "请输入取消原因", "OK",null,null);
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(ClaimService.class)
                .cancelClaim(claimId, cancelReason)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseResponse<Object> responseModel) {
                        ToastUtil.showToast("已撤销申请");
                        ClaimOrderPresenter.this.mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base handling, the throwable's own message is shown in a
                        // dialog, so the user sees the text carried by the error directly.
                        super.onError(throwable, true);
                        DialogUtil.createMessageDialog(ClaimOrderPresenter.this.mContext, throwable.getMessage(), "OK",null,null);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Mirrors cancelClaim and differs only in endpoint, prompt text and toast text.
     */
    @Override
    public void rejectClaim(String claimId, String rejectReason) {
        if (TextUtils.isEmpty(rejectReason)){
            DialogUtil.createMessageDialog(mContext, "请输入驳回原因", "OK",null,null);
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(ClaimService.class)
                .rejectClaim(claimId, rejectReason)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> responseModel) {
                        ToastUtil.showToast("已驳回申请");
                        ClaimOrderPresenter.this.mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable, true);
                        DialogUtil.createMessageDialog(ClaimOrderPresenter.this.mContext, throwable.getMessage(), "OK",null,null);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Unlike cancel and reject, approval takes no reason, so there is no input check before the
     * request goes to acceptClaim.
     */
    @Override
    public void auditClaim(String claimId) {
        Disposable disposable = RetrofitUtil.init().create(ClaimService.class)
                .acceptClaim(claimId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> responseModel) {
                        ToastUtil.showToast("已审批申请");
                        ClaimOrderPresenter.this.mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable, true);
                        DialogUtil.createMessageDialog(ClaimOrderPresenter.this.mContext, throwable.getMessage(), "OK",null,null);
                    }
                });
        addSubscribe(disposable);
    }
}
