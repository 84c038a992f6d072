/*
 * Binds one ReportBean per RecyclerView row into the shared item_report_content layout for a
 * per-department summary, with the billing department name as the row title. The constructor gives
 * ReportMainAdapter the layout, and the base adapter calls fillData for each bound row. fillData
 * fills twelve numbered value/label pairs and writes the caption as well as the value, so the code
 * here, not the layout, sets what each slot means. Counts go through String.valueOf, weight and
 * volume through CommonUtil.formartNum, and money amounts through CommonUtil.formatNum.
 */
package com.prironor.main.modulereport.request.adpater;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.ReportMainAdapter;
import com.prironor.main.modulereport.entity.bean.ReportBean;

public class ReportSHTJAdapter extends ReportMainAdapter{

    /**
     * The RecyclerView is handed to the base adapter with the row layout, and all four adapters in
     * this package pass that same layout id.
     */
    public ReportSHTJAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_report_content);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReportBean model) {
        helper.setText(R.id.item_report_title_t1_tv, model.getBillDeptName());
        // Slot 1 reads getOrderCount, while the turnover summary adapter reads getOrderQty from
        // the same ReportBean type, so keep each adapter on its own getter.
        helper.setText(R.id.item_report_context1_tv, String.valueOf(model.getOrderCount()));
        helper.setText(R.id.item_report_title1_tv, "运单数量");

        helper.setText(R.id.item_report_context2_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_report_title2_tv, "件数");

        // Weight and volume use formartNum, which is a different CommonUtil helper from the
        // formatNum used for the amounts below, so keep each field on the helper it uses now.
        helper.setText(R.id.item_report_context3_tv, CommonUtil.formartNum(model.getItemKgs()));
        helper.setText(R.id.item_report_title3_tv, "重量");

        helper.setText(R.id.item_report_context4_tv, CommonUtil.formartNum(model.getItemCbm()));
        helper.setText(R.id.item_report_title4_tv, "体积");

        helper.setText(R.id.item_report_context5_tv, CommonUtil.formatNum(model.getAmountFreight()));
        helper.setText(R.id.item_report_title5_tv, "运费");

        helper.setText(R.id.item_report_context6_tv, CommonUtil.formatNum(model.getAmountCod()));
        helper.setText(R.id.item_report_title6_tv, "代收款");

        helper.setText(R.id.item_report_context7_tv, CommonUtil.formatNum(model.getTotalRev()));
        helper.setText(R.id.item_report_title7_tv, "净运费");

        helper.setText(R.id.item_report_context8_tv, CommonUtil.formatNum(model.getAmountDff()));
        helper.setText(R.id.item_report_title8_tv, "垫付费");

        helper.setText(R.id.item_report_context9_tv, CommonUtil.formatNum(model.getAmountAlloc1()));
        helper.setText(R.id.item_report_title9_tv, "一段运费");

        helper.setText(R.id.item_report_context10_tv, CommonUtil.formatNum(model.getAmountAlloc2()));
        helper.setText(R.id.item_report_title10_tv, "二段运费");

        helper.setText(R.id.item_report_context11_tv, CommonUtil.formatNum(model.getAmountAlloc3()));
        helper.setText(R.id.item_report_title11_tv, "分拨");

        // Slot 12 shows the total the model already carries, and nothing in this method adds up
        // the slots above.
        helper.setText(R.id.item_report_context12_tv, CommonUtil.formatNum(model.getTotalAmount()));
        helper.setText(R.id.item_report_title12_tv, "费用合计");
    }
}
