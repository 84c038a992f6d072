/*
 * Collects the filters for a freight change application search in a full-width dialog anchored to
 * the top. The filters are order number, applying and approving department, an apply date range,
 * an audit date range and an application status. The constructor inflates and wires the views, and
 * showQuery opens the dialog. The query button closes it, builds an OrderFreightListParam from the
 * current field values and hands it to the OnQueryDismissListener. Departments are typed as names
 * and turned into ids only when the param is built. Date fields hold day strings that become
 * start-of-day and end-of-day times.
 */
package com.prironor.main.moduleorder.ui.dialog;

import android.content.Context;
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
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.param.OrderFreightListParam;

/**
 * @Description 运费变更申请查询Dialog
 */
public class OrderFreightQueryDialog {

    private Context context;

    private BaseDialog dialog;
    private View view;
    private EditText mOrderNoEt;
    private AutoEditTextView mApplyDeptNameAt;
    private EditText mApplyDateBgnEt;
    private ImageView mApplyDateBgnSelectIv;
    private EditText mApplyDateEndEt;
    private ImageView mApplyDateEndSelectIv;
    private AutoEditTextView mAuditDeptNameAt;
    private EditText mAuditDateBgnEt;
    private ImageView mAuditDateBgnSelectIv;
    private EditText mAuditDateEndEt;
    private ImageView mAuditDateEndSelectIv;
    private DictionarySpinner mApplyStatusDs;
    private Button mQueryBt;

    /**
     * Receives the built query, and while it is null the query button does nothing.
     */
    private OnQueryDismissListener listener;

    public OrderFreightQueryDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_order_freight_query, null);
        }
        // Every view is looked up here, before initEvent attaches handlers to them, because a
        // field still null at that point would fail there.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45.0F))
                    .setMargin(0, 60, 0, 0)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            mOrderNoEt = view.findViewById(R.id.dialog_order_freight_query_order_no_et);
            mApplyDeptNameAt = view.findViewById(R.id.dialog_order_freight_query_apply_dept_et);
            mAuditDeptNameAt = view.findViewById(R.id.dialog_order_freight_query_audit_dept_et);
            mApplyStatusDs = view.findViewById(R.id.cod_info_change_query_apply_type_Ds);
            mApplyDateBgnEt = view.findViewById(R.id.dialog_order_freight_query_apply_date_bgn_et);
            mApplyDateBgnSelectIv = view.findViewById(R.id.dialog_order_freight_query_apply_date_bgnSelect_iv);
            mApplyDateEndEt = view.findViewById(R.id.dialog_order_freight_query_apply_date_end_et);
            mApplyDateEndSelectIv = view.findViewById(R.id.dialog_order_freight_query_apply_date_endSelect_iv);
            mQueryBt = view.findViewById(R.id.dialog_order_freight_query_btn);

            // The apply range starts as today to today, and TYPE_NULL keeps the keyboard from
            // entering text, so these days are changed through the date picker icons.
            mApplyDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mApplyDateBgnEt.setInputType(InputType.TYPE_NULL);
            mApplyDateEndEt.setText(DateUtil.getCurrentDateStr());
            mApplyDateEndEt.setInputType(InputType.TYPE_NULL);
            // The audit date fields get no default day and keep the input type set in the layout.
            mAuditDateBgnEt = view.findViewById(R.id.dialog_order_freight_query_audit_date_bgn_et);
            mAuditDateBgnSelectIv = view.findViewById(R.id.dialog_order_freight_query_audit_date_bgnSelect_iv);
            mAuditDateEndEt = view.findViewById(R.id.dialog_order_freight_query_audit_date_end_et);
            mAuditDateEndSelectIv = view.findViewById(R.id.dialog_order_freight_query_audit_date_endSelect_iv);
        }
        initEvent();
    }

    /**
     * Runs once, from initView; addTextChangedListener adds a watcher rather than replacing one,
     * so a second call would stack another watcher on each department field.
     */
    private void initEvent() {
        // 申请部门
        mApplyDeptNameAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Fires on every text change and passes the field itself to
                // AccessUtil.getDeptNameByQry.
                AccessUtil.getDeptNameByQry(context, mApplyDeptNameAt);
            }
        });

        // 审批部门
        mAuditDeptNameAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                AccessUtil.getDeptNameByQry(context, mAuditDeptNameAt);
            }
        });

        // 申请时间开始日期选择
        mApplyDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(context, mApplyDateBgnEt));

        // 申请时间结束日期选择
        mApplyDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(context, mApplyDateEndEt));

        // 审批时间开始日期选择
        mAuditDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(context, mAuditDateBgnEt));

        // 审批时间结束日期选择
        mAuditDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(context, mAuditDateEndEt));

        mQueryBt.setOnClickListener(view -> {
            // Clicks flagged by ViewUtil.isFastClick are dropped.
            if (ViewUtil.isFastClick()) return;
            if (listener != null) {
                // The dialog closes first, and the param is built afterwards from the views, which
                // keep their text after dismissal.
                dismiss();
                listener.dismiss(getQueryParam());
            }
        });
    }

    /**
     * Public, so a caller can rebuild the same filters without the button, and each call reads the
     * fields again.
     */
    public OrderFreightListParam getQueryParam() {
        OrderFreightListParam param = new OrderFreightListParam();
        param.setOrderNo(mOrderNoEt.getText().toString().trim());
        // The department names shown in the fields are turned into ids here through
        // AccessUtil.getDeptIdByName.
        param.setApplyDeptId(AccessUtil.getDeptIdByName(mApplyDeptNameAt));
        param.setAuditDeptId(AccessUtil.getDeptIdByName(mAuditDeptNameAt));
        // Each start day gets " 00:00:00:000" appended and each end day " 23:59:59:999", so
        // picking the same day for both ends covers that whole day, from its first to its last
        // millisecond.
        param.setApplyTimeBgn(DateUtil.formatDateUnixFromString(mApplyDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setApplyTimeEnd(DateUtil.formatDateUnixFromString(mApplyDateEndEt.getText().toString() + " 23:59:59:999"));
        // The audit range goes through the same suffixing as the apply range.
        param.setAuditTimeBgn(DateUtil.formatDateUnixFromString(mAuditDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setAuditTimeEnd(DateUtil.formatDateUnixFromString(mAuditDateEndEt.getText().toString() + " 23:59:59:999"));
        // The status is the dictionary code of the spinner's selection, not its display text.
        param.setApplyStatus(mApplyStatusDs.getSelectDictionaryCode());
        return param;
    }

    /**
     * Reopens with the values the fields held when last closed, since nothing resets them between
     * queries.
     */
    public void showQuery() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void setOnQueryDismissListener(OnQueryDismissListener listener) {
        this.listener = listener;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Fired from the query button with the param built after the dialog has closed.
     */
    public interface OnQueryDismissListener {
        void dismiss(OrderFreightListParam param);
    }
}
