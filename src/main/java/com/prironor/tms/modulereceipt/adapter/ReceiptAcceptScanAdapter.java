/*
 * Renders the receipt-accept scan list. Each TransferDtlBean row shows its receipt number, copies,
 * item description, signing text and discharge department, and the row's checkbox reflects the
 * bean's select flag. Clicks on the refuse button and checkbox changes are forwarded to the
 * item-child listeners the host sets on the adapter. The permission lookup runs once in the
 * constructor and decides for every row whether its checkbox is shown.
 */
package com.prironor.tms.modulereceipt.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;

/**
 * 类名称：ReceiptAcceptScanAdapter
 * 类描述：回单接收扫描Adapter
 */
public class ReceiptAcceptScanAdapter extends BGARecyclerViewAdapter<TransferDtlBean> {
    // 复选框权限判断
    private boolean isSelectCbx = false;

    public ReceiptAcceptScanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_receipt_scan);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // Z.01.24.05 is the same permission code the send screen checks for its select-all and row
        // checkboxes.
        isSelectCbx = permissionAccess.hasPermissionByCode("Z.01.24.05");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_receipt_scan_refuse_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_receipt_scan_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransferDtlBean model) {
        // The tick is set from the bean on every bind, because row views are reused and would
        // otherwise keep a previous row's tick.
        helper.setChecked(R.id.item_receipt_scan_select_cbx, model.isSelect());
        helper.setText(R.id.item_receipt_scan_orderNo_tv, model.getReceiptOrderNo());
        helper.setText(R.id.item_receipt_scan_hdCount_tv, model.getReceiptCount() + "份");
        helper.setText(R.id.item_receipt_scan_hdMode_tv, model.getItemDesc());
        // isLoaded "1" shows 未签收, and any other value, including null, shows 已签收. The order-number
        // colour below follows the same test: black for "1", green otherwise.
        helper.setText(R.id.item_receipt_list_receiptStatus_tv, "1".equals(model.getIsLoaded()) ? "未签收" : "已签收");
        helper.setText(R.id.item_receipt_scan_discDeptName_tv, model.getDiscDeptName());
        if ("1".equals(model.getIsLoaded())) {
            helper.setVisibility(R.id.item_receipt_scan_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_receipt_scan_select_cbx, View.INVISIBLE);
        }
        helper.setTextColor(R.id.item_receipt_scan_orderNo_tv,
                "1".equals(model.getIsLoaded()) ?
                X.app().getResources().getColor(R.color.base_character_color_black) :
                X.app().getResources().getColor(R.color.base_character_color_green));
        // Shown only with the permission, and GONE rather than INVISIBLE so the row closes up
        // without it.
        helper.setVisibility(R.id.item_receipt_scan_select_cbx,
                isSelectCbx ? View.VISIBLE : View.GONE);

    }
}
