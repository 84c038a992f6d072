/*
 * Shows a two-pane form, one pane for vehicle details and one for bank details, that either
 * creates a vehicle record or edits an existing one. The mode depends on whether truckId was read
 * from the launching intent. On start it asks the presenter for the company list, the vehicle-type
 * list and, in edit mode, the vehicle itself. Those answers come back through setCompanyBeans,
 * setTruckTypes and initTruckBeanInfo, which fill the widgets. The commit button sends the
 * presenter to add or edit, and getTruckAddParam reads every widget back into one TruckAddParam,
 * resolving typed department and driver names to ids through AccessUtil.
 */
package com.prironor.tms.main.moduletruckdriver.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.kyleduo.switchbutton.SwitchButton;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckType;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.contract.TruckInfoEditContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.TruckAddParam;
import com.prironor.tms.main.moduletruckdriver.presenter.TruckInfoEditPresenter;

import java.util.List;

public class TruckInfoEditActivity extends BaseActivity<TruckInfoEditPresenter> implements TruckInfoEditContract.View {

    private RadioButton mTruckInfoRb;
    private RadioButton mBankInfoRb;
    private ScrollView mTruckInfoSv;
    private LinearLayout mBankInfoLa;
    private EditText mTruckCodeEt;
    private AutoSingleSpinner mCompanySs;
    private AutoEditTextView mOwnDeptName;
    private EditText mTruckRunCardEt;
    private SingleSpinner mTruckTypeSp;
    private Spinner mTruckBoxTypeSp;
    private EditText mLoadCbmEt;
    private EditText mLoadKgsEt;
    private AutoEditTextView mDriverNameEt;
    private EditText mDriverMobileEt;
    private EditText mTruckUserNameEt;
    private EditText mTruckUserMoblieEt;
    private EditText mTruckUserIdCarEt;
    private Spinner mTruckOwnTypeSp;
    private AutoEditTextView mActiveDateEt;
    private AutoEditTextView mAuditDateEt;
    private AutoEditTextView mNextAuditDateEt;
    private ImageView mActiveDateLv;
    private ImageView mAuditDateLv;
    private ImageView mNextAuditDateLv;
    private SwitchButton mActiveSbt;
    private EditText mCardHolderEt;
    private DictionarySpinner mBankDs;
    private EditText mBankAccountEt;
    private EditText mBankOpenEt;
    private Button mCommitBt;
    private TruckBean mTruckBeanEdit;
    /**
     * Non-null only in edit mode. Every add-versus-edit choice in this class tests it with
     * TextUtils.isEmpty: the title, the button text, the initial load, the commit action and
     * whether the request carries an id.
     */
    private String     truckId;

    @Override
    protected void initPresenter() {
        mPresenter = new TruckInfoEditPresenter(this);
        // Only the edit code that TruckListActivity's edit button puts in the intent makes this
        // read the vehicle id extra. The add button sends a different code, so truckId stays null
        // and the screen runs in add mode.
        if ("Z.07.01.02".equals(getIntent().getStringExtra(MenuPressionStatus.Truck.class.getName()))){
            truckId = getIntent().getStringExtra(TruckBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_truck_info_edit;
    }

    @Override
    protected void initView() {
        setToolbarTitle(TextUtils.isEmpty(truckId) ? "新增车辆" : "修改车辆");
        mTruckInfoRb = findViewById(R.id.truck_edit_truck_info_rb);
        mBankInfoRb = findViewById(R.id.truck_edit_bank_info_rb);
        mTruckInfoSv = findViewById(R.id.truck_edit_truck_info_sv);
        mBankInfoLa = findViewById(R.id.truck_edit_bank_info_la);
        mTruckCodeEt = findViewById(R.id.truck_edit_truck_code_et);
        mCompanySs = findViewById(R.id.truck_edit_own_company_auto_sp);
        // Requests the company list as soon as its spinner is found; the result is handed to the
        // spinner in setCompanyBeans.
        mPresenter.selectAllCompany();
        mOwnDeptName = findViewById(R.id.truck_edit_own_dept_name_at);
        mTruckRunCardEt = findViewById(R.id.truck_edit_truck_run_car_at);
        mTruckTypeSp = findViewById(R.id.truck_edit_truck_type_sp);
        // Requests the vehicle types; the result is handed to the type spinner in setTruckTypes.
        mPresenter.selectTruckType();
        mTruckBoxTypeSp = findViewById(R.id.truck_edit_truck_box_type_sp);
        mLoadCbmEt = findViewById(R.id.truck_edit_truck_load_cbm_et);
        mLoadKgsEt = findViewById(R.id.truck_edit_truck_load_kgs_et);
        mDriverNameEt = findViewById(R.id.truck_edit_driver_name_at);
        mDriverMobileEt = findViewById(R.id.truck_edit_driver_mobile_et);
        mTruckUserNameEt = findViewById(R.id.truck_edit_truck_user_name_et);
        mTruckUserMoblieEt = findViewById(R.id.truck_edit_truck_user_mobile_et);
        mTruckUserIdCarEt = findViewById(R.id.truck_edit_truck_user_id_card_et);
        mTruckOwnTypeSp = findViewById(R.id.truck_edit_own_type_sp);
        mActiveDateEt = findViewById(R.id.truck_edit_active_date_at);
        mAuditDateEt = findViewById(R.id.truck_edit_audit_date_at);
        mNextAuditDateEt = findViewById(R.id.truck_edit_next_audit_date_at);
        mActiveDateLv = findViewById(R.id.truck_edit_active_date_iv);
        mAuditDateLv = findViewById(R.id.truck_edit_audit_date_iv);
        mNextAuditDateLv = findViewById(R.id.truck_edit_next_audit_date_iv);
        mActiveSbt = findViewById(R.id.truck_edit_truck_active_sb);
        mCardHolderEt = findViewById(R.id.truck_edit_car_holder_et);
        mBankDs = findViewById(R.id.truck_edit_bank_name_ds);
        mBankAccountEt= findViewById(R.id.truck_edit_bank_account_et);
        mBankOpenEt= findViewById(R.id.truck_edit_bank_open_et);
        mCommitBt= findViewById(R.id.truck_edit_truc_commit_btn);
        mCommitBt.setText(TextUtils.isEmpty(truckId) ? "新增" : "修改");
        // A new vehicle starts with today's date as its active date. An existing one gets every
        // field, dates included, from the response passed to initTruckBeanInfo.
        if (TextUtils.isEmpty(truckId)){
            mActiveDateEt.setText(DateUtil.getCurrentDateStr());
        }else {
            mPresenter.getTruckInfoById(truckId);
        }

        // Input type 0 (InputType.TYPE_NULL) stops the keyboard from editing these three date
        // fields, so their values change through the date dialogs that the icons open in
        // initEvent.
        mActiveDateEt.setInputType(0);
        mAuditDateEt.setInputType(0);
        mNextAuditDateEt.setInputType(0);
    }


    @Override
    protected void initEvent() {
        // The two radio buttons swap which pane is visible. Each listener acts only when its own
        // button becomes checked, leaving the unchecking side to the other button's listener.
        mTruckInfoRb.setOnCheckedChangeListener((buttons, isCheck) -> {
            if(isCheck){
                mTruckInfoSv.setVisibility(View.VISIBLE);
                mBankInfoLa.setVisibility(View.GONE);
            }
        });
        mBankInfoRb.setOnCheckedChangeListener((buttons, isCheck) -> {
            if(isCheck){
                mTruckInfoSv.setVisibility(View.GONE);
                mBankInfoLa.setVisibility(View.VISIBLE);
            }
        });
        // Each change to the department text starts a fresh suggestion query. getTruckAddParam
        // later resolves the chosen name to a department id with AccessUtil.
        mOwnDeptName.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AccessUtil.getDeptNameByQry(TruckInfoEditActivity.this, mOwnDeptName);
            }
        });

        mDriverNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AccessUtil.getDriverNameByQry(TruckInfoEditActivity.this, mDriverNameEt);
            }
        });
        // Picking a suggested driver fills the mobile field from the locally cached driver with
        // that name. An empty name returns before any lookup.
        mDriverNameEt.setOnItemClickListener((parent, view, position, id) -> {
            String driverName = mDriverNameEt.getText().toString();
            if (TextUtils.isEmpty(driverName)){
                return;
            }
            DriverBean driverBean = new DriverAccess(TruckInfoEditActivity.this).getDriverByName(driverName);
            mDriverMobileEt.setText(CommonUtil.judgmentTxtValue(driverBean.getDriverMobile()));
        });
        mActiveDateLv.setOnClickListener(view -> DialogUtil.showDateDialog(getContext(), mActiveDateEt));
        mAuditDateLv.setOnClickListener(view -> DialogUtil.showDateDialog(getContext(), mAuditDateEt));
        mNextAuditDateLv.setOnClickListener(view -> DialogUtil.showDateDialog(getContext(), mNextAuditDateEt));
        // isFastClick drops rapid repeated taps, so one press sends one add or edit request.
        mCommitBt.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(truckId)) {
                mPresenter.addTruckInfo();
            } else {
                mPresenter.editTruckInfo();
            }
        });
    }

    /**
     * Builds the request from the widget state at the moment it is asked for. In edit mode the id
     * is set; in add mode it is left unset. Department and driver go out both as typed names and
     * as ids looked up by name. Spinner labels are turned back into codes from the TruckBoxType
     * and TruckOwner dictionaries. Dates are converted from display text to long values, and the
     * switch becomes "1" or "0".
     */
    @Override
    public TruckAddParam getTruckAddParam() {
        TruckAddParam truckAddParam = new TruckAddParam();
        if (!TextUtils.isEmpty(truckId)){
            truckAddParam.setTruckId(truckId);
        }

        truckAddParam.setTruckCode(mTruckCodeEt.getText().toString());
        truckAddParam.setCompanyId(mCompanySs.getSelectCode());
        truckAddParam.setCompanyName(mCompanySs.getSelectName());

        truckAddParam.setOwnerDeptName(mOwnDeptName.getText().toString());
        truckAddParam.setOwnerDeptId(AccessUtil.getDeptIdByName(mOwnDeptName));

        truckAddParam.setRunCard(mTruckRunCardEt.getText().toString());

        truckAddParam.setTruckTypeId(mTruckTypeSp.getSelectCode());
        truckAddParam.setTruckBoxType(AccessUtil.getDictionaryCodeByName("TruckBoxType", mTruckBoxTypeSp.getSelectedItem().toString()));


        truckAddParam.setLoadCbm(Double.valueOf(CommonUtil.judgmentCostValue(mLoadCbmEt.getText().toString())));
        truckAddParam.setLoadKgs(Double.valueOf(CommonUtil.judgmentCostValue(mLoadKgsEt.getText().toString())));

        String driverName = mDriverNameEt.getText().toString();
        truckAddParam.setDriverId(AccessUtil.getDriverIdByDriverName(driverName));
        truckAddParam.setDriverName(driverName);
        truckAddParam.setDriverMobile(mDriverMobileEt.getText().toString());
        truckAddParam.setTruckUser(mTruckUserNameEt.getText().toString());
        truckAddParam.setTruckUserMobile(mTruckUserMoblieEt.getText().toString());
        truckAddParam.setTruckUserIdcard(mTruckUserIdCarEt.getText().toString());
        truckAddParam.setOwnerType(AccessUtil.getDictionaryCodeByName("TruckOwner", mTruckOwnTypeSp.getSelectedItem().toString()));

        truckAddParam.setActiveDate(DateUtil.formatStringDateToLong(mActiveDateEt.getText().toString()));
        truckAddParam.setMonthAuditDate(DateUtil.formatStringDateToLong(mAuditDateEt.getText().toString()));
        truckAddParam.setNextAuditDate(DateUtil.formatStringDateToLong(mNextAuditDateEt.getText().toString()));
        truckAddParam.setActive(mActiveSbt.isChecked() ? "1" : "0");

        // Only the bank fields are trimmed; the other texts are sent exactly as typed.
        truckAddParam.setBankCardHolder(mCardHolderEt.getText().toString().trim());
        truckAddParam.setBankName(mBankDs.getSelectDictionaryCode());
        truckAddParam.setBankAccount(mBankAccountEt.getText().toString().trim());
        truckAddParam.setBankOpening(mBankOpenEt.getText().toString().trim());
        truckAddParam.setModule("truck");
        return truckAddParam;
    }

    /**
     * Copies a loaded vehicle into the form and mirrors getTruckAddParam. Text values pass through
     * judgmentTxtValue, and the company, type and bank widgets select by code. The two plain
     * spinners select the index that SpinnerUtil finds for the stored value in the matching string
     * array.
     */
    @Override
    public void initTruckBeanInfo(TruckBean truckBean) {
        mTruckBeanEdit = truckBean;
        mTruckCodeEt.setText(CommonUtil.judgmentTxtValue(truckBean.getTruckCode()));
        mCompanySs.setSelectCode(truckBean.getCompanyId());

        mOwnDeptName.setText(CommonUtil.judgmentTxtValue(truckBean.getOwnerDeptName()));
        mTruckRunCardEt.setText(CommonUtil.judgmentTxtValue(truckBean.getRunCard()));
        mTruckTypeSp.setDictionaryCode(truckBean.getTruckTypeId());
        mTruckBoxTypeSp.setSelection(SpinnerUtil.getIndex(this, truckBean.getTruckBoxTypeValue(), R.array.truck_box_type_edit));

        mLoadCbmEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(truckBean.getLoadCbm())));
        mLoadKgsEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(truckBean.getLoadKgs())));

        mDriverNameEt.setText(CommonUtil.judgmentTxtValue(truckBean.getDriverName()));
        mDriverMobileEt.setText(CommonUtil.judgmentTxtValue(truckBean.getDriverMobile()));

        mTruckUserNameEt.setText(CommonUtil.judgmentTxtValue(truckBean.getTruckUser()));
        mTruckUserMoblieEt.setText(CommonUtil.judgmentTxtValue(truckBean.getTruckUserMobile()));
        mTruckUserIdCarEt.setText(CommonUtil.judgmentTxtValue(truckBean.getTruckUserIdcard()));
        mTruckOwnTypeSp.setSelection(SpinnerUtil.getIndex(this, truckBean.getOwnerTypeValue(), R.array.truck_own_type_edit));

        // Stored dates are parsed to long and formatted for display, the reverse of
        // formatStringDateToLong in getTruckAddParam.
        mActiveDateEt.setText(DateUtil.formatLongDate(Long.valueOf(CommonUtil.judgmentCostValue(truckBean.getActiveDate()))));
        mAuditDateEt.setText(DateUtil.formatLongDate(Long.valueOf(CommonUtil.judgmentCostValue(truckBean.getMonthAuditDate()))));
        mNextAuditDateEt.setText(DateUtil.formatLongDate(Long.valueOf(CommonUtil.judgmentCostValue(truckBean.getNextAuditDate()))));

        // Only the exact string "1" turns the switch on; any other value, null included, leaves it
        // off.
        mActiveSbt.setChecked("1".equals(truckBean.getActive()));

        mCardHolderEt.setText(CommonUtil.judgmentTxtValue(truckBean.getBankCardHolder()));
        mBankDs.setDictionaryCode(truckBean.getBankName());
        mBankAccountEt.setText(CommonUtil.judgmentTxtValue(truckBean.getBankAccount()));
        mBankOpenEt.setText(CommonUtil.judgmentTxtValue(truckBean.getBankOpening()));
    }

    /**
     * Gives the requested vehicle types to the type spinner, whose selected code getTruckAddParam
     * sends as the type id.
     */
    @Override
    public void setTruckTypes(List<TruckType> typeBeans) {
        mTruckTypeSp.setDateBeans(typeBeans);
    }

    /**
     * Gives the requested companies to the company spinner, whose selected code and name
     * getTruckAddParam sends.
     */
    @Override
    public void setCompanyBeans(List<CompanyBean> companyBeans) {
        mCompanySs.setDateBeans(companyBeans);
    }

}
