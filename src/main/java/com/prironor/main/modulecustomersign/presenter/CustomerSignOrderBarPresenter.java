/*
 * Drives the combined-order sign-in screen: it loads orders by id, submits all pending sign-ins in
 * one batch and optionally prints the signed orders. The view supplies the order ids and the list
 * of AddSignOrderParam entries. Results return to the view through showSignOrderList and
 * finishThis. A failed batch sign goes to disposeException, which may offer an automatic transfer
 * whose argument is taken from the error message.
 */
package com.prironor.main.modulecustomersign.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.exception.ApiException;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulecustomersign.apis.CustomerSignService;
import com.prironor.main.modulecustomersign.contract.CustomerSignOrderBarContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

import java.util.ArrayList;
import java.util.List;

public class CustomerSignOrderBarPresenter extends BasePresenter<CustomerSignOrderBarContract.View> implements CustomerSignOrderBarContract.Presenter {

    private CustomerSignOrderBarContract.View mView;
    /**
     * Taken from the view once in the constructor; used for the progress dialogs.
     */
    private Context mContext;

    public CustomerSignOrderBarPresenter(CustomerSignOrderBarContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }


    @Override
    public void selectOrderHdrByIds(String orderIds) {
        // The progress dialog opens before the request and is closed in onNext once the order rows
        // arrive.
        DialogUtil.createProgressDialog(
                mContext, "温馨提示", "正在查询中...");
        addSubscribe(RetrofitUtil.init()
                .create(CustomerSignService.class)
                .selectOrderHdrByIds(orderIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SignOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SignOrderBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.showSignOrderList(response.getRows());
                    }
                })
        );
    }

    /**
     * 签收组合单
     *
     * @param isPrint 默认是否打印
     */
    @Override
    public void signGroup(final boolean isPrint) {
        // 获取所有未签收数据
        final List<AddSignOrderParam> addSignOrderParams = mView.getListSignOrderParams();
        // get(0) needs the list to hold at least one entry, and only that first entry's signinPic
        // is checked. When it is empty, the user is prompted for the signer's name and nothing is
        // sent.
        if (TextUtils.isEmpty(addSignOrderParams.get(0).getSigninPic())) {
            ToastUtil.showToast("请输入签收人姓名!");
            return;
        }
        // The whole list is sent as one JSON string, so every entry is signed by a single
        // batchAddSign call.
        final String gson = GsonUtil.GsonString(addSignOrderParams);
        Log.e("TAG", "gson-----" + gson.toString());
        DialogUtil.createProgressDialog(mContext, "温馨提示", "签收中。。。");
        addSubscribe(RetrofitUtil.init()
                .create(CustomerSignService.class)
                .batchAddSign(gson)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // On success the dialog closes and the screen finishes before any
                        // printing. The print job below still uses the addSignOrderParams list
                        // captured when signGroup started.
                        DialogUtil.dismissDialog();
                        mView.finishThis();
                        ToastUtil.showToast("签收成功");
                        // 如果打印则执行打印例程
                        if (isPrint) {
                            // list2String joins the order ids into the single orderId field, so
                            // printOrders prints them together.
                            List<String> orderIds = new ArrayList<>();
                            // Ids are collected in list order, e.g. two entries give [A1, B2]
                            // before list2String. The job is flagged as a delivery print, and its
                            // reprint flag keeps its default.
                            PrintBean printBean = new PrintBean();
                            for (AddSignOrderParam signOrderAddParam : addSignOrderParams) {
                                orderIds.add(signOrderAddParam.getOrderId());
                            }
                            printBean.setOrderId(CommonUtil.list2String(orderIds));
                            printBean.setPrintDelivery(true);
                            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印。。。");
                            // Uses the multi-order printOrders entry, matching the joined id
                            // field; the progress dialog closes as soon as the call returns.
                            new PrintSpooler().printOrders(printBean);
                            DialogUtil.dismissDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's two-argument onError runs first; then the progress
                        // dialog is closed and the error is checked for the transfer case.
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
                        disposeException(e);
                    }
                })
        );
    }

    /**
     * Decides what to show for a failed batch sign. A null error is ignored, and a
     * non-ApiException shows its message as a toast. An ApiException message is split on '#', and
     * with fewer than two parts the whole message is shown. With two or more parts and code 5040,
     * a dialog shows part one, and confirming sends part two to autoInsertAccountTransfer. For
     * example, the message "text#T9" shows "text" and sends "T9". With two parts and any other
     * code, nothing is shown from here.
     */
    private void disposeException(Throwable e) {
        if (e == null) {
            return;
        }
        if (e instanceof ApiException) {
            final String code = ((ApiException) e).getCode();
            final String[] split = e.getMessage().split("#");
            if (split.length < 2) {
                ToastUtil.showToast(e.getMessage());
                return;
            }
            if ("5040".equals(code)) {
                // 进行自动中转操作
                DialogUtil.createSecondDialog(
                        mView.getContext(),
                        split[0],
                        "确定",
                        "取消",
                        new DialogCallback() {
                            @Override
                            public void confirmClick(Dialog dialog) {
                                dialog.dismiss();
                                // The transfer request is registered through addSubscribe like the
                                // others; on success it shows the server message only when that
                                // message is non-empty.
                                addSubscribe(RetrofitUtil.init()
                                        .create(CommonService.class)
                                        .autoInsertAccountTransfer(split[1])
                                        .compose(RxObservableUtil.rxSchedulerHelper())
                                        .compose(RxObservableUtil.handleResponseResult())
                                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                                            @Override
                                            public void onNext(BaseResponse<Object> objectBaseResponse) {
                                                if (!TextUtils.isEmpty(objectBaseResponse.getMsg())) {
                                                    ToastUtil.showToast(objectBaseResponse.getMsg());
                                                }
                                            }
                                        })
                                );
                            }

                            @Override
                            public void cancelClick(Dialog dialog) {
                                // Cancel only closes the dialog; no transfer is requested.
                                dialog.dismiss();
                            }
                        });
            }
        } else {
            ToastUtil.showToast(e.getMessage());
        }

    }
}
