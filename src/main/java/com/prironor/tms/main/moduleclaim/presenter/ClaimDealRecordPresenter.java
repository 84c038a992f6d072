/*
 * Loads the processing records of a claim and posts new ones. selectClaimOrder fetches the claim
 * through ClaimService, tags each deal record "send" when its dealPic matches the cached user's
 * empName and "receive" otherwise, then hands the list to the view. saveAllOrderClaim builds one
 * deal record stamped with the cached user and the current Unix time, and posts it as a JSON array
 * inside a SaveAllOrderClaimParam. On success it calls selectClaimOrder again, so the list
 * reflects what the server stored. Both methods depend on the user held by SharedPreferencesUser.
 */
package com.prironor.tms.main.moduleclaim.presenter;

import com.google.gson.Gson;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.tms.main.moduleclaim.api.ClaimService;
import com.prironor.tms.main.moduleclaim.contract.ClaimDealRecordContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimBean;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimDealBean;
import com.prironor.tms.main.moduleclaim.entity.param.ClaimDealParam;
import com.prironor.tms.main.moduleclaim.entity.param.SaveAllOrderClaimParam;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClaimDealRecordPresenter extends BasePresenter<ClaimDealRecordContract.View>
                                    implements ClaimDealRecordContract.Presenter {

    /**
     * Kept for the result callbacks and passed to each BaseObserver.
     */
    private ClaimDealRecordContract.View    mView;

    public ClaimDealRecordPresenter(ClaimDealRecordContract.View view) {
        this.mView = view;
    }

    /**
     * The tag is decided by an exact, case-sensitive String.equals on names: a record whose
     * dealPic is "Li" becomes "send" for a user whose empName is "Li" and "receive" for anyone
     * else.
     */
    @Override
    public void selectClaimOrder(String id) {
        Disposable disposable = RetrofitUtil.init().create(ClaimService.class)
                .selectOrderClaim(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ClaimBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ClaimBean> responseModel) {
                        List<ClaimDealBean> claimDealList = responseModel.getRows().getOrderClaimDealList();
                        UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
                        // Records are tagged in place, so the list given to showListView holds the
                        // same objects that came in the response.
                        for (ClaimDealBean claimDealBean:claimDealList) {
                            if (claimDealBean.getDealPic().equals(userBean.getEmpName())) {
                                claimDealBean.setMsgType("send");
                            } else {
                                claimDealBean.setMsgType("receive");
                            }
                        }
                        // Qualified with the outer class because the call is made from inside the
                        // anonymous observer.
                        ClaimDealRecordPresenter.this.mView.showListView(claimDealList);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * The content is not checked here, and the deal time is DateUtil.getCurrentTimeUnix written as
     * a decimal string.
     */
    @Override
    public void saveAllOrderClaim(String claimId, String content) {
        SaveAllOrderClaimParam param = new SaveAllOrderClaimParam();
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
        ClaimDealParam claimDealParam = new ClaimDealParam();
        claimDealParam.setDealPic(userBean.getEmpName());
        claimDealParam.setDealContent(content);
        claimDealParam.setDealTime(String.valueOf(DateUtil.getCurrentTimeUnix()));

        param.setClaimId(claimId);
        param.setTenantId(userBean.getTenantId());
        param.setCompanyId(userBean.getCompanyId());

        List<ClaimDealParam> claimDealParams = new ArrayList<>();
        claimDealParams.add(claimDealParam);
        // The deals field carries a JSON string, so the single entry is sent as a one-element JSON
        // array, while the duties field is sent as the literal empty array "[]".
        param.setOrderClaimDeals(new Gson().toJson(claimDealParams));
        param.setOrderClaimDutys("[]");

        LogUtils.i(new Gson().toJson("saveAllOrderClaim:" + new Gson().toJson(param)));

        Map<String, String> query;
        try {
            // objectToMap turns the param into string key/value pairs for the request; if it
            // throws, the stack trace is printed and nothing is sent, so the view gets no callback
            // at all.
            query = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(ClaimService.class)
                .saveAllOrderClaim(query)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> responseModel) {
                        // Reloads the list with the same claimId, so the new entry reaches the
                        // view through the normal tagging path in selectClaimOrder.
                        selectClaimOrder(claimId);
                    }
                });
        addSubscribe(disposable);
    }
}
