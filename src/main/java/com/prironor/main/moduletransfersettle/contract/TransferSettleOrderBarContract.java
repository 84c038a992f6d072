/*
 * Pairs a view that hands over either one AddSignOrderParam or a list of them with a presenter
 * whose sign and signGroup may throw checked exceptions; the view also exposes afterSignOption for
 * the step after signing.
 */
package com.prironor.main.moduletransfersettle.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduletransfersettle.entity.param.AddSignOrderParam;

import java.util.List;

public interface TransferSettleOrderBarContract {

    interface View extends IBaseView{

        AddSignOrderParam getAddSignOrderParam();

        List<AddSignOrderParam> getListSignOrderParams();

        void afterSignOption();

    }

    interface Presenter extends IBasePresenter<View> {

        void sign() throws Exception;

        void signGroup() throws Exception;

    }
}
