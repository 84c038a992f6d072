/*
 * Builds a centred form dialog for sending loaded orders out, with fields for truck plate, driver
 * name and mobile, dispatcher, dispatcher mobile and amount. The constructor inflates the layout,
 * builds the dialog and wires the listeners once. Picking a driver fills in the driver's mobile,
 * and picking a dispatcher stores that person's employee id. On confirm the fields are gathered
 * into a DeliveryCommitParam and handed to the registered listener. show() must be given the
 * dispatcher list, because that list fills the spinner.
 */
package com.prironor.main.moduledispatch.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.param.DeliveryCommitParam;

import java.util.List;

public class DeliveryOutCommitDialog {
    private BaseDialog dialog;
    private View view;
    private Context context;
    private OnDeliveryCommitDismissListener onDismissListener;
    private AutoCompleteTextView mTruckCodeAt, mDriverAt;//车牌号码，司机姓名
    private EditText mDriverMobileEt, mDispatcherMobileEt, mDeliveryAmountEt;//司机手机号码，派件员手机号码，配载金额
    private Button mCommitBt;//确定按钮
    private Spinner mDispatcherSpn;
    /**
     * Despite its name, this holds the selected dispatcher's employee id. It is null until a
     * dispatcher has been picked, and it becomes "" when the blank first entry is selected.
     */
    private String deliveryId;

    public DeliveryOutCommitDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Both null checks pass on the first call from the constructor, so the view lookups run
     * exactly once, before initEvent needs them.
     */
    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_delivery_out_commit, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(10, 60, 10, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            mTruckCodeAt = view.findViewById(R.id.dialog_delivery_out_commit_truckCode_autv);
            mDriverAt = view.findViewById(R.id.dialog_delivery_out_commit_driver_name_at);
            mDriverMobileEt = view.findViewById(R.id.dialog_delivery_out_commit_driverMobile_et);
            mDispatcherSpn = view.findViewById(R.id.dialog_delivery_out_commit_dispatcher_spn);
            mDispatcherMobileEt = view.findViewById(R.id.dialog_delivery_out_commit_dispatcherMobile_et);
            mDeliveryAmountEt = view.findViewById(R.id.dialog_delivery_out_commit_delivery_amount_et);
            mCommitBt = view.findViewById(R.id.dialog_delivery_out_commit_confirm_btn);
        }
        initEvent();
    }

    private void initEvent() {
        //车牌号码输入事件监听
        mTruckCodeAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, so each keystroke triggers the AccessUtil truck-code
                // lookup for this field.
                AccessUtil.getTruckCodeByQry(context, mTruckCodeAt);
            }
        });

        //司机姓名输入事件监听
        mDriverAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(context, mDriverAt);
            }
        });

        // Runs when a driver suggestion is picked. It looks up the driver by the trimmed name
        // within the logged-in user's company and copies that driver's mobile into the mobile
        // field, and an empty name is ignored.
        mDriverAt.setOnItemClickListener((view, view1, position, id) -> {
            String driverName = mDriverAt.getText().toString().trim();
            if (TextUtils.isEmpty(driverName)) {
                return;
            }
            DriverAccess driverAccess = new DriverAccess(context);
            DriverBean driverBean = driverAccess.getDriverByNameByCompanyId(driverName, SharedPreferencesUser.getInstance().getUser(X.app()).getCompanyId());
            mDriverMobileEt.setText(driverBean.getDriverMobile());
        });
        //派件员输入框变化事件
        mDispatcherSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the blank entry that show() inserts, so choosing it clears both
                // the dispatcher mobile and the stored id.
                if (position != 0) {
                    DispatcherBean dispatcherBean = (DispatcherBean) parent.getItemAtPosition(position);
                    mDispatcherMobileEt.setText(dispatcherBean.getEmpMobile());
                    deliveryId = dispatcherBean.getEmpId();
                } else {
                    mDispatcherMobileEt.setText("");
                    deliveryId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //确认事件
        mCommitBt.setOnClickListener(v -> {
            // Drops a confirm tap that follows another too quickly, so one tap cannot submit
            // twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            DeliveryCommitParam deliveryCommitParam = getDeliveryCommitParam();
            // TextUtils.isEmpty treats null and "" alike, so this blocks both "never picked" and
            // "blank entry picked", and the dialog stays open after the toast.
            if (TextUtils.isEmpty(deliveryCommitParam.getDeliveryerId())) {
                ToastUtil.showToast("请输入正确的派送员!");
                return;
            }
            // With no listener registered, confirm does nothing and the dialog stays open.
            // Otherwise the dialog closes before the listener runs.
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.onCommitClick(deliveryCommitParam);
            }
        });
    }

    private DeliveryCommitParam getDeliveryCommitParam() {
        DeliveryCommitParam deliveryCommitParam = new DeliveryCommitParam();
        deliveryCommitParam.setTruckCode(mTruckCodeAt.getText().toString().trim());
        deliveryCommitParam.setDriverName(mDriverAt.getText().toString().trim());
        deliveryCommitParam.setDriverMobile(mDriverMobileEt.getText().toString().trim());
        deliveryCommitParam.setDeliveryerId(deliveryId);
        // The name comes from the selected spinner item's toString(), and the id comes from the
        // separately stored dispatcher id.
        deliveryCommitParam.setDeliveryerName(mDispatcherSpn.getSelectedItem().toString().trim());
        deliveryCommitParam.setDeliveryerMobile(mDispatcherMobileEt.getText().toString().trim());
        deliveryCommitParam.setAmountDelivery(mDeliveryAmountEt.getText().toString().trim());
        // Every submission sets isMsg to "1", and nothing on the form can change it.
        deliveryCommitParam.setIsMsg("1");
        return deliveryCommitParam;
    }


    /**
     * The list is modified in place: a blank DispatcherBean is inserted at index 0 as the "none
     * selected" entry. It must therefore be mutable, and passing the same list again adds another
     * blank entry each time.
     */
    public void show(List<DispatcherBean> dispatcherBeanList) {
        if (dialog != null) {
            DispatcherBean dispatcherBean = new DispatcherBean();
            dispatcherBean.setEmpName(" ");
            dispatcherBeanList.add(0, dispatcherBean);
            SpinnerUtil.initObjectSpinnerAdapter(mDispatcherSpn, dispatcherBeanList, context);
            dialog.show();
        }
    }

    /**
     * The listener must be set before the user confirms, or the confirm button has no effect.
     */
    public void setOnWaitDialogDismissListener(OnDeliveryCommitDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnDeliveryCommitDismissListener {
        void onCommitClick(DeliveryCommitParam deliveryCommitParam);
    }
}
