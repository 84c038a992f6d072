/*
 * Loads the sub-order bar numbers for one arrival sign item. The item comes from the view, its
 * fields are turned into a request map, and the returned rows go back to the view for display.
 * Scanner setup is left to the base scan presenter, which gets the view's context, the scan
 * manager and the receiver.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.SignOrderBarNoContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;

import java.util.List;
import java.util.Map;

/**
 * 到达签收子单明细
 */
public class SignOrderBarNoPresenter extends BaseScanPresenter<SignOrderBarNoContract.View>
        implements SignOrderBarNoContract.Presenter {

    private SignOrderBarNoContract.View mView;

    public SignOrderBarNoPresenter(SignOrderBarNoContract.View view,
                                   ScanManager scanManager,
                                   BroadcastReceiver scanReceiver) {
        // The scan manager and receiver are handed to the base scan presenter, and the view's
        // context is taken from the view passed in.
        super(view.getContext(), scanManager, scanReceiver);
        this.mView = view;
    }

    @Override
    public void getSignOrderBarNoList() {
        ArriveSignItemBean signItem = mView.getArriveSignItem();

        Map<String, String> params;
        try {
            // If the item cannot be converted to a map, the user gets a toast and no request is
            // sent, so the view is left as it was.
            params = ConvertMapUtils.objectToMap(signItem);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询子单参数异常");
            return;
        }

        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .getSignOrderBarNoList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SignOrderBarNoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SignOrderBarNoBean>> response) {
                        // The rows are passed to the view unchanged. As in the other presenters,
                        // scheduling and result unwrapping are done by the RxObservableUtil
                        // transformers above.
                        mView.showSignOrderBarNoList(response.getRows());
                    }
                })
        );
    }
}
