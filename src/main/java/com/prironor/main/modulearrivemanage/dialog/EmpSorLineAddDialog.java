/*
 * Wraps a centered dialog that holds a sorting-line spinner and an add button. The constructor
 * inflates the layout and builds the dialog once. show fills the spinner with the given lines and
 * opens the dialog. A click on add hands the selected code to the registered listener and then
 * closes the dialog.
 */
package com.prironor.main.modulearrivemanage.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.entity.bean.SortLine;
import com.prironor.main.modulebase.view.baseselectspinner.TextSelectSpinner;

import java.util.List;

public class EmpSorLineAddDialog {

    private Context context;
    private View view;

    private BaseDialog dialog;
    private Button mAdd;
    private TextSelectSpinner mSelectSpinner;

    public interface OnSorLineSelectListener {
        void dismiss(String sortLineCode);
    }

    /**
     * Optional; when it is unset, clicking add just closes the dialog without reporting the
     * selection.
     */
    private OnSorLineSelectListener onSorLineSelectListener;

    public EmpSorLineAddDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {

        if (view == null) {
            view = View.inflate(context, R.layout.dialog_emp_sort_line_add, null);
        }
        if (dialog == null) {

            // The child views are looked up only when the dialog is first built, and both lookups
            // rely on the view inflated just above.
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            mSelectSpinner = view.findViewById(R.id.dialog_emp_sor_add_text_sp);
            mAdd = view.findViewById(R.id.dialog_emp_sor_add_bt);
        }

        initEvent();
    }

    private void initEvent() {

        mAdd.setOnClickListener(v -> {
            if (onSorLineSelectListener != null) {

                // In this class the listener is called only here, before the dialog closes, so
                // despite its name it carries the chosen code from the add button rather than
                // reporting other dismissals.
                onSorLineSelectListener.dismiss(mSelectSpinner.getSelectCode());
            }

            dismiss();
        });
    }

    public void show(List<SortLine> sortLine) {
        if (dialog != null) {

            // The items are replaced on every show, so the user picks from whatever list was
            // passed in that time.
            mSelectSpinner.setSelectBeans(sortLine);
            dialog.show();
        }
    }

    public void setOnSorLineSelectListener(OnSorLineSelectListener onSorLineSelectListener) {
        this.onSorLineSelectListener = onSorLineSelectListener;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
