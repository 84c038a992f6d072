/*
 * Binds each department payment record to a row showing its payment channel, time, user and
 * amount.
 */
package com.prironor.tms.moduledeptpayment.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.entity.dicts.PaidChannel;
import com.prironor.tms.moduledeptpayment.R;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;

/**
 *  部门付款申请明细
 */
public class DeptPaymentRecordAdapter extends BGARecyclerViewAdapter<PaymentDeptRecordBean> {


    public DeptPaymentRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dept_payment_record);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, PaymentDeptRecordBean model) {
        // The stored channel code is turned into display text through the PaidChannel dictionary,
        // and the unix time is formatted by DateUtil.
        helper.setText(R.id.item_dept_payment_record_paidChannel_tv, PaidChannel.getPaidChannelValue(model.getPaidChannel()));
        helper.setText(R.id.item_dept_payment_record_paidTime_tv, DateUtil.formatUnixToStringDate(model.getPaidTime()));
        helper.setText(R.id.item_dept_payment_record_paidUser_tv, model.getPaidUser());
        // The amount is passed as returned, with no String.valueOf as the other adapters use.
        helper.setText(R.id.item_dept_payment_record_paidAmount_tv, model.getPaidAmount());
    }
}
