/*
 * Renders move-warehouse records as list rows, with a string flag fixed at construction choosing
 * the mode. Flag "2" shows the confirm-into button, and the status text is filled only for flags
 * "1" and "2". Whether the print-label button appears depends on a permission check stored in a
 * field that each later bind reads. Both buttons only report taps through the adapter's item-child
 * click listener, so whatever is registered there does the actual printing or confirming.
 */
package com.prironor.main.modulemovewarehouse.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulemovewarehouse.R;
import com.prironor.main.modulemovewarehouse.entity.bean.MoveWarehouseByMoveUserBean;

public class MoveWarehouseAdapter extends BGARecyclerViewAdapter<MoveWarehouseByMoveUserBean> {
    /**
     * Status codes compared with each record's moveStatus: 20201 is shown as 移库中 and 20202 as 已入库.
     */
    private String MOVEING = "20201";
    private String MOVEED = "20202";
    private String mFlag;
    private boolean mPrintLabel;

    public MoveWarehouseAdapter(RecyclerView recyclerView, String flag) {
        super(recyclerView, R.layout.move_warehouse_list_item);
        this.mFlag = flag;
    }

    /**
     * Runs as view holders are wired and also re-reads the print-label permission, so mPrintLabel
     * holds the result of the latest check and applies to every row bound after it.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // Registering these ids sends taps on the print and confirm buttons to the item-child
        // click listener rather than to the row click.
        helper.setItemChildClickListener(R.id.move_warehouse_printLabel_btn);
        helper.setItemChildClickListener(R.id.move_warehouse_sure_into_btn);

        // 是否有打印条形码权限
        mPrintLabel = new PermissionAccess(mContext).hasPermissionByCode(MenuPressionStatus.MOVE_WAREHOUSE_PRINT_LABEL.toString());
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MoveWarehouseByMoveUserBean model) {

        // With flag "1" or "2", moveStatus must be non-null. A status matching neither code leaves
        // the status text empty.
        helper.setText(R.id.move_warehouse_move_status_tv, "");
        if (mFlag.equals("1")) {
            if (model.getMoveStatus().equals(MOVEING)) {
                helper.setText(R.id.move_warehouse_move_status_tv, "移库中");
            } else if (model.getMoveStatus().equals(MOVEED)) {
                helper.setText(R.id.move_warehouse_move_status_tv, "已入库");
            }
        } else if (mFlag.equals("2")) {
            if (model.getMoveStatus().equals(MOVEING)) {
                helper.setText(R.id.move_warehouse_move_status_tv, "移库中");
            } else if (model.getMoveStatus().equals(MOVEED)) {
                helper.setText(R.id.move_warehouse_move_status_tv, "已入库");
            }

        }

        // Visibility comes from the permission flag, not from the record, so all rows agree.
        helper.setVisibility(R.id.move_warehouse_printLabel_btn, mPrintLabel ? View.VISIBLE : View.GONE);
        // Only in flag "2" mode can a row's move be confirmed from the list; in other modes the
        // button is GONE and takes no space.
        helper.setVisibility(R.id.move_warehouse_sure_into_btn, mFlag.equals("2") ? View.VISIBLE : View.GONE);
        helper.setText(R.id.move_warehouse_move_orderNum_tv, model.getOrderNo());
        helper.setText(R.id.move_warehouse_move_depart_tv, model.getIntoDeptName());
        // Each of the three values passes through CommonUtil.judgmentTxtValue, then they are
        // joined with four spaces and one space; if they come back as "Pen", "5" and "box", the
        // text is "Pen    5 box".
        helper.setText(R.id.move_warehouse_goods_info_tv, CommonUtil.judgmentTxtValue(model.getItemDesc()) + "    "
                + CommonUtil.judgmentTxtValue(model.getItemQty()) + " "
                + CommonUtil.judgmentTxtValue(model.getItemPkgValue()));

        // Prefixing "" makes the int a String, so an amount of 12 shows as "12", and an amount
        // missing from the response shows "0".
        helper.setText(R.id.move_warehouse_move_num_tv, "" + model.getMoveAmount());
        // moveTime is a long that stays 0 when the response omits it, and is formatted here by
        // DateUtil.formatLongDate.
        helper.setText(R.id.move_warehouse_move_time_tv, DateUtil.formatLongDate(model.getMoveTime()));
        helper.setText(R.id.move_warehouse_move_reason_tv, model.getMoveReason());

    }

}
