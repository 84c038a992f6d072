/*
 * Shows a top-anchored, full-width popup for filtering transport costs by truck plate and an
 * apply-date range, and converts the entries into a TransportCostQueryParam. Construction inflates
 * the layout, builds the dialog, defaults both dates to today and wires the listeners. The plate
 * field calls AccessUtil on every text change, and the calendar icons pass their date fields to a
 * date dialog. The search button closes the dialog before calling the registered
 * OnDismissListener, after which the caller reads getQueryParam().
 */
package com.prironor.tms.main.moduletruckdriver.view;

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
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.entity.param.TransportCostQueryParam;

public class TransportCostQueryDialog {
    // 车牌号
    private AutoEditTextView mTruckCodeEt;
    // 开始时间
    private EditText mApplyDateBgnEt;
    // 结束时间
    private EditText mApplyDateEndEt;
    // 打开开始日历
    private ImageView mApplyDateBgnSelectIv;
    // 打开结束日历
    private ImageView mApplyDateEndSelectIv;
    // 搜索按钮
    private Button mSearchBtn;
    // 弹出框
    private BaseDialog dialog;
    // view
    private View queryView;
    // 上下文
    private Context mContext;
    // 事件监听
    private OnDismissListener onDismissListener;

    public TransportCostQueryDialog(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.transport_cost_query_dialog, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mTruckCodeEt = queryView.findViewById(R.id.dialog_transport_cost_truck_code);
            mApplyDateBgnEt = queryView.findViewById(R.id.dialog_transport_cost_bgn_date_et);
            mApplyDateBgnSelectIv = queryView.findViewById(R.id.dialog_transport_cost_bgn_date_iv);
            mApplyDateEndEt = queryView.findViewById(R.id.dialog_transport_cost_end_date_et);
            mApplyDateEndSelectIv = queryView.findViewById(R.id.dialog_transport_cost_end_date_iv);
            mSearchBtn = queryView.findViewById(R.id.dialog_transport_cost_search_btn);
            // Both dates start as today, and TYPE_NULL stops the soft keyboard from editing them,
            // so the user changes them through the calendar icons wired in initEvent.
            mApplyDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mApplyDateBgnEt.setInputType(InputType.TYPE_NULL);
            mApplyDateEndEt.setText(DateUtil.getCurrentDateStr());
            mApplyDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        initEvent();
    }

    /**
     * 显示弹出框
     */
    public void show() {
        dialog.show();
    }

    private void initEvent() {
        // Fires on every change to the plate text, passing the field itself to
        // AccessUtil.getTruckCodeByQry.
        mTruckCodeEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getTruckCodeByQry(mContext, mTruckCodeEt);
            }
        });
        mApplyDateBgnSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(mContext, mApplyDateBgnEt);
        });

        mApplyDateEndSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(mContext, mApplyDateEndEt);
        });

        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Without a listener the tap does nothing; with one, the dialog closes first and the
            // widgets remain readable for getQueryParam in the callback.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    public TransportCostQueryParam getQueryParam() {
        TransportCostQueryParam param = new TransportCostQueryParam();
        // The plate is trimmed so stray leading or trailing spaces don't enter the filter.
        param.setTruckCode(mTruckCodeEt.getText().toString().trim());
        // The begin day is padded to its first millisecond and the end day to its last. Picking
        // the same day for both, for example today in each field as set at creation, therefore
        // covers that whole day rather than a zero-length instant.
        param.setApplyTimeBegin(DateUtil.formatDateUnixFromString(mApplyDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setApplyTimeEnd(DateUtil.formatDateUnixFromString(mApplyDateEndEt.getText().toString() + " 23:59:59:999"));
        return param;
    }

    public TransportCostQueryDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
