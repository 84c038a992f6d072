/*
 * Submits transfer sign-offs taken from the view, either one at a time or as a batch. sign reads
 * the view's AddSignOrderParam and turns it into a map with ConvertMapUtils. signGroup serializes
 * the view's list of records into a single JSON string with GsonUtil. Both send the request
 * through TransferSettleService with the same scheduler and response-handling transformers, and
 * both tell the view afterSignOption once the request succeeds.
 */
package com.prironor.main.moduletransfersettle.presenter;

import android.util.Log;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.moduletransfersettle.apis.TransferSettleService;
import com.prironor.main.moduletransfersettle.contract.TransferSettleOrderBarContract;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TransferSettleOrderBarPresenter extends BasePresenter<TransferSettleOrderBarContract.View> implements TransferSettleOrderBarContract.Presenter {

    TransferSettleOrderBarContract.View mView;

    public TransferSettleOrderBarPresenter(TransferSettleOrderBarContract.View view) {
        this.mView = view;
    }

    @Override
    public void sign() throws Exception {
        Map map = ConvertMapUtils.objectToMap(mView.getAddSignOrderParam());
        Log.e("TAG", "map-------" + map.toString());
        // rxSchedulerHelper is applied before handleResponseResult. onNext runs only for a
        // response that passes that handling.
        addSubscribe((Disposable) RetrofitUtil.init().create(TransferSettleService.class)
                .addSign(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView){
                    @Override
                    public void onNext(BaseResponse<Object> data) {
                        mView.afterSignOption();
                    }
                }));
    }

    @Override
    public void signGroup() {
        // The whole list travels as one JSON string in a single batchAddSign call, not as one call
        // per order.
        String gson = GsonUtil.GsonString(mView.getListSignOrderParams());
        Log.e("TAG", "gson-----" + gson.toString());
        addSubscribe(RetrofitUtil.init().create(TransferSettleService.class)
                .batchAddSign(gson)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView){
                    @Override
                    public void onNext(BaseResponse<Object> data) {
                        // The same callback as the single sign path, so the view treats a finished
                        // batch the same way as a single sign-off.
                        mView.afterSignOption();
                    }
                }));
    }
}
