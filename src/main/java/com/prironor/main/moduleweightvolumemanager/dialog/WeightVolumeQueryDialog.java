/*
 * Shows a top-anchored, full-width filter dialog for the weight/volume check list, with fields for
 * order number, billing department, check status, audit status and a date range that starts at
 * today. The constructor builds the view and dialog and wires their listeners, and showQuery opens
 * the dialog. When a listener is set, the query button closes the dialog and hands the listener a
 * WeightVolumeListParam built from the current field values.
 */
package com.prironor.main.moduleweightvolumemanager.dialog;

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
import com.prironor.main.moduleweightvolumemanager.R;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeListParam;

import org.angmarch.views.NiceSpinner;

/**
 * 重量体积核查查询弹窗
 */
public class WeightVolumeQueryDialog {
    private Context context;
    private BaseDialog dialog;
    private View view;

    private EditText mOrderNoEt;
    private AutoEditTextView mCheckDeptNameAt;
    private DictionarySpinner mCheckStatusDs;
    private EditText mCheckDateBgnEt;
    private EditText mCheckDateEndEt;
    private Button mQueryBt;
    /**
     * Receives the query parameters when the query button is pressed. Until it is set, the button
     * does nothing.
     */
    private OnQueryDismissListener listener;
    private NiceSpinner mAuditStatusSp;
    private ImageView  mCheckDateBgnSelectIv;
    private ImageView  mCheckDateEndSelectIv;

    public WeightVolumeQueryDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // The view and dialog are created only when null. The field lookups and default dates run
        // only together with dialog creation.
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_weight_volume_query, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 0)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mOrderNoEt = (EditText) view.findViewById(R.id.dialog_weight_volume_query_order_no_et);
            mCheckDeptNameAt = (AutoEditTextView) view.findViewById(R.id.dialog_weight_volume_query_check_dept_et);
            mCheckStatusDs = (DictionarySpinner) view.findViewById(R.id.cod_info_change_query_apply_type_Ds);
            mAuditStatusSp = view.findViewById(R.id.dialog_weight_volume_query_audit_status_spn);
            mCheckDateBgnEt = (EditText) view.findViewById(R.id.dialog_weight_volume_query_check_date_bgn_et);
            mCheckDateBgnSelectIv = view.findViewById(R.id.dialog_weight_volume_query_check_date_bgnSelect_iv);
            mCheckDateEndEt = (EditText) view.findViewById(R.id.dialog_weight_volume_query_check_date_end_et);
            mCheckDateEndSelectIv = view.findViewById(R.id.dialog_weight_volume_query_check_date_endSelect_iv);
            mQueryBt = (Button) view.findViewById(R.id.dialog_weight_volume_query_btn);

            //初始化显示日期数据
            mCheckDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard from editing the date text, so dates change only
            // through the picker icons.
            mCheckDateBgnEt.setInputType(InputType.TYPE_NULL);
            mCheckDateEndEt.setText(DateUtil.getCurrentDateStr());
            mCheckDateEndEt.setInputType(InputType.TYPE_NULL);

        }
        initEvent();
    }

    /**
     * 初始化事件数据
     */
    private void initEvent() {
        // Every text change passes the field to AccessUtil.getDeptNameByQry, which looks up
        // department names for the current text.
        mCheckDeptNameAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //查询
                AccessUtil.getDeptNameByQry(context, mCheckDeptNameAt);
            }
        });

        mCheckDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(context, mCheckDateBgnEt));
        mCheckDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(context, mCheckDateEndEt));
        mQueryBt.setOnClickListener(v -> {
            // Repeated taps inside the fast-click window are ignored, so one press produces one
            // query.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (listener != null) {
                // The dialog closes before the callback runs, and the parameters are read from the
                // fields at that moment.
                dismiss();
                listener.dismiss(getQueryParam());
            }
        });

    }

    /**
     * Builds a new filter from the current fields on every call, so it can also be used to read
     * the filter without pressing the button.
     */
    public WeightVolumeListParam getQueryParam() {
        WeightVolumeListParam param = new WeightVolumeListParam();
        param.setOrderNo(mOrderNoEt.getText().toString().trim());
        // The department id is resolved from the name in the auto-complete field, not from a
        // stored selection.
        param.setBillDeptId(AccessUtil.getDeptIdByName(mCheckDeptNameAt));
        // The begin date gets a start-of-day suffix and the end date below gets an end-of-day
        // suffix. With both fields set to the same day, the range spans that whole day, from
        // 00:00:00.000 to 23:59:59.999.
        param.setCheckTimeBgn(DateUtil.formatDateUnixFromString(mCheckDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setCheckTimeEnd(DateUtil.formatDateUnixFromString(mCheckDateEndEt.getText().toString() + " 23:59:59:999"));
        param.setCheckStatus(mCheckStatusDs.getSelectDictionaryCode());
        // 第一项为全部，其余项按下标减一作为审核状态
        int pos = mAuditStatusSp.getSelectedIndex();
        // Index 0 gives an empty string, index 1 gives "0" and index 2 gives "1". The adapter
        // shows "1" as audited.
        String auditStatus = pos == 0 ? "" : String.valueOf(pos - 1);
        param.setAuditStatus(auditStatus);
        return param;
    }

    public void showQuery() {
        // Reopening reuses the same dialog, so the field values from the last query stay in place.
        if (dialog != null) {
            dialog.show();
        }
    }

    public void setOnQueryDismissListener(OnQueryDismissListener listener) {
        this.listener = listener;
    }

    /**
     * 关闭窗口
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnQueryDismissListener {
        /**
         * 关闭对话框并返回查询参数
         */
        void dismiss(WeightVolumeListParam param);
    }
}
