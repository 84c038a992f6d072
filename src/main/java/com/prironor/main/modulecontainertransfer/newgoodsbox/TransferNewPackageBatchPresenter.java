/*
 * Backs the new-batch screen. It checks the package number, posts the create request, loads all
 * package records over HTTP, and looks up department names in a local cache. Network calls are
 * built through RetrofitUtil, passed through the shared rxHttp transformer and handed to
 * addSubscribe; results reach the view only in onNext. Department lookup runs synchronously on the
 * calling thread.
 */
package com.prironor.main.modulecontainertransfer.newgoodsbox;

import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulecontainertransfer.api.PackageInfoService;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageInfoBean;

import java.util.List;

public class TransferNewPackageBatchPresenter extends BasePresenter<TransferNewPackageBatchContract.View> implements TransferNewPackageBatchContract.Presenter {

    /**
     * Set once in the constructor and used by every observer and lookup callback.
     */
    private TransferNewPackageBatchContract.View mView;

    public TransferNewPackageBatchPresenter(TransferNewPackageBatchContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void addNewPackageBatch(String packageNumber, String arrivalBatchCode, String arrivalDepart) {
        // A null or empty package number shows the "enter container number" prompt and sends
        // nothing. The department and batch code are not checked.
        if (TextUtils.isEmpty(packageNumber)) {
            ToastUtil.showToast("请输入货箱编号");
            return;
        }
        addSubscribe(
                RetrofitUtil.init().create(PackageInfoService.class)
                        .createPackage(packageNumber, arrivalBatchCode, arrivalDepart)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> baseResponse) {
                                // On success it shows the server's message and then closes the
                                // screen.
                                ToastUtil.showToast(baseResponse.getMsg());
                                mView.finishThis();
                            }
                        })
        );

    }

    @Override
    public void inquiryAllPackageInfo() {
        addSubscribe(
                RetrofitUtil.init().create(PackageInfoService.class)
                        .inquiryAllPackageInfo()
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<PackageInfoBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<PackageInfoBean>> baseResponse) {
                                // The rows go straight to the view, which sets them as the
                                // package-number adapter.
                                mView.showAllPackageInfo(baseResponse.getRows());
                            }
                        }));
    }

    @Override
    public void selectDepartment(String departmentName) {
        // Empty text returns at once, leaving whatever suggestions the view already shows.
        if (TextUtils.isEmpty(departmentName))
            return;
        // A new cache accessor is built on each call, which means on every keystroke from the
        // screen.
        DepartmentAccess access = new DepartmentAccess(X.app());
        List<String> departmentList = access.queryDeptNameByQry(departmentName);
        // A null or empty result keeps the current suggestions rather than clearing them. For
        // example, typing a name with no match leaves the previous list showing.
        if (departmentList != null && departmentList.size() > 0)
            mView.showArrivalDepart(departmentList);
    }
}
