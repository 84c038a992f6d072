/*
 * Binds the voyage list rows from ArriveVoyageBean models, filling text fields and deciding which
 * action buttons appear. Three permission flags are cached once in the constructor, and fillData
 * pairs each with a status test on the model to show or hide the arrive-confirm, unseal and
 * cancel-unload buttons, each on its own, so a row can show several at once. Clicks on the row and
 * these buttons go to the item-child click listener set on this adapter.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.SealStatus;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;

public class ArriveVoyageListAdapter extends BGARecyclerViewAdapter<ArriveVoyageBean> {

    private boolean mIsArriveSure;
    private boolean mIsArriveUnseal;
    private boolean mIsCancelUnload;

    /**
     * Permissions are read only here, so granting or revoking one later has no effect until a new
     * adapter is created.
     */
    public ArriveVoyageListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_arrive_voyage_list_new);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        mIsArriveSure = permissionAccess.hasPermissionByCode("Z.01.04.05");
        mIsArriveUnseal = permissionAccess.hasPermissionByCode("Z.01.04.06");
        mIsCancelUnload = permissionAccess.hasPermissionByCode("Z.01.04.16");
    }

    /**
     * Hidden buttons stay registered, but GONE views receive no taps.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_arrive_voyage_list_root_ll);
        helper.setItemChildClickListener(R.id.item_arrive_voyage_list_arriveConfirm_btn);
        helper.setItemChildClickListener(R.id.item_arrive_voyage_list_arriveUnSeal_btn);
        helper.setItemChildClickListener(R.id.item_arrive_voyage_list_cancelUnload_btn);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArriveVoyageBean model) {
        helper.setText(R.id.item_arrive_voyage_list_loadDeptName_tv, model.getLoadPlaceName());
        helper.setText(R.id.item_arrive_voyage_list_voyageStatus_tv, model.getVoyageStatusValue());
        helper.setText(R.id.item_arrive_voyage_list_truckCode_tv, model.getTruckCode());
        // Shown as total order then total quantity, e.g. 3 and 12 give "3/12".
        helper.setText(R.id.item_arrive_voyage_list_loadedCount_tv, model.getTotalOrder() + "/" + model.getTotalQty());
        // Driver name and mobile are joined by a single space after each passes through
        // judgmentTxtValue.
        helper.setText(R.id.item_arrive_voyage_list_driver_tv,
                CommonUtil.judgmentTxtValue(model.getDriverName1())
                        + " " + CommonUtil.judgmentTxtValue(model.getDriverMobile1()));
        helper.setText(R.id.item_arrive_voyage_list_arriveCount_tv, String.valueOf(model.getDiscOrder()));
        helper.setText(R.id.item_arrive_voyage_list_amountFare_tv, String.valueOf(model.getTotalAmount()));
        helper.setText(R.id.item_arrive_voyage_list_arriveQty_tv, String.valueOf(model.getDiscCount()));
        helper.setText(R.id.item_arrive_voyage_list_transportNo_tv, CommonUtil.judgmentTxtValue(model.getTransportNo()));
        // Creation time and transport time go through different DateUtil formatters.
        helper.setText(R.id.item_arrive_voyage_list_createTime_tv, DateUtil.formatLongDate(model.getInsTime()));
        helper.setText(R.id.item_arrive_voyage_list_transportTime_tv, DateUtil.formatUnixToString(model.getTransportTime()));
        helper.setText(R.id.item_arrive_voyage_list_voyageNo_tv, CommonUtil.judgmentTxtValue(model.getVoyageNo()));

        // Needs both the on-passage status string and the arrive-confirm permission; either
        // missing collapses the button with GONE.
        if (model.getVoyageStatus().equals(VoyageStatus.ON_PASSAGE.toString()) && mIsArriveSure) {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveConfirm_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveConfirm_btn, View.GONE);
        }

        // Based on seal status, not voyage status, so it can appear alongside either of the other
        // two buttons.
        if (model.getSealStatus().equals(SealStatus.SEALED.toString()) && mIsArriveUnseal) {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveUnSeal_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_voyage_list_arriveUnSeal_btn, View.GONE);
        }

        // Only a finished voyage with the cancel-unload permission shows this button.
        if (model.getVoyageStatus().equals(VoyageStatus.FINISH.toString()) && mIsCancelUnload) {
            helper.setVisibility(R.id.item_arrive_voyage_list_cancelUnload_btn, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_voyage_list_cancelUnload_btn, View.GONE);
        }

    }
}
