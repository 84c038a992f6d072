/*
 * Backs the claim application screen: it validates and submits a new claim, looks up an order by
 * its number, and loads an existing claim by id. claimApply reads a ClaimApplyParam from the view
 * and checks the required fields. It then turns the object into a map, shows a progress dialog and
 * posts it through ClaimService. Success shows a toast, dismisses the dialog and closes the
 * screen, while failure shows the error message in a dialog. selectOrder queries the order through
 * PrintService and selectClaimOrder fetches the claim, and each hands its result to the view.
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
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleprint.PrintService;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.tms.main.moduleclaim.api.ClaimService;
import com.prironor.tms.main.moduleclaim.contract.ClaimApplyContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimBean;
import com.prironor.tms.main.moduleclaim.entity.param.ClaimApplyParam;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ClaimApplyPresenter extends BasePresenter<ClaimApplyContract.View> implements ClaimApplyContract.Presenter {

    private ClaimApplyContract.View mView;

    private Context mContext;

    public ClaimApplyPresenter(ClaimApplyContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void claimApply() {

        // Validation comes first, so a missing field shows only a toast and no progress dialog
        // appears.
        ClaimApplyParam param = mView.claimApplyParam();
        if (!checkClaimApplyParam(param)) {
            return;
        }

        Map queryMap = null;
        try {
            queryMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress dialog opened here is closed by DialogUtil.dismissDialog in onNext once the
        // claim is accepted.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在执行...");

        addSubscribe((Disposable) RetrofitUtil.init().create(ClaimService.class)
                .addOrderClaim(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The order is toast, then dismiss, then finishThis, so the dialog is gone
                        // before the screen closes.
                        ToastUtil.showToast("申请成功");

                        DialogUtil.dismissDialog();

                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the two-argument form of the base onError, then shows the
                        // exception's message in an OK dialog so the user sees why the application
                        // failed.
                        super.onError(e, true);

                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }

                }));

    }

    @Override
    public void selectOrder(String orderNo) {
        // An empty or null order number is ignored, so no lookup runs until text has been entered.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        // The order is looked up through PrintService rather than ClaimService, and the result is
        // typed as OrderPrintBean.
        addSubscribe(RetrofitUtil.init().create(PrintService.class)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderPrintBean>>(mView) {

                    @Override
                    public void onNext(BaseResponse<OrderPrintBean> response) {

                        // The order that was found is passed to the view unchanged.
                        mView.setViewOrderBean(response.getRows());
                    }
                }));
    }

    @Override
    public void selectClaimOrder(String claimId) {

        addSubscribe(RetrofitUtil.init().create(ClaimService.class)
                .selectOrderClaim(claimId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ClaimBean>>(mView) {

                    @Override
                    public void onNext(BaseResponse<ClaimBean> response) {
                        // Only the nested order-claim part of the returned ClaimBean reaches the
                        // view.
                        mView.setViewClaimOrder(response.getRows().getOrderClaim());
                    }

                }));
    }

    /**
     * Checks fields in the order the form needs them and stops at the first empty one with a
     * toast. For example, an order number and claim type with no level produce the claim-level
     * prompt and return false. abnormalQty, applyImgAddr, applyPic, applyMobile and applyIdcard
     * are not checked.
     */
    private boolean checkClaimApplyParam(ClaimApplyParam param) {
        if (TextUtils.isEmpty(param.getOrderNo())) {
            ToastUtil.showToast("请输入运单号");
            return false;
        }

        if (TextUtils.isEmpty(param.getClaimType())) {
            ToastUtil.showToast("请选择理赔类型");
            return false;
        }

        if (TextUtils.isEmpty(param.getClaimLevel())) {
            ToastUtil.showToast("请选择理赔等级");
            return false;
        }

        if (TextUtils.isEmpty(param.getClaimService())) {
            ToastUtil.showToast("请选择理赔时效");
            return false;
        }

        if (TextUtils.isEmpty(param.getApplyAmount())) {
            ToastUtil.showToast("请输入理赔金额");
            return false;
        }

        if (TextUtils.isEmpty(param.getClaimReason())) {
            ToastUtil.showToast("请输入申请原因");
            return false;
        }

        return true;
    }
}
