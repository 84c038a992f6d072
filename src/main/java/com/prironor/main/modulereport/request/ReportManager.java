/*
 * Picks the query dialog, request config, table adapter and total dialog for one report by its
 * display name. The isMain flag decides whether the main or the details variant of the adapter and
 * the total dialog is built, so an instance holds at most one of each pair. Only "营业额统计" builds
 * total dialogs. Every member that the chosen report does not set stays null, and an unknown name
 * leaves them all null.
 */
package com.prironor.main.modulereport.request;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulereport.adapter.ReportMainAdapter;
import com.prironor.main.modulereport.request.adpater.ReportSHTJAdapter;
import com.prironor.main.modulereport.request.adpater.ReportSHTJDetailsAdapter;
import com.prironor.main.modulereport.request.adpater.ReportYYETJAdapter;
import com.prironor.main.modulereport.request.adpater.ReportYYETJDetailsAdapter;
import com.prironor.main.modulereport.request.config.IRequestConfig;
import com.prironor.main.modulereport.request.config.RequestConfigSHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigYYETJ;
import com.prironor.main.modulereport.request.total.ITotalDialog;
import com.prironor.main.modulereport.request.total.TotalYYETJDetailsDialog;
import com.prironor.main.modulereport.request.total.TotalYYETJMainDialog;
import com.prironor.main.modulereport.request.view.IQueryDialog;
import com.prironor.main.modulereport.request.view.ReportQueryDialogSHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYYETJ;

public class ReportManager {

    private IQueryDialog queryDialog;

    private IRequestConfig requestConfig;

    private ReportMainAdapter mAdapter;

    private ReportMainAdapter mDetailsAdapter;

    private ITotalDialog mTotalDialog;

    private ITotalDialog mDetailsDialog;

    /**
     * A switch on a String compares with equals, so the name must match a label exactly, and a
     * null reportName throws NullPointerException.
     */
    public ReportManager(Context context, String reportName, RecyclerView recyclerView, boolean isMain){
        switch (reportName) {
            case "收货统计":
                queryDialog = new ReportQueryDialogSHTJ(context);
                requestConfig = new RequestConfigSHTJ();
                // For example, "收货统计" with isMain false gives a details adapter, while getAdapter,
                // getTotalDialog and getDetailsDialog return null.
                if (isMain){
                    mAdapter = new ReportSHTJAdapter(recyclerView);
                }else {
                    mDetailsAdapter = new ReportSHTJDetailsAdapter(recyclerView);
                }
                break;
            case "营业额统计":
                queryDialog = new ReportQueryDialogYYETJ(context);
                requestConfig = new RequestConfigYYETJ();
                if (isMain){
                    mAdapter = new ReportYYETJAdapter(recyclerView);
                }else {
                    mDetailsAdapter = new ReportYYETJDetailsAdapter(recyclerView);
                }
                if (isMain){
                    mTotalDialog = new TotalYYETJMainDialog(context);
                }else {
                    mDetailsDialog = new TotalYYETJDetailsDialog(context);
                }
                break;
            // No field is set here, so callers must null-check every getter when the name is not
            // recognised.
            default:
                break;
        }

    }

    public IQueryDialog getQueryDialog() {
        return queryDialog;
    }

    public IRequestConfig getRequestConfig() {
        return requestConfig;
    }

    public ReportMainAdapter getAdapter() {
        return mAdapter;
    }

    public ReportMainAdapter getDetailsAdapter() {
        return mDetailsAdapter;
    }

    public ITotalDialog getTotalDialog() {
        return mTotalDialog;
    }

    public ITotalDialog getDetailsDialog() {
        return mDetailsDialog;
    }

}
