/*
 * Binds DispatchCarHistoryBean records into rows of the dispatch-car list, showing department,
 * driver, truck, totals, amounts, status and insert time. The outbound-delivery button appears
 * only for status "16301", and only when the user holds the DISPATCH_OUT_CAR permission. Its
 * clicks are registered as item-child clicks, so the hosting screen handles them through the
 * adapter's child-click listener, not a listener set here.
 */
package com.prironor.main.moduledispatch.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;

/**
 * 派车单列表适配器
 */

public class DispatchCarSendOrderAdapter extends BGARecyclerViewAdapter<DispatchCarHistoryBean> {

    /**
     * Evaluated once per adapter, while it is constructed and after the superclass constructor has
     * run. A permission change after that does not affect rows bound by this adapter.
     */
    private boolean isDispathOut = new PermissionAccess(mContext).hasPermissionByCode(MenuPressionStatus.DISPATCH_OUT_CAR.toString());
    public DispatchCarSendOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.dispatch_item_dispatch_car_send_order_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DispatchCarHistoryBean model) {
        // Both conditions must hold, and the status must equal the string "16301" exactly. A null
        // status fails safely because equals is called on the literal.
        if("16301".equals(model.getDeliveryStatus()) && isDispathOut){
            helper.setVisibility(R.id.item_dispatch_order_outDelivery_tv, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_dispatch_order_outDelivery_tv, View.GONE);
        }
        // tv9 evaluates getAmountCod() + getTotalAmountTf() before appending "". If both getters
        // are numeric, the values are added first, so 100 and 20 display "120".
        helper.setText(R.id.item_dispatch_order_tv1, model.getDeliveryDeptName())
                .setText(R.id.item_dispatch_order_tv2, model.getOrderCount()+"")
                .setText(R.id.item_dispatch_order_tv3, model.getDeliveryerName())
                .setText(R.id.item_dispatch_order_tv4, model.getTotalKgs()+"")
                .setText(R.id.item_dispatch_order_tv5, model.getDeliveryerMobile())
                .setText(R.id.item_dispatch_order_tv6, model.getTotalCbm()+"")
                .setText(R.id.item_dispatch_order_tv7, model.getAmountCod()+"")
                .setText(R.id.item_dispatch_order_tv8, model.getAmountFreight()+"")
                .setText(R.id.item_dispatch_order_tv9, model.getAmountCod() + model.getTotalAmountTf() +"")
                .setText(R.id.item_dispatch_order_num_tv, model.getTruckCode())
                .setText(R.id.item_dispatch_order_tag_tv, model.getDeliveryStatusValue())
                .setText(R.id.item_dispatch_order_date_tv, DateUtil.formatLongDate(model.getInsTime()));
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registers the outbound-delivery button so its taps reach the host as item-child clicks.
        helper.setItemChildClickListener(R.id.item_dispatch_order_outDelivery_tv);
    }
}
