/*
 * Presenter for the weight/volume check list: it runs a filtered query and deletes single checks,
 * passing results back to the list view. The query reads its filter object from the view and
 * flattens it to a string map. It then shows a progress dialog and calls selectWeightVolumeCheck.
 * On success the dialog is dismissed and rows plus total go to showDateList; on error refreshing
 * is ended. Requests are composed with rxSchedulerHelper and then handleResponseResult as two
 * separate steps.
 */
package com.prironor.main.moduleweightvolumemanager.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleweightvolumemanager.api.WeightVolumeService;
import com.prironor.main.moduleweightvolumemanager.contract.WeightVolumeListContract;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeListParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class WeightVolumeListPresenter extends BasePresenter<WeightVolumeListContract.View> implements WeightVolumeListContract.Presenter {

    /**
     * View from the constructor, read for query parameters and context and called back with
     * results.
     */
    private WeightVolumeListContract.View mView;

    public WeightVolumeListPresenter(WeightVolumeListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void selectWeightVolumeListList() {
        WeightVolumeListParam queryWeightListParam = mView.getWeightVolumeListParamQuery();
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(queryWeightListParam);
        } catch (Exception e) {
            e.printStackTrace();
            // Besides the stack trace and toast, conversion failures are sent to Bugly's
            // CrashReport; the method returns before the dialog or request is created.
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询批次参数异常");
            return;
        }
        //显示加载条
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在查询...");

        addSubscribe(RetrofitUtil
                .init()
                .create(WeightVolumeService.class).selectWeightVolumeCheck(map)
                .compose(RxObservableUtil.<BaseResponse<List<WeightVolumeBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<WeightVolumeBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WeightVolumeBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<WeightVolumeBean>> responseDate) {
                        //隐藏加载条
                        DialogUtil.dismissDialog();
                        // The total is passed along with the rows, so the view gets the full count
                        // as well as the returned rows.
                        mView.showDateList(responseDate.getRows(), responseDate.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs BaseObserver's own error handling first, then
                        // endRefreshing lets the view stop its refresh state.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void deleteWeightVolume(final String checkId) {
        addSubscribe(RetrofitUtil.init()
                .create(WeightVolumeService.class).deleteWeightVolumeCheck(checkId)
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        mView.deleteSuccess(checkId);
                    }
                }));
    }
}
