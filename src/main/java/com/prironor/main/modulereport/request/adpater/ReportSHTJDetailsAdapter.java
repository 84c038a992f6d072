/*
 * Binds one ReportBean per row into the same item_report_content layout as the summary adapters,
 * giving a per-waybill detail list. Each row's header has three texts: the order number, its
 * status text and getDiscDeptName(). The second header view is made visible. The twelve
 * value/label slots then hold mostly the same amounts as the department summary, but slot 1 shows
 * the business attributes text where the summary shows a count.
 */
package com.prironor.main.modulereport.request.adpater;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.adapter.ReportMainAdapter;
import com.prironor.main.modulereport.entity.bean.ReportBean;

public class ReportSHTJDetailsAdapter extends ReportMainAdapter{

    public ReportSHTJDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_report_content);
    }

    /**
     * ReportMainAdapter calls this for every bound row. Every text view it uses is rewritten each
     * time, so a recycled row keeps no text from the model it showed before.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ReportBean model) {
        // 标题、运单状态
        helper.setText(R.id.item_report_title_t1_tv, model.getOrderNo());
        helper.setText(R.id.item_report_title_t2_tv, model.getOrderStatusValue());
        helper.setText(R.id.item_report_title_t3_tv, model.getDiscDeptName());
        // Only the detail adapters set this view's visibility. The summary adapters never touch
        // it, so in their rows its state comes from the layout. Removing this call can leave the
        // status text hidden.
        helper.setVisibility(R.id.item_report_title_t2_tv, View.VISIBLE);

        // Slot 1 is already text from the model, not a count, so it is set directly without
        // String.valueOf.
        helper.setText(R.id.item_report_context1_tv, model.getBusinessAttributesValue());
        helper.setText(R.id.item_report_title1_tv, "经营属性");

        helper.setText(R.id.item_report_context2_tv, String.valueOf(model.getItemQty()));
        helper.setText(R.id.item_report_title2_tv, "件数");

        // Weight and volume go through formartNum and the money fields through formatNum, the same
        // split the department summary uses for these fields.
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

        helper.setText(R.id.item_report_context12_tv, CommonUtil.formatNum(model.getTotalAmount()));
        // The captions are rewritten on every bind like the values, so changing a label here
        // changes it only for this report.
        helper.setText(R.id.item_report_title12_tv, "费用合计");
    }
}
