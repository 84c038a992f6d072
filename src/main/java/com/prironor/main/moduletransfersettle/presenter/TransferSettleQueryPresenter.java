/*
 * Supplies data for the transfer query form. It matches department names from the local cache,
 * loads sign-in status and transfer dictionaries from the server, builds a fixed three-entry
 * arrival-type list, and loads transfer carriers for an arrival department. The network loads use
 * rxHttp and addSubscribe and push their rows straight into view setters. The department lookup
 * and getArriveType do no network work.
 */
package com.prironor.main.moduletransfersettle.presenter;

import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.moduletransfersettle.apis.TransferSettleService;
import com.prironor.main.moduletransfersettle.contract.TransferSettleQueryContract;
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean;

import java.util.ArrayList;
import java.util.List;

public class TransferSettleQueryPresenter extends BasePresenter<TransferSettleQueryContract.View>
        implements TransferSettleQueryContract.Presenter {

    private TransferSettleQueryContract.View mView;

    public TransferSettleQueryPresenter(TransferSettleQueryContract.View view) {
        this.mView = view;
    }

    @Override
    public void checkOrderListParam() {

    }

    @Override
    public void getDeptNameByQry(String s) {
        // An empty or null query returns at once without touching the cache.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        List<String> deptNameList = new DepartmentAccess(X.app()).queryDeptNameByQry(s);
        // The view is updated only when there is at least one match. When nothing matches, the
        // view keeps its previous suggestions.
        if (deptNameList != null && deptNameList.size() > 0) {
            mView.setViewBillDeptName(deptNameList);
        }
    }

    /**
     * The same dictionary call fills one of two spinners. An intType of 0 goes to the sign-in
     * status spinner, and any other value goes to the transfer spinner.
     */
    @Override
    public void getSignInStatus(int intType, String typeCode) {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectDictionaryAllByTypeCode(typeCode)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> data) {
                        if (intType == 0) {
                            mView.setSignInStatusSpnData(data.getRows());
                        }else{
                            mView.setSignTransferSpnData(data.getRows());
                        }
                    }
                }));
    }

    @Override
    public List<DictionaryBean> getArriveType() {
        List<DictionaryBean> arriveTypes = new ArrayList<>();
        String arriveType[] = {"全部", "直达", "中转"};
        for (int i = 0; i < arriveType.length; i++) {
            DictionaryBean bean = new DictionaryBean();
            bean.setDictionaryCode(i + "");
            bean.setDictionaryName(arriveType[i]);
            arriveTypes.add(bean);
        }
        return arriveTypes;
    }

    @Override
    public void getTransferCarrierList(String arriveDeptCode) {
        addSubscribe(RetrofitUtil.init().create(TransferSettleService.class)
                .getTransferCarrierList(arriveDeptCode)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransferCarrierBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransferCarrierBean>> data) {
                        mView.setTransferCarrierListData(data.getRows());
                    }
                }));
    }
}
