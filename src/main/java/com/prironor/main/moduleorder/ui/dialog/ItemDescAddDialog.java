/*
 * Builds a full-width dialog anchored to the top for entering a new item description: a number, a
 * name and a package type picked from the PackageType dictionary. The constructor inflates the
 * layout and wires the views once, and show opens the dialog. The add button closes it and fires
 * the OnDismissListener. That listener carries no data, so the caller reads the entry back through
 * getQueryParam and can empty the fields with clearInfo.
 */
package com.prironor.main.moduleorder.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.moduleorder.R;

public class ItemDescAddDialog {

    private Context mContext;

    private BaseDialog dialog;
    private View queryView;
    private EditText mItemNoEt;
    private EditText mItemDescNameEt;
    private Spinner mItemPkgSp;
    private Button mAddBtn;

    private OnDismissListener onDismissListener;

    public ItemDescAddDialog(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * The views and the dialog are created only while still null, so a second call just sets the
     * same click handler again, replacing the old one.
     */
    public void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.order_item_desc_add_dialog, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45.0F))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();
            mItemNoEt = queryView.findViewById(R.id.dialog_item_desc_add_no_et);
            mItemDescNameEt = queryView.findViewById(R.id.dialog_item_desc_add_name_et);
            mItemPkgSp = queryView.findViewById(R.id.dialog_item_desc_add_pkg_sp);
            // The spinner lists the display names of the PackageType dictionary entries, and
            // getQueryParam later maps the chosen name back to its code.
            SpinnerUtil.initObjectSpinnerAdapter(mItemPkgSp,
                    new DictionaryAccess(X.app()).queryDictionaryName("PackageType"), mContext);
            mAddBtn = queryView.findViewById(R.id.dialog_item_desc_add_bt);
        }
        initEvent();
    }

    public void show() {
        dialog.show();
    }

    private void initEvent() {
        // 添加货物描述
        mAddBtn.setOnClickListener(view -> {
            // Clicks flagged by ViewUtil.isFastClick are dropped, and while no listener is set the
            // button neither closes the dialog nor does anything else.
            if (ViewUtil.isFastClick()) return;
            if (onDismissListener != null) {
                // The dialog is closed before the listener runs, and the fields keep their text,
                // so getQueryParam still sees the entry from inside the callback.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    public ItemDescAddParam getQueryParam() {
        ItemDescAddParam param = new ItemDescAddParam();
        param.setItemDescNo(mItemNoEt.getText().toString());
        param.setItemDescName(mItemDescNameEt.getText().toString());
        // Turns the selected display name back into its PackageType code, so the param holds the
        // code and not the text.
        param.setItemPkg(AccessUtil.getDictionaryCodeByName("PackageType",mItemPkgSp.getSelectedItem().toString()));
        return param;
    }

    public ItemDescAddDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Empties both text fields and moves the spinner back to its first entry, so the next opening
     * starts blank.
     */
    public void clearInfo() {
        mItemNoEt.setText("");
        mItemDescNameEt.setText("");
        mItemPkgSp.setSelection(0);
    }
}
