/*
 * Binds one transfer-sign order per row, showing its amounts, weight, volume and contact fields.
 * The print, sign and cancel-sign buttons are shown or hidden by the order's status and by three
 * flags fixed at construction. Clicks on those buttons and the selection checkbox are registered
 * for the base adapter to report, and the checkbox mirrors the base class's selection state for
 * the row.
 */
package com.prironor.main.moduletransfersettle.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.adapter.BaseSelectRecyclerAdapter;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;

public class TransferSettleOrderAdapter extends BaseSelectRecyclerAdapter<TransferSignOrderBean> {
    /**
     * Fixed for the adapter's lifetime; a false flag hides the matching button on every row
     * regardless of order status.
     */
    private boolean mIsPrint, mIsSign, mIsCancle;
    private final String UN_SIGN_IN = "10808";
    private final String ALREADY_SIGN_IN = "10809";

    public TransferSettleOrderAdapter(RecyclerView recyclerView, boolean mIsPrint, boolean mIsSign, boolean mIsCancle) {
        super(recyclerView, R.layout.transfer_settle_item_transfer_settle_order);
        this.mIsPrint = mIsPrint;
        this.mIsSign = mIsSign;
        this.mIsCancle = mIsCancle;
    }

    /**
     * Registers the three buttons for item-child click events and the checkbox for checked-change
     * events, so listeners set on the adapter receive them.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_transfer_settle_order_print_btn);
        helper.setItemChildClickListener(R.id.item_transfer_settle_order_sign_btn);
        helper.setItemChildClickListener(R.id.item_transfer_settle_order_unSign_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_transfer_settle_order_select_cbx);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransferSignOrderBean model) {
        // Rows are recycled, so both status-dependent buttons are first made visible again before
        // status and flags hide them. The print button needs no reset because only the constant
        // mIsPrint ever hides it.
        helper.setVisibility(R.id.item_transfer_settle_order_sign_btn, View.VISIBLE);
        helper.setVisibility(R.id.item_transfer_settle_order_unSign_btn, View.VISIBLE);
        // A status matching UN_SIGN_IN hides the cancel button and one matching ALREADY_SIGN_IN
        // hides the sign button; any other status keeps both.
        if (UN_SIGN_IN.equals(model.getOrderStatus())) {
            helper.setVisibility(R.id.item_transfer_settle_order_unSign_btn, View.GONE);
        }
        if (ALREADY_SIGN_IN.equals(model.getOrderStatus())) {
            helper.setVisibility(R.id.item_transfer_settle_order_sign_btn, View.GONE);
        }
        if(!mIsPrint){
            helper.setVisibility(R.id.item_transfer_settle_order_print_btn,View.GONE);
        }
        // Flags are applied after status so they win: with mIsSign false the sign button is hidden
        // even for an unsigned order.
        if(!mIsSign){
            helper.setVisibility(R.id.item_transfer_settle_order_sign_btn,View.GONE);
        }
        if(!mIsCancle){
            helper.setVisibility(R.id.item_transfer_settle_order_unSign_btn,View.GONE);
        }

        // Checkbox state comes from the base class's selection for this position. It is re-applied
        // on every bind so a recycled row does not keep a stale tick.
        helper.setChecked(R.id.item_transfer_settle_order_select_cbx, isSelected(position));
        helper.setText(R.id.item_transfer_settle_order_orderNo_tv, model.getOrderNo());
        helper.setText(R.id.item_transfer_settle_order_orderStatus_tv, model.getOrderStatusValue());
        // Numbers are converted to text here, and weight and volume get Kg and M³ suffixes
        // appended.
        helper.setText(R.id.item_transfer_settle_order_itemQty_tv, model.getItemQty() + "");
        helper.setText(R.id.item_transfer_settle_order_amountYingShou_tv, String.valueOf(model.getPrepayAmount()));
        helper.setText(R.id.item_transfer_settle_order_amountFreight_tv, String.valueOf(model.getAmountCodFreight()));
        helper.setText(R.id.item_transfer_settle_order_consignee_tv, model.getConsignee());
        helper.setText(R.id.item_transfer_settle_order_itemDesc_tv, model.getItemDesc());
        helper.setText(R.id.item_transfer_settle_order_consigneeMobile_tv, model.getConsigneeMobile());
        helper.setText(R.id.item_transfer_settle_order_totalAmountTf_tv, String.valueOf(model.getTotalAmountTf()));
        helper.setText(R.id.item_transfer_settle_order_totalKgs_tv, model.getItemKgs() + "Kg");
        helper.setText(R.id.item_transfer_settle_order_amountCod_tv, String.valueOf(model.getAmountCod()));
        helper.setText(R.id.item_transfer_settle_order_totalCbm_tv, model.getItemCbm() + "M³");
        helper.setText(R.id.item_transfer_settle_order_amountTotal_tv, String.valueOf(model.getPrepayAmount()));
    }
}
