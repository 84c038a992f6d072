/*
 * Loads the list of claims for the applied-claims screen. selectClaimOrderList takes the query
 * parameters from the view and stamps them with the name of the stored claim-management
 * permission. It converts them to a map and requests the list through ClaimService. The rows and
 * total go back to the view, and an error also ends the view's refresh state. The request is
 * registered through addSubscribe on the base presenter.
 */
package com.prironor.tms.main.moduleclaim.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.tms.main.moduleclaim.api.ClaimService;
import com.prironor.tms.main.moduleclaim.contract.ClaimAppliedContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.SelectClaimOrderListParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ClaimAppliedPresenter extends BasePresenter<ClaimAppliedContract.View> implements ClaimAppliedContract.Presenter {

    private ClaimAppliedContract.View mView;

    private Context mContext;

    public ClaimAppliedPresenter(ClaimAppliedContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void selectClaimOrderList() {

        // The parameter object is built by the view, so paging and filter values come from there
        // on each call.
        SelectClaimOrderListParam param = mView.selectClaimOrderListParam();

        // The module field is overwritten on every call with the name of the stored CLAIM_MANAGE
        // permission, whatever the view put there.
        param.setModule(
                new PermissionAccess(X.app())
                        .getPermissionByCode(MenuPressionStatus.CLAIM_MANAGE.toString())
                        .getName()
        );

        Map queryMap = null;
        // A failed conversion is printed, reported to Bugly as a caught exception and shown as a
        // toast, and no request is made.
        try {
            queryMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询参数转换异常");
            return;
        }

        addSubscribe((Disposable) RetrofitUtil.init().create(ClaimService.class)
                .selectOrderClaimList(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ClaimOrderBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<ClaimOrderBean>> response) {

                        // Both the returned rows and the overall total from the response are
                        // handed to the view together.
                        mView.showListView(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first. The view is then told to end
                        // refreshing, so a failed load does not leave it in the refreshing state.
                        super.onError(e);

                        mView.endRefreshing();
                    }

                }));
    }
}
