/*
 * Loads one group for the member screen. The group id comes from the view, the group is fetched,
 * and only its member list is passed back. The request uses the same RetrofitUtil, rxHttp and
 * BaseObserver chain as the other presenters and is registered with addSubscribe.
 */
package com.prironor.main.moduleleadergroup.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduleleadergroup.api.LeaderGroupService;
import com.prironor.main.moduleleadergroup.contract.GroupMemberContract;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupVo;

public class GroupMemberPresenter extends BasePresenter<GroupMemberContract.View> implements GroupMemberContract.Presenter {

    private GroupMemberContract.View mView;

    public GroupMemberPresenter(GroupMemberContract.View view) {
        mView = view;
    }

    @Override
    public void selectLoaderGroup() {
        addSubscribe(RetrofitUtil.init()
                .create(LeaderGroupService.class)
                .selectLoaderGroup(mView.getLeaderId())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<LeaderGroupVo>>(mView) {
                    @Override
                    public void onNext(BaseResponse<LeaderGroupVo> stringBaseResponse) {
                               // The rows hold a single LeaderGroupVo; only its detail list of
                               // users reaches the view.
                               mView.setUserList(stringBaseResponse.getRows().getLoaderGroupDtlList()) ;
                    }
                })
        );
    }
}
