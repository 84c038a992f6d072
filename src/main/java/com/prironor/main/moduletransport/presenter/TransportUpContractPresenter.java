/*
 * Uploads a contract image for a transport task and closes the view when the server accepts it.
 * upContract builds a Retrofit call, applies the shared scheduler and response-check transformers,
 * and reports the outcome through a BaseObserver tied to the view.
 */
package com.prironor.main.moduletransport.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduletransport.api.TransportService;
import com.prironor.main.moduletransport.contract.TransportUpContractContract;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * @desc: 配载业务-上传合同
 */
public class TransportUpContractPresenter extends BasePresenter<TransportUpContractContract.View>
        implements TransportUpContractContract.Presenter {
    private Context mContext;
    /**
     * Held separately from the BasePresenter type parameter so the success callback can call
     * finishThis directly.
     */
    private TransportUpContractContract.View mView;

    public TransportUpContractPresenter(TransportUpContractContract.View view) {
        this.mView = view;
        // Context is taken from the view once at construction, so the view must be able to supply
        // it before the presenter exists.
        this.mContext = view.getContext();
    }

    @Override
    public void upContract(String transportId, List<String> picPathList) {
        // Only the first path of picPathList is sent, so the list must hold at least one entry;
        // any further paths are ignored.
        Disposable disposable = RetrofitUtil.init().create(TransportService.class)
                .upTransportContract(transportId, picPathList.get(0))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast("上传成功！");
                        // The view is closed only after a successful response, which is why the
                        // toast comes first.
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
        // Registering the disposable with BasePresenter ties the request's lifetime to the
        // presenter.
        addSubscribe(disposable);
    }
}
