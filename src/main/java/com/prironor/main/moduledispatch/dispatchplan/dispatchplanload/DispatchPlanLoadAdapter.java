/*
 * Binds waiting-dispatch rows to the plan item layout and keeps selection state through
 * BaseSelectRecyclerAdapter. The row checkbox is registered as a checked-change child, so toggles
 * reach the activity's onItemChildCheckedChanged. fillData sets the box from isSelected(position)
 * and hides it for rows whose isDelivery normalizes to "1".
 */
package com.prironor.main.moduledispatch.dispatchplan.dispatchplanload;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;

public class DispatchPlanLoadAdapter extends BaseSelectRecyclerAdapter<WaitDispatchListBean> {

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildCheckedChangeListener(R.id.dispatch_item_plan_select_cbx);
    }

    public DispatchPlanLoadAdapter(RecyclerView recyclerView){
        super(recyclerView, R.layout.dispatch_item_dispatch_plan);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WaitDispatchListBean model) {
        // Views are recycled, so the checked state is set on every bind from the adapter's
        // selection.
        helper.setChecked(R.id.dispatch_item_plan_select_cbx, isSelected(position));
        helper.setText(R.id.dispatch_item_plan_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.dispatch_item_plan_name_tv, model.getConsignee());
        helper.setText(R.id.dispatch_item_plan_phoneNum_tv, model.getConsigneeMobile());
        helper.setText(R.id.dispatch_item_plan_goodsName_tv, model.getItemDesc());
        helper.setText(R.id.dispatch_item_plan_stockCount_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.dispatch_item_plan_countAndPkg_tv, model.getTotalQty() + model.getItemPkg());
        helper.setText(R.id.dispatch_item_plan_addressDetail_tv, CommonUtil.judgmentTxtValue(model.getDeliveryAddress()));
        helper.setText(R.id.dispatch_item_plan_dispatchCount_tv, String.valueOf(model.getDispatchCount()));
        // Both branches set visibility, so a recycled view that was hidden for a delivered row is
        // shown again for the next row.
        if(CommonUtil.judgmentCostValue(model.getIsDelivery()).equals("1")){
            helper.getView(R.id.dispatch_item_plan_select_cbx).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.dispatch_item_plan_select_cbx).setVisibility(View.VISIBLE);
        }
    }
}
