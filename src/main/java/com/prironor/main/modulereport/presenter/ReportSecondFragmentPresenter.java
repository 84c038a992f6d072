/*
 * Builds the list of report menu entries the current user may open and passes it to the view in
 * one call. Each entry is added only when PermissionAccess, created from the view's context,
 * grants its code.
 */
package com.prironor.main.modulereport.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.ReportSecondFragmentContract;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;

import java.util.ArrayList;
import java.util.List;

public class ReportSecondFragmentPresenter extends BasePresenter<ReportSecondFragmentContract.View> implements
        ReportSecondFragmentContract.Presenter{
    private ReportSecondFragmentContract.View mView;

    public ReportSecondFragmentPresenter(ReportSecondFragmentContract.View view) {
        mView = view;
    }

    @Override
    public void getReportList() {
        List<ReportMenuBean> reportMenuBean = new ArrayList<>();
        PermissionAccess permissionAccess = new PermissionAccess(mView.getContext());
        // Both entries test the same code, so the user sees both entries or neither, in the order
        // they are added.
        if (permissionAccess.hasPermissionByCode("Z.02.01")) {
            reportMenuBean.add(new ReportMenuBean("收货统计", R.mipmap.rcv_icon, "Z.02.01"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.01")) {
            reportMenuBean.add(new ReportMenuBean("营业额统计", R.mipmap.rcv_icon, "Z.02.01"));
        }
        mView.showReportNameList(reportMenuBean);
    }

}
