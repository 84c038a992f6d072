/*
 * Defines how the exception report screen and its presenter talk: View methods push the order
 * header, type and sub-type dictionaries and order detail lines into the screen and hand back the
 * assembled AddOrderErrorParam, while Presenter methods start lookups and the submission.
 */
package com.prironor.main.modulebase.transferexception;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.DictionaryRefBean;
import com.prironor.main.modulebase.entity.bean.OrderDtlInfo;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;

import java.util.List;

/**
 * 异常上报协议
 */
public interface BaseExceptionContract {

    interface View extends IBaseView{

        void showOrderInfo(OrderInfo orderInfo);

        void setExceptionSubTypeData(List<DictionaryRefBean> list);

        void setExceptionTypeData(List<DictionaryBean> list);

        void showOrderBarNoList(List<OrderDtlInfo> list);

        AddOrderErrorParam getAddOrderErrorParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectOrderHdrByOrderNo(String orderNo);

        void selectDictionaryAllByRefData1(String refData1);

        void getExceptionType(String dictGroupCode);

        /**
         * Takes no argument; the data to submit is available from View.getAddOrderErrorParam.
         */
        void addOrderError();

        void getOrderDtlList(String orderNo);
    }
}
