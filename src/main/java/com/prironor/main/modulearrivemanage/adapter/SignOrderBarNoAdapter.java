/*
 * Binds order bar-number rows from SignOrderBarNoBean models on top of
 * BaseSelectRecyclerViewAdapter. Each row shows the bar number, current department and an arrival
 * status whose text colour comes from the status code. A permission flag read once in the
 * constructor decides whether the row's select checkbox is shown. Long-presses on the row, taps on
 * the route button and checkbox changes are passed to the item-child listeners set on this
 * adapter.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerViewAdapter;
import com.prironor.main.core.util.X;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulebase.cache.PermissionAccess;

public class SignOrderBarNoAdapter extends BaseSelectRecyclerViewAdapter<SignOrderBarNoBean> {

    /**
     * Permission to select bar numbers for arrival; fixed for the life of the adapter.
     */
    private boolean selectOrderBarNoArrive;

    public SignOrderBarNoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_sign_orderbarno);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        selectOrderBarNoArrive = permissionAccess.hasPermissionByCode("Z.01.04.11");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The root layout is registered for long-press, not click, while the route button takes a
        // plain click.
        helper.setItemChildLongClickListener(R.id.item_sign_orderBarNo_root_layout);
        helper.setItemChildClickListener(R.id.item_sign_orderBarNo_route_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_sign_orderBarNo_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SignOrderBarNoBean model) {
        // The checked state comes from the model on every bind, so a reused row never keeps
        // another row's tick.
        helper.setChecked(R.id.item_sign_orderBarNo_select_cbx, model.isSelect());
        helper.setText(R.id.item_sign_orderBarNo_orderBarNo_tv, model.getOrderBarNo());
        helper.setText(R.id.item_sign_orderBarNo_currentDeptName_tv, model.getCurrentDeptName());
        // The text is the display value, while the colour below is based on the raw getIsArrived
        // code.
        helper.setText(R.id.item_sign_orderBarNo_signStatus_tv, model.getIsArrivedValue());

        Resources resources = X.app().getResources();
        // The red list is tested before the green one, and a status must equal an entry. Each
        // list holds a code and a digit form, and anything else is grey.
        if ("13001".equals(model.getIsArrived()) || "0".equals(model.getIsArrived())) {
            helper.setTextColor(R.id.item_sign_orderBarNo_signStatus_tv, resources.getColor(R.color.base_character_color_red));
        } else if ("13002".equals(model.getIsArrived()) || "1".equals(model.getIsArrived())) {
            helper.setTextColor(R.id.item_sign_orderBarNo_signStatus_tv, resources.getColor(R.color.base_character_color_green));
        } else {
            helper.setTextColor(R.id.item_sign_orderBarNo_signStatus_tv, resources.getColor(R.color.base_character_color_darkGray));
        }
        // GONE, unlike the INVISIBLE used in the arrival-sign adapters, takes the checkbox out of
        // the layout when the permission is absent.
        if (selectOrderBarNoArrive) {
            helper.setVisibility(R.id.item_sign_orderBarNo_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_sign_orderBarNo_select_cbx, View.GONE);
        }
    }
}
