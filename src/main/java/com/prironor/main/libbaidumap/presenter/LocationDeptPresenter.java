/*
 * Fetches nearby branches from CommonService.selectDiscDeptList for a longitude/latitude pair and
 * hands the returned rows to the view. Both methods send the same request with the fixed
 * "orderHdrAdd" argument. They differ only in the branch id, which is empty for the full list, and
 * in which view callback receives the result. Each response passes through the shared
 * response-result handler and the scheduler transformer before the observer runs.
 */
package com.prironor.main.libbaidumap.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.libbaidumap.contract.LocationDeptContract;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;

import java.util.List;

/**
 * 查询最近网点
 */
public class LocationDeptPresenter implements LocationDeptContract.Presenter {
    private LocationDeptContract.View mView;

    public LocationDeptPresenter(LocationDeptContract.View view) {
        this.mView = view;
    }

    /**
     * 查询最近网点列表
     */
    @Override
    public void selectDiscDeptList(String longitude, String latitude) {
        //登录部门
        SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId();

        RetrofitUtil.init().create(CommonService.class)
                .selectDiscDeptList(longitude, latitude, "", "orderHdrAdd")
                .compose(RxObservableUtil.handleResponseResult())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse<List<DepartmentBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<DepartmentBean>> deptBeanBaseResponse) {
                        // The rows are passed without checks, so an empty or null list reaches
                        // showNearDeptList as is.
                        mView.showNearDeptList(deptBeanBaseResponse.getRows());
                    }
                });
    }

    /**
     * 根据网点编号查询最近网点
     */
    @Override
    public void selectDiscDept(String longitude, String latitude, String deptId) {

        // This is the same request as in selectDiscDeptList, but with deptId filled in. Its rows
        // go to showNearDept instead of showNearDeptList.
        RetrofitUtil.init().create(CommonService.class)
                .selectDiscDeptList(longitude, latitude, deptId, "orderHdrAdd")
                .compose(RxObservableUtil.handleResponseResult())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse<List<DepartmentBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<DepartmentBean>> deptBeanBaseResponse) {
                        mView.showNearDept(deptBeanBaseResponse.getRows());
                    }
                });
    }

}
