/*
 * Binds arrival-sign rows from ArriveSignItemBean models, adding a notification value, a
 * department pair and a highlighted background to the quantities. The constructor caches two
 * permission flags and two thresholds from the manualConfirmationQty config, and fillData combines
 * them with the flag from setOnVoyage to choose per row whether the select checkbox and the
 * manual-confirm button show. selectAll and clearAllSelect rewrite the select flag on every model
 * and refresh each row.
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

public class ArriveSignAdapter extends BGARecyclerViewAdapter<ArriveSignItemBean> {
    private boolean isOnVoyage;
    /**
     * Lowest arrived quantity for which the manual-confirm button may show, parsed from
     * paramValue.
     */
    private int manualConfirmationQty;
    /**
     * Lowest item quantity for showing the checkbox and the manual-confirm button, parsed from
     * paramValue1.
     */
    private int manualComfirmItemQty;

    private boolean selectArriveVoyage;
    private boolean selectSignArriveVoyage;

    /**
     * Values are read once here, so permission or config changes apply only to a new adapter;
     * Integer.parseInt throws NumberFormatException on a non-integer value.
     */
    public ArriveSignAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.arrive_voyage_item_arrive_sign_new);
        ConfigSystemAccess configSystemAccess =
                new ConfigSystemAccess(X.app());
        PermissionAccess permissionAccess = new PermissionAccess(X.app());

        selectArriveVoyage = permissionAccess.hasPermissionByCode("Z.01.04.07");
        selectSignArriveVoyage = permissionAccess.hasPermissionByCode("Z.01.04.08");

        ConfigSystemBean systemBean = configSystemAccess
                .query("manualConfirmationQty");
        manualConfirmationQty = Integer.parseInt(CommonUtil.judgmentCostValue(systemBean.getParamValue()));
        manualComfirmItemQty = Integer.parseInt(CommonUtil.judgmentCostValue(systemBean.getParamValue1()));
    }

    /**
     * Takes effect on rows only when they are next bound.
     */
    public void setOnVoyage(boolean isOnVoyage) {
        this.isOnVoyage = isOnVoyage;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ArriveSignItemBean model) {
        helper.setChecked(R.id.item_arrive_sign_select_cbx, model.isSelect());
        helper.setText(R.id.item_arrive_sign_orderNo_tv, model.getNo());
        helper.setText(R.id.item_arrive_sign_itemDesc_tv, model.getItemDesc());
        helper.setText(R.id.item_arrive_sign_for_hd_tv, CommonUtil.judgmentTxtValue(model.getForHdValue()));
        // Bill and disc department names are joined with a hyphen, each passed through
        // judgmentTxtNumber first.
        helper.setText(R.id.item_arrive_sign_dept_desc_tv,
                CommonUtil.judgmentTxtNumber(model.getBillDeptName())
                        + "-" + CommonUtil.judgmentTxtNumber(model.getDiscDeptName()));
        helper.setText(R.id.item_arrive_sign_totalQty_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_arrive_sign_loadQty_tv, String.valueOf(model.getLoadQty()));
        helper.setText(R.id.item_arrive_sign_signQty_tv, String.valueOf(model.getArrivedQty()));

        Resources resources = X.app().getResources();

        // Exact equality gives green; any gap, e.g. load 8 and arrived 6, gives red.
        if (model.getLoadQty() == model.getArrivedQty()) {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, resources.getColor(R.color.base_character_color_green));
        } else {
            helper.setTextColor(R.id.item_arrive_sign_signQty_tv, resources.getColor(R.color.base_character_color_red));
        }

        // A discType of exactly "1" turns the whole row yellow; null or any other value gives
        // white.
        if ("1".equals(model.getDiscType())) {
            helper.setBackgroundColor(R.id.item_arrive_sign_layout, resources.getColor(R.color.base_level_yellow));
        } else {
            helper.setBackgroundColor(R.id.item_arrive_sign_layout, resources.getColor(R.color.base_bg_color_white));
        }

        // Either permission is enough, e.g. only the second one, on voyage, item 6 against a
        // threshold of 5, shows the box; INVISIBLE keeps its space so rows line up.
        if ((selectArriveVoyage || selectSignArriveVoyage) && isOnVoyage && model.getItemQty()>=manualComfirmItemQty) {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.item_arrive_sign_select_cbx, View.INVISIBLE);
        }

        // Visible only if arrived is below item, arrived reaches manualConfirmationQty and item
        // reaches manualComfirmItemQty; e.g. item 10, arrived 4, thresholds 3 and 5 shows it,
        // arrived 2 hides it.
        if (!(model.getArrivedQty() < model.getItemQty()) || !(model.getArrivedQty() >= manualConfirmationQty) || !(model.getItemQty() >= manualComfirmItemQty)) {
            helper.setVisibility(R.id.item_arrive_sign_manualConfirm_btn, View.GONE);
        } else {
            helper.setVisibility(R.id.item_arrive_sign_manualConfirm_btn, View.VISIBLE);
        }
    }

    /**
     * Lists the child views whose clicks and checkbox changes go to the item-child listeners set
     * on this adapter.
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
     * Each row is notified separately so fillData redraws its checkbox from the now false model.
     */
    public void clearAllSelect() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }

    /**
     * Selects every model, even rows whose checkbox fillData hides.
     */
    public void selectAll() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelect(true);
            notifyItemChanged(i);
        }
    }
}
