/*
 * Manages the list of customer item descriptions through OrderService. It loads the whole list
 * with a query built from the view, adds an entry from either a bare name or a fuller
 * add-parameter object, and deletes an entry by id. Each call creates the service through
 * RetrofitUtil, composes the observable with the two RxObservableUtil transformers, subscribes a
 * BaseObserver bound to the view, and hands the Disposable to addSubscribe. Results reach the
 * screen only through view callbacks: the list display after a load, refreshDate plus
 * clearItemDesc after an add, and removeItem after a delete.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.ItemDescManageContract;
import com.prironor.main.moduleorder.entity.bean.PreCustomerItem;
import com.prironor.main.moduleorder.ui.dialog.ItemDescAddParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ItemDescManagePresenter extends BasePresenter<ItemDescManageContract.View> implements ItemDescManageContract.Presenter {

    private ItemDescManageContract.View mView;
    private Context mContext;
    public ItemDescManagePresenter(ItemDescManageContract.View view) {
        mView = view;
        mContext = view.getContext();
    }
    @Override
    public void getPreCustomerItemAll() {
        Map<String, String> map;
        try {
             // The view's query parameter object is flattened into a string map. If that throws, a
             // toast is shown and the method returns before any dialog or request exists, so there
             // is nothing to close.
             map = ConvertMapUtils.objectToMap(mView.getItemDescQueryParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }

        // This progress dialog is opened before the request and dismissed in onNext once the list
        // arrives.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .selectPreCustItemAll(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PreCustomerItem>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<PreCustomerItem>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // The response's total is passed alongside the rows, so the view gets the
                        // server's count as well as the rows themselves.
                        mView.showItemDescList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first, then the exception message
                        // is shown as a toast.
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void addPreCustomerItem(String itemDescName) {
        // A null or empty name returns without any toast. This overload sends the other two add
        // arguments as empty strings, so it supplies only a name.
        if(TextUtils.isEmpty(itemDescName)){
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .addPreCustItem(itemDescName, "", "")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast("添加成功！");
                        // After a successful add, the list is reloaded first and then the input is
                        // cleared.
                        mView.refreshDate();
                        mView.clearItemDesc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void addPreCustomerItem() {
        ItemDescAddParam largeQueryParam = mView.getItemDescAddParam();
        // checkItemDescInfo requires only the name and the package. getItemDescNo is sent
        // unchecked.
        if(!checkItemDescInfo(largeQueryParam)){
            return;
        }

        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .addPreCustItem(largeQueryParam.getItemDescName(),
                            largeQueryParam.getItemPkg(), largeQueryParam.getItemDescNo())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast("添加成功！");
                        mView.refreshDate();
                        mView.clearItemDesc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void deleteItemDesc(String itemDescId, int position) {
        // itemDescId is not checked here. The captured position is used only in onNext, so the row
        // is removed locally only after the server reports success.
        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .deletePreCustItem(itemDescId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> orderAddRouteBeanBaseResponse) {
                        ToastUtil.showToast("删除成功！");
                        mView.removeItem(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Checks the name before the package and stops at the first failure, so at most one toast
     * appears. For example, name "Box" with an empty package shows the package toast and returns
     * false.
     */
    private boolean checkItemDescInfo(ItemDescAddParam itemDesc) {
        if (TextUtils.isEmpty(itemDesc.getItemDescName())) {
            ToastUtil.showToast("请输入货物名称！");
            return false;
        } else if (TextUtils.isEmpty(itemDesc.getItemPkg())) {
            ToastUtil.showToast("请选择货物包装");
            return false;
        }
        return true;
    }
}
