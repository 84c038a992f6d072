/*
 * Binds TransferReceiptBean rows into the receipt-send list, showing arrival department, status,
 * formatted time, transfer number, receipt count, express name and truck code. A delete area
 * appears on a row only when its status code is 13901 and the user holds permission Z.01.24.04,
 * which is read once in the constructor. Clicks on the delete button and on the row root are
 * forwarded to the host as item-child clicks.
 */
package com.prironor.tms.modulereceipt.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

/**
 * 类名称：ReceiptSendListAdapter
 * 类描述：回单发出列表Adapter
 */
public class ReceiptSendListAdapter extends BGARecyclerViewAdapter<TransferReceiptBean> {
    // 是否有删除权限
    private boolean delete = false;

    public ReceiptSendListAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_receipt_send_list);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // Read once per adapter, so a permission change only takes effect when the list is
        // rebuilt.
        delete = permissionAccess.hasPermissionByCode("Z.01.24.04");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TransferReceiptBean model) {
        helper.setText(R.id.item_receipt_send_list_discPlaceName_tv, model.getArrivedDeptName());
        helper.setText(R.id.item_receipt_send_list_transferStatus_tv, model.getTransferStatusValue());
        helper.setText(R.id.item_receipt_send_list_transferTime_tv, DateUtil.formatUnixToString(model.getTransferTime()));
        helper.setText(R.id.item_receipt_send_list_transferNo_tv, model.getTransferNo());
        helper.setText(R.id.item_receipt_send_list_receiptCount_tv, String.valueOf(model.getReceiptCount()));
        helper.setText(R.id.item_receipt_send_list_transfer_company_tv, model.getExpressName());
        helper.setText(R.id.item_receipt_send_list_truck_code_tv, model.getTruckCode());
        // 状态为13901且有删除权限时显示删除区域
        if ("13901".equals(model.getTransferStatus()) && delete) {
            helper.setVisibility(R.id.item_receipt_send_list_cl, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_receipt_send_list_cl, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_receipt_send_list_delete_btn);
        // Registering the root as well lets one item-child listener tell a delete tap from an
        // open-row tap by the view id.
        helper.setItemChildClickListener(R.id.item_receipt_send_list_root_layout);
    }
}
