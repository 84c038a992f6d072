/*
 * Loads, revokes and audits one order-modification application through OrderService, built by
 * RetrofitUtil and run as RxJava observables whose subscriptions go to addSubscribe. Each call
 * opens a progress dialog using the view cast to Context, so the view must be a Context, and
 * closes it in onNext. The audit body is the view's request object turned into a map. After a
 * successful revoke or audit, the server's message is shown and finishThis closes the screen. The
 * four status codes are public, so the list screen writes them into its own audit request.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.detail;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.OrderModifyDetailBean;

import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class OrderModifyDetailPresenter extends BasePresenter<OrderModifyDetailContract.View> implements OrderModifyDetailContract.Presenter {

    /**
     * Compared with equals against the status strings in the beans, and written into audit
     * requests by the reject and pass buttons.
     */
    public static final String ALREADY_APPROVE = "18101";//已申请
    public static final String REVERT_APPROVE = "18102";//已撤销
    public static final String PASS_APPROVE = "18103";//审核通过
    public static final String REJECT_APPROVE = "18104";//驳回申请

    /**
     * Held in a field of its own and used for every callback and dialog.
     */
    OrderModifyDetailContract.View mView;

    public OrderModifyDetailPresenter(OrderModifyDetailContract.View view) {
        mView = view;
    }

    /**
     * 根据改单申请获取改单申请详情
     *
     * @param editId 改单申请ID
     */
    @Override
    public void getOrderModifyDetail(String editId) {
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .selectOrderEditApplyByEditId(editId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<OrderModifyDetailBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderModifyDetailBean> response) {
                        DialogUtil.dismissDialog();
                        // getRows carries the single detail bean, which goes straight to the view.
                        OrderModifyDetailPresenter.this.mView.showOrderModifyDetailData(response.getRows());
                    }
                }));
    }

    /**
     * 撤销改单申请
     *
     * @param editId 改单申请ID
     */
    @Override
    public void revertApply(String editId) {
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        addSubscribe(RetrofitUtil.init()
                .create(OrderService.class)
                .cancelOrderEditApply(editId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The message shown is the one returned by the server.
                        ToastUtil.showToast(response.getMsg());
                        DialogUtil.dismissDialog();
                        OrderModifyDetailPresenter.this.mView.finishThis();
                    }
                }));
    }

    /**
     * 审核改单申请
     */
    @Override
    public void auditOrderEditApply() {
        Map map;
        try {
            // If the request cannot be turned into a map, a toast is shown and the method returns
            // before any dialog opens, so nothing is sent and no dialog is left open.
            map = ConvertMapUtils.objectToMap(mView.getOrderModifyApplyApproveParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(OrderService.class)
                .auditOrderEditApply(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        DialogUtil.dismissDialog();
                        OrderModifyDetailPresenter.this.mView.finishThis();
                    }
                }));
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderEditStatus {
    }
}
