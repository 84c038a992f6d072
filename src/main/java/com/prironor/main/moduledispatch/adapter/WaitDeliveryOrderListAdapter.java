/*
 * Binds WaitOrderBean records to rows of the waiting-for-delivery list, which show consignee,
 * item, weight, volume and fee details. Each row has a selection checkbox and an edit-fee button,
 * and both are registered so the host receives them as item-child events. The checkbox is set from
 * model.isSelect() on every bind, so a recycled row shows whatever selection the bean holds. The
 * edit-fee area's visibility is decided per row from two string flags on the bean.
 */
package com.prironor.main.moduledispatch.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.WaitOrderBean;

/**
 * 待派送订单列表适配器
 */
public class WaitDeliveryOrderListAdapter extends BGARecyclerViewAdapter<WaitOrderBean> {

    @Override
    protected void setItemChildListener(BGAViewHolderHelper holder, int viewType) {
        // Child events are registered once per view holder here, not in fillData on each bind.
        super.setItemChildListener(holder, viewType);
        // 给某个控件添加子控件的点击事件
        holder.setItemChildCheckedChangeListener(R.id.item_wait_order_list_select_cbx);
        holder.setItemChildClickListener(R.id.item_wait_order_list_edit_shf_bt);
    }

    public WaitDeliveryOrderListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_wait_order_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WaitOrderBean model) {
        helper.setChecked(R.id.item_wait_order_list_select_cbx, model.isSelect());
        helper.setText(R.id.item_wait_order_list_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_wait_order_list_consignee_tv, model.getConsignee());
        helper.setText(R.id.item_wait_order_list_consignee_phone_tv, model.getConsigneeMobile());
        helper.setText(R.id.item_wait_order_list_item_name_tv, model.getItemDesc());
        // The quantity is followed directly by the package value text, with no separator between
        // them.
        helper.setText(R.id.item_wait_order_list_item_qty_tv, model.getItemQty() + model.getItemPkgValue());
        helper.setText(R.id.item_wait_order_list_item_cbm_tv, model.getItemCbm() + "m³");
        helper.setText(R.id.item_wait_order_list_item_kgs_tv, model.getItemKgs() + "kg");
        helper.setText(R.id.item_wait_order_list_amount_cod_tv, model.getAmountCod() + "");
        helper.setText(R.id.item_wait_order_list_amount_freight_tv, model.getAmountFreight() + "");
        helper.setText(R.id.item_wait_order_list_total_amount_tf_tv, model.getTotalAmountTf() + "");
        helper.setText(R.id.item_wait_order_list_amount_shf_tv, model.getAmountShf() + "");
        // The address goes through CommonUtil.judgmentTxtValue instead of being set raw like the
        // other fields.
        helper.setText(R.id.item_wait_order_list_consignee_address_tv,
                CommonUtil.judgmentTxtValue(model.getConsigneeAddr()));

        // The area is hidden only when forDelivery is "1" and isBookDelivery is not "1". For
        // example, forDelivery "1" with isBookDelivery null hides it, while forDelivery "1" with
        // isBookDelivery "1" shows it. A null forDelivery also shows it, because equals is called
        // on the literals.
        boolean isHidden = "1".equals(model.getForDelivery()) && !"1".equals(model.getIsBookDelivery());
        helper.setVisibility(R.id.item_wait_order_list_edit_shf_la,
                isHidden ? View.GONE : View.VISIBLE);
    }
}
