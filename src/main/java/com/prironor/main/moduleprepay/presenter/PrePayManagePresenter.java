/*
 * Drives the prepay management screen with two independent requests: a paged withdrawal-record
 * query built from the view's filter object, and a lookup of the current department's prepay
 * account. Each request fills a param object and forces its module string. It converts the object
 * with ConvertMapUtils and subscribes to a PrePayService call through the shared scheduler and
 * response transformers. Results go back to the view through showWithdrawInfoList or
 * showPrePayAccountInfo. A conversion failure is reported to Bugly, shows a toast and sends no
 * request.
 */
package com.prironor.main.moduleprepay.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduleprepay.apis.PrePayService;
import com.prironor.main.moduleprepay.contract.PrePayManageContract;
import com.prironor.main.moduleprepay.entity.bean.PrePayAccount;
import com.prironor.main.moduleprepay.entity.bean.WithdrawInfo;
import com.prironor.main.moduleprepay.entity.param.PrePayAccountParam;
import com.prironor.main.moduleprepay.entity.param.PrePayWithdrawInfoParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class PrePayManagePresenter extends BasePresenter<PrePayManageContract.View> implements PrePayManageContract.Presenter {
    /**
     * The view is kept here and also used as the context source. Every callback reports to this
     * same view.
     */
    private PrePayManageContract.View mView;
    private Context mContext;

    /**
     * Reads the context once from the view, so the view must already be able to supply it when the
     * presenter is built.
     */
    public PrePayManagePresenter(PrePayManageContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * Takes the view's current filter object, tags it and converts it, then opens a blocking
     * progress dialog before sending. Every callback path below closes that dialog again.
     */
    @Override
    public void getPrePayWithdrawInfo() {
        PrePayWithdrawInfoParam param = mView.getPrePayWithdrawInfoParam();
        Map<String, String> map;
        try {
            // The module is set inside the try so that a conversion failure returns early, before
            // any dialog opens. The view's own value is always replaced.
            param.setModule("prepayLiquidation");
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }
        // Shown only after the map is built. If the map fails, the early return leaves no dialog
        // that would need dismissing.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // The call goes through the scheduler transformer, then the response-result transformer,
        // and the subscription is registered with addSubscribe.
        addSubscribe(RetrofitUtil.init().create(PrePayService.class).getWithdrawInfo(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WithdrawInfo>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<WithdrawInfo>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // Passes both the page rows and the total count, so the view can tell
                        // whether more pages remain.
                        mView.showWithdrawInfoList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Base error handling runs first; then the dialog is closed and the view's
                        // refresh state is ended so it does not stay in a loading state.
                        super.onError(t);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                }));
    }

    /**
     * Builds the account query itself from the logged-in user's department rather than asking the
     * view. It runs without a progress dialog.
     */
    @Override
    public void getPrePayAccount() {
        PrePayAccountParam param = new PrePayAccountParam();
        // Depends on SharedPreferencesUser returning a cached user for this context; the
        // department id comes from that stored user.
        param.setDeptId(SharedPreferencesUser.getInstance().getUser(mContext).getDeptId());
        Map<String, String> map;
        try {
            param.setModule("prepayAccount");
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init().create(PrePayService.class).getPrePayAccount(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PrePayAccount>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PrePayAccount>> listBaseResponse) {
                        List<PrePayAccount> rows = listBaseResponse.getRows();
                        // An empty result leaves the view unchanged. When there are several rows,
                        // only the first account is displayed.
                        if (!rows.isEmpty()) {
                            mView.showPrePayAccountInfo(rows.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only the base error handling runs, because no dialog or refresh state
                        // was started for this request.
                        super.onError(t);
                    }
                }));
    }
}
