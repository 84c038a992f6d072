/*
 * Binds one ReportBean per row into the shared item_report_content layout for a per-waybill
 * turnover detail list. The header shows the order number, the status text and getDiscDeptName(),
 * and it makes the second header view visible. The twelve slots hold the item count, weight and
 * volume via formartNum, then the fee amounts, allocations and tax via formatNum. Slot order
 * differs from the turnover summary: the pickup fee sits in slot 4, and there are no order counts.
 */
package com.prironor.main.modulereport.request.adpater;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.ReportMainAdapter;
import com.prironor.main.modulereport.entity.bean.ReportBean;

public class ReportYYETJDetailsAdapter extends ReportMainAdapter{

    public ReportYYETJDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_report_content);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReportBean model) {
        // 标题、运单状态
        helper.setText(R.id.item_report_title_t1_tv, model.getOrderNo());
        helper.setText(R.id.item_report_title_t2_tv, model.getOrderStatusValue());
        helper.setText(R.id.item_report_title_t3_tv, model.getDiscDeptName());
        // The summary adapters sharing this layout never set this view's visibility, so the detail
        // rows must show it themselves or the status text may stay hidden.
        helper.setVisibility(R.id.item_report_title_t2_tv, View.VISIBLE);

        helper.setText(R.id.item_report_context1_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_report_title1_tv, "件数");

        // Weight and volume use formartNum, unlike the fee fields below, which use formatNum, so
        // keep each field on the helper it uses now.
        helper.setText(R.id.item_report_context2_tv, CommonUtil.formartNum(model.getItemKgs()));
        helper.setText(R.id.item_report_title2_tv, "重量");

        helper.setText(R.id.item_report_context3_tv, CommonUtil.formartNum(model.getItemCbm()));
        helper.setText(R.id.item_report_title3_tv, "体积");

        helper.setText(R.id.item_report_context4_tv, CommonUtil.formatNum(model.getAmountJhf()));
        helper.setText(R.id.item_report_title4_tv, "接货费");

        helper.setText(R.id.item_report_context5_tv, CommonUtil.formatNum(model.getAmountFreight()));
        helper.setText(R.id.item_report_title5_tv, "运费");

        helper.setText(R.id.item_report_context6_tv, CommonUtil.formatNum(model.getAmountCod()));
        helper.setText(R.id.item_report_title6_tv, "代收款");

        // This slot is captioned net freight but reads getAmountRev, the field the turnover
        // summary captions as turnover, while the shipment detail adapter fills net freight from
        // getTotalRev.
        helper.setText(R.id.item_report_context7_tv, CommonUtil.formatNum(model.getAmountRev()));
        helper.setText(R.id.item_report_title7_tv, "净运费");

        helper.setText(R.id.item_report_context8_tv, CommonUtil.formatNum(model.getAmountShf()));
        helper.setText(R.id.item_report_title8_tv, "送货费");

        helper.setText(R.id.item_report_context9_tv, CommonUtil.formatNum(model.getAmountAlloc1()));
        helper.setText(R.id.item_report_title9_tv, "一段运费");

        helper.setText(R.id.item_report_context10_tv, CommonUtil.formatNum(model.getAmountAlloc2()));
        helper.setText(R.id.item_report_title10_tv, "二段运费");

        helper.setText(R.id.item_report_context11_tv, CommonUtil.formatNum(model.getAmountAlloc3()));
        helper.setText(R.id.item_report_title11_tv, "分拨");

        // Slot 12 holds tax here, where the shipment detail adapter shows a fee total. The caption
        // is set on each bind, so rows from different reports never share a slot meaning.
        helper.setText(R.id.item_report_context12_tv, CommonUtil.formatNum(model.getAmountTax()));
        helper.setText(R.id.item_report_title12_tv, "税金");
    }
}
