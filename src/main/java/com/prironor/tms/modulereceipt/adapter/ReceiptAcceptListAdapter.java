/*
 * Binds each TransferReceiptBean of the receipt-accept list into an item_receipt_list row through
 * BaseQuickAdapter's convert callback, filling in the sending department, status, formatted time,
 * number, receipt count, user and description.
 */
package com.prironor.tms.modulereceipt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

/**
 * 类名称：ReceiptAcceptListAdapter
 * 类描述：回单接收列表Adapter
 */
public class ReceiptAcceptListAdapter extends BaseQuickAdapter<TransferReceiptBean, BaseViewHolder> {

    public ReceiptAcceptListAdapter() {
        super(R.layout.item_receipt_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferReceiptBean item) {
        helper.setText(R.id.item_receipt_list_loadPlaceName_tv, item.getTransferDeptName());
        helper.setText(R.id.item_receipt_list_transferStatus_tv, item.getTransferStatusValue());
        // The transfer time is treated as a Unix time and turned into display text by DateUtil.
        helper.setText(R.id.item_receipt_list_transferTime_tv, DateUtil.formatUnixToString(item.getTransferTime()));
        helper.setText(R.id.item_receipt_list_transferNo_tv, item.getTransferNo());
        // String.valueOf keeps the count as text; a raw int would pick the setText overload that
        // takes a string resource id.
        helper.setText(R.id.item_receipt_list_receiptCount_tv, String.valueOf(item.getReceiptCount()));
        helper.setText(R.id.item_receipt_list_transferUser_tv, item.getTransferUser());
        helper.setText(R.id.item_receipt_list_transferDesc_tv, item.getTransferDesc());
        // The row root is registered as a child click, so taps reach the host's item-child click
        // listener.
        helper.addOnClickListener(R.id.item_receipt_list_root_layout);
    }

}
