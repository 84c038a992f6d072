/*
 * Presenter for the goods-box list. Each network operation builds a request through the package
 * service, runs it through the shared HTTP transform and registers the subscription with
 * addSubscribe, then reports back to the view. A list fetch takes its criteria from the view, so
 * paging state stays in the activity. Delete and unlock answer by asking the view to reload.
 * Destination-name lookups are answered synchronously through DepartmentAccess rather than through
 * a service call.
 */
package com.prironor.main.modulecontainertransfer.goodsboxlist;

import android.text.TextUtils;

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
import com.prironor.main.modulecontainertransfer.api.PackageInfoService;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.param.GetGoodsBoxListParam;

import java.util.List;
import java.util.Map;

public class TransferGoodsBoxListPresenter extends BasePresenter<TransferGoodsBoxListContract.View>
        implements TransferGoodsBoxListContract.Presenter {

    /**
     * All callbacks in this class go through this field, which the constructor sets.
     */
    TransferGoodsBoxListContract.View mView;

    public TransferGoodsBoxListPresenter(TransferGoodsBoxListContract.View view) {
        mView = view;
    }

    @Override
    public void getGoodsBoxList() {
        Map<String, String> map = null;
        try {
            GetGoodsBoxListParam getGoodsBoxListParam = mView.getGoodsBoxListParam();
            // The module is set to the name of the goods-box transport permission; any exception
            // while reading it or converting the object ends the fetch with a toast and sends no
            // request.
            getGoodsBoxListParam.setModule(new PermissionAccess(X.app()).
                    getPermissionByCode(MenuPressionStatus.GOODS_BOX_TRANSPORT.toString()).getName());
            map                           = ConvertMapUtils.objectToMap(getGoodsBoxListParam);
        }catch (Exception e ){
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init().create(PackageInfoService.class).
                selectPackageHdrConditions(map)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<GoodsBoxListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<GoodsBoxListBean>> listBaseResponse) {
                        // Hands the page rows and the server's total to the view, which uses the
                        // total to decide whether more pages exist.
                        mView.showGoodsBoxList(listBaseResponse.getRows(),
                                               listBaseResponse.getTotal());
                    }
                })
        );

    }

    @Override
    public void deleteGoodsBox(String packageId) {

        addSubscribe(RetrofitUtil.init().create(PackageInfoService.class).
                deletePackageInfo(packageId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // The reload is requested before the server's message is shown.
                        mView.afterDeleteOption();
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                    }
                })
        );

    }

    @Override
    public void getDiscDeptNameByQry(String discDeptNameKey) {

        // Empty text, such as after the field is cleared, skips the lookup and leaves the current
        // suggestions in place.
        if(TextUtils.isEmpty(discDeptNameKey)){
            return ;
        }

        List<String> discDeptNameList = new DepartmentAccess(mView.getContext()).
                queryDeptNameByQry(discDeptNameKey);

        // A null or empty result leaves the previous dropdown adapter untouched.
        if (discDeptNameList!=null && discDeptNameList.size()>0)
        {
            mView.setViewDiscDeptName(discDeptNameList);
        }

    }

    @Override
    public void unLockedPackage(String packageId) {
        //isLock  0解封
        addSubscribe(RetrofitUtil.init().create(PackageInfoService.class).
                lockedPackage(packageId,"0")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // Shows the server's message, then reloads the list so the box's new
                        // status and buttons appear.
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.afterLockedPackageOption();
                    }
                })
        );
    }
}
