/*
 * Validates order query input and opens OrderListActivity with the query parameter object in a
 * Bundle. It also supplies department-name suggestions from the local DepartmentAccess cache. No
 * network calls are made here.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.moduleorder.contract.OrderQueryContract;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;
import com.prironor.main.moduleorder.ui.OrderListActivity;

import java.util.List;

public class OrderQueryPresenter extends BasePresenter<OrderQueryContract.View> implements OrderQueryContract.Presenter {

    private OrderQueryContract.View mView;
    private Context mContext;

    public OrderQueryPresenter(OrderQueryContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void checkOrderListParam() {
        OrderListParam queryInfo = mView.getOrderListParam();
        // A start date is required only when both the order number and the reference number are
        // empty. For example, an empty orderNo with refNo "R1" skips the date check and opens the
        // list.
        if (TextUtils.isEmpty(queryInfo.getOrderNo())) {
            if (TextUtils.isEmpty(queryInfo.getOrderRefNo())) {
                if (TextUtils.isEmpty(queryInfo.getOrderDateBgn())) {
                    ToastUtil.showToast("请选择开票日期");
                    return;
                }
            }
        }
        Intent intent = new Intent(mContext, OrderListActivity.class);
        Bundle bundle = new Bundle();
        // The key is OrderBean's class name even though the value is an OrderListParam, so the
        // receiving screen must read it with the same key.
        bundle.putSerializable(OrderBean.class.getName(), queryInfo);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void getDeptNameByQry(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        List<String> deptList = new DepartmentAccess(X.app()).queryDeptNameByQry(key);
        // A null or empty lookup result leaves the view's current suggestions unchanged.
        if (deptList != null && deptList.size() > 0) {
            mView.setViewBillDeptName(deptList);
        }
    }
}
