/*
 * Backs the group-list screen with two requests: one fetches the groups for the current employee,
 * the other deletes one group. Each builds the service through RetrofitUtil, applies rxHttp,
 * subscribes with a BaseObserver bound to the view, and registers with addSubscribe. The delete
 * callback returns the same bean to the view, so the view can remove that exact instance.
 */
package com.prironor.main.moduleleadergroup.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduleleadergroup.api.LeaderGroupService;
import com.prironor.main.moduleleadergroup.contract.LeaderGroupContract;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupBean;

import java.util.List;

public class LeaderGroupPresenter extends BasePresenter<LeaderGroupContract.View> implements LeaderGroupContract.Presenter {

    private LeaderGroupContract.View mView;

    public LeaderGroupPresenter(LeaderGroupContract.View view) {
        mView = view;
    }

    @Override
    public void selectLoaderGroupList() {
        addSubscribe(RetrofitUtil.init()
                .create(LeaderGroupService.class)
                .selectLoaderGroupList(mView.getEmpId())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<LeaderGroupBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<LeaderGroupBean>> listBaseResponse) {
                        mView.setUserBeanList(listBaseResponse.getRows());
                    }
                })
        );
    }

    @Override
    public void deleteLoaderGroup(final LeaderGroupBean leaderGroupBean) {
        addSubscribe(RetrofitUtil.init()
                .create(LeaderGroupService.class)
                .deleteLoaderGroup(leaderGroupBean.getLoaderGroupId())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> stringBaseResponse) {
                        mView.success(leaderGroupBean);
                    }
                })
        );
    }
}
