/*
 * Sends an exception report and loads the lists and order data that the report screen needs,
 * passing each result back to the view. addOrderError takes the form from the view and checks its
 * photo count. It then turns the form into a map, posts it, and closes the screen on success. The
 * two dictionary calls prepend a placeholder entry before handing the list over. The order header
 * and detail calls pass rows through unchanged. Every request is registered through addSubscribe,
 * and each BaseObserver is given the view.
 */
package com.prironor.main.modulebase.transferexception;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.api.ExceptionService;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.DictionaryRefBean;
import com.prironor.main.modulebase.entity.bean.OrderDtlInfo;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BaseExceptionPresenter extends BaseScanPresenter<BaseExceptionContract.View> implements BaseExceptionContract.Presenter {

    BaseExceptionContract.View mView;

    public BaseExceptionPresenter(BaseExceptionContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanManager, scanReceiver);
        mView = view;
    }

    @Override
    public void addOrderError() {
        AddOrderErrorParam addOrderErrorParam = mView.getAddOrderErrorParam();
        // Invalid input stops here, before any request is built, and the check has already shown
        // its own toast.
        if (!checkErrorParam(addOrderErrorParam)) return;

        // If conversion throws, the stack trace is printed and map stays null, and that null is
        // still passed to addOrderError below.
        Map map = null;
        try {
            map = ConvertMapUtils.objectToMap(addOrderErrorParam);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The raw Map makes the call chain raw, which erases the type that subscribeWith returns.
        // The result is therefore cast back to Disposable for addSubscribe.
        addSubscribe((Disposable) RetrofitUtil.init().create(CommonService.class)
                .addOrderError(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // The success path shows the server message and then closes the screen.
                        // The error path is left to BaseObserver.
                        BaseExceptionPresenter.this.mView.finishThis();
                    }
                }));
    }

    private boolean checkErrorParam(AddOrderErrorParam param) {
        // Only a positive required count is enforced. Example: 3 required and 2 uploaded fails
        // with a toast, 3 and 3 passes, and a required count of 0 never blocks.
        if (param.getErrorImageCount() > 0 && param.getErrorImageCount() > param.getErrorImageUpCount()) {
            ToastUtil.showToast("该异常类型至少上传" + param.getErrorImageCount() + "张图片！");
            return false;
        }
        return true;
    }

    @Override
    public void getExceptionType(String dictionaryType1) {
        // This request and the sub-type request use the single rxHttp transformer. The order
        // lookups instead chain rxSchedulerHelper and handleResponseResult.
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectDictionaryAllByTypeCode(dictionaryType1)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> response) {
                        List<DictionaryBean> exceptionTypeList = response.getRows();
                        DictionaryBean dictionaryBean = new DictionaryBean();
                        dictionaryBean.setDictionaryName("请选择");
                        dictionaryBean.setDictionaryCode("");
                        // The returned rows must be a list that supports insertion. The
                        // placeholder with an empty code at index 0 gives the first entry a
                        // "nothing chosen" meaning.
                        exceptionTypeList.add(0, dictionaryBean);
                        BaseExceptionPresenter.this.mView.setExceptionTypeData(exceptionTypeList);
                    }
                }));
    }

    @Override
    public void selectDictionaryAllByRefData1(String dictionaryRefData1) {
        // A null or empty parent code sends no request, so the sub-type list the view already
        // holds stays as it is.
        if (TextUtils.isEmpty(dictionaryRefData1)) return;
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectDictionaryAllByRefData1(dictionaryRefData1)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryRefBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryRefBean>> response) {
                        List<DictionaryRefBean> exceptionTypeList = response.getRows();
                        DictionaryRefBean refBean = new DictionaryRefBean();
                        refBean.setDictionaryName("请选择");
                        refBean.setDictionaryCode("");
                        // This is the same placeholder rule as the type list, so index 0 of the
                        // sub-types is never a real entry.
                        exceptionTypeList.add(0, refBean);
                        BaseExceptionPresenter.this.mView.setExceptionSubTypeData(exceptionTypeList);
                    }
                }));
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        addSubscribe(RetrofitUtil.init().create(ExceptionService.class)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderInfo>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderInfo> response) {
                        // rows holds a single OrderInfo here rather than a list.
                        BaseExceptionPresenter.this.mView.showOrderInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void getOrderDtlList(String orderNo) {
        addSubscribe(RetrofitUtil.init().create(ExceptionService.class)
                .selectOrderDtlByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderDtlInfo>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderDtlInfo>> response) {
                        BaseExceptionPresenter.this.mView.showOrderBarNoList(response.getRows());
                    }
                }));
    }

}
