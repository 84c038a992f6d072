/*
 * Binds arrival-sign rows for an allot scan screen from ArriveSignItemBean models. The constructor
 * reads one permission flag and two numeric thresholds once, and fillData combines them with the
 * on-voyage flag set by setOnVoyage to decide per row whether the select checkbox and the
 * manual-confirm button appear. selectAll and clearAllSelect change the select flag on every model
 * and refresh each row, so the checkbox state always comes from the model.
 */
package com.prironor.main.modulearrivemanage.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;

public class AllotScanAdapter extends BGARecyclerViewAdapter<ArriveSignItemBean> {

    /**
     * Minimum arrived quantity a row needs before its manual-confirm button is shown; read from
     * the paramValue of the manualConfirmationQty config.
     */
    private int manualConfirmationQty;

    /**
     * Minimum item quantity a row needs for both the checkbox and the manual-confirm button; read
     * from paramValue1 of the same config.
     */
    private int manualComfirmItemQty;

    /**
     * Starts false, so checkboxes stay hidden until setOnVoyage(true) is called.
     */
    private boolean isOnVoyage;

    private boolean selectArriveVoyage;
    private boolean selectSignArriveVoyage;

    /**
     * Permissions and thresholds are read here only, so later changes take effect only in a new
     * adapter; Integer.parseInt throws NumberFormatException if a processed value is not an
     * integer.
     */
    public AllotScanAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_arrive_sign);
        ConfigSystemAccess configSystemAccess =
                new ConfigSystemAccess(X.app());
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        selectArriveVoyage = permissionAccess.hasPermissionByCode("Z.01.04.09.02");

        ConfigSystemBean systemBean = configSystemAccess
                .query("manualConfirmationQty");
        manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(systemBean.getParamValue()));
        manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(systemBean.getParamValue1()));
    }

    /**
     * Rows already bound keep their old checkbox state until they are rebound or the data is
     * refreshed.
     */
    public void setOnVoyage(boolean onVoyage) {
        this.isOnVoyage = onVoyage;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArriveSignItemBean model) {
        helper.setChecked(R.id.item_arrive_sign_select_cbx, model.isSelect());
        helper.setText(R.id.item_arrive_sign_orderNo_tv, model.getNo());
        helper.setText(R.id.item_arrive_sign_itemDesc_tv, model.getItemDesc());
        helper.setText(R.id.item_arrive_sign_totalQty_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_arrive_sign_loadQty_tv, String.valueOf(model.getLoadQty()));
        helper.setText(R.id.item_arrive_sign_signQty_tv, String.valueOf(model.getArrivedQty()));

        Resources resources = X.app().getResources();

        // Green only on an exact match, e.g. load 5 and arrived 5; load 5 and arrived 3 gives red.
        if (model.getLoadQty() == model.getArrivedQty()) {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, resources.getColor(R.color.base_character_color_green));
        } else {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, resources.getColor(R.color.base_character_color_red));
        }
        // INVISIBLE keeps the checkbox's space, so columns stay aligned whether or not it shows.
        if (selectArriveVoyage && isOnVoyage && model.getItemQty()>=manualComfirmItemQty) {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.INVISIBLE);
        }
        // Shown only when all three hold, e.g. item 10, arrived 4, thresholds 3 and 5: 4<10, 4>=3
        // and 10>=5 so it is visible; arrived 10 hides it.
        if (!(model.getArrivedQty() < model.getItemQty()) || !(model.getArrivedQty() >= manualConfirmationQty) || !(model.getItemQty() >= manualComfirmItemQty)) {
            helper.setVisibility(R.id.item_arrive_sign_manualConfirm_btn, View.GONE);
        } else {
            helper.setVisibility(R.id.item_arrive_sign_manualConfirm_btn, View.VISIBLE);
        }
    }

    /**
     * Registers which child views report clicks and checkbox changes to the item-child listeners
     * set on this adapter.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_arrive_sign_root_layout);
        helper.setItemChildClickListener(R.id.item_arrive_sign_detail_btn);
        helper.setItemChildClickListener(R.id.item_arrive_sign_uploadException_btn);
        helper.setItemChildClickListener(R.id.item_arrive_sign_manualConfirm_btn);
        helper.setItemChildCheckedChangeListener(R.id.item_arrive_sign_select_cbx);
    }

    /**
     * notifyItemChanged per index makes fillData run again so each checkbox matches its cleared
     * model.
     */
    public void clearAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }

    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(true);
            notifyItemChanged(i);
        }
    }
}
