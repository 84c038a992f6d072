/*
 * Uploads photos and a remark for one stock-check order, then closes the screen when the upload
 * succeeds.
 */
package com.prironor.main.modulestock.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.StockUpPhotoContract;
import com.prironor.main.modulestock.entity.StockOrderBean;

import java.util.List;

public class StockUpPhotoPresenter extends BasePresenter<StockUpPhotoContract.View>
        implements StockUpPhotoContract.Presenter {

    private StockUpPhotoContract.View mView;

    private Context mContext;

    public StockUpPhotoPresenter(StockUpPhotoContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void upPhoto(StockOrderBean stockOrderBean, List<String> photoList) {
        // The stock and order IDs come from the bean, the remark goes through judgmentTxtValue,
        // and the photo paths are joined into a single string by list2String; nothing is checked
        // before sending.
        addSubscribe(RetrofitUtil.init().create(StockService.class)
                .upPhotoByStock(stockOrderBean.getStockId(),
                        stockOrderBean.getOrderId(),
                        CommonUtil.judgmentTxtValue(stockOrderBean.getStockRemark()),
                        CommonUtil.list2String(photoList))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // A toast confirms the upload before finishThis closes the screen.
                        ToastUtil.showToast("上传成功！");

                        mView.finishThis();
                    }

                    // Failure handling is left entirely to BaseObserver, and the screen stays open
                    // so the user can try again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
