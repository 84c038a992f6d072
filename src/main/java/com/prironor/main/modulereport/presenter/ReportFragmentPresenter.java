/*
 * Builds the list of report entries the current user may open, for the report menu screen.
 * getReportList checks a fixed series of permission codes through PermissionAccess. For each
 * granted code it appends a ReportMenuBean holding a display name, an icon and that same code. The
 * finished list goes to the view in one call. Entries keep the order in which the checks are
 * written and are not sorted, and the list is empty when no code is granted.
 */
package com.prironor.main.modulereport.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.ReportFragmentContract;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;

import java.util.ArrayList;
import java.util.List;

public class ReportFragmentPresenter extends BasePresenter<ReportFragmentContract.View> implements ReportFragmentContract.Presenter {

    /**
     * Set once in the constructor and used both for the context and for the result callback.
     */
    private ReportFragmentContract.View mView;

    public ReportFragmentPresenter(ReportFragmentContract.View view) {
        mView = view;
    }

    @Override
    public void getReportList() {
        List<ReportMenuBean> reports = new ArrayList<>();
        // A new PermissionAccess is built from the view's context on every call, so the checks use
        // whatever permissions are current when the menu is built.
        PermissionAccess permissionAccess = new PermissionAccess(mView.getContext());
        // Each block is independent, and the code it checks is the same code stored in the bean,
        // so every entry carries the code that granted it.
        if (permissionAccess.hasPermissionByCode("Z.02.01")) {
            reports.add(new ReportMenuBean("收货统计", R.mipmap.rcv_icon, "Z.02.01"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.02")) {
            // Several entries share an icon, so the icon does not identify a report; the stored
            // code does.
            reports.add(new ReportMenuBean("到货统计", R.mipmap.disc_icon, "Z.02.02"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.03")) {
            reports.add(new ReportMenuBean("发货库存", R.mipmap.send_icon, "Z.02.03"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.04")) {
            reports.add(new ReportMenuBean("到货库存", R.mipmap.disc_icon, "Z.02.04"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.05")) {
            reports.add(new ReportMenuBean("提货统计", R.mipmap.deliv_icon, "Z.02.05"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.06")) {
            reports.add(new ReportMenuBean("到货库存统计", R.mipmap.disc_icon, "Z.02.06"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.07")) {
            reports.add(new ReportMenuBean("开票信息统计", R.mipmap.kptj_icon, "Z.02.07"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.08")) {
            reports.add(new ReportMenuBean("滞留票据", R.mipmap.zlpj_icon, "Z.02.08"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.09")) {
            reports.add(new ReportMenuBean("始发货统计", R.mipmap.send_icon, "Z.02.09"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.10")) {
            reports.add(new ReportMenuBean("应回款统计", R.mipmap.payment_icon, "Z.02.10"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.15")) {
            // The codes are checked in ascending order but are not contiguous, and only the codes
            // listed here can produce an entry.
            reports.add(new ReportMenuBean("发车统计", R.mipmap.send_icon, "Z.02.15"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.16")) {
            reports.add(new ReportMenuBean("线路利润分成", R.mipmap.kptj_icon, "Z.02.16"));
        }

        if (permissionAccess.hasPermissionByCode("Z.02.18")) {
            reports.add(new ReportMenuBean("运单回访", R.mipmap.kptj_icon, "Z.02.18"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.19")) {
            reports.add(new ReportMenuBean("业务员业绩", R.mipmap.kptj_icon, "Z.02.19"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.20")) {
            reports.add(new ReportMenuBean("开单员业绩", R.mipmap.kptj_icon, "Z.02.20"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.21")) {
            reports.add(new ReportMenuBean("库区库存", R.mipmap.kptj_icon, "Z.02.21"));
        }

        if (permissionAccess.hasPermissionByCode("Z.02.23")) {
            reports.add(new ReportMenuBean("应装车统计", R.mipmap.kptj_icon, "Z.02.23"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.24")) {
            reports.add(new ReportMenuBean("应卸车统计", R.mipmap.kptj_icon, "Z.02.24"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.25")) {
            // The two return-transfer entries differ only in their names and codes; they share an
            // icon.
            reports.add(new ReportMenuBean("返程中转(开)", R.mipmap.kptj_icon, "Z.02.25"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.26")) {
            reports.add(new ReportMenuBean("返程中转(到)", R.mipmap.kptj_icon, "Z.02.26"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.27")) {
            reports.add(new ReportMenuBean("装车员业绩", R.mipmap.kptj_icon, "Z.02.27"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.28")) {
            reports.add(new ReportMenuBean("卸车员业绩", R.mipmap.kptj_icon, "Z.02.28"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.29")) {
            reports.add(new ReportMenuBean("网点利润分成", R.mipmap.kptj_icon, "Z.02.29"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.31")) {
            // Granting any one code adds exactly one entry, no matter which other codes are
            // granted.
            reports.add(new ReportMenuBean("代收款发放总表", R.mipmap.send_icon, "Z.02.31"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.37")) {
            reports.add(new ReportMenuBean("调度监控", R.mipmap.kptj_icon, "Z.02.37"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.38")) {
            reports.add(new ReportMenuBean("单据入库统计", R.mipmap.kptj_icon, "Z.02.38"));
        }
        // The view receives the whole list at once, including an empty list. This method has no
        // asynchronous step and no error path.
        mView.showReportNameList(reports);
    }
}
