/*
 * Wraps a top-anchored dialog where the user picks a stock check line type and then, depending on
 * that type, either a reservoir area and department or a company, before committing. The line type
 * listener toggles which spinners are visible, and the area listener refills the department
 * spinner. On commit the selections are packed into a StockCreateParam and handed to the dismiss
 * listener, after which the dialog closes and its fields reset. The area and company choices come
 * only from the two setters.
 */
package com.prironor.main.modulestock.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.ReservoirAreaBean;
import com.prironor.main.modulebase.entity.bean.ReservoirDeptBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.param.StockCreateParam;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 分拣创建盘点
 */
public class SortStockCheckCreateDialog {

    /**
     * Built once in initView; show does nothing while this is null.
     */
    private BaseDialog dialog;

    private Context mContext;

    /**
     * Inflated layout that holds every widget below; the widgets are looked up only when the
     * dialog is first built.
     */
    private View queryView;

    private DictionarySpinner mLineTypeDs;

    private AutoSelectSpinner mCompanyAss;

    private AutoSelectSpinner mDiscDeptAss;

    private SingleSpinner mStockAreaSs;

    private Button mCommitBtn;
    private Button mCancelBtn;

    /**
     * These line type codes are compared against the dictionary selection. Each one decides which
     * follow-up spinners are shown and which fields getStockCreateParam fills.
     */
    private final String in = "60901";
    private final String out = "60902";

    /**
     * The constructor builds the views and wires the listeners straight away, so the setters and
     * show can be used right after construction.
     */
    public SortStockCheckCreateDialog(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * The null checks stop the view and dialog from being rebuilt, but initEvent sits outside both
     * checks, so it runs on every call.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.stock_sort_scan_dialog, null);
        }

        if (dialog == null) {
            // A 45 dp offset is converted to pixels for this device; together with the margins and
            // top gravity, this places the dialog near the top at full width.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mLineTypeDs = queryView.findViewById(R.id.stock_sort_scan_create_dialog_line_type_auto_sp);
            mCompanyAss = queryView.findViewById(R.id.stock_sort_scan_create_dialog_company_auto_sp);
            mStockAreaSs = queryView.findViewById(R.id.stock_sort_scan_create_dialog_stock_single_sp);
            mDiscDeptAss = queryView.findViewById(R.id.stock_sort_scan_create_dialog_disc_dept_auto_sp);
            mCommitBtn = queryView.findViewById(R.id.stock_sort_scan_create_dialog_commit_bt);
            mCancelBtn = queryView.findViewById(R.id.stock_sort_scan_create_dialog_cancel_bt);
        }
        initEvent();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // For example, picking 60901 shows the area and department spinners and hides the company
        // spinner, while 60902 does the reverse. Any other code, including an empty selection,
        // hides all three.
        mLineTypeDs.setDictionarySpinnerDismissListener(dictionaryBean -> {
            if (in.equals(dictionaryBean.getDictionaryCode())){
                mCompanyAss.setVisibility(View.GONE);
                mStockAreaSs.setVisibility(View.VISIBLE);
                mDiscDeptAss.setVisibility(View.VISIBLE);
            } else if (out.equals(dictionaryBean.getDictionaryCode())) {
                mCompanyAss.setVisibility(View.VISIBLE);
                mStockAreaSs.setVisibility(View.GONE);
                mDiscDeptAss.setVisibility(View.GONE);
            } else {
                mCompanyAss.setVisibility(View.GONE);
                mStockAreaSs.setVisibility(View.GONE);
                mDiscDeptAss.setVisibility(View.GONE);
            }
        });

        // The cast assumes the spinner holds only ReservoirAreaBean items, as supplied by
        // setReservoirAreaBeans. The placeholder's empty code makes the isEmpty check skip it. If
        // an area has a null or empty sub list, the dept spinner is emptied. The dept selection is
        // cleared whenever an area is chosen.
        mStockAreaSs.setBaseSpinnerDismissListener(baseSelectBean -> {
            if (!TextUtils.isEmpty(baseSelectBean.getSelectBeanCode())) {
                ReservoirAreaBean reservoirAreaBean = (ReservoirAreaBean) baseSelectBean;
                List<ReservoirDeptBean> reservoirDeptBeans = reservoirAreaBean.getSub();
                if (reservoirDeptBeans != null && reservoirDeptBeans.size() > 0) {
                    mDiscDeptAss.setSelectBeans(reservoirDeptBeans);
                } else {
                    mDiscDeptAss.setSelectBeans(new ArrayList<ReservoirDeptBean>());
                }
                mDiscDeptAss.clearSelect();
            }
        });

        // Cancel closes the dialog without notifying the listener, then resets the selections.
        mCancelBtn.setOnClickListener(view -> {
            dialog.dismiss();
            clearDate();
        });

        // The parameter must be built before dismiss and clearDate, because clearDate resets the
        // selections it reads. With no listener set, commit just closes and resets.
        mCommitBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.dismiss(getStockCreateParam());
            }
            dialog.dismiss();
            clearDate();
        });
    }

    /**
     * Only the fields for the chosen line type are filled. Code 60901 sets the area id, area name
     * and department id, and 60902 sets only the company id. Any other code sends just the line
     * type and the module.
     */
    private StockCreateParam getStockCreateParam() {
        StockCreateParam stockCreateParam = new StockCreateParam();
        stockCreateParam.setStockLineType(mLineTypeDs.getSelectDictionaryCode());
        if (in.equals(mLineTypeDs.getSelectDictionaryCode())){
            stockCreateParam.setReservoirAreaId(mStockAreaSs.getSelectCode());
            stockCreateParam.setReservoirAreaName(mStockAreaSs.getSelectName());
            stockCreateParam.setDiscDeptId(mDiscDeptAss.getSelectCode());
        } else if (out.equals(mLineTypeDs.getSelectDictionaryCode())) {
            stockCreateParam.setDiscCompanyId(mCompanyAss.getSelectCode());
        }
        // The module tag is the same fixed value for every line type.
        stockCreateParam.setModule("stockCheckHdr");
        return stockCreateParam;
    }

    public void setCompanyBeans(List<CompanyBean> companyBeans) {
        mCompanyAss.setSelectBeans(companyBeans);
    }

    /**
     * Inserts a 请选择 placeholder with an empty id at index 0, which changes the caller's list, so
     * that list must accept add. Calling this twice with the same list adds a second placeholder.
     */
    public void setReservoirAreaBeans(List<ReservoirAreaBean> reservoirAreaBeans) {
        ReservoirAreaBean reservoirAreaBean = new ReservoirAreaBean();
        reservoirAreaBean.setReservoirAreaName("请选择");
        reservoirAreaBean.setReservoirAreaId("");
        reservoirAreaBeans.add(0, reservoirAreaBean);
        mStockAreaSs.setDateBeans(reservoirAreaBeans);
    }

    /**
     * Each spinner is reset only when it holds a non-empty code; after that, all three follow-up
     * spinners are hidden regardless of the line type.
     */
    private void clearDate() {
        if (!TextUtils.isEmpty(mLineTypeDs.getSelectDictionaryCode())) {
            mLineTypeDs.setDictionaryName("请选择");
        }

        if (!TextUtils.isEmpty(mStockAreaSs.getSelectCode())) {
            mStockAreaSs.setSelectName("请选择");
        }

        if (!TextUtils.isEmpty(mCompanyAss.getSelectCode())) {
            mCompanyAss.clearSelect();
        }

        if (!TextUtils.isEmpty(mDiscDeptAss.getSelectCode())) {
            mDiscDeptAss.clearSelect();
        }

        mCompanyAss.setVisibility(View.GONE);
        mStockAreaSs.setVisibility(View.GONE);
        mDiscDeptAss.setVisibility(View.GONE);
    }


    /**
     * Receives the built parameter on commit. It is optional, since commit checks it for null.
     */
    private SortStockCheckCreateDialogDismissListener listener;

    public void setDialogDismissListener(SortStockCheckCreateDialogDismissListener listener) {
        this.listener = listener;
    }

    public interface SortStockCheckCreateDialogDismissListener {
        void dismiss(StockCreateParam param);
    }

}
