/*
 * Drives the screen that assigns responsibility for a claim. It loads the duty-type and
 * department-type options from the dictionary, suggests employees from locally stored user data,
 * and submits one duty entry. addClaimDuty pulls a ClaimDutyParam from the view and validates it.
 * It then wraps it, with the claim id and the signed-in user's tenant and company, in a
 * SaveAllOrderClaimParam, converts that to a map and posts it through ClaimService; on success the
 * view is closed. Each request is registered through addSubscribe. The view and its Context are
 * captured once in the constructor and used by every callback.
 */
package com.prironor.tms.main.moduleclaim.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.tms.main.moduleclaim.api.ClaimService;
import com.prironor.tms.main.moduleclaim.contract.ClaimAddFixDutyContract;
import com.prironor.tms.main.moduleclaim.entity.param.ClaimDutyParam;
import com.prironor.tms.main.moduleclaim.entity.param.SaveAllOrderClaimParam;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClaimAddFixDutyPresenter extends BasePresenter<ClaimAddFixDutyContract.View> implements ClaimAddFixDutyContract.Presenter {

    private ClaimAddFixDutyContract.View mView;

    private Context mContext;

    /**
     * The Context is taken from the view at construction, so the view must already be able to
     * supply one. Dialogs and the employee lookup use it later.
     */
    public ClaimAddFixDutyPresenter(ClaimAddFixDutyContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void selectDutyType() {
        // Asks DictionaryUtil for the entries under the "DutyType" key and passes the list
        // straight to the view when the callback fires. Nothing is filtered or checked here.
        DictionaryUtil.getDictionaryData("DutyType", new DictionaryUtil.GetDictionaryData() {

            @Override
            public void returnDictionaryData(List<DictionaryBean> dictionaryData) {
                mView.showDutyTypeTag(dictionaryData);
            }
        });
    }

    @Override
    public void selectDutyPicType() {
        // Works the same way for the "DutyPicType" key, but shows the result through the
        // department-type tag method.
        DictionaryUtil.getDictionaryData("DutyPicType", new DictionaryUtil.GetDictionaryData() {

            @Override
            public void returnDictionaryData(List<DictionaryBean> dictionaryData) {
                mView.showDutPicTypeTag(dictionaryData);
            }
        });
    }

    @Override
    public void selectEmployeeByQry(String qry) {
        // An empty or null query returns at once, so the view's suggestion list keeps its previous
        // contents.
        if (TextUtils.isEmpty(qry)) {
            return;
        }

        List<String> employeeArray = new UserAccess(mContext).queryEmpNameByQry(qry);
        // A null result leaves the view untouched, but an empty list is still passed on.
        if (employeeArray != null) {
            mView.setViewEmployee(employeeArray);
        }
    }

    @Override
    public void addClaimDuty(String claimId) {

        // Validation runs before anything is built. On failure, checkAddClaimDutyParam has already
        // shown a dialog, and no request is sent.
        ClaimDutyParam claimDutyParam = mView.getClaimDutyParam();
        if (!checkAddClaimDutyParam(claimDutyParam)) {
            return;
        }

        // Duties are sent as a JSON array string, so the single entry goes into a one-element list
        // before Gson serializes it, giving text such as [{"dutyType":...}].
        List<ClaimDutyParam> targetList = new ArrayList<>();
        targetList.add(claimDutyParam);

        SaveAllOrderClaimParam saveAllOrderClaimParam = new SaveAllOrderClaimParam();

        // The tenant and company ids come from the user cached in shared preferences, read at the
        // time of the call.
        UserBean user = SharedPreferencesUser.getInstance().getUser(X.app());

        saveAllOrderClaimParam.setClaimId(claimId);
        saveAllOrderClaimParam.setTenantId(user.getTenantId());
        saveAllOrderClaimParam.setCompanyId(user.getCompanyId());

        // Deals are sent as the literal empty JSON array, so this request carries only the new
        // duty.
        saveAllOrderClaimParam.setOrderClaimDeals("[]");
        saveAllOrderClaimParam.setOrderClaimDutys(new Gson().toJson(targetList));

        LogUtils.i(new Gson().toJson("saveAllOrderClaim:" + new Gson().toJson(saveAllOrderClaimParam)));

        Map queryMap = null;
        // If the parameter object cannot be turned into a map, the exception is printed and the
        // method returns without sending anything or telling the user.
        try {
            queryMap = ConvertMapUtils.objectToMap(saveAllOrderClaimParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The call runs on the schedulers set by rxSchedulerHelper and passes through
        // handleResponseResult before onNext. Only onNext is overridden, so errors get
        // BaseObserver's default handling.
        addSubscribe((Disposable) RetrofitUtil.init().create(ClaimService.class)
                .saveAllOrderClaim(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseResponse<Object> response) {

                        // Success closes the screen. The response body is not read.
                        mView.finishThis();
                    }
                }));
    }

    /**
     * Checks the three required fields in order and stops at the first empty one with a message
     * dialog. For example, with dutyType set but dutyPicType empty, only the department-type
     * prompt appears and the method returns false. punishAmount and dutyRemark are not checked.
     */
    private boolean checkAddClaimDutyParam(ClaimDutyParam param) {
        if (TextUtils.isEmpty(param.getDutyType())) {
            DialogUtil.createMessageDialog(mContext, "请选择责任类型!", "OK", null, null);
            return false;
        }

        if (TextUtils.isEmpty(param.getDutyPicType())) {
            DialogUtil.createMessageDialog(mContext, "请选择责任部门类型!", "OK", null, null);
            return false;
        }

        if (TextUtils.isEmpty(param.getDutyPicCode())) {
            DialogUtil.createMessageDialog(mContext, "请选择员工编号!", "OK", null, null);
            return false;
        }

        return true;
    }

}
