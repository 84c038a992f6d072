/*
 * Shows twelve report totals from a ReportBean in a full-width dialog pinned to the bottom of the
 * screen. The constructor inflates the dialog_report_total layout, builds the dialog around it,
 * and caches twelve value/label TextView pairs and a close button. Callers then call
 * setTotalReportBean to fill the slots and show to display the dialog. The close button dismisses
 * it. In this variant the slots hold piece count, weight, volume and nine money amounts.
 */
package com.prironor.main.modulereport.request.total;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.bean.ReportBean;
import com.prironor.view.form.utils.DensityUtils;

/**
 * One instance holds one dialog for its whole life. Nothing is rebuilt after construction, so it
 * can be refilled and shown again.
 */
public class TotalYYETJDetailsDialog implements ITotalDialog {

    private Context context;
    /**
     * Built once in initView and then used by show and by the close handler.
     */
    private BaseDialog dialog;
    private View view;
    private TextView mTotalTitleTv;
    /**
     * Each slot N is a pair: the ContextN view takes the value and the TitleN view takes its
     * label. Both are written only by setTotalReportBean.
     */
    private TextView mReportContext1Tv;
    private TextView mReportTitle1Tv;
    private TextView mReportContext2Tv;
    private TextView mReportTitle2Tv;
    private TextView mReportContext3Tv;
    private TextView mReportTitle3Tv;
    private TextView mReportContext4Tv;
    private TextView mReportTitle4Tv;
    private TextView mReportContext5Tv;
    private TextView mReportTitle5Tv;
    private TextView mReportContext6Tv;
    private TextView mReportTitle6Tv;
    private TextView mReportContext7Tv;
    private TextView mReportTitle7Tv;
    private TextView mReportContext8Tv;
    private TextView mReportTitle8Tv;
    private TextView mReportContext9Tv;
    private TextView mReportTitle9Tv;
    private TextView mReportContext10Tv;
    private TextView mReportTitle10Tv;
    private TextView mReportContext11Tv;
    private TextView mReportTitle11Tv;
    private TextView mReportContext12Tv;
    private TextView mReportTitle12Tv;
    private Button mBt;

    /**
     * Builds the view tree eagerly, so setTotalReportBean can be called right after construction.
     */
    public TotalYYETJDetailsDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * The constructor is the only caller, and both fields are still null on that call, so the
     * layout is inflated and the dialog is built exactly once. The lookups and initEvent sit
     * inside the dialog branch, so the listener cannot be attached twice.
     */
    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_report_total, null);
        }
        if (dialog == null) {
            // Bottom gravity, zero margins and fill-width stretch the dialog across the screen
            // bottom. 45 dp is converted to device pixels before it is passed to setWy.
            dialog = new BaseDialog.Builder(context).setWy(DensityUtils.dp2px(context, 45)).setMargin(0, 0, 0, 0)
                    .setGravity(Gravity.BOTTOM).setFillWidth(true)
                    .setContentView(view).create();

            mTotalTitleTv = view.findViewById(R.id.dialog_report_total_title_tv);
            mReportContext1Tv = view.findViewById(R.id.item_report_context1_tv);
            mReportTitle1Tv = view.findViewById(R.id.item_report_title1_tv);
            mReportContext2Tv = view.findViewById(R.id.item_report_context2_tv);
            mReportTitle2Tv = view.findViewById(R.id.item_report_title2_tv);
            mReportContext3Tv = view.findViewById(R.id.item_report_context3_tv);
            mReportTitle3Tv = view.findViewById(R.id.item_report_title3_tv);
            mReportContext4Tv = view.findViewById(R.id.item_report_context4_tv);
            mReportTitle4Tv = view.findViewById(R.id.item_report_title4_tv);
            mReportContext5Tv = view.findViewById(R.id.item_report_context5_tv);
            mReportTitle5Tv = view.findViewById(R.id.item_report_title5_tv);
            mReportContext6Tv = view.findViewById(R.id.item_report_context6_tv);
            mReportTitle6Tv = view.findViewById(R.id.item_report_title6_tv);
            mReportContext7Tv = view.findViewById(R.id.item_report_context7_tv);
            mReportTitle7Tv = view.findViewById(R.id.item_report_title7_tv);
            mReportContext8Tv = view.findViewById(R.id.item_report_context8_tv);
            mReportTitle8Tv = view.findViewById(R.id.item_report_title8_tv);
            mReportContext9Tv = view.findViewById(R.id.item_report_context9_tv);
            mReportTitle9Tv = view.findViewById(R.id.item_report_title9_tv);
            mReportContext10Tv = view.findViewById(R.id.item_report_context10_tv);
            mReportTitle10Tv = view.findViewById(R.id.item_report_title10_tv);
            mReportContext11Tv = view.findViewById(R.id.item_report_context11_tv);
            mReportTitle11Tv = view.findViewById(R.id.item_report_title11_tv);
            mReportContext12Tv = view.findViewById(R.id.item_report_context12_tv);
            mReportTitle12Tv = view.findViewById(R.id.item_report_title12_tv);
            mBt = view.findViewById(R.id.dialog_report_total_bt);
            // Must come after mBt is assigned, because initEvent dereferences it.
            initEvent();
        }
    }

    /**
     * Overwrites all twelve slots on every call, so a refill leaves no stale text. A null bean
     * throws on the first getter. The count goes through String.valueOf, weight and volume through
     * CommonUtil.formartNum, and amounts through CommonUtil.formatNum. TotalYYETJMainDialog
     * inflates the same layout and writes its own labels in a different slot order.
     */
    public void setTotalReportBean(ReportBean bean){
        mReportContext1Tv.setText(String.valueOf(bean.getItemQty()));
        mReportTitle1Tv.setText("件数");
        mReportContext2Tv.setText(CommonUtil.formartNum(bean.getItemKgs()));
        mReportTitle2Tv.setText("重量");
        mReportContext3Tv.setText(CommonUtil.formartNum(bean.getItemCbm()));
        mReportTitle3Tv.setText("体积");
        mReportContext4Tv.setText(CommonUtil.formatNum(bean.getAmountJhf()));
        mReportTitle4Tv.setText("接货费");
        mReportContext5Tv.setText(CommonUtil.formatNum(bean.getAmountFreight()));
        mReportTitle5Tv.setText("运费");
        mReportContext6Tv.setText(CommonUtil.formatNum(bean.getAmountCod()));
        mReportTitle6Tv.setText("代收款");
        mReportContext7Tv.setText(CommonUtil.formatNum(bean.getAmountRev()));
        mReportTitle7Tv.setText("净运费");
        mReportContext8Tv.setText(CommonUtil.formatNum(bean.getAmountShf()));
        mReportTitle8Tv.setText("送货费");
        mReportContext9Tv.setText(CommonUtil.formatNum(bean.getAmountAlloc1()));
        mReportTitle9Tv.setText("一段运费");
        mReportContext10Tv.setText(CommonUtil.formatNum(bean.getAmountAlloc2()));
        mReportTitle10Tv.setText("二段运费");
        mReportContext11Tv.setText(CommonUtil.formatNum(bean.getAmountAlloc3()));
        mReportTitle11Tv.setText("分拨");
        mReportContext12Tv.setText(CommonUtil.formatNum(bean.getAmountTax()));
        mReportTitle12Tv.setText("税金");
    }

    private void initEvent() {
        // The isShowing check means a tap on a dialog that is already closed calls nothing.
        mBt.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing if no dialog exists. It shows whatever text the views hold, so fill them first.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
