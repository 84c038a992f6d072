/*
 * Fills one row of the withdrawal application list for each WithdrawInfo, showing status, amount,
 * payee, bank name, bank account and formatted apply time, with status and amount coloured by the
 * same status test.
 */
package com.prironor.main.moduleprepay.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduleprepay.R;
import com.prironor.main.moduleprepay.entity.bean.WithdrawInfo;

/**
 * 提现申请列表 -> Adapter
 */
public class PrePayManageWithdrawApplyInfoAdapter extends BGARecyclerViewAdapter<WithdrawInfo> {

    public PrePayManageWithdrawApplyInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.pre_pay_item_withdraw_apply_info_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WithdrawInfo item) {
        // 根据提现记录状态，颜色区分
        helper.setText(R.id.pre_pay_withdraw_info_apply_status_tv, item.getLiquidationStatusValue());
        // Blue only when the status text exactly equals the fixed label; any other value,
        // including null, is red.
        helper.setTextColorRes(R.id.pre_pay_withdraw_info_apply_status_tv, ("已提现".equals(item.getLiquidationStatusValue())) ? R.color.base_color_blue : R.color.base_character_color_red);

        helper.setText(R.id.pre_pay_withdraw_info_apply_money_tv, String.valueOf(item.getLiquidationAmount()));
        // Repeats the status test so the amount colour always matches the status colour on the
        // same row.
        helper.setTextColorRes(R.id.pre_pay_withdraw_info_apply_money_tv, ("已提现".equals(item.getLiquidationStatusValue())) ? R.color.base_color_blue : R.color.base_character_color_red);
        helper.setText(R.id.pre_pay_withdraw_info_apply_payee_tv, item.getContractName());
        helper.setText(R.id.pre_pay_withdraw_info_apply_bank_name_tv, item.getBankNameValue());
        helper.setText(R.id.pre_pay_withdraw_info_apply_bank_account_tv, item.getBankAccount());
        // Formatting of the apply time is left entirely to DateUtil.formatLongDate.
        helper.setText(R.id.pre_pay_withdraw_info_apply_apply_time_tv, DateUtil.formatLongDate(item.getApplyTime()));
    }
}
