/*
 * MVP contract for changing the password: a view that supplies a ModifyPasswordBean is paired with
 * a presenter that exposes toModifyPassword.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemain.entity.param.ModifyPasswordBean;

public interface ModifyPasswordContract {
    interface View extends IBaseView {
        ModifyPasswordBean getModifyPasswordBeanParam();
    }

    interface Presenter extends IBasePresenter<View> {
        void toModifyPassword();
    }
}
