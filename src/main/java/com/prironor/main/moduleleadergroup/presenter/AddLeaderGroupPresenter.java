/*
 * Drives the add-group screen with two requests. One loads the employees who can be picked and
 * hands them to the view. The other posts the group the view assembles and then tells the view it
 * succeeded. Both build the service through RetrofitUtil, apply the shared rxHttp transformer,
 * subscribe with a BaseObserver given the view, and register the result with BasePresenter's
 * addSubscribe.
 */
package com.prironor.main.moduleleadergroup.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduleleadergroup.api.LeaderGroupService;
import com.prironor.main.moduleleadergroup.contract.AddLeaderGroupContract;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupVo;

import java.util.List;

public class AddLeaderGroupPresenter extends BasePresenter<AddLeaderGroupContract.View> implements AddLeaderGroupContract.Presenter {

    /**
     * The view passed to the constructor; both callbacks use this field.
     */
    private AddLeaderGroupContract.View mView;

    public AddLeaderGroupPresenter(AddLeaderGroupContract.View view) {
        mView = view;
    }

    @Override
    public void selectLoaderEmployeeList() {
        addSubscribe(RetrofitUtil.init()
                .create(LeaderGroupService.class)
                .selectLoaderEmployeeList("")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<LeaderGroupVo.User>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<LeaderGroupVo.User>> listBaseResponse) {
                        // The rows payload replaces whatever the view was showing.
                        mView.setUserList(listBaseResponse.getRows());
                    }
                })
        );
    }

    @Override
    public void addLoaderGroup() {
        addSubscribe(RetrofitUtil.init()
                .create(LeaderGroupService.class)
                .addLoaderGroup(mView.getLeaderGroupVo())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        mView.success();
                    }
                })
        );
    }
}
