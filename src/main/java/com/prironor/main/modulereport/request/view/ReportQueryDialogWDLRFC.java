/*
 * Shows a top-anchored query dialog for a department profit report and turns its inputs into a
 * StatisticsDeptProfitDtlParam. The constructor inflates the layout, builds the BaseDialog and
 * binds the views. It then starts an asynchronous fetch of organize frameworks that fills the
 * organize spinner, and wires the listeners. A caller registers an OnDismissListener and calls
 * show. Pressing search closes the dialog and notifies the listener, and getQueryParam reads the
 * retained views whenever it is called, even after dismissal. The organize list shared by the
 * fetch callback and getOrganizeId stays null until the response arrives.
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
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.codbking.widget.DatePickerUtil;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.entity.dicts.ProfitStatus;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.StatisticsDeptProfitDtlParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 网点利润查询
 */
public class ReportQueryDialogWDLRFC implements IQueryDialog {
    private Context mContext;
    /**
     * Set through setOnDismissListener; while it is null, the search button neither closes the
     * dialog nor notifies anyone.
     */
    private OnDismissListener onDismissListener;
    /**
     * Created once in initView and kept for the life of this object, so the field values survive a
     * dismiss and a later show.
     */
    private BaseDialog dialog;
    private View queryView;

    /**
     * Rows from the organize framework response, written by the fetch callback. Element n matches
     * spinner position n+1, because position 0 holds the extra entry inserted before the names.
     */
    private List<OrganizeFrameworkBean> mOrganizeFrameworkBeanList;

    private RadioButton mReportTypeByMonthRbtn;
    private RadioButton mReportTypeByDayRbtn;
    private AutoCompleteTextView mProfitDeptNameEt;
    private NiceSpinner mProfitDeptTypeSpn;
    private EditText mProfitDateBgnEt;
    private ImageView mProfitDateBgnSelectIv;
    private EditText mProfitDateEndEt;
    private ImageView mProfitDateEndSelectIv;
    private EditText mProfitMonthEt;
    private ImageView mProfitMonthSelectIv;
    private Button mSearchBtn;
    private ConstraintLayout mProfitMonthLayout;
    private ConstraintLayout mProfitStatusLayout;
    private NiceSpinner mProfitStatusSpn;
    private ConstraintLayout mAuditUserLayout;
    private AutoCompleteTextView mAuditUserEt;
    private NiceSpinner mOrganizeSpn;
    private ConstraintLayout mProfitDayLayout;

    public ReportQueryDialogWDLRFC(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        // The null checks make view inflation and dialog building happen at most once per
        // instance.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_wdlrfc, null);
        }
        if (dialog == null) {
            // The 45 dp value is converted to pixels before it reaches setWy; the margins are
            // passed as plain numbers.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            // All lookups sit inside the dialog-creation branch, so they run only once, and every
            // later method relies on these fields being non-null.
            mReportTypeByMonthRbtn = queryView.findViewById(R.id.reportDialogWDLRFC_reportTypeByMonth_rbtn);
            mReportTypeByDayRbtn = queryView.findViewById(R.id.reportDialogWDLRFC_reportTypeByDay_rbtn);
            mProfitDeptNameEt = queryView.findViewById(R.id.reportDialogWDLRFC_profitDeptName_et);
            mProfitDeptTypeSpn = queryView.findViewById(R.id.reportDialogWDLRFC_profitDeptType_spn);
            mProfitDateBgnEt = queryView.findViewById(R.id.reportDialogWDLRFC_profitDateBgn_et);
            mProfitDateBgnSelectIv = queryView.findViewById(R.id.reportDialogWDLRFC_profitDateBgnSelect_iv);
            mProfitDateEndEt = queryView.findViewById(R.id.reportDialogWDLRFC_profitDateEnd_et);
            mProfitDateEndSelectIv = queryView.findViewById(R.id.reportDialogWDLRFC_profitDateEndSelect_iv);
            mProfitMonthEt = queryView.findViewById(R.id.reportDialogWDLRFC_profitMonth_et);
            mProfitMonthSelectIv = queryView.findViewById(R.id.reportDialogWDLRFC_profitMonthSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogWDLRFC_search_btn);
            mProfitMonthLayout = queryView.findViewById(R.id.reportDialogWDLRFC_profitMonth_layout);

            mProfitStatusLayout = queryView.findViewById(R.id.reportDialogWDLRFC_profitStatus_layout);
            mProfitStatusSpn = queryView.findViewById(R.id.reportDialogWDLRFC_profitStatus_spn);
            mAuditUserLayout = queryView.findViewById(R.id.reportDialogWDLRFC_auditUser_layout);
            mAuditUserEt = queryView.findViewById(R.id.reportDialogWDLRFC_auditUser_et);

            mOrganizeSpn = queryView.findViewById(R.id.reportDialogWDLRFC_organize_spn);
            mProfitDayLayout = queryView.findViewById(R.id.reportDialogWDLRFC_profitDay_layout);

            // TYPE_NULL stops the soft keyboard from editing the begin and end dates, so their
            // text comes from the date dialogs opened by the icons. The month field keeps whatever
            // input type the layout gives it.
            mProfitDateBgnEt.setInputType(InputType.TYPE_NULL);
            mProfitDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        //--------------------------事业部-----------------------------------------
        RetrofitUtil.init().create(CommonService.class)
                .selectAllOrganizeFramework("deptProfitReport")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrganizeFrameworkBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<OrganizeFrameworkBean>> listBaseResponse) {
                        // Replaces the shared list with the response rows and copies each organize
                        // name in response order. It then inserts "全部" at index 0, so rows A and B
                        // become the spinner entries 全部, A, B.
                        mOrganizeFrameworkBeanList = listBaseResponse.getRows();
                        List<String> mOrganizeNames = new ArrayList<>();
                        for (OrganizeFrameworkBean organizeFrameworkBean : mOrganizeFrameworkBeanList){
                            mOrganizeNames.add(organizeFrameworkBean.getOrganizeName());
                        }
                        //全部
                        mOrganizeNames.add(0, "全部");
                        // Until this runs, the organize spinner shows only what the layout
                        // provides, and getOrganizeId returns an empty string.
                        mOrganizeSpn.attachDataSource(mOrganizeNames);
                    }
                });
        // Listeners are wired right after the fetch is started, not after it completes, so the
        // dialog is usable before any organize names arrive.
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent(){
        // Each radio reacts only when it becomes checked and ignores its own unchecked callback,
        // so a switch shows one period layout and hides the other. Until either radio changes,
        // visibility comes from the layout file.
        mReportTypeByMonthRbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mProfitMonthLayout.setVisibility(View.VISIBLE);
                mProfitDayLayout.setVisibility(View.GONE);
            }
        });
        mReportTypeByDayRbtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mProfitMonthLayout.setVisibility(View.GONE);
                mProfitDayLayout.setVisibility(View.VISIBLE);
            }
        });

        mProfitDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, typed or set in code, and hands the whole field to
                // AccessUtil.getDeptNameByQry.
                AccessUtil.getDeptNameByQry(mContext,mProfitDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Each icon opens a picker that writes its result into the field next to it. Days use
        // DialogUtil and the month uses DatePickerUtil.
        mProfitDateBgnSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(mContext, mProfitDateBgnEt);
        });
        mProfitDateEndSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(mContext, mProfitDateEndEt);
        });
        mProfitMonthSelectIv.setOnClickListener(v -> {
            DatePickerUtil.showMonthDialog(mContext, mProfitMonthEt);
        });

        mSearchBtn.setOnClickListener(v -> {
            // Rapid repeat taps are dropped before anything else happens.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                // The dialog is closed before the listener runs, so whatever the listener does
                // happens with the dialog already hidden.
                dismiss();
                onDismissListener.dismiss();
            }

        });
    }

    /**
     * Builds a fresh parameter from the current view state on each call. The month radio sets type
     * "33102" plus the raw month text. The day radio sets type "33103" plus begin and end
     * timestamps. If neither radio is checked, the type and all period fields stay unset, while
     * status, auditor, department, organize and module are always filled.
     */
    @Override
    public BaseQueryParam getQueryParam() {
        StatisticsDeptProfitDtlParam mStatisticsDeptProfitDtlParam = new StatisticsDeptProfitDtlParam();
        DepartmentAccess mDepartmentAccess = new DepartmentAccess(mContext);
        if (mReportTypeByMonthRbtn.isChecked()){
            mStatisticsDeptProfitDtlParam.setProfitStasticsType("33102");
            mStatisticsDeptProfitDtlParam.setMonth(mProfitMonthEt.getText().toString());
        }
        if (mReportTypeByDayRbtn.isChecked()){
            mStatisticsDeptProfitDtlParam.setProfitStasticsType("33103");
            // Appending " 00:00:00:000" to the begin date and " 23:59:59:999" to the end date
            // makes the range inclusive. Picking the same date in both fields covers that whole
            // day, from its first to its last millisecond.
            mStatisticsDeptProfitDtlParam.setProfitDateBegin(DateUtil.formatDateUnixFromString(mProfitDateBgnEt.getText().toString() + " 00:00:00:000"));
            mStatisticsDeptProfitDtlParam.setProfitDateEnd(DateUtil.formatDateUnixFromString(mProfitDateEndEt.getText().toString() + " 23:59:59:999"));
        }
        // String.valueOf turns a null selection into the text "null" before it is mapped by
        // ProfitStatus.profitStatus.
        mStatisticsDeptProfitDtlParam.setProfitStatus(ProfitStatus.profitStatus(String.valueOf(mProfitStatusSpn.getSelectedItem())));
        mStatisticsDeptProfitDtlParam.setAuditUser(mAuditUserEt.getText().toString());
        // The department id is looked up by the exact typed name through DepartmentAccess, created
        // anew on each call.
        mStatisticsDeptProfitDtlParam.setDeptId(mDepartmentAccess.queryByDeptName(mProfitDeptNameEt.getText().toString()).getDeptId());
        mStatisticsDeptProfitDtlParam.setDeptType(DeptType.getDeptTypeCode(String.valueOf(mProfitDeptTypeSpn.getSelectedItem())));
        // The spinner shows names, so the label is mapped back to an id through the list filled by
        // the fetch callback.
        mStatisticsDeptProfitDtlParam.setOrganizeId(getOrganizeId(String.valueOf(mOrganizeSpn.getSelectedItem())));
        // The module name comes from the permission stored under code "Z.02.29".
        mStatisticsDeptProfitDtlParam.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.29").getName());
        return mStatisticsDeptProfitDtlParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener l) {
        onDismissListener = l;
    }

    private void dismiss() {
        // Dismissing only a showing dialog makes repeated calls harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 获取所属事业部Id
     * @param organizeName
     * @return String
     */
    private String getOrganizeId(String organizeName){
        // Linear search by exact name. It returns an empty string while the list is still null or
        // when nothing matches, such as the leading 全部 entry unless some row has that name. For
        // duplicate names, the first row wins.
        if (mOrganizeFrameworkBeanList == null)
            return "";
        for (OrganizeFrameworkBean organizeFrameworkBean : mOrganizeFrameworkBeanList){
            if (organizeFrameworkBean.getOrganizeName().equals(organizeName)) {
                return organizeFrameworkBean.getOrganizeId();
            }
        }
        return "";
    }
}
