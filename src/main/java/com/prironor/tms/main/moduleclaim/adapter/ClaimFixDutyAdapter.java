/*
 * Binds ClaimDutyBean entries into claim_item_claim_fix_duty, one row per entry. Each row shows
 * the duty department name, duty type, dutyPic type, name, code and mobile, the remark and the
 * punish amount. It adds no item-child click ids of its own.
 */
package com.prironor.tms.main.moduleclaim.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimDutyBean;

/**
 * <b>Description: 理赔定责信息</b><br>
 */
public class ClaimFixDutyAdapter extends BGARecyclerViewAdapter<ClaimDutyBean> {

    public ClaimFixDutyAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.claim_item_claim_fix_duty);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ClaimDutyBean model) {
        helper.setText(R.id.item_claim_fix_duty_dutyDeptName_tv, model.getDutyDeptName());
        helper.setText(R.id.item_claim_fix_duty_dutyType_tv, model.getDutyTypeValue());
        helper.setText(R.id.item_claim_fix_duty_dutyPicType_tv, model.getDutyPicTypeValue());
        helper.setText(R.id.item_claim_fix_duty_dutyPicName_tv, model.getDutyPicName());
        helper.setText(R.id.item_claim_fix_duty_dutyPicCode_tv, model.getDutyPicCode());
        helper.setText(R.id.item_claim_fix_duty_dutyPicMobile_tv, model.getDutyPicMobile());
        helper.setText(R.id.item_claim_fix_duty_dutyRemark_tv, model.getDutyRemark());
        // The punish amount is not passed as text, so String.valueOf turns it into a string; the
        // other fields are set as returned.
        helper.setText(R.id.item_claim_fix_duty_punishAmount_tv, String.valueOf(model.getPunishAmount()));
    }

    /**
     * Only calls super, so the base class's listener setup is left unchanged.
     */
    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
    }
}
