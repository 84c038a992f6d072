/*
 * MVP contract for the home screen: the presenter exposes loading of system image URLs and the
 * menu permission list, and the view receives both for display.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;

import java.util.List;

public interface MainHomeContract {
    interface View extends IBaseView {
        void showSystemImageUrl(List<String> systemImageUrlList);

        void showMenuList(List<HomeMenuPerissionBean> menuList);
    }

    interface Presenter extends IBasePresenter<View> {
        void selectSystemImageUrl();

        void getMenuListData();
    }
}
