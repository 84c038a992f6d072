/*
 * MVP contract for the login screen. The view supplies the entered UserBean and receives employee
 * info and config updates. The presenter exposes login, employee info lookup and the company logo
 * query.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.EmployeeLoginInfoBean;
import com.prironor.main.modulebase.entity.bean.UserBean;

public interface LoginContract {
    interface View extends IBaseView {

        /**
         * 更新配置信息
         */
        void updateConfig();

        /**
         * 获取用户输入信息
         */
        UserBean getUserInput();

        /**
         * 设置员工信息数据
         */
        void setEmployeeLoginInfoData(EmployeeLoginInfoBean loginInfoBean);
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 登录
         */
        void tmsLogin();

        /**
         * 查询用户信息
         */
        void selectEmployeeLoginInfo();

        /**
         * 查询公司logo
         */
        void selectCompanyLogo();

    }
}
