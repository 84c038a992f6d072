/*
 * Fetches shared lookup lists from the server and hands them to a callback. Each static method
 * builds a CommonService request, applies the project's scheduler and result-unwrapping
 * transformers, and passes the resulting list to the supplied interface. Errors only print a stack
 * trace and never reach the caller.
 */
package com.prironor.main.modulebase;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;

import java.util.List;

public class DictionaryUtil {


    /**
     * The callback is not invoked on failure, so a caller waiting for typeCode's entries gets no
     * signal when the request fails.
     */
    public static void getDictionaryData(String typeCode, GetDictionaryData getDictionaryData){

        RetrofitUtil.init().create(CommonService.class).selectDictionaryAllByTypeCode(typeCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getDictionaryData::returnDictionaryData, Throwable::printStackTrace);
    }

    public static void selectAllDeptArea(GetData<DeptAreaBean> getData){
        RetrofitUtil.init().create(CommonService.class).selectAllDeptArea()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getData::returnData, Throwable::printStackTrace);
    }


    public interface GetDictionaryData {
        void returnDictionaryData(List<DictionaryBean> dictionaryBeanList);
    }

    public interface GetData<T> {
        void returnData(List<T> dateList);
    }


}
