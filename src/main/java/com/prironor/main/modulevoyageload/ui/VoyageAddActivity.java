/*
 * Runs the form for creating a voyage: it fills pickers from local caches, keeps the total amount
 * summed, and hands input to VoyageAddPresenter, which reads it back through addVoyageParam and
 * pushes results into the set* callbacks. The voyage type code decides where the discharge place
 * comes from. Code 19403 uses the department spinner filled by setDepartmentList; any other code
 * uses the autocomplete field, whose text is turned into a department id by name. Barcodes reach
 * the presenter's selectVoyageByBarcodeNo either from ScanActivity (request 1001) or from the
 * scanner broadcast through mScanFinishReceiver. initView and initEvent read userBean and
 * mPresenter, which initPresenter assigns, so they rely on it having run first.
 */
package com.prironor.main.modulevoyageload.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.BaseSelectBean;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.DeptType;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleBigSpinner;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulebase.view.governorAreaSpinner.GovernorAreaSpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.contract.VoyageAddContract;
import com.prironor.main.modulevoyageload.entity.bean.TruckCostBean;
import com.prironor.main.modulevoyageload.entity.param.AddVoyageParam;
import com.prironor.main.modulevoyageload.presenter.VoyageAddPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class VoyageAddActivity extends BaseActivity<VoyageAddPresenter> implements VoyageAddContract.View {

    /**
     * Voyage type picker; its selected code (19401, 19402 or 19403) chooses which discharge place
     * input is shown, read and sent.
     */
    private SingleSpinner mVoyageTypeSs;

    /**
     * Discharge place typed with suggestions, used when the voyage type is not 19403; its
     * department id is resolved from the entered name via AccessUtil.
     */
    private AutoCompleteTextView mDiscPlaceNameAutv;

    /**
     * Container of the autocomplete discharge place; visible for every type except 19403.
     */
    private LinearLayout mDiscPlaceNameLa;

    private GovernorAreaSpinner mGovernorAreaSpinner;

    /**
     * Discharge place department spinner, used only for voyage type 19403; filled by
     * setDepartmentList.
     */
    private AutoSingleBigSpinner mDiscPlaceNameSs;

    /**
     * Truck picker seeded from the company's cached trucks; selecting one also fills the driver
     * picker and the mobile field.
     */
    private AutoSingleSpinner mTruckCodeSs;

    /**
     * Typed truck code; this text, not the spinner, is what addVoyageParam submits.
     */
    private AutoCompleteTextView mTruckCodeAutv;

    private AutoSingleSpinner mDriverSs;

    private AutoCompleteTextView mDriverAutv;

    private AutoCompleteTextView mDriverMobileAutv;

    private EditText mAmountStandardEt;

    /**
     * Editable total, written by totalAmount and read back as the submitted total, so a manual
     * edit is sent as is until another amount changes.
     */
    private EditText mTotalAmountTv;

    private EditText mAmountFareEt;

    private EditText mAmountArrivedEt;

    private EditText mAmountRemainEt;

    private EditText mAmountOilEt;

    private EditText mAmountFxjEt;

    private EditText mAmountBxjEt;

    private EditText mAmountGbfEt;

    private EditText mAmountLdfEt;

    private EditText mRemarkEt;

    private Button mConfirmBtn;

    private ImageView mTruckCodeScanIv;

    /**
     * Logged-in user; its company id scopes every truck, driver and department lookup, and its
     * department id is sent as the load place.
     */
    private UserBean userBean;

    private DepartmentAccess mDepartmentAccess;

    /**
     * Shared with the presenter and read by mScanFinishReceiver to fetch the latest hardware scan.
     */
    private ScanManager mScanManager;

    /**
     * Passed through unchanged into AddVoyageParam; null when the launching intent has no
     * "voyageMode" extra.
     */
    private String voyageMode;



    @Override
    protected void initPresenter() {
        userBean = SharedPreferencesUser.getInstance().getUser(X.app());
        mDepartmentAccess = new DepartmentAccess(this);
        mScanManager = new ScanManager();
        // mScanFinishReceiver is a field initializer, so it already exists when it is handed to
        // the presenter here.
        mPresenter = new VoyageAddPresenter(this, mScanManager, mScanFinishReceiver);
        voyageMode = getIntent().getStringExtra("voyageMode");
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_voyage_add;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新建车次");

        mVoyageTypeSs = findViewById(R.id.voyageAdd_voyage_ss);

        mGovernorAreaSpinner = findViewById(R.id.voyageAdd_governor_area_sp);

        mDiscPlaceNameSs = findViewById(R.id.voyageAdd_disc_place_name_ss);
        mDiscPlaceNameLa = findViewById(R.id.voyageAdd_discPlaceName_la);
        mDiscPlaceNameAutv = findViewById(R.id.voyageAdd_discPlaceName_autv);
        // Suggestions appear after the first typed character.
        mDiscPlaceNameAutv.setThreshold(1);
        mTruckCodeSs = findViewById(R.id.voyageAdd_truckCode_ss);
        mTruckCodeAutv = findViewById(R.id.voyageAdd_truckCode_autv);
        mTruckCodeScanIv = findViewById(R.id.voyageAdd_truckCodeScan_iv);

        mDriverSs = findViewById(R.id.voyageAdd_driver_ss);
        mDriverAutv = findViewById(R.id.voyageAdd_driver_autv);

        mDriverMobileAutv = findViewById(R.id.voyageAdd_driver_mobile_autv);

        mAmountStandardEt = findViewById(R.id.voyageAdd_amountStandard_et);
        mTotalAmountTv = findViewById(R.id.voyageAdd_totalAmount_et);
        mAmountFareEt = findViewById(R.id.voyageAdd_amountFare_et);
        mAmountArrivedEt = findViewById(R.id.voyageAdd_amountArrived_et);
        mAmountRemainEt = findViewById(R.id.voyageAdd_amountRemain_et);
        mAmountOilEt = findViewById(R.id.voyageAdd_amountOil_et);
        mAmountFxjEt = findViewById(R.id.voyageAdd_amountFxj_et);
        mAmountBxjEt = findViewById(R.id.voyageAdd_amountBxj_et);
        mAmountGbfEt = findViewById(R.id.voyageAdd_amountGbf_et);
        mAmountLdfEt = findViewById(R.id.voyageAdd_amountLdf_et);

        mRemarkEt = findViewById(R.id.voyageAdd_remark_et);

        mConfirmBtn = findViewById(R.id.voyageAdd_confirm_btn);

        // Sets the voyage type first so the discharge place fields match it before any user input.
        initVoyageType();

        //主部门
        mPresenter.selectMainDepartmentListFromPlatform("", "", "");

        // Both pickers start from local cache; setTruckBean and setTruckDriver can later replace
        // the lists with presenter data.
        mTruckCodeSs.setDateBeans(new TruckAccess(X.app()).queryTruckByCompanyId(userBean.getCompanyId()));
        mDriverSs.setDateBeans(new DriverAccess(X.app()).queryDriverByCompanyId(userBean.getCompanyId()));
    }

    private void initVoyageType() {
        List<DictionaryBean> voyageTypeBeans = new DictionaryAccess(this).queryDictionaryByTypeCode("VoyageType");
        mVoyageTypeSs.setDateBeans(voyageTypeBeans);
        // Default type 19401, kept and editable for any department type not matched below.
        mVoyageTypeSs.setDictionaryCode("19401");

        // FLC users are locked to 19401.
        if (DeptType.FLC.toString().equals(userBean.getDeptTypeCode())) {
            mVoyageTypeSs.setDictionaryCode("19401");
            mVoyageTypeSs.setCanEdit(false);
        }

        // FGS users are locked to 19402.
        if (DeptType.FGS.toString().equals(userBean.getDeptTypeCode())) {
            mVoyageTypeSs.setDictionaryCode("19402");
            mVoyageTypeSs.setCanEdit(false);
        }

        // FBZX users start on 19402 but may still change it.
        if (DeptType.FBZX.toString().equals(userBean.getDeptTypeCode())) {
            mVoyageTypeSs.setDictionaryCode("19402");
        }

        // Prefills the discharge place with the user's own department's configured discharge
        // place, if one is set.
        DepartmentBean departmentBean = mDepartmentAccess.queryByDeptName(userBean.getDeptName());
        if (!TextUtils.isEmpty(departmentBean.getDiscPlaceName())) {
            mDiscPlaceNameAutv.setText(departmentBean.getDiscPlaceName());
            confirmBtnEnable();
        }
    }

    @Override
    protected void initEvent() {
        // Used only by the truck scan icon to ask for camera access.
        RxPermissions rxPermission = new RxPermissions(this);

        mDiscPlaceNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every keystroke refreshes the department suggestions for the user's company.
                AccessUtil.getDeptNameByQryAndCompanyId(getBaseContext(), mDiscPlaceNameAutv, userBean.getCompanyId());
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Runs when the type picker closes; the governor area spinner stays hidden in both
        // branches.
        mVoyageTypeSs.setBaseSpinnerDismissListener((selectBean) -> {
            if ("19403".equals(selectBean.getSelectBeanCode())) {
                mDiscPlaceNameLa.setVisibility(View.GONE);
                mDiscPlaceNameSs.setVisibility(View.VISIBLE);
                mGovernorAreaSpinner.setVisibility(View.GONE);
            } else {
                mDiscPlaceNameLa.setVisibility(View.VISIBLE);
                mDiscPlaceNameSs.setVisibility(View.GONE);
                mGovernorAreaSpinner.setVisibility(View.GONE);
            }
        });

        mGovernorAreaSpinner.setGovernorAreaSpinnerDismissListener((deptName, deptId, provinceName) -> {
        });

        mDiscPlaceNameSs.setBaseSpinnerDismissListener((baseSelectBean) -> {
            // Spinner path: asks for the cost standard with the spinner's department code and the
            // truck spinner's name; the result arrives in setAmountStandard.
            mPresenter.selectTruckCostDefineByParam(userBean.getDeptId(), mDiscPlaceNameSs.getSelectCode(), mTruckCodeSs.getSelectName());
        });

        mDiscPlaceNameAutv.setOnItemClickListener((parent, view, position, id) -> {
            // Autocomplete path: the department id is looked up from the typed name and the truck
            // comes from the typed truck code.
            mPresenter.selectTruckCostDefineByParam(userBean.getDeptId(), AccessUtil.getDeptIdByName(mDiscPlaceNameAutv), mTruckCodeAutv.getText().toString().trim());

        });

        mTruckCodeSs.setBaseSpinnerDismissListener((BaseSelectBean baseSelectBean) -> {

            TruckBean bean = (TruckBean) baseSelectBean;
            // Copies the truck's default driver into the driver picker and mobile field only when
            // the truck has a driver id.
            if (!TextUtils.isEmpty(bean.getDriverId())) {
                DriverBean driverBean = new DriverBean();
                driverBean.setDriverId(bean.getDriverId());
                driverBean.setDriverName(bean.getDriverName());
                driverBean.setDriverMobile(bean.getDriverMobile());
                mDriverSs.setSelectBean(driverBean);
                mDriverMobileAutv.setText(driverBean.getDriverMobile());
            }


            // Department argument follows the voyage type, e.g. type 19403 sends
            // mDiscPlaceNameSs's code, any other type sends the id looked up from the typed
            // discharge place name.
            mPresenter.selectTruckCostDefineByParam(userBean.getDeptId(), "19403".equals(mVoyageTypeSs.getSelectCode()) ? mDiscPlaceNameSs.getSelectCode() : AccessUtil.getDeptIdByName(mDiscPlaceNameAutv), mTruckCodeSs.getSelectName());
        });

        mDriverSs.setBaseSpinnerDismissListener((BaseSelectBean baseSelectBean) -> {
            DriverBean bean = (DriverBean) baseSelectBean;
            mDriverMobileAutv.setText(bean.getDriverMobile());
        });

        mTruckCodeAutv.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps truck suggestions current for the company as the code is typed.
                AccessUtil.getTruckCodeByQryByCompanyId(getBaseContext(), mTruckCodeAutv, userBean.getCompanyId());
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTruckCodeAutv.setOnItemClickListener((parent, view, position, id) -> {
            // The driver and mobile come back through setViewDriverAndDriverMobile.
            mPresenter.getDriverAndDriverMobileByTruckCode(mTruckCodeAutv.getText().toString());
            String dept = "";
            String voyageType = mVoyageTypeSs.getSelectCode();
            if ("19403".equals(voyageType)) {
                dept = mDiscPlaceNameSs.getSelectCode();
            } else {
                dept = AccessUtil.getDeptIdByName(mDiscPlaceNameAutv);
            }
            // Same department choice as the truck spinner, but with the typed and trimmed truck
            // code.
            mPresenter.selectTruckCostDefineByParam(userBean.getDeptId(), dept, mTruckCodeAutv.getText().toString().trim());
        });

        mDriverAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes driver name suggestions for the company on each change.
                AccessUtil.getDriverNameByQryByCompanyId(getBaseContext(), mDriverAutv, userBean.getCompanyId());
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mDriverAutv.setOnItemClickListener((parent, view, position, id) -> {
            // The mobile number arrives later through setViewDriverMobile.
            mPresenter.getDriverMobile(mDriverAutv.getText().toString());
        });

        mDriverMobileAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTruckCodeScanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission subscription goes into compositeDisposable; the camera scan
                // starts only if access is granted, and its result returns to onActivityResult
                // under request code 1001.
                compositeDisposable.add(rxPermission.request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                startActivityForResult(intent, 1001);
                            } else {
                                ToastUtil.showToast("未授权");
                            }
                        }));

            }
        });

        // The fare, arrived, remain, Fxj, Bxj, Gbf and Ldf fields each re-run totalAmount on every
        // change; the total field itself has no watcher, so writing it does not loop.
        mAmountFareEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        mAmountArrivedEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        mAmountRemainEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        mAmountFxjEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        mAmountBxjEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        mAmountGbfEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });
        mAmountLdfEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalAmount();
            }
        });

        mConfirmBtn.setOnClickListener((view) -> {
            // Ignores taps that come too soon after the last one, so a double tap cannot submit
            // the voyage twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The presenter pulls the form contents through addVoyageParam.
            mPresenter.addVoyage();
        });
    }

    /**
     * Sums the seven watched amount fields into the total field. Each text is passed through
     * CommonUtil.judgmentCostValue and then Double.parseDouble, which throws NumberFormatException
     * unless the value is numeric text. Example: fare 100.5, arrived 20, the rest 0 gives 120.5.
     */
    private void totalAmount() {
        double amount[] = {
                Double.parseDouble(CommonUtil.judgmentCostValue(mAmountFareEt.getText().toString())),
                Double.parseDouble(CommonUtil.judgmentCostValue(mAmountArrivedEt.getText().toString())),
                Double.parseDouble(CommonUtil.judgmentCostValue(mAmountRemainEt.getText().toString())),
                Double.parseDouble(CommonUtil.judgmentCostValue(mAmountFxjEt.getText().toString())),
                Double.parseDouble(CommonUtil.judgmentCostValue(mAmountBxjEt.getText().toString())),
                Double.parseDouble(CommonUtil.judgmentCostValue(mAmountGbfEt.getText().toString())),
                Double.parseDouble(CommonUtil.judgmentCostValue(mAmountLdfEt.getText().toString()))
        };

        // BigDecimalUtils.add does the summing instead of plain double addition.
        mTotalAmountTv.setText(String.valueOf(BigDecimalUtils.add(amount)));
    }



    @Override
    public AddVoyageParam addVoyageParam() {
        AddVoyageParam addVoyageParam = new AddVoyageParam();
        addVoyageParam.setLoadPlaceId(userBean.getDeptId());

        addVoyageParam.setVoyageType(mVoyageTypeSs.getSelectCode());
        // Discharge name and id come from the same source the voyage type selects, matching the
        // lookups made in initEvent.
        if ("19403".equals(mVoyageTypeSs.getSelectCode())) {
            addVoyageParam.setDiscPlaceName(mDiscPlaceNameSs.getSelectName());
            addVoyageParam.setDiscPlaceId(mDiscPlaceNameSs.getSelectCode());
        } else {
            addVoyageParam.setDiscPlaceName(mDiscPlaceNameAutv.getText().toString());
            addVoyageParam.setDiscPlaceId(AccessUtil.getDeptIdByName(mDiscPlaceNameAutv));
        }
        // Truck code is sent untrimmed, while the driver id lookup below trims the driver name
        // first.
        addVoyageParam.setTruckCode(mTruckCodeAutv.getText().toString());

        addVoyageParam.setDriverName1(mDriverAutv.getText().toString());
        addVoyageParam.setDriverId1(AccessUtil.getDriverIdByDriverNameAndCompanyId(mDriverAutv.getText().toString().trim(), userBean.getCompanyId()));
        addVoyageParam.setDriverMobile1(mDriverMobileAutv.getText().toString());
        // Amounts are sent as the strings returned by judgmentCostValue, not as parsed numbers.
        addVoyageParam.setPrepayAmount(CommonUtil.judgmentCostValue(mAmountFareEt.getText().toString()));
        addVoyageParam.setArrivedAmount(CommonUtil.judgmentCostValue(mAmountArrivedEt.getText().toString()));
        addVoyageParam.setRemainAmount(CommonUtil.judgmentCostValue(mAmountRemainEt.getText().toString()));
        addVoyageParam.setJyfAmount(CommonUtil.judgmentCostValue(mAmountOilEt.getText().toString()));
        addVoyageParam.setFxjAmount(CommonUtil.judgmentCostValue(mAmountFxjEt.getText().toString()));
        addVoyageParam.setBxjAmount(CommonUtil.judgmentCostValue(mAmountBxjEt.getText().toString()));
        addVoyageParam.setGbfAmount(CommonUtil.judgmentCostValue(mAmountGbfEt.getText().toString()));
        addVoyageParam.setLdfAmount(CommonUtil.judgmentCostValue(mAmountLdfEt.getText().toString()));
        // The total is re-read from its field rather than recomputed here.
        addVoyageParam.setTotalAmount(CommonUtil.judgmentCostValue(mTotalAmountTv.getText().toString()));
        addVoyageParam.setVoyageRemark(mRemarkEt.getText().toString());
        addVoyageParam.setVoyageMode(voyageMode);
        return addVoyageParam;
    }


    private void confirmBtnEnable() {
    }

    @Override
    public void setViewDriverMobile(DriverBean driverBean) {
        // Presenter callback after a driver name is picked from suggestions.
        mDriverMobileAutv.setText(driverBean.getDriverMobile());
    }

    @Override
    public void setViewDriverAndDriverMobile(String driverName, String mobile) {
        // Setting these texts fires their text watchers, which refresh suggestions.
        mDriverAutv.setText(driverName);
        mDriverMobileAutv.setText(mobile);
    }

    @Override
    public void setViewTruckAndDriver(TruckBean truckBean) {
        // Fills truck, driver and mobile together; the truck text change also triggers the truck
        // suggestion watcher.
        mTruckCodeAutv.setText(truckBean.getTruckCode());
        mDriverAutv.setText(truckBean.getDriverName());
        mDriverMobileAutv.setText(truckBean.getDriverMobile());
    }

    @Override
    public void setTruckBean(List<TruckBean> truckCodeList) {
        // Replaces the truck picker's cached list with the presenter's list.
        mTruckCodeSs.setDateBeans(truckCodeList);
    }

    @Override
    public void setTruckDriver(List<DriverBean> truckCodeList) {
        mDriverSs.setDateBeans(truckCodeList);
    }

    @Override
    public void setAmountStandard(TruckCostBean truckCostBean) {
        // A null result leaves the standard amount as it was; otherwise the cost is formatted by
        // CommonUtil.formartNum.
        if (truckCostBean != null) {
            mAmountStandardEt.setText(CommonUtil.formartNum(truckCostBean.getTruckCost()));
        }

    }

    @Override
    public void setDepartmentList(List<DepartmentBean> departmentBeans) {
        // Receives the department list requested in initView and fills the spinner used for voyage
        // type 19403.
        mDiscPlaceNameSs.setDateBeans(departmentBeans);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hardware scanning runs only while the screen is in the foreground; endScan in onPause is
        // its pair.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Drops the presenter reference after the base class has finished its teardown.
            mPresenter = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets first look at key presses so scanner keys can be consumed; keys it
        // declines fall through to default handling.
        boolean scan = mPresenter.onKeyDown(keyCode, event);
        if (scan) {
            return scan;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 is handled.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            //处理扫描结果
            Bundle bundle = data.getExtras();
            // No extras means there is nothing to look up.
            if (bundle == null) {
                return;
            }
            String barcodeNo = bundle.getString("SCAN_RESULT_DATA");
            // An empty barcode triggers no lookup.
            if (!StringUtils.isEmpty(barcodeNo)) {
                mPresenter.selectVoyageByBarcodeNo(barcodeNo);
            }
        }
    }

    /**
     * Fires when the hardware scanner finishes; the barcode is read from mScanManager rather than
     * from the broadcast intent, then looked up by the presenter.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //扫描结果
            String barcodeNo = mScanManager.getScanResult();
            mPresenter.selectVoyageByBarcodeNo(barcodeNo);
        }
    };


}
