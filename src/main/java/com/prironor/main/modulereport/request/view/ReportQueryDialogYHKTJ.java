/*
 * Shows a full-width query dialog pinned to the top, with a department-name field, a
 * department-type spinner, a start and end date and a search button, and turns them into a
 * ReimbursemenStatisticsQueryParam. The constructor inflates the layout, builds the dialog, looks
 * up the widgets, presets both dates to today and attaches listeners. Tapping search closes the
 * dialog and then calls the registered OnDismissListener. getQueryParam converts the name to a
 * department id, the spinner text to a type code and the two days to whole-day time bounds, and
 * adds a module name looked up by permission code.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.ReimbursemenStatisticsQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

/**
 * @说明: 报销统计查询对话框
 */
public class ReportQueryDialogYHKTJ implements IQueryDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;

    private AutoCompleteTextView mChargeDeptNameEt;
    private NiceSpinner mChargeDeptTypeSpn;
    private EditText mChargeDateBgnEt;
    private ImageView mChargeDateBgnSelectIv;
    private EditText mChargeDateEndEt;
    private ImageView mChargeDateEndSelectIv;
    private Button mSearchBtn;

    private OnDismissListener onDismissListener;

    public ReportQueryDialogYHKTJ(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_yhktj, null);
        }

        if (null == dialog) {
            dialog = new BaseDialog
                    .Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mChargeDeptNameEt = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDeptName_et);
            mChargeDeptTypeSpn = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDeptType_spn);
            mChargeDateBgnEt = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateBgn_et);
            mChargeDateBgnSelectIv = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateBgnSelect_iv);
            mChargeDateEndEt = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateEnd_et);
            mChargeDateEndSelectIv = queryView.findViewById(R.id.reportDialogYHKTJ_chargeDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogYHKTJ_search_btn);

            // Both dates start at the current day, so an untouched dialog queries a single day.
            // TYPE_NULL keeps the soft keyboard from opening, which leaves the picker icons as the
            // way to change the dates.
            mChargeDateBgnEt.setText(DateUtil.getCurrentDateStr());
            mChargeDateBgnEt.setInputType(InputType.TYPE_NULL);
            mChargeDateEndEt.setText(DateUtil.getCurrentDateStr());
            mChargeDateEndEt.setInputType(InputType.TYPE_NULL);
        }

        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // 事件监听
        // 搜索承运单位名称(automatic)
        mChargeDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke with the field itself, so the helper sees the current
                // text.
                AccessUtil.getDeptNameByQry(mContext, mChargeDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // 选择承运日期起始日期
        mChargeDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mChargeDateBgnEt));
        // 选择承运日期结束日期
        mChargeDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(mContext, mChargeDateEndEt));
        // 查询
        mSearchBtn.setOnClickListener(v -> {
            // Fast repeated taps are dropped, and without a listener the button neither closes the
            // dialog nor reports anything.
            if (ViewUtil.isFastClick()){
                return;
            }
            if (null != onDismissListener) {
                // The dialog closes before the listener runs, but the widgets stay in fields, so
                // getQueryParam can read them afterwards.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        ReimbursemenStatisticsQueryParam param = new ReimbursemenStatisticsQueryParam();
        // 承运单位部门ID
        String chargeDeptName = mChargeDeptNameEt.getText().toString();
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        // The raw name goes to the department lookup, and it is empty if the field was left blank;
        // only the returned department's id is kept, and the spinner's selected text is then
        // mapped to a type code through DeptType.
        param.setPaidDeptId(departmentAccess.queryByDeptName(chargeDeptName).getDeptId());
        // 承运单位类型
        param.setPaidDeptTypeCode(DeptType.getDeptTypeCode(String.valueOf(mChargeDeptTypeSpn.getSelectedItem())));
        // 开始日期
        String startDate = mChargeDateBgnEt.getText().toString() + " 00:00:00:000";
        // The picked day gets a start-of-day time appended, so a day D becomes "D 00:00:00:000"
        // and the lower bound includes everything from midnight; DateUtil then parses that string
        // into the stored start value.
        param.setChargeDateBen(DateUtil.formatDateUnixFromString(startDate));
        // 结束日期
        String endDate = mChargeDateEndEt.getText().toString() + " 23:59:59:999";
        // The end day gets 23:59:59:999 appended, so a start and end on the same day D cover all
        // of D rather than an empty range.
        param.setChargeDateEnd(DateUtil.formatDateUnixFromString(endDate));
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name is taken from the permission registered under this fixed code.
        param.setModule(permissionAccess.getPermissionByCode("Z.02.10").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // The isShowing check makes a repeated dismiss a no-op.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
