/*
 * Builds a top-anchored filter dialog with two department name fields and an order date range, for
 * a query tagged with a fixed module value. The constructor inflates the layout, builds the
 * dialog, binds the views, seeds both dates with today and wires the listeners, in that order.
 * show opens the dialog. The search button closes it and then calls the registered
 * OnDismissListener, which can then call getQueryParam because the views stay bound to this
 * object. getQueryParam turns the department names into ids through AccessUtil and widens the date
 * pair to whole days before passing each to DateUtil.formatDateUnixFromString.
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
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.DispatchControlQueryParam;
import com.prironor.view.form.utils.DensityUtils;

/**
 * Each instance owns one dialog and its views for its whole life; callers only use the
 * IQueryDialog methods.
 */
public class ReportQueryDialogDDJK implements IQueryDialog {

    /**
     * Module tag copied into every query parameter this dialog builds.
     */
    private final String module = "dispatchingMonitoring";

    /**
     * Context used to inflate the layout, build the dialog, run the department lookups and open
     * the date pickers.
     */
    private Context mContext;
    /**
     * Created once in initView; show and dismiss both check it for null.
     */
    private BaseDialog dialog;
    /**
     * Root of the inflated layout; every view field below is found in it.
     */
    private View queryView;

    // <editor-fold defaultstate="collapsed" desc="Dialog View 定义">
    private AutoCompleteTextView mBillDeptNameEt;
    /**
     * Destination department name; like the billing field, getQueryParam resolves its text to an
     * id.
     */
    private AutoCompleteTextView mDiscDeptNameEt;
    /**
     * Start of the order date range; the keyboard cannot edit it, so the picker fills it.
     */
    private EditText mOrderDateBgnEt;
    /**
     * Tapping this icon opens the date picker that writes into the start field.
     */
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    /**
     * Closes the dialog and notifies the listener; building the query is left to getQueryParam.
     */
    private Button mSearchBtn;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="事件变量定义">
    private OnDismissListener onDismissListener;
    // </editor-fold>


    public ReportQueryDialogDDJK(Context context) {
        // The context must be stored before initView runs, because inflation and the builder both
        // use it.
        mContext = context;
        initView();
    }

    private void initView() {

        // The null guards limit inflating and building to one pass per instance; the constructor
        // is the only caller of initView.
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_ddjk, null);
        }

        // The dialog fills the screen width and hangs from the top, with 60 as its top and bottom
        // margin values; setWy gets 45 dp converted to pixels, so it scales with screen density.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            // <editor-fold defaultstate="collapsed" desc="控件初始化">
            mBillDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogDDJK_billDeptName_et);
            // Each cast relies on the layout declaring that id with that widget type; otherwise a
            // ClassCastException is thrown during construction.
            mDiscDeptNameEt = (AutoCompleteTextView) queryView.findViewById(R.id.reportDialogDDJK_discDeptName_et);
            mOrderDateBgnEt = (EditText) queryView.findViewById(R.id.reportDialogDDJK_orderDateBgn_et);
            mOrderDateBgnSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogDDJK_orderDateBgnSelect_iv);
            mOrderDateEndEt = (EditText) queryView.findViewById(R.id.reportDialogDDJK_orderDateEnd_et);
            mOrderDateEndSelectIv = (ImageView) queryView.findViewById(R.id.reportDialogDDJK_orderDateEndSelect_iv);
            mSearchBtn = (Button) queryView.findViewById(R.id.reportDialogDDJK_search_btn);
            // </editor-fold>

            mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard from editing the date text, so dates arrive
            // through the picker icons.
            mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
            // Both ends default to today, so an untouched dialog queries a single day.
            mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
            mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        }

        // Listeners are attached after binding because initEvent dereferences every view field.
        initEvent();

    }

    @Override
    public void show() {
        // Does nothing if the dialog was never built.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Registers text watchers on both department fields, picker launchers on both date icons and
     * the search handler.
     */
    private void initEvent() {

        // 下单部门查询
        mBillDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change passes the billing department field to
                // AccessUtil.getDeptNameByQry.
                AccessUtil.getDeptNameByQry(mContext, mBillDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // discDeptNameEt 目的站
        mDiscDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Makes the same per-change call for the destination field.
                AccessUtil.getDeptNameByQry(mContext, mDiscDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 日期
        mOrderDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateBgnEt));
        // Each icon fills only its own field and the two pickers run independently, so the range
        // ends are taken exactly as chosen.
        mOrderDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(mContext, mOrderDateEndEt));

        // 查询
        mSearchBtn.setOnClickListener(view -> {
            // Taps that ViewUtil.isFastClick flags are dropped before anything else happens.
            if (ViewUtil.isFastClick()) return;
            // With no listener set, the click does nothing at all, not even closing the dialog.
            if (onDismissListener != null) {
                // The dialog is closed before the listener runs, so whatever the listener opens
                // appears with this dialog already gone.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Builds a fresh DispatchControlQueryParam from the current view contents on each call; it
     * reads the views directly, so it works after the dialog has closed.
     */
    @Override
    public BaseQueryParam getQueryParam() {

        DispatchControlQueryParam queryParam = new DispatchControlQueryParam();
        // AccessUtil.getDeptIdByName receives the field itself and supplies the department id.
        queryParam.setBillDeptId(AccessUtil.getDeptIdByName(mBillDeptNameEt));
        queryParam.setDiscDeptId(AccessUtil.getDeptIdByName(mDiscDeptNameEt));
        // The appended times make the range span whole days: with both fields on day D, the bounds
        // are D 00:00:00:000 and D 23:59:59:999, so day D is fully included.
        queryParam.setOrderDateBgn(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        queryParam.setOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        queryParam.setModule(module);
        return queryParam;
    }

    // <editor-fold defaultstate="collapsed" desc="Dialog Dismiss">
    private void dismiss() {
        // Dismisses only a dialog that exists and is showing, so a second call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Replaces any earlier listener; passing null makes the search button inert.
        this.onDismissListener = onDismissListener;
    }
    // </editor-fold>
}
