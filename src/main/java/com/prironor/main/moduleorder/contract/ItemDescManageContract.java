/*
 * Contract for managing PreCustomerItem entries. The view supplies the query and add parameters
 * and shows paged results, and the presenter, bound to this View through IBasePresenter, loads all
 * items and adds or deletes them.
 */
package com.prironor.main.moduleorder.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.entity.bean.PreCustomerItem;
import com.prironor.main.moduleorder.entity.param.ItemDescQueryParam;
import com.prironor.main.moduleorder.ui.dialog.ItemDescAddParam;

import java.util.List;

public interface ItemDescManageContract {

    interface View extends IBaseView {

        void showItemDescList(List<PreCustomerItem> itemDescList, int totalPages);
        void refreshDate();
        void clearItemDesc();
        void removeItem(int position);
        ItemDescQueryParam getItemDescQueryParam();
        ItemDescAddParam getItemDescAddParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void getPreCustomerItemAll();

        /**
         * The int position has the same type as the argument of View.removeItem, so a row index
         * can be passed through unchanged.
         */
        void deleteItemDesc(String addParam, int position);
        void addPreCustomerItem();
        /**
         * Overload that takes the add data as a string; the no-argument form has
         * View.getItemDescAddParam as its view-side source.
         */
        void addPreCustomerItem(String addParam);
    }
}
