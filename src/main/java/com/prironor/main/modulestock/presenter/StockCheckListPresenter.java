/*
 * Drives the stock check list screen: it queries checks, finishes or deletes one, creates a new
 * one, and loads the company and reservoir-area choices. Each method builds a Retrofit call
 * through RetrofitUtil, applies the shared scheduler and response-result transformers, subscribes
 * a BaseObserver tied to the view and passes the Disposable to addSubscribe. Actions that open a
 * progress dialog close it in onNext. They then hand rows to the view, ask it to refresh through
 * refreshDate, or, for both create variants, open StockCheckScanActivity with the new check
 * header. The two lookup loads show no dialog.
 */
package com.prironor.main.modulestock.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.ReservoirAreaBean;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.StockCheckListContract;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.param.StockCheckHdr;
import com.prironor.main.modulestock.entity.param.StockCheckListParam;
import com.prironor.main.modulestock.entity.param.StockCreateParam;
import com.prironor.main.modulestock.ui.StockCheckScanActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StockCheckListPresenter extends BasePresenter<StockCheckListContract.View>
        implements StockCheckListContract.Presenter {
    private StockCheckListContract.View mView;
    private Context mContext;

    public StockCheckListPresenter(StockCheckListContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    @Override
    public void getStockCheckList() {
        StockCheckListParam param = mView.getStockCheckListParam();
        // A stock type is required; without one, a toast is shown and no dialog or request is
        // started.
        if (TextUtils.isEmpty(param.getStockType())) {
            ToastUtil.showToast("盘点类型为空");
            return;
        }
        // This is set just before conversion, so whatever module the view put in the param is
        // replaced by this fixed value.
        param.setModule("stockCheckHdr");
        Map<String, String> params = null;
        // If conversion throws, only the trace is printed, and the null params map is still sent
        // to selectStockCheckList.
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable subscribe = RetrofitUtil.init().create(StockService.class)
                .selectStockCheckList(params)
                .compose(RxObservableUtil.<BaseResponse<List<StockCheckBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<StockCheckBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockCheckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<StockCheckBean>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // Unlike the report presenters, this passes getTotal rather than
                        // getTotalInfo alongside the rows.
                        StockCheckListPresenter.this.mView.showStockCheckList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }
                });
        addSubscribe(subscribe);
    }

    @Override
    public void stockFinish(StockCheckBean stockData) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在结束盘点...");
        Disposable subscribe = RetrofitUtil.init().create(StockService.class)
                .finishStockCheck(stockData.getStockId())
                .compose(RxObservableUtil.<BaseResponse<List<StockCheckBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<StockCheckBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockCheckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<StockCheckBean>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // The response body is ignored; the view is told to refresh rather than
                        // given the returned rows.
                        StockCheckListPresenter.this.mView.refreshDate();
                    }
                });
        addSubscribe(subscribe);
    }

    @Override
    public void createStockCheck(StockCreateParam param) {
        Map<String, String> params = null;
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在创建盘点...");
        Disposable subscribe = RetrofitUtil.init().create(StockService.class)
                .addStockCheck(params)
                .compose(RxObservableUtil.<BaseResponse<StockCheckHdr>>rxSchedulerHelper())
                .compose(RxObservableUtil.<StockCheckHdr>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<StockCheckHdr>>(mView) {
                    @Override
                    public void onNext(BaseResponse<StockCheckHdr> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        Intent intent = new Intent(StockCheckListPresenter.this.mContext, StockCheckScanActivity.class);
                        Bundle bundle = new Bundle();
                        // The StockCheckBean is taken out of the StockCheckHdr in rows and stored
                        // under StockCheckBean's full class name, so StockCheckScanActivity must
                        // read the extra with that same key.
                        bundle.putSerializable(StockCheckBean.class.getName(), listBaseResponse.getRows().getStockCheckHdr());
                        intent.putExtras(bundle);
                        StockCheckListPresenter.this.mContext.startActivity(intent);
                    }
                });
        addSubscribe(subscribe);
    }

    @Override
    public void createStockCheck(String stockType) {
        if (TextUtils.isEmpty(stockType)) {
            ToastUtil.showToast("盘点类型不可为空");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在创建盘点...");
        Disposable subscribe = RetrofitUtil.init().create(StockService.class)
                .addStockCheck(stockType, MobileUtil.getIemiNo(mContext))
                .compose(RxObservableUtil.<BaseResponse<StockCheckHdr>>rxSchedulerHelper())
                .compose(RxObservableUtil.<StockCheckHdr>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<StockCheckHdr>>(mView) {
                    @Override
                    public void onNext(BaseResponse<StockCheckHdr> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        Intent intent = new Intent(StockCheckListPresenter.this.mContext, StockCheckScanActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(StockCheckBean.class.getName(), listBaseResponse.getRows().getStockCheckHdr());
                        intent.putExtras(bundle);
                        StockCheckListPresenter.this.mContext.startActivity(intent);
                    }
                });
        addSubscribe(subscribe);
    }

    @Override
    public void selectAllCompany() {
        Disposable subscribe = RetrofitUtil.init().create(CommonService.class)
                .selectAllCompany()
                .compose(RxObservableUtil.<BaseResponse<List<CompanyBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<CompanyBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<CompanyBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CompanyBean>> listBaseResponse) {
                        StockCheckListPresenter.this.mView.setCompanyBeans(listBaseResponse.getRows());
                    }
                });
        addSubscribe(subscribe);
    }

    @Override
    public void selectReservoirArea() {
        Disposable subscribe = RetrofitUtil.init().create(CommonService.class)
                .selectAllLineCode()
                .compose(RxObservableUtil.<BaseResponse<List<String>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<String>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<String>> listBaseResponse) {
                        // selectAllLineCode returns plain strings. Each one is wrapped in a
                        // ReservoirAreaBean with only its name set, in the same order, so an empty
                        // list gives an empty bean list.
                        List<String> rows = listBaseResponse.getRows();
                        List<ReservoirAreaBean> beans = new ArrayList<>();
                        for (String str : rows) {
                            ReservoirAreaBean reservoirAreaBean = new ReservoirAreaBean();
                            reservoirAreaBean.setReservoirAreaName(str);
                            beans.add(reservoirAreaBean);
                        }
                        StockCheckListPresenter.this.mView.setReservoirAreaBeans(beans);
                    }
                });
        addSubscribe(subscribe);
    }

    @Override
    public void stockDelete(StockCheckBean stockData) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在删除...");
        Disposable subscribe = RetrofitUtil.init().create(StockService.class)
                .deleteStockCheck(stockData.getStockId())
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        StockCheckListPresenter.this.mView.refreshDate();
                    }
                });
        addSubscribe(subscribe);
    }
}
