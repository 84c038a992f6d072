/*
 * Sends print records to the server and refreshes the locally stored print templates, each through
 * a Retrofit PrintService call run as an RxJava chain. batchAddPrintRecord flattens its parameter
 * into a form map and posts it. updatePrintTemplate and updatePrintTemplateNew fetch templates
 * from two different endpoints and replace the contents of the local PrintTemplateAccess table
 * with the converted rows. The Disposable of every subscription is handed to the base presenter's
 * addSubscribe.
 */
package com.prironor.main.moduleprint.presenter;

import com.google.gson.Gson;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.moduleprint.PrintService;
import com.prironor.main.moduleprint.contract.PrintTemplateContract;
import com.prironor.main.moduleprint.entity.bean.PrintTemplateBean;
import com.prironor.main.moduleprint.entity.param.BatchAddPrintRecordParam;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.BaseTemplate;
import com.prironor.main.moduleprint.template.utils.PrintTemplateUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * 打印模板Presenter
 */
public class PrintTemplatePresenter extends BasePresenter implements PrintTemplateContract.Presenter {

    @Override
    public void batchAddPrintRecord(BatchAddPrintRecordParam param) {
        // The whole parameter is logged as Gson JSON before conversion, so it appears in the log
        // even when the conversion below fails.
        LogUtils.i("batchAddPrintRecord" + new Gson().toJson(param));
        Map<String, String> map;
        try {
            // If objectToMap throws, the stack trace is printed and no request is sent; the caller
            // gets no other signal.
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        // Only delivery of the request matters here: onNext ignores the response body, so any
        // error handling comes from BaseObserver and the handleResponseResult transformer.
        Disposable disposable = printService.batchAddPrintRecord(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(null) {

                    @Override
                    public void onNext(BaseResponse<Object> value) {
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 更新本地打印模板
     */
    @Override
    public void updatePrintTemplate() {
        // The request covers only the seven fixed template IDs listed here, so templates outside
        // this array are not fetched.
        String[] printTemplateIds = new String[7];
        printTemplateIds[0] = "7BABDE7C6C174FCF89033747AF05F98G";
        printTemplateIds[1] = "7BABDE7C6C174FCF89033747AF05F98H";
        printTemplateIds[2] = "7BABDE7C6C174FCF89033747AF05F98I";
        printTemplateIds[3] = "7BABDE7C6C174FCF89033747AF05F98K";
        printTemplateIds[4] = "7BABDE7C6C174FCF89033747AF05F98L";
        printTemplateIds[5] = "7BABDE7C6C174FCF89033747AF05F98M";
        printTemplateIds[6] = "7BABDE7C6C174FCF89033747AF05F98O";

        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        // Unlike the other two calls, this chain sets Schedulers.io() directly rather than
        // composing an RxObservableUtil scheduler transformer.
        Disposable disposable = printService.selectPrintTemplateByIds(printTemplateIds)
                .subscribeOn(Schedulers.io())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PrintTemplateBean>>>(null) {

                    @Override
                    public void onNext(BaseResponse<List<PrintTemplateBean>> value) {
                        PrintTemplateAccess access = new PrintTemplateAccess(X.app(), true);
                        // The table is cleared before inserting, so after success it holds only
                        // the rows converted from this response rather than old rows plus new
                        // ones.
                        access.clearTable();
                        access.insert(PrintTemplateUtils.getPrintTemplateInfo(value.getRows()));
                    }

                });
        addSubscribe(disposable);
    }

    @Override
    public void updatePrintTemplateNew() {
        PrintService printService = RetrofitUtil.init().create(PrintService.class);
        // Reads the mobile print template configuration instead of fixed IDs; its rows are
        // BaseTemplate objects and are converted by mobileTempToPrintTemplate rather than
        // getPrintTemplateInfo.
        Disposable disposable = printService.selectSystemConfigMobilePrintTemplate()
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<BaseTemplate>>>(null) {

                    @Override
                    public void onNext(BaseResponse<List<BaseTemplate>> value) {
                        PrintTemplateAccess access = new PrintTemplateAccess(X.app(), true);
                        // This is the same clear-then-insert replacement as in
                        // updatePrintTemplate, so whichever of the two methods finishes last
                        // decides the table contents.
                        access.clearTable();
                        access.insert(PrintTemplateUtils.mobileTempToPrintTemplate(value.getRows()));
                    }

                });
        addSubscribe(disposable);
    }

}
