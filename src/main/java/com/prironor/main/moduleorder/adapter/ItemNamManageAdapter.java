/*
 * Binds PreCustomerItem rows into a selectable list, showing each item's code, description and
 * package value in one row layout. The row's delete button is registered as an item-child click
 * target, so delete taps reach the click listener the host sets on the base adapter, together with
 * the row position.
 */
package com.prironor.main.moduleorder.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.PreCustomerItem;

public class ItemNamManageAdapter extends BaseSelectRecyclerAdapter<PreCustomerItem> {
    
    public ItemNamManageAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.order_item_item_desc_manage);
    }
    
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The base call comes first so whatever child listeners BaseSelectRecyclerAdapter sets up
        // stay in place before the delete button is added.
        helper.setItemChildClickListener(R.id.order_item_name_manage_delete_btn);
    }
    
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PreCustomerItem preCustomerItem) {
        helper.setText(R.id.order_item_name_manage_desc_code_tv, preCustomerItem.getItemCode());
        helper.setText(R.id.order_item_name_manage_desc_tv, preCustomerItem.getItemDesc());
        helper.setText(R.id.order_item_name_manage_desc_pkg_tv, preCustomerItem.getItemPkgValue());
    }
}
