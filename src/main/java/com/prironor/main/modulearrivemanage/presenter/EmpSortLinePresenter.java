/*
 * Loads the full set of sorting lines and the current employee's assigned lines into the view, and
 * changes that assignment by sending the employee's complete list of line ids to the server. Every
 * request follows the same Retrofit and Rx chain: create the service, apply the scheduler helper,
 * unwrap the result with handleResponseResult, and register the subscription with addSubscribe.
 * Edit and delete both open a progress dialog first. On success they dismiss it and call
 * querySortLineByEmp again, so the view shows the assignment as the server now holds it. The
 * employee id is read from the cached user on each call.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.EmpSortLineContract;
import com.prironor.main.modulearrivemanage.entity.bean.EmpSortLine;
import com.prironor.main.modulearrivemanage.entity.bean.SortLine;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 到达员工线路
 */
public class EmpSortLinePresenter extends BasePresenter<EmpSortLineContract.View>
        implements EmpSortLineContract.Presenter {

    private EmpSortLineContract.View mView;
    private Context mContext;

    public EmpSortLinePresenter(EmpSortLineContract.View view){
        this.mView = view;
        // The context is taken from the view once and is used only to create the progress dialogs
        // in the edit and delete calls.
        this.mContext = this.mView.getContext();
    }

    @Override
    public void querySortLine() {
        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .selectAllSortingLine()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SortLine>>>(this.mView) {
                    @Override
                    public void onNext(BaseResponse<List<SortLine>> response) {
                        // The rows are handed to the view as they arrive, with no filtering or
                        // sorting here.
                        mView.setSortLine(response.getRows());
                    }
                })
        );
    }

    @Override
    public void querySortLineByEmp() {
        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .selectSortingLineListEmpByEmpId(SharedPreferencesUser.getInstance()
                        .getUser(X.app()).getEmpId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<EmpSortLine>>>(this.mView) {
                    @Override
                    public void onNext(BaseResponse<List<EmpSortLine>> response) {
                        mView.setEmpSortLine(response.getRows());
                    }
                })
        );
    }

    @Override
    public void editSortLineByEmp(String sortingLineIds) {
        // The dialog is dismissed in onNext below.
        DialogUtil.createProgressDialog(mContext,"温馨提示", "正在新增...");
        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .editSortingLineEmp(SharedPreferencesUser.getInstance()
                        .getUser(X.app()).getEmpId(), sortingLineIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(this.mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // Re-querying after the change refreshes the view's list from the server
                        // instead of patching it locally.
                        querySortLineByEmp();
                    }
                })
        );
    }

    @Override
    public void deleteSortLineById(String sortingLineId) {
        // The delete works from the list the view currently holds, so that list must already be
        // loaded by querySortLineByEmp.
        List<EmpSortLine> empSortLine = mView.getEmpSortLine();
        List<String> remainingIds = new ArrayList<>();
        for(EmpSortLine line: empSortLine){
            // Every entry whose id matches is skipped, including duplicates. For example, lines A,
            // B, C with B deleted leave [A, C]. sortingLineId must be non-null because equals is
            // called on it.
            if(sortingLineId.equals(line.getSortingLineId())){
                continue;
            }
            remainingIds.add(line.getSortingLineId());
        }
        // The remaining ids are joined into one string with CommonUtil.list2String and sent to the
        // same edit endpoint that adds lines, replacing the employee's whole assignment.
        String remainingSortLineIds = CommonUtil.list2String(remainingIds);
        DialogUtil.createProgressDialog(mContext,"温馨提示", "正在删除...");
        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .editSortingLineEmp(SharedPreferencesUser.getInstance()
                        .getUser(X.app()).getEmpId(), remainingSortLineIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(this.mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        querySortLineByEmp();
                    }
                })
        );
    }
}
