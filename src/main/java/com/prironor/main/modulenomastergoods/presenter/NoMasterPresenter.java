/*
 * Fetches three paged lists of unowned goods: those still to be claimed, those claimed by the
 * current user, and those the user reported. The three methods follow one pattern. Each reads the
 * NoMasterParam from the view and sets its module to the name of a permission entry looked up by a
 * menu code. It then flattens the param to a map, sends it, and passes rows and total to
 * showNoMasterList. Because all three share that one callback, the view cannot tell which query
 * filled the list. Only the menu code and service method differ.
 */
package com.prironor.main.modulenomastergoods.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulenomastergoods.apis.NoMasterGoodsService;
import com.prironor.main.modulenomastergoods.contract.NoMasterContract;
import com.prironor.main.modulenomastergoods.entity.NoMasterGoodsBean;
import com.prironor.main.modulenomastergoods.entity.param.NoMasterParam;

import java.util.List;
import java.util.Map;

/**
 * Only the menu code passed to PermissionAccess and the service endpoint change between the three
 * list methods.
 */
public class NoMasterPresenter extends BasePresenter<NoMasterContract.View> implements NoMasterContract.Presenter {

    private NoMasterContract.View mView;
    /**
     * Stored from the view at construction; none of the methods here reads it.
     */
    private Context mContext;

    public NoMasterPresenter(NoMasterContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void getToClaimedList() {
        NoMasterParam param = mView.getNoMasterParam();
        Map<String, String> paramMap;
        try {
            // The module name comes from the permission cache entry for the "to be claimed" menu
            // code. The lookup sits inside the try block, so a failure there is handled like a
            // conversion failure. If getPermissionByCode returns null, getName throws
            // NullPointerException; that goes to the catch, a toast is shown and no request is
            // sent. The param object from the view is changed in place.
            param.setModule(new PermissionAccess(X.app()).getPermissionByCode(MenuPressionStatus.NO_MASTER_GOODS_CLAIMED.toString()).getName());
            // Conversion runs after setModule so the module field is part of the request map.
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return ;
        }

        addSubscribe(RetrofitUtil.init().create(NoMasterGoodsService.class).getToClaimedList(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<NoMasterGoodsBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<NoMasterGoodsBean>> response) {
                        // Total is passed along with the page rows, so the view can work out
                        // paging from the server count.
                        mView.showNoMasterList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to BaseObserver; error handling is whatever the base
                        // observer does.
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getMyClaimedList() {
        NoMasterParam param = mView.getNoMasterParam();
        Map<String, String> paramMap;
        try {
            // Same steps as getToClaimedList, but the module comes from the "my claimed" menu
            // code.
            param.setModule(new PermissionAccess(X.app()).getPermissionByCode(MenuPressionStatus.NO_MASTER_GOODS_MY_CLAIMED.toString()).getName());
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return ;
        }

        // Posts to the my-claimed endpoint, with the same transformer chain and result callback as
        // the other lists.
        addSubscribe(RetrofitUtil.init().create(NoMasterGoodsService.class).getMyClaimedList(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<NoMasterGoodsBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<NoMasterGoodsBean>> response) {
                        mView.showNoMasterList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getMyReportList() {
        NoMasterParam param = mView.getNoMasterParam();
        Map<String, String> paramMap;
        try {
            // Uses the report menu code to set the module for the user's own reports.
            param.setModule(new PermissionAccess(X.app()).getPermissionByCode(MenuPressionStatus.NO_MASTER_GOODS_REPORT.toString()).getName());
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return ;
        }

        // Posts to the my-report endpoint; rows and total go to the same showNoMasterList
        // callback.
        addSubscribe(RetrofitUtil.init().create(NoMasterGoodsService.class)
            .getMyReportList(paramMap)
            .compose(RxObservableUtil.rxSchedulerHelper())
            .compose(RxObservableUtil.handleResponseResult())
            .subscribeWith(new BaseObserver<BaseResponse<List<NoMasterGoodsBean>>>(mView) {
                @Override
                public void onNext(BaseResponse<List<NoMasterGoodsBean>> response) {
                    mView.showNoMasterList(response.getRows(), response.getTotal());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            }));

    }
}
