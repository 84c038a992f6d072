/*
 * Each method reads its input from the view, makes one OrderService call through RetrofitUtil and
 * runs it through the shared scheduler and response-result transformers. Each method then
 * registers the resulting Disposable with addSubscribe. The list query stamps a module name taken
 * from the permission cache before it flattens the query object into a string map. Cancel and
 * audit open a progress dialog, and on success they show the server message, ask the view to
 * reload and close the dialog. If a parameter map cannot be built, a toast is shown and no request
 * is sent.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.list;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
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
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.OrderModifyListBean;
import com.prironor.main.moduleorder.entity.param.OrderQueryModifyListParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 改单申请列表的网络访问及逻辑处理
 */
public class OrderModifyApplyListPresenter extends BasePresenter<OrderModifyApplyListContract.View> implements OrderModifyApplyListContract.Presenter {

    /**
     * Set once in the constructor; every method and callback in this class reaches the screen
     * through this field.
     */
    private OrderModifyApplyListContract.View mView;

    public OrderModifyApplyListPresenter(OrderModifyApplyListContract.View view) {
        mView = view;
    }


    @Override
    public void getOrderModifyApplyList() {
        Map<String, String> param;
        try {
            OrderQueryModifyListParam orderQueryModifyListParam = mView.getOrderQueryModifyListParam();
            PermissionAccess mPermissionAccess = new PermissionAccess(X.app());
            // The module is the name of the permission entry for ORDER_EDIT_APPLY. Any exception
            // thrown here or by the map conversion lands in the catch below, so the query is
            // skipped with a toast.
            orderQueryModifyListParam.setModule(mPermissionAccess.getPermissionByCode(
                    MenuPressionStatus.ORDER_EDIT_APPLY.toString()).getName());
            // The server receives the query as flat string key/value pairs built from the
            // parameter object's fields.
            param = ConvertMapUtils.objectToMap(orderQueryModifyListParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .queryOrderModifyList(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderModifyListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderModifyListBean>> response) {
                        // A null rows list keeps whatever the view shows and only toasts; an empty
                        // non-null list still reaches the view, together with the total.
                        if (response.getRows() == null) {
                            ToastUtil.showToast("暂无运单数据");
                            return;
                        }
                        mView.setOrderModifyListData(response.getRows(), response.getTotal());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void revertApply(String applyId) {
        // Casts the view to Context, so this presenter only works when its view is a Context such
        // as an Activity.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .cancelOrderEditApply(applyId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The toast shows the server's message rather than fixed text.
                        ToastUtil.showToast(response.getMsg());
                        // Asks the view to reload, so the cancelled request's new state comes from
                        // the server.
                        mView.refreshListData();
                        DialogUtil.dismissDialog();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void auditOrderEditApply() {
        Map<String, String> param;
        try {
            // The map is built before the progress dialog opens, so a conversion failure returns
            // without leaving a dialog on screen.
            param = ConvertMapUtils.objectToMap(mView.getOrderModifyApplyApproveParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .auditOrderEditApply(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // After a successful audit the view reloads the list, the same as after a
                        // cancel.
                        mView.refreshListData();
                        DialogUtil.dismissDialog();
                    }
                });
        addSubscribe(disposable);
    }
}
