/*
 * A query form for order-deletion applications: the user enters an order number (typed, read from
 * a hardware scan broadcast, or returned by the camera scan screen), an applicant, a department
 * and two date ranges. The query button packs these into a SelectDeleteOrderListParam, opens the
 * list screen with it and finishes this one, while the toolbar option opens the new-application
 * screen. Hardware scanning runs only while the screen is in the foreground: onResume starts it
 * and onPause ends it through BaseScanPresenter. That presenter is built with the same ScanManager
 * that the broadcast receiver reads results from.
 */
package com.prironor.main.moduleorder.ui.deleteapply;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.param.SelectDeleteOrderListParam;

@Route(path = "/order/OrderDeleteApplyQueryActivity")
public class OrderDeleteApplyQueryActivity extends BaseActivity<BasePresenter<IBaseView>>  {

    private EditText mOrderNoEt;
    private AutoCompleteTextView mApplyDeptNameEt;
    private EditText mApplyUserEt;
    private EditText mApplyTimeBgnEt;
    private EditText mApplyTimeEndEt;
    private EditText mOrderDateBgnEt;
    private EditText mOrderDateEndEt;
    private Button mQueryBtn;
    private ImageView mApplyTimeBgnSelectIv;
    private ImageView mApplyTimeEndSelectIv;
    private ImageView mOrderDateBgnSelectIv;
    private ImageView mOrderDateEndSelectIv;
    private ImageView mOrderScanIv;

    /**
     * The scan presenter and its ScanManager are created in initPresenter, and both are used by
     * the lifecycle methods and the receiver.
     */
    private BaseScanPresenter mPresenter;
    private ScanManager mScanManager;

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // mScanFinishReceiver is a field initializer, so it already exists when it is passed here.
        // The ScanManager given to the presenter is the same instance the receiver reads, so the
        // two must stay one object.
        mPresenter = new BaseScanPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_delete_apply_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单删除查询");
        setToolbarOptionTv("新增");

        mOrderNoEt = findViewById(R.id.order_delete_apply_query_apply_orderNo_et);
        mOrderScanIv = findViewById(R.id.order_delete_apply_query_apply_scan_iv);
        mApplyUserEt = findViewById(R.id.order_delete_apply_query_apply_user_et);
        mApplyDeptNameEt = findViewById(R.id.order_delete_apply_query_billDeptName_autv);
        mApplyTimeBgnEt = findViewById(R.id.order_delete_apply_query_apply_time_bgn_et);
        mApplyTimeBgnSelectIv = findViewById(R.id.order_delete_apply_query_apply_time_bgn_iv);
        mApplyTimeEndEt = findViewById(R.id.order_delete_apply_query_apply_time_end_et);
        mApplyTimeEndSelectIv = findViewById(R.id.order_delete_apply_query_apply_time_end_iv);
        mOrderDateBgnEt = findViewById(R.id.order_delete_apply_query_order_date_bgn_et);
        mOrderDateBgnSelectIv = findViewById(R.id.order_delete_apply_query_order_date_bgn_iv);
        mOrderDateEndEt = findViewById(R.id.order_delete_apply_query_order_date_end_et);
        mOrderDateEndSelectIv = findViewById(R.id.order_delete_apply_query_order_date_end_iv);
        // Only the apply-time range defaults to today. The order-date fields start empty.
        mApplyTimeBgnEt.setText(DateUtil.getCurrentDateStr());
        // TYPE_NULL on all four date fields keeps the soft keyboard from opening, so dates are
        // entered through the picker dialogs bound below.
        mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
        mApplyTimeEndEt.setText(DateUtil.getCurrentDateStr());
        mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
        mApplyTimeBgnEt.setInputType(InputType.TYPE_NULL);
        mApplyTimeEndEt.setInputType(InputType.TYPE_NULL);
        mOrderNoEt.requestFocus();
        mQueryBtn = findViewById(R.id.order_delete_apply_query_btn);

    }

    @Override
    protected void initEvent() {

        // The fast-click guard stops a double tap from launching two scan screens. Request code
        // 1001 must match the check in onActivityResult.
        mOrderScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            Intent intent = new Intent(getContext(), ScanActivity.class);
            startActivityForResult(intent, 1001);
        });

        mApplyDeptNameEt.addTextChangedListener(new OnTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change triggers a department-name lookup that feeds this autocomplete
                // field.
                AccessUtil.getDeptNameByQry(OrderDeleteApplyQueryActivity.this,mApplyDeptNameEt);
            }
        });

        mOrderDateBgnSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(this,mOrderDateBgnEt);
        });

        mOrderDateEndSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(this,mOrderDateEndEt);
        });

        mApplyTimeBgnSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(this,mApplyTimeBgnEt);
        });

        mApplyTimeEndSelectIv.setOnClickListener(view -> {
            DialogUtil.showDateDialog(this,mApplyTimeEndEt);
        });

        mToolbarOptionTv.setOnClickListener(view->{
            Intent intent = new Intent(this, OrderDeleteApplyActivity.class);
            startActivity(intent);
        });

        // The parameter object goes under its class name as the extra key, so the list screen must
        // read it under that key. Finishing here removes the form from the back stack.
        mQueryBtn.setOnClickListener(view -> {
            Intent intent = new Intent(OrderDeleteApplyQueryActivity.this, OrderDeleteApplyListActivity.class);
            intent.putExtra(SelectDeleteOrderListParam.class.getName(), getQueryParam());
            startActivity(intent);
            this.finish();
        });
    }

    /**
     * Order number and applicant are trimmed, but the department name is looked up exactly as
     * typed. Each date field holds a day string, and the code appends a start-of-day or end-of-day
     * time so that both ends of a range cover whole days. For example, field text D becomes "D
     * 00:00:00:000" for a begin value and "D 23:59:59:999" for an end value before conversion to a
     * Unix time.
     */
    private SelectDeleteOrderListParam getQueryParam(){
        DepartmentAccess departmentAccess = new DepartmentAccess(this);
        SelectDeleteOrderListParam selectDeleteOrderListParam = new SelectDeleteOrderListParam();
        selectDeleteOrderListParam.setOrderNo(mOrderNoEt.getText().toString().trim());
        selectDeleteOrderListParam.setApplyUserName(mApplyUserEt.getText().toString().trim());
        // The department id comes from resolving the name text through DepartmentAccess, not from
        // the autocomplete selection.
        selectDeleteOrderListParam.setApplyDeptId(
                departmentAccess.queryByDeptName(mApplyDeptNameEt.getText().toString()).getDeptId());
        selectDeleteOrderListParam.setOrderDateBgn(
                DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString()+" 00:00:00:000"));
        selectDeleteOrderListParam.setOrderDateEnd(
                DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString()+" 23:59:59:999"));
        selectDeleteOrderListParam.setApplyTimeBng(
                DateUtil.formatDateUnixFromString(mApplyTimeBgnEt.getText().toString()+" 00:00:00:000"));
        selectDeleteOrderListParam.setApplyTimeEnd(
                DateUtil.formatDateUnixFromString(mApplyTimeEndEt.getText().toString()+" 23:59:59:999"));
        return selectDeleteOrderListParam;
    }

    /***
     * 获取扫描接收
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives too soon after the previous click or scan is dropped. The
            // code reads the result from the shared ScanManager, not from the intent, and reduces
            // it to the order bar number with subOrderBarNo.
            if(ViewUtil.isFastClick())return;
            String qrCode = mScanManager.getScanResult();
            mOrderNoEt.setText(BarcodeType.subOrderBarNo(qrCode));
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera scan request with an OK result is handled. Missing extras or an empty
        // scan leave the order number unchanged, and a non-empty scan is trimmed first.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String qrCode = bundle.getString("SCAN_RESULT_DATA");
            if(!StringUtils.isEmpty(qrCode)){
                mOrderNoEt.setText(BarcodeType.subOrderBarNo(qrCode.trim()));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hardware scanning is enabled only while the screen is visible and is ended again in
        // onPause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }
}
