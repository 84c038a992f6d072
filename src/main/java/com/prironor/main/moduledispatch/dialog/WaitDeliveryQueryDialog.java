/*
 * Collects search filters for the wait-delivery order list in a top-anchored dialog and hands them
 * back as a WaitOrderQueryParam. The constructor builds the view and dialog once, fills the date
 * fields and the delivery-way options, and wires the click handlers; show() then displays the
 * dialog. When a listener has been set, the search button closes the dialog and passes on the
 * parameters that getQueryParam builds from the current field values. The delivery-type spinner's
 * index decides both whether the delivery-way selector is visible and which codes go into the
 * parameters, and index 1 is the starting choice.
 */
package com.prironor.main.moduledispatch.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.view.baseselectspinner.TextSelectSpinner;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.param.WaitOrderQueryParam;
import com.prironor.main.moduledispatch.ui.WaitDeliveryOrderListActivity;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 待送货订单查询功能
 */
public class WaitDeliveryQueryDialog {
    /**
     * Kept apart from mContext because startActivityForResult must be called on the activity, so
     * the scan result arrives in the activity's onActivityResult, not in this dialog.
     */
    private WaitDeliveryOrderListActivity mActivity;
    private Context mContext;
    private BaseDialog dialog;
    private View queryView;

    /**
     * Receives the built parameters on search; while it is null the search button does nothing and
     * the dialog stays open.
     */
    private OnWaitDismissListener onDismissListener;


    private NiceSpinner mDeliveryTypeSpn;
    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private EditText mConsigneeEt;
    private EditText mConsigneeMobileEt;

    private TextSelectSpinner mDeliveryWaySs;

    private EditText mArriveTimeBgnEt;
    private ImageView mArriveTimeBgnSelectIv;
    private EditText mArriveTimeEndEt;
    private ImageView mArriveTimeEndSelectIv;
    private Button mSearchBtn;


    public WaitDeliveryQueryDialog(WaitDeliveryOrderListActivity activity){
        mContext = activity;
        mActivity = activity;
        initView();
    }

    private void initView() {
        if (queryView == null){
            queryView = View.inflate(mContext, R.layout.dialog_wait_order_query, null);
        }

        // initView is called only from the constructor, so both null checks pass and the layout,
        // dialog and field references are set up exactly once.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mDeliveryTypeSpn = queryView.findViewById(R.id.dialog_wait_order_query_dispatch_type_spn);
            mOrderNoEt = queryView.findViewById(R.id.dialog_wait_order_query_order_no_et);
            mScanIv = queryView.findViewById(R.id.dialog_wait_order_query_scan_iv);
            mConsigneeEt = queryView.findViewById(R.id.dialog_wait_order_query_consignee_et);
            mConsigneeMobileEt = queryView.findViewById(R.id.dialog_wait_order_query_consignee_mobile_et);
            mDeliveryWaySs = queryView.findViewById(R.id.dialog_wait_order_query_delivery_way_spn);
            mArriveTimeBgnEt = queryView.findViewById(R.id.dialog_wait_order_query_arriveTimeBgn_et);
            mArriveTimeBgnSelectIv = queryView.findViewById(R.id.dialog_wait_order_query_arriveTimeBgnSelect_iv);
            mArriveTimeEndEt = queryView.findViewById(R.id.dialog_wait_order_query_arriveTimeEnd_et);
            mArriveTimeEndSelectIv = queryView.findViewById(R.id.dialog_wait_order_query_arriveTimeEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.dialog_wait_order_query_search_btn);

            mArriveTimeBgnEt.setText(DateUtil.getDateBeforeDay(7));
            // TYPE_NULL stops the soft keyboard from editing the dates, so these fields change
            // only through the picker opened by the icons beside them.
            mArriveTimeBgnEt.setInputType(InputType.TYPE_NULL);
            mArriveTimeEndEt.setText(DateUtil.getCurrentDateStr());
            mArriveTimeEndEt.setInputType(InputType.TYPE_NULL);

            initDate();
        }
        // Runs after the block because it needs the view references found there; preselecting
        // index 1 and hiding the selector matches what the spinner listener does for position 1.
        initEvent();
        mDeliveryTypeSpn.setSelectedIndex(1);
        mDeliveryWaySs.setVisibility(View.GONE);
    }

    private void initDate() {
        List<DictionaryBean> selectBeans = new ArrayList<>();
        DictionaryBean bean1Self = new DictionaryBean();
        bean1Self.setDictionaryName("自提");
        bean1Self.setDictionaryCode("0");
        DictionaryBean bean2 = new DictionaryBean();
        bean2.setDictionaryName("小票快运");
        bean2.setDictionaryCode("64102");
        // The second and third options start selected, and their codes are the same pair that
        // getQueryParam sends as deliveryWay for index 0.
        bean2.setSelect(true);
        DictionaryBean bean3 = new DictionaryBean();
        bean3.setDictionaryName("普通配送");
        bean3.setDictionaryCode("64103");
        bean3.setSelect(true);

        selectBeans.add(bean1Self);
        selectBeans.add(bean2);
        selectBeans.add(bean3);
        mDeliveryWaySs.setSelectBeans(selectBeans);
    }

    public void show(){
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        //扫码获取订单号
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(mContext, ScanActivity.class);
            // Request code 1001 identifies this scan when its result reaches the activity;
            // setOrderNo is the public way to write a number into the order field.
            mActivity.startActivityForResult(intent, 1001);
        });
        //切换查询方式
        mDeliveryTypeSpn.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            // Only position 1 hides the delivery-way selector and any other position shows it,
            // although getQueryParam reads the selector only for index 0.
            mDeliveryWaySs.setVisibility(position == 1
                    ? View.GONE
                    : View.VISIBLE);
        });
        //选择到货时间起始时间
        mArriveTimeBgnSelectIv.setOnClickListener(v ->
                DialogUtil.showDateDialog(mContext, mArriveTimeBgnEt));
        //选择到货时间截止时间
        mArriveTimeEndSelectIv.setOnClickListener(v ->
                DialogUtil.showDateDialog(mContext, mArriveTimeEndEt));
        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null){
                // The dialog is closed before the callback runs, and the parameters are still read
                // from the fields after dismissal.
                dismiss();
                onDismissListener.onWaitQueryDialog(getQueryParam());
            }
        });
    }

    /**
     * 获取查询参数
     */
    private WaitOrderQueryParam getQueryParam() {
        WaitOrderQueryParam param = new WaitOrderQueryParam();
        param.setOrderNo(mOrderNoEt.getText().toString().trim());
        param.setConsignee(mConsigneeEt.getText().toString().trim());
        param.setConsigneeMobile(mConsigneeMobileEt.getText().toString().trim());
        // Index 0 sends the codes picked in the selector plus outType 67501, deliveryPsTotal 0 and
        // deliveryWay 64102,64103. Every other index sends outType 67502, deliveryZsTotal 0 and
        // deliveryWay 64101 with no deliveryWayList. With the default index 1, for example, the
        // selector's choices are ignored even if it was shown earlier.
        if (mDeliveryTypeSpn.getSelectedIndex() == 0) {
            param.setDeliveryWayList(mDeliveryWaySs.getSelectCode());
        }
        param.setOutType(mDeliveryTypeSpn.getSelectedIndex() == 0
                ? "67501"
                : "67502");
        if (mDeliveryTypeSpn.getSelectedIndex() == 0){
            param.setDeliveryPsTotal("0");
        } else {
            param.setDeliveryZsTotal("0");
        }
        param.setDeliveryWay(mDeliveryTypeSpn.getSelectedIndex() == 0
                ? "64102,64103"
                : "64101");
        // Appending start and end times of day widens the range to whole days: a start field
        // holding date D is parsed as D plus 00:00:00:000 and an end field as D plus 23:59:59:999,
        // so orders on both boundary days are included.
        param.setArriveTimeBgn(DateUtil.formatDateUnixFromString(mArriveTimeBgnEt.getText().toString() + " 00:00:00:000"));
        param.setArriveTimeEnd(DateUtil.formatDateUnixFromString(mArriveTimeEndEt.getText().toString() + " 23:59:59:999"));
        param.setModule("deliveryHdrNew");
        return param;
    }

    /**
     * Drops the activity and context references when the owner is destroyed; the dialog and its
     * listeners stay, but they no longer reach the activity through these fields.
     */
    public void onDestroy(){
        mActivity = null;
        mContext = null;
    }

    public void setOnWaitDialogDismissListener(OnWaitDismissListener listener){
        onDismissListener = listener;
    }

    private void dismiss(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public boolean isShow(){
        return dialog.isShowing();
    }

    public void setOrderNo(String orderNo){
        mOrderNoEt.setText(orderNo);
    }

    public interface OnWaitDismissListener{
        void onWaitQueryDialog(WaitOrderQueryParam param);
    }
}
