/*
 * Backs the unload screen in two ways. It loads the waybill detail rows for a bill number on a
 * voyage, and it sends an unload request for a voyage along with the operator's opinion, then
 * tells the view when that succeeds. Both calls use the same Retrofit service and RxJava chain as
 * the loading screen, and each subscription goes to addSubscribe from the base presenter. This
 * presenter takes no scanner, so the constructor only stores the view and its context.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.UnLoadOrderBarNoContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;

import java.util.List;

public class UnLoadOrderBarNoPresenter extends BasePresenter<UnLoadOrderBarNoContract.View> implements UnLoadOrderBarNoContract.Presenter {

    private UnLoadOrderBarNoContract.View mView;
    private Context mContext;

    public UnLoadOrderBarNoPresenter(UnLoadOrderBarNoContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    /**
     * 获取运单明细信息
     */
    @Override
    public void getLoadOrderDetails(String voyageId, String billNo) {
        // This calls the same endpoint as the loading screen's detail query. The service takes the
        // bill number first and the voyage id second, the reverse of this method's own parameter
        // order, so a caller must not swap them.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class).getLoadOrderBarNo(billNo, voyageId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<LoadOrderBarNoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<LoadOrderBarNoBean>> response) {
                        mView.showLoadOrderDetails(response.getRows());
                    }
                }));

    }

    /**
     * 卸车
     */
    @Override
    public void unloadOrderFromVoyage(String voyageId, String opinion) {
        // The list in the response body is never read. Reaching onNext alone counts as a
        // successful unload, and it triggers both the toast and unLoadSuccess.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class).unloadOrderFromVoyage(voyageId, "", opinion)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadingItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadingItemBean>> response) {
                        ToastUtil.showToast("卸载成功");
                        mView.unLoadSuccess();
                    }
                }));
    }
}
