/*
 * Binds the send-scan detail rows shown by ReceiptSendScanActivity, each with a checkbox that
 * mirrors the bean's select flag and a delete button. Delete clicks and checkbox changes are
 * forwarded as item-child events, which the activity turns into unload requests and selection
 * updates. A loaded row ("1") shows its number in green with 已配载; any other value shows it in red
 * with 待配载.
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
 * 类名称：ReceiptSendScanAdapter
 * 类描述：回单发出扫描Adapter
 */
public class ReceiptSendScanAdapter extends BGARecyclerViewAdapter<TransferDtlBean> {

    // 复选框权限判断
    private boolean isSelectCbx = false;

    public ReceiptSendScanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_receipt_send_scan);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // This is the same permission code that controls the activity's select-all box, so row
        // ticks and select-all appear or hide together.
        isSelectCbx = permissionAccess.hasPermissionByCode("Z.01.24.05");
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_receipt_send_scan_delete_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_receipt_send_scan_select_cbx);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransferDtlBean model) {
        // The tick is restored from the bean on each bind, because recycled views would otherwise
        // show another row's state.
        helper.setChecked(R.id.item_receipt_send_scan_select_cbx, model.isSelect());

        helper.setText(R.id.item_receipt_send_scan_orderNo_tv, model.getReceiptOrderNo());
        // Loaded "1" is green and anything else, including null, is red, matching the status text
        // set below.
        helper.setTextColor(R.id.item_receipt_send_scan_orderNo_tv,
                "1".equals(model.getIsLoaded()) ?
                        X.app().getResources().getColor(R.color.base_character_color_green) :
                        X.app().getResources().getColor(R.color.base_character_color_red));

        helper.setText(R.id.item_receipt_send_scan_hdCount_tv, model.getReceiptCount() + "份");
        helper.setText(R.id.item_receipt_send_scan_hdMode_tv, model.getItemDesc());
        helper.setText(R.id.item_receipt_send_loadStatus_tv, "1".equals(model.getIsLoaded()) ? "已配载" : "待配载");
        helper.setText(R.id.item_receipt_send_scan_discDeptName_tv, model.getDiscDeptName());
        // Without Z.01.24.05 no row can be ticked, so loading then works only through a scanned or
        // typed number.
        helper.setVisibility(R.id.item_receipt_send_scan_select_cbx, isSelectCbx ? View.VISIBLE : View.GONE);
    }
}
