/*
 * Fills one row of the recharge record list for each PrepayCredit, showing account number, credit
 * type, amount, department with user, formatted insert time and remark.
 */
package com.prironor.main.moduleprepay.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.moduleprepay.R;
import com.prironor.main.moduleprepay.entity.bean.PrepayCredit;

/**
 * 描   述: 充值纪录列表 -> Adapter
 */
public class PrePayCreditRecordAdapter extends BGARecyclerViewAdapter<PrepayCredit> {

    public PrePayCreditRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.pre_pay_item_credit_record_list);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PrepayCredit item) {
        helper.setText(R.id.pre_pay_credit_record_orderNo_tv, item.getAccountNo());
        // 根据充值记录状态，颜色区分
        helper.setTextColorRes(R.id.pre_pay_credit_record_status_tv, ("系统充值".equals(item.getCreditTypeValue())) ? R.color.base_color_blue : R.color.base_character_color_red);
        helper.setText(R.id.pre_pay_credit_record_status_tv, item.getCreditTypeValue());
        helper.setText(R.id.pre_pay_credit_record_money_tv, String.valueOf(item.getCreditAmount()));
        // Department and user are joined with " | "; a null field becomes the text "null" through
        // string concatenation.
        helper.setText(R.id.pre_pay_credit_record_departName_tv, (item.getDeptName() + " | " + item.getInsUser()));
        helper.setText(R.id.pre_pay_credit_record_time_tv, DateUtil.formatLongDate(item.getInsTime()));
        helper.setText(R.id.pre_pay_credit_record_remark_tv, item.getCreditRemark());
    }
}
