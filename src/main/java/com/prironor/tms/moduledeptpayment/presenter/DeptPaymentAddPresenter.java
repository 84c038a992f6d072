/*
 * Drives the screen that creates a department payment: it loads the payment configuration, lists
 * pending charges for the configured paying and receiving departments, and submits the charges the
 * user selected. selectPaymentDeptHdrConfig hands the configuration to the view, and the list and
 * save calls read it back through getPaymentConfig, so it must be loaded first; without it those
 * calls stop with a toast. Both later calls turn a parameter object into a map with
 * ConvertMapUtils; if that step fails they report the exception to Bugly and return without
 * sending a request. Every request uses the shared scheduling and response-handling transformers
 * and is registered with addSubscribe.
 */
package com.prironor.tms.moduledeptpayment.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledeptpayment.apis.DeptPaymentService;
import com.prironor.tms.moduledeptpayment.contract.DeptPaymentAddContract;
import com.prironor.tms.moduledeptpayment.entity.bean.ChargeBean;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptBalancePendingBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentConfigBean;
import com.prironor.tms.moduledeptpayment.entity.param.DeptPaymentAddParam;
import com.prironor.tms.moduledeptpayment.entity.param.DeptPaymentQueryParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeptPaymentAddPresenter extends BasePresenter<DeptPaymentAddContract.View> implements DeptPaymentAddContract.Presenter {
    private Context mContext;
    private DeptPaymentAddContract.View  mView;

    public DeptPaymentAddPresenter(DeptPaymentAddContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void selectPaymentDeptHdrConfig() {
        addSubscribe(RetrofitUtil.init().create(DeptPaymentService.class)
                .selectPaymentDeptHdrConfig("paymentDeptHdr")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentConfigBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentConfigBean> rowsBaseResponse) {
                        // The view keeps this configuration, and selectDeptBalancePendingOrderList
                        // and saveDeptPaymentInfo read it back from there.
                        mView.setPaymentConfig(rowsBaseResponse.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        // After this failure the view's configuration stays unset, so later list
                        // and save calls stop at their null check.
                        ToastUtil.showToast("获取部门回款配置失败");
                    }
                }));
    }

    @Override
    public void selectDeptBalancePendingOrderList() {
        PaymentConfigBean paymentConfigBean = mView.getPaymentConfig();
        if (paymentConfigBean == null) {
            ToastUtil.showToast("获取部门回款配置失败!");
            return;
        }
        // The view's query object is changed in place, taking the module and the department ids
        // from the configuration's finance definition, which must be non-null here.
        DeptPaymentQueryParam queryParam = mView.getDeptPaymentQueryParam();
        queryParam.setModule("paymentDeptHdr");
        queryParam.setPaidDeptId(paymentConfigBean.getDeptFinanceDefine().getPaidDeptId());
        queryParam.setReceDeptId(paymentConfigBean.getDeptFinanceDefine().getReceDeptId());
        // Stays null until conversion succeeds; the catch returns, so no request is sent without a
        // map.
        Map queryMap = null;
        try {
            queryMap = ConvertMapUtils.objectToMap(queryParam);
        } catch (Exception e) {
            e.printStackTrace();
            // Reported to Bugly as a caught exception so the failure is recorded while the app
            // keeps running; the toast tells the user the query could not be built.
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询参数转换异常");
            return;
        }


        addSubscribe((Disposable) RetrofitUtil.init().create(DeptPaymentService.class)
                .selectDeptBalancePendingOrderList(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ChargeBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ChargeBean>> listBaseResponse) {
                        // Both the rows and the total count go to the view.
                        mView.showDateList(listBaseResponse.getRows(), listBaseResponse.getTotal());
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
    public void saveDeptPaymentInfo() {
        PaymentConfigBean paymentConfigBean = mView.getPaymentConfig();
        if (paymentConfigBean == null) {
            ToastUtil.showToast("获取部门回款配置失败!");
            return;
        }
        // Selected charges are flattened into their pending balance entries; if nothing is
        // selected, or the selected charges carry no entries, the list is empty and saving stops
        // with a toast.
        List<DeptBalancePendingBean> balanceList = getSelectChargeBeanList(mView.getChargeBeanList());
        if (balanceList.size() == 0) {
            ToastUtil.showToast("请选择要回款的费用信息！");
            return;
        }
        DeptPaymentAddParam paramObject = mView.getDeptPaymentAddParam();
        Map queryMap = null;
        try {
            // Filling the parameters sits inside the try as well, so an exception there, such as
            // one from a missing finance definition, is handled the same way as a failed map
            // conversion.
            DeptPaymentAddParam addParam = getDeptPaymentAddParam(paramObject, paymentConfigBean, balanceList);
            queryMap = ConvertMapUtils.objectToMap(addParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询参数转换异常");
            return;
        }
        addSubscribe((Disposable) RetrofitUtil.init().create(DeptPaymentService.class)
                .addPaymentDeptHdr(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> listBaseResponse) {
                        ToastUtil.showToast(listBaseResponse.getMsg());
                        // A successful save closes the screen after showing the server's message.
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    /**
     * Keeps only charges whose isSelect flag is set and joins their pending lists in charge order;
     * selected charges with 2 and 3 entries plus an unselected one with 4 give a list of 5
     * entries. A selected charge with a null pending list would make addAll throw.
     */
    private List<DeptBalancePendingBean> getSelectChargeBeanList(List<ChargeBean> chargeBeanList) {
        List<DeptBalancePendingBean> dtlList = new ArrayList<>();
        for (ChargeBean bean : chargeBeanList) {
            if (bean.isSelect()) {
                dtlList.addAll(bean.getDeptBalancePendingList());
            }
        }
        return dtlList;
    }

    /**
     * Fills the view's own parameter object in place and returns that same instance: the paying
     * department comes from the configuration, the receiving department is stored as the finance
     * department, the balance time is the current epoch milliseconds as a string, and the selected
     * entries go in as a JSON string.
     */
    private DeptPaymentAddParam getDeptPaymentAddParam(DeptPaymentAddParam param, PaymentConfigBean paymentConfigBean,
                                                       List<DeptBalancePendingBean> dtlList) {
        param.setModule("paymentDeptHdr");
        param.setPaidDeptId(paymentConfigBean.getDeptFinanceDefine().getPaidDeptId());
        param.setPaidDeptName(paymentConfigBean.getDeptFinanceDefine().getPaidDeptName());
        param.setFinanceDeptId(paymentConfigBean.getDeptFinanceDefine().getReceDeptId());
        param.setFinanceDeptName(paymentConfigBean.getDeptFinanceDefine().getReceDeptName());
        param.setBalanceTime(String.valueOf(System.currentTimeMillis()));
        param.setPaymentDeptDtlListJson(GsonUtil.GsonString(dtlList));
        return param;
    }
}
