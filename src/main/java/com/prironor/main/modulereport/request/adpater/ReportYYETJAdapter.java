/*
 * Binds one ReportBean per row into the shared item_report_content layout for a per-department
 * turnover summary. Its title comes from getDeptName(), not the billing department name used by
 * the other summary adapter. fillData writes twelve value/label pairs: the order and item counts
 * via String.valueOf, then turnover, freight, collection, pickup, delivery and insured-value fees,
 * the three allocation amounts and tax, all via CommonUtil.formatNum.
 */
package com.prironor.main.modulereport.request.adpater;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.ReportMainAdapter;
import com.prironor.main.modulereport.entity.bean.ReportBean;

public class ReportYYETJAdapter extends ReportMainAdapter{

    /**
     * Uses the same row layout as the other adapters in this package, so all twelve slots and
     * their captions are filled by fillData below.
     */
    public ReportYYETJAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_report_content);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReportBean model) {
        helper.setText(R.id.item_report_title_t1_tv, model.getDeptName());

        // Slot 1 reads getOrderQty, while the department summary adapter reads getOrderCount from
        // the same ReportBean type, so keep each adapter on its own getter.
        helper.setText(R.id.item_report_context1_tv, String.valueOf(model.getOrderQty()));
        helper.setText(R.id.item_report_title1_tv, "票数");

        helper.setText(R.id.item_report_context2_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_report_title2_tv, "件数");

        // This report shows no weight or volume, so every value after the two counts goes through
        // formatNum and none through formartNum.
        helper.setText(R.id.item_report_context3_tv, CommonUtil.formatNum(model.getAmountRev()));
        helper.setText(R.id.item_report_title3_tv, "营业额");

        helper.setText(R.id.item_report_context4_tv, CommonUtil.formatNum(model.getAmountFreight()));
        helper.setText(R.id.item_report_title4_tv, "总运费");

        helper.setText(R.id.item_report_context5_tv, CommonUtil.formatNum(model.getAmountCod()));
        helper.setText(R.id.item_report_title5_tv, "代收款");

        helper.setText(R.id.item_report_context6_tv, CommonUtil.formatNum(model.getAmountJhf()));
        helper.setText(R.id.item_report_title6_tv, "接货费");

        helper.setText(R.id.item_report_context7_tv, CommonUtil.formatNum(model.getAmountShf()));
        helper.setText(R.id.item_report_title7_tv, "送货费");

        helper.setText(R.id.item_report_context8_tv, CommonUtil.formatNum(model.getAmountBzf()));
        helper.setText(R.id.item_report_title8_tv, "保价费");

        helper.setText(R.id.item_report_context9_tv, CommonUtil.formatNum(model.getAmountAlloc1()));
        helper.setText(R.id.item_report_title9_tv, "一段运费");

        helper.setText(R.id.item_report_context10_tv, CommonUtil.formatNum(model.getAmountAlloc2()));
        helper.setText(R.id.item_report_title10_tv, "二段运费");

        helper.setText(R.id.item_report_context11_tv, CommonUtil.formatNum(model.getAmountAlloc3()));
        helper.setText(R.id.item_report_title11_tv, "分拨");

        // Slot 12 shows tax here, where the shipment summary shows the fee total, because each
        // adapter decides what a numbered slot holds.
        helper.setText(R.id.item_report_context12_tv, CommonUtil.formatNum(model.getAmountTax()));
        helper.setText(R.id.item_report_title12_tv,"税金");
    }
}
