/*
 * Backs the customer sign-order list: it queries a page of orders with the view's filters, prints
 * one or several selected orders and cancels a sign-in. The query fills module from the permission
 * cache, converts the parameter object to a map and sends it with getSignList. The rows and the
 * total then go back to the view. Printing builds a PrintBean from the view's selection and hands
 * it to a new PrintSpooler. A successful cancel refreshes the list through refuseSignOrderList.
 */
package com.prironor.main.modulecustomersign.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecustomersign.apis.CustomerSignService;
import com.prironor.main.modulecustomersign.contract.CustomerSignOrderContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerSignOrderPresenter extends BasePresenter<CustomerSignOrderContract.View> implements CustomerSignOrderContract.Presenter {

    private CustomerSignOrderContract.View mView;
    private Context mContext;

    public CustomerSignOrderPresenter(CustomerSignOrderContract.View mView) {
        this.mView = mView;
        this.mContext = this.mView.getContext();
    }

    /**
     * 获取签收列表
     */
    @Override
    public void getSignOrderList() {
        final QuerySignOrderParam userBody = mView.getSignOrderParam();
        Map<String, String> map = null;
        // The module lookup and the map conversion share one try block. Any exception there shows
        // a toast and is reported through CrashReport.postCatchedException. The method then
        // returns before a dialog opens or a request is sent.
        try {
            // Uses the name of the customer sign-in menu permission as the module filter; this
            // changes the view's own parameter object on every call.
            userBody.setModule(new PermissionAccess(X.app()).getPermissionByCode(MenuPressionStatus.CUSTOMER_SIGNIN.toString()).getName());
            map = ConvertMapUtils.objectToMap(userBody);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        DialogUtil.createProgressDialog(
                mContext, "温馨提示", "正在查询中...");
        addSubscribe(RetrofitUtil.init()
                .create(CustomerSignService.class)
                .getSignList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SignOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SignOrderBean>> response) {
                        DialogUtil.dismissDialog();
                        // Both the page rows and the total count go to the view.
                        mView.showSignOrderList(response.getRows(), response.getTotal());
                    }
                })
        );

    }


    /**
     * 单个打印
     *
     * @param isReprint 是否是补打单据
     */
    @Override
    public void print(boolean isReprint) {
        // Takes the view's single selected order; only its orderId is used.
        final SignOrderBean signOrderBean = mView.getSelectSignOrder();
        // 调用打印例程
        final PrintBean printBean = new PrintBean();
        printBean.setReprint(isReprint);
        printBean.setPrintDelivery(true);
        printBean.setOrderId(signOrderBean.getOrderId());
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印。。。");
        // A single order goes through print, while printBatch uses printOrders with joined ids;
        // the dialog closes as soon as the call returns.
        new PrintSpooler().print(printBean);
        DialogUtil.dismissDialog();
    }

    /**
     * 批量打印
     *
     * @param isReprint 是否是补打单据
     */
    @Override
    public void printBatch(boolean isReprint) {
        List<String> orderNos = new ArrayList<>();
        PrintBean printBean = new PrintBean();
        final List<SignOrderBean> signOrderBeanList = mView.selectSignOrderList();
        // Ids are collected in the view's selection order; for example, selections with ids 7 and
        // 9 give [7, 9] before list2String joins them into the one orderId field.
        for (SignOrderBean signOrderBean : signOrderBeanList) {
            orderNos.add(signOrderBean.getOrderId());
        }
        printBean.setOrderId(CommonUtil.list2String(orderNos));
        printBean.setReprint(isReprint);
        printBean.setPrintDelivery(true);
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印。。。");
        new PrintSpooler().printOrders(printBean);
        DialogUtil.dismissDialog();
    }

    /**
     * 取消签收
     *
     * @param signId  签收号
     * @param orderNo 单号
     */
    @Override
    public void unSign(String signId, String orderNo) {
        // Sends the sign id and the order number together, without a progress dialog. On success a
        // toast confirms the cancel and refuseSignOrderList asks the view to reload.
        addSubscribe(RetrofitUtil.init()
                .create(CustomerSignService.class)
                .cancelSign(signId, orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast("取消签收成功");
                        mView.refuseSignOrderList();
                    }
                })
        );
    }

}
