/*
 * Serves both the query screen and the list screen, reaching each only through the contract's
 * View. checkObsoleteOrderListParam validates the view's parameters and starts the list screen,
 * passing them as a serialized extra. getDeptNameByQry reads matching department names from the
 * local cache and pushes them back to the view. getObsoleteListData adds the module name from the
 * permission cache and converts the parameters to a map. It then requests a page of voided orders
 * under a progress dialog and hands the rows and total to the view.
 */
package com.prironor.main.moduleorder.ui.obsoleteorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.ObsoleteOrderBean;
import com.prironor.main.moduleorder.entity.param.ObsoleteOrderListParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class OrderObsoleteQueryPresenter extends BasePresenter<OrderObsoleteQueryContract.View> implements OrderObsoleteQueryContract.Presenter {
    /**
     * Every call in this class goes through this reference, set once in the constructor.
     */
    OrderObsoleteQueryContract.View mView;

    public OrderObsoleteQueryPresenter(OrderObsoleteQueryContract.View view) {
        mView = view;
    }

    @Override
    public void checkObsoleteOrderListParam() {
        ObsoleteOrderListParam orderListParam = mView.getObsoleteOrderListParam();
        // The dates are only required when no order number is given; a non-empty order number
        // skips both date checks.
        if (TextUtils.isEmpty(orderListParam.getOrderNo())) {
            if (TextUtils.isEmpty(orderListParam.getDeleteTimeBen())) {
                ToastUtil.showToast("请选择作废开始日期");
                return;
            } else if (TextUtils.isEmpty(orderListParam.getDeleteTimeEnd())) {
                ToastUtil.showToast("请选择作废结束日期");
                return;
            }
        }
        Intent intent = new Intent(mView.getContext(), OrderObsoleteListActivity.class);
        Bundle bundle = new Bundle();
        // The class-name key is what the list screen reads back in initView.
        bundle.putSerializable(ObsoleteOrderListParam.class.getName(), orderListParam);
        intent.putExtras(bundle);
        mView.getContext().startActivity(intent);
    }

    @Override
    public void getDeptNameByQry(String billDeptName) {
        if (TextUtils.isEmpty(billDeptName)) {
            return;
        }
        DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
        List<String> billDeptNameList = departmentAccess.queryDeptNameByQry(billDeptName);
        // A null or empty result leaves the previous dropdown adapter in place.
        if (null != billDeptNameList && billDeptNameList.size() > 0) {
            mView.setViewBillDeptName(billDeptNameList);
        }
    }

    @Override
    public void getObsoleteListData() {
        Map queryMap;
        // 取出参数,转变为 map
        try {
            ObsoleteOrderListParam orderListParam = mView.getObsoleteOrderListParam();
            //从本地获取操作名
            PermissionAccess access = new PermissionAccess(X.app());
            // The module name for the obsolete-order record permission code is added to the query;
            // any exception here or during the map conversion stops the request with a toast.
            orderListParam.setModule(access.getPermissionByCode(MenuPressionStatus.OBSOLETE_ORDER_RECORD.toString()).getName());
            queryMap = ConvertMapUtils.objectToMap(orderListParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        // Casting the view to Context requires the view to be an Activity, as both implementing
        // screens are.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        addSubscribe((Disposable) RetrofitUtil.init().create(OrderService.class)
                .orderHdrRvkCount(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ObsoleteOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ObsoleteOrderBean>> response) {
                        // Null rows only produce a toast, so the view is not called; the dialog is
                        // dismissed in both branches.
                        if (response.getRows() == null) {
                            ToastUtil.showToast("暂无运单数据");
                        } else {
                            OrderObsoleteQueryPresenter.this.mView.showObsoleteOrderList(response.getRows(), response.getTotal());
                        }
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
