/*
 * Handles reprinting an order. getOrderDtlList fetches the order's detail rows and shows their bar
 * numbers. sortOrderBarNoList moves bar numbers matching a typed three-character suffix to the
 * front. print validates the label range, builds a PrintBean marked as a reprint from the view's
 * checkboxes and label selection, and passes it to a new PrintSpooler under a progress dialog.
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
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderReprintContract;
import com.prironor.main.moduleorder.entity.bean.OrderDtlBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OrderReprintPresenter extends BasePresenter<OrderReprintContract.View> implements OrderReprintContract.Presenter{


    private OrderReprintContract.View mView;
    private Context mContext;

    public OrderReprintPresenter(OrderReprintContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void getOrderDtlList(String orderNo) {
        Disposable disposable = RetrofitUtil.init().create(OrderService.class)
                .selectOrderDtlByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderDtlBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderDtlBean>> listBaseResponse) {
                        // Each detail row contributes its bar number in server order. The list is
                        // sized to the row count.
                        List<String> lableListNo = new ArrayList<>(listBaseResponse.getRows().size());
                        for(OrderDtlBean orderDtlBean : listBaseResponse.getRows()){
                            lableListNo.add(orderDtlBean.getOrderBarNo());
                        }
                        mView.showOrderBarNoList(lableListNo);
                    }


                });
        addSubscribe(disposable);
    }

    @Override
    public void print(String orderNo) {
        if(TextUtils.isEmpty(orderNo)){
            ToastUtil.showToast("运单ID为空");
            return;
        }

        // Checks that start ≤ end ≤ total quantity. For example, start 2, end 5, total 4 passes
        // this check but fails the next one.
        if(mView.lableStartIndex() > mView.lableEndIndex()){
            ToastUtil.showToast("开始件数不能大于结束件数");
            return;
        }

        if(mView.lableEndIndex() > mView.getTotalQty()){
            ToastUtil.showToast("结束件数不能大于运单总件数");
            return;
        }

        PrintSpooler printSpooler = new PrintSpooler();
        PrintBean printBean = new PrintBean();
        printBean.setReprint(true);
        printBean.setOrderId(orderNo);
        printBean.setPrintCustomer(mView.isSelectCustomer());
        printBean.setPrintSutb(mView.isSelectStub());
        printBean.setPrintHdLabel(mView.isSelectHdLabel());
        printBean.setPrintHdReturnLabel(mView.isSelectHdReturnLabel());
        // Explicitly selected bar numbers take precedence. If any are selected, label printing is
        // on and the start/end range is not set. If none are selected, labels print only when the
        // start index is above 0, using the start..end range, for example 1..3.
        List<String> orderBarNoList = mView.getSelectOrderBarNoList();
        printBean.setOrderBarNoList(orderBarNoList);
        printBean.setPrintLabel(orderBarNoList.size() > 0);
        if(orderBarNoList.size() == 0){
            printBean.setPrintLabel(mView.lableStartIndex() > 0);
            printBean.setStartLabel(mView.lableStartIndex());
            printBean.setEndLabel(mView.lableEndIndex());
        }

        // Nothing selected to print
        if(!mView.isSelectCustomer() && !mView.isSelectStub() && !mView.isSelectHdLabel()
                && !mView.isSelectHdReturnLabel() && orderBarNoList.size() <= 0
                && mView.lableStartIndex() <= 0){
            // Returns without a toast or dialog; the PrintBean built above is dropped.
            return;
        }
        // The dialog is shown just before printSpooler.print and dismissed as soon as that call
        // returns.
        DialogUtil.createProgressDialog(mContext,
                "温馨提示", "正在打印...");

        printSpooler.print(printBean);

        DialogUtil.dismissDialog();
    }

    @Override
    public void sortOrderBarNoList(String lableNo, List<String> lableList) {
        if(TextUtils.isEmpty(lableNo)){
            return;
        }
        // Only a three-character suffix triggers reordering; any other length leaves the displayed
        // list as it is.
        if(lableNo.length() != 3){
            return;
        }
        // Move labels ending with the given suffix to the front
        List<String> newLableList = new ArrayList<>(lableList.size());
        // The loop walks the original list while editing the copy, so remove and insert do not
        // disturb the iteration. Each match is moved to index 0, so matches end up in reverse
        // order: with [A001, B123, C123] and "123", the result is [C123, B123, A001].
        newLableList.addAll(lableList);
        for (String lable : lableList){
            if(lable.endsWith(lableNo)){
                newLableList.remove(lable);
                newLableList.add(0, lable);
            }
        }
        mView.showOrderBarNoList(newLableList);
    }
}
