/*
 * Wraps a top-anchored dialog with one reservoir area spinner plus commit and cancel buttons.
 * Commit packs the selected area's name into a StockCreateParam as its stock code and hands it to
 * the dismiss listener if one is set, then closes and resets the spinner. Cancel closes and resets
 * without notifying anyone. The area list comes only from setReservoirAreaBeans.
 */
package com.prironor.main.modulestock.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.entity.bean.ReservoirAreaBean;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.entity.param.StockCreateParam;

import java.util.List;

/**
 * @Description: 库区盘点创建
 */
public class StockAreaCreateDialog {

    private BaseDialog dialog;

    private Context mContext;

    private View queryView;

    private SingleSpinner mStockAreaSs;

    private Button mCommitBtn;
    private Button mCancelBtn;


    public StockAreaCreateDialog(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * initEvent runs outside the null checks, so it runs on every initView call; the widgets are
     * looked up only when the dialog is first built.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.stock_area_create_dialog, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mStockAreaSs = queryView.findViewById(R.id.stock_area_create_dialog_stock_single_sp);
            mCommitBtn = queryView.findViewById(R.id.stock_area_create_dialog_commit_bt);
            mCancelBtn = queryView.findViewById(R.id.stock_area_create_dialog_cancel_bt);
        }
        initEvent();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        mCancelBtn.setOnClickListener(view -> {
            dialog.dismiss();
            clearDate();
        });

        // The parameter is read before clearDate resets the spinner, so these steps must stay in
        // this order.
        mCommitBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.dismiss(getStockCreateParam());
            }
            dialog.dismiss();
            clearDate();
        });
    }

    /**
     * The area name, not its id, becomes the stock code, and the module tag is a fixed value.
     */
    private StockCreateParam getStockCreateParam() {
        StockCreateParam stockCreateParam = new StockCreateParam();
        stockCreateParam.setStockCode(mStockAreaSs.getSelectName());
        stockCreateParam.setModule("stockCheckHdr");
        return stockCreateParam;
    }

    /**
     * Changes the caller's list by inserting a 请选择 placeholder with an empty id at index 0, so the
     * list must accept add. Repeated calls with the same list stack extra placeholders.
     */
    public void setReservoirAreaBeans(List<ReservoirAreaBean> reservoirAreaBeans) {
        ReservoirAreaBean reservoirAreaBean = new ReservoirAreaBean();
        reservoirAreaBean.setReservoirAreaName("请选择");
        reservoirAreaBean.setReservoirAreaId("");
        reservoirAreaBeans.add(0, reservoirAreaBean);
        mStockAreaSs.setDateBeans(reservoirAreaBeans);
    }

    /**
     * Resets the displayed name only when a non-empty code is selected, so the placeholder with
     * its empty id is left as it is.
     */
    private void clearDate() {
        if (!TextUtils.isEmpty(mStockAreaSs.getSelectCode())) {
            mStockAreaSs.setSelectName("请选择");
        }
    }


    private StockAreaCreateDialog.StockAreaCreateDismissListener listener;

    public void setDialogDismissListener(StockAreaCreateDismissListener listener) {
        this.listener = listener;
    }

    public interface StockAreaCreateDismissListener {
        void dismiss(StockCreateParam param);
    }

}
