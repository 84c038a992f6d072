/*
 * Binds the voyage list, filling each row's summary fields and showing or hiding its action
 * buttons. Six permission flags are read once in the constructor. fillData combines them with the
 * row's voyage status, and for unlocking with its lock status, to set each button's visibility.
 * The row root and six buttons are registered for child clicks, so a listener on the adapter gets
 * the clicked view and its position.
 */
package com.prironor.main.modulevoyageload.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;

/**
 * @desc : 车次列表适配器
 */
public class VoyageLoadListAdapter extends BGARecyclerViewAdapter<VoyageLoadBean> {
    /**
     * 车次单打印权限
     */
    private boolean mPrintVoyageDtl;
    /**
     * 车次路单打印权限
     */
    private boolean mPrintVoyage;
    /**
     * 车次删除权限
     */
    private boolean mDeleteVoyage;
    /**
     * 车次取消发车权限
     */
    private boolean cancelSend;
    /**
     * 车次配装解锁权限
     */
    private boolean unLock;
    /**
     * 车次已装解锁权限
     */
    private boolean unLoad;

    /**
     * 构造方法
     *
     * @param recyclerView 车次列表
     */
    public VoyageLoadListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.voyage_load_item_voyage_load_list_new);
        // The flags are fixed for the adapter's lifetime, and a permission change shows only in a
        // new adapter.
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        mPrintVoyageDtl = permissionAccess.hasPermissionByCode("Z.01.02.09");
        mPrintVoyage = permissionAccess.hasPermissionByCode("Z.01.02.12");
        mDeleteVoyage = permissionAccess.hasPermissionByCode("Z.01.02.05");
        cancelSend = permissionAccess.hasPermissionByCode("Z.01.02.14");
        unLock= permissionAccess.hasPermissionByCode("Z.01.02.15");
        unLoad = permissionAccess.hasPermissionByCode("Z.01.02.18");
    }

    /**
     *  item_voyage_load_list_delete_btn                              车次删除
     *  item_voyage_load_list_printVoyage_btn
     *  item_voyage_load_list_printVoyageDtl_btn
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        // The row root is registered along with the six buttons, so a tap anywhere on the row also
        // reaches the child click listener.
        helper.setItemChildClickListener(R.id.item_voyage_load_list_root_ll);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_delete_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_printVoyageDtl_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_printVoyage_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_cancel_send_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_un_lock_btn);
        helper.setItemChildClickListener(R.id.item_voyage_load_list_un_load_btn);
    }

    /**
     * Every button's visibility is set on every path, so recycled rows never keep a previous
     * voyage's buttons. Driver and transport number pass through judgmentTxtValue before display,
     * and weight and volume are joined with unit suffixes into one text.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, VoyageLoadBean model) {
        // 卸货地点
        helper.setText(R.id.item_voyage_load_list_discPlaceName_tv, model.getDiscPlaceName());
        // 车次状态
        helper.setText(R.id.item_voyage_load_list_voyageStatus_tv, model.getVoyageStatusValue());
        // 车次号
        helper.setText(R.id.item_voyage_load_list_voyageNo_tv, model.getVoyageNo());
        // 车牌号
        helper.setText(R.id.item_voyage_load_list_truckCode_tv, model.getTruckCode());
        // 已装票数
        helper.setText(R.id.item_voyage_load_list_loadedCount_tv, String.valueOf(model.getTotalOrder()));
        // 司机
        helper.setText(R.id.item_voyage_load_list_driver_tv, CommonUtil.judgmentTxtValue(model.getDriverName1()) + " " + CommonUtil.judgmentTxtValue(model.getDriverMobile1()));
        // 已装件数
        helper.setText(R.id.item_voyage_load_list_loadedQty_tv, String.valueOf(model.getTotalQty()));
        // 已装重量和体积
        helper.setText(R.id.item_voyage_load_list_loadedKgs_tv, (model.getTotalKgs() + "Kg/" + model.getTotalCbm() + "M³"));
        // 总运费
        helper.setText(R.id.item_voyage_load_list_amountFare_tv, CommonUtil.judgmentCostValue(model.getTotalFreight()));
        // 运输单号
        helper.setText(R.id.item_voyage_load_list_transportNo_tv, CommonUtil.judgmentTxtValue(model.getTransportNo()));
        // 创建时间
        helper.setText(R.id.item_voyage_load_list_createTime_tv, DateUtil.formatLongDate(model.getInsTime()));
        // 运输时间
        helper.setText(R.id.item_voyage_load_list_transportTime_tv, DateUtil.formatUnixToString(model.getTransportTime()));

        // 车次删除
        if (model.getVoyageStatus().equals(VoyageStatus.PLANN.toString()) && mDeleteVoyage) {
            // 车次状态为计划的可以删除
            helper.setVisibility(R.id.item_voyage_load_list_delete_btn, View.VISIBLE);
        } else {
            // Deletion needs both the planned status and the delete permission. Any other status
            // hides the button even for users who hold the permission.
            helper.setVisibility(R.id.item_voyage_load_list_delete_btn, View.GONE);
        }

        //  路况单
        if (model.getVoyageStatus().equals(VoyageStatus.ON_PASSAGE.toString())
                || model.getVoyageStatus().equals(VoyageStatus.ARRIVE.toString())
                || model.getVoyageStatus().equals(VoyageStatus.FINISH.toString()) ) {
            // 在途，到达和完成可以打印路况单
            if (mPrintVoyageDtl) {
                // Reached only for the on-passage, arrived and finished statuses. There, the
                // button follows the print permission alone.
                helper.setVisibility(R.id.item_voyage_load_list_printVoyageDtl_btn, View.VISIBLE);
            } else {
                // The permission is missing, so the button is hidden even though the status allows
                // printing.
                helper.setVisibility(R.id.item_voyage_load_list_printVoyageDtl_btn, View.GONE);
            }
        }else{
            // 其他车次状态隐藏路况单
            helper.setVisibility(R.id.item_voyage_load_list_printVoyageDtl_btn, View.GONE);
        }

        // 车次单
        if (mPrintVoyage) {
            // 装车路单
            helper.setVisibility(R.id.item_voyage_load_list_printVoyage_btn, View.VISIBLE);
        } else {
            // This button ignores voyage status and depends on the permission alone.
            helper.setVisibility(R.id.item_voyage_load_list_printVoyage_btn, View.GONE);
        }

        // The enum constant's string is the receiver here, so a null voyage status simply takes
        // the else branch.
        if (VoyageStatus.ON_PASSAGE.toString().equals(model.getVoyageStatus())) {
            // Cancelling departure is offered only for a voyage on passage, and only with the
            // permission.
            helper.setVisibility(R.id.item_voyage_load_list_cancel_send_btn, cancelSend ? View.VISIBLE : View.GONE);
            // Unlocking also needs the lock status to be exactly "1". Example: on passage with the
            // unlock permission but lock status "0" keeps the button hidden.
            helper.setVisibility(R.id.item_voyage_load_list_un_lock_btn, (unLock && "1".equals(model.getLockedStatus())) ? View.VISIBLE : View.GONE);
        } else {
            // Any status other than on passage hides both buttons whatever the permissions. The
            // loaded-unlock button below depends only on its permission, for every status.
            helper.setVisibility(R.id.item_voyage_load_list_cancel_send_btn, View.GONE);
            helper.setVisibility(R.id.item_voyage_load_list_un_lock_btn, View.GONE);
        }

        // 已装解锁
        helper.setVisibility(R.id.item_voyage_load_list_un_load_btn, unLoad ? View.VISIBLE : View.GONE);
    }
}
