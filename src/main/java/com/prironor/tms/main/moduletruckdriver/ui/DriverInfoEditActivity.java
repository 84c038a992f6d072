/*
 * Shows a form for adding a new driver record or editing an existing one. initPresenter picks the
 * mode, and initView reads the mode, so initPresenter must run first. In initPresenter, driverId
 * is read from the intent only when the permission extra equals "Z.07.02.02"; a null or empty
 * driverId means add mode. initView asks the presenter for the company list and, in edit mode, for
 * the stored driver. The presenter answers through setCompanyBeans and initDriverBeanInfo, which
 * fill the widgets. On commit the presenter runs its add or edit action and pulls the form
 * contents through getDriverAddParam.
 */
package com.prironor.tms.main.moduletruckdriver.ui;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.kyleduo.switchbutton.SwitchButton;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.contract.DriverInfoEditContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.DriverBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.DriverAddParam;
import com.prironor.tms.main.moduletruckdriver.presenter.DriverInfoEditPresenter;

import java.util.List;

/**
 * <p>
 * 司机信息编辑页面
 * <p>
 */
public class DriverInfoEditActivity extends BaseActivity<DriverInfoEditPresenter> implements DriverInfoEditContract.View {
    private EditText mDriverNameEt, mDriverMobileEt, mDriverIdCarEt, mDriverDrivIdEt, mRemarkEt ;
    private Spinner mDriverLevelSp;
    private AutoSingleSpinner mCompanySs;
    private SwitchButton mActiveSbt;
    private Button mCommitBt;

    private String driverId;

    @Override
    protected void initPresenter() {
        mPresenter = new DriverInfoEditPresenter(this);

        // 获取功能权限
        String pressionStatus = getIntent().getStringExtra(MenuPressionStatus.Driver.class.getName());
        // Only this exact value turns on edit mode. Any other value, or no extra at all, leaves
        // driverId null, and the screen then behaves as an add form.
        if ("Z.07.02.02".equals(pressionStatus)) {
            // 获取司机信息
            driverId = getIntent().getStringExtra(DriverBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_driver_info_edit;
    }

    @Override
    protected void initView() {
        // The toolbar title here and the button text below both follow the same test on driverId,
        // so the two always agree on the mode.
        setToolbarTitle(TextUtils.isEmpty(driverId) ? "新增驾驶员" : "修改驾驶员");

        mDriverNameEt = findViewById(R.id.driver_edit_driver_name_et);
        mDriverMobileEt = findViewById(R.id.driver_edit_driver_mobile_et);
        mDriverIdCarEt = findViewById(R.id.driver_edit_driver_id_card_et);
        mDriverDrivIdEt = findViewById(R.id.driver_edit_driver_drive_id_et);
        mDriverLevelSp = findViewById(R.id.driver_edit_driver_level_sp);
        mPresenter.selectAllCompany();
        mCompanySs = findViewById(R.id.driver_edit_driver_company_auto_sp);
        mActiveSbt = findViewById(R.id.driver_edit_driver_drive_active_sb);
        mRemarkEt = findViewById(R.id.driver_edit_driver_remark_et);
        mCommitBt = findViewById(R.id.driver_edit_driver_commit_btn);

        mCommitBt.setText(TextUtils.isEmpty(driverId) ? "新增" : "修改");

        // In edit mode the stored record is requested by id, and it reaches the widgets through
        // the initDriverBeanInfo callback.
        if (!TextUtils.isEmpty(driverId)) {
            mPresenter.getDriverInfoById(driverId);
        }
    }

    @Override
    protected void initEvent() {
        // 新增司机信息
        mCommitBt.setOnClickListener(v -> {
            // When ViewUtil.isFastClick() reports true the tap is ignored, so one quick double tap
            // cannot send two requests.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The same button serves both modes. An empty driverId means add; otherwise the
            // current driver is edited.
            if (TextUtils.isEmpty(driverId)) {
                mPresenter.addDriverInfo();
            } else {
                // 编辑司机信息
                mPresenter.editDriverInfo();
            }
        });
    }

    /**
     * 获取司机添加参数
     *
     * @return
     */
    @Override
    public DriverAddParam getDriverAddParam() {
        // A new parameter object is built from the current widget values on every call. In add
        // mode driverId is left unset, so the request carries no id.
        DriverAddParam driverAddParam = new DriverAddParam();

        if (!TextUtils.isEmpty(driverId)) {
            driverAddParam.setDriverId(driverId);
        }
        driverAddParam.setDriverName(mDriverNameEt.getText().toString());
        driverAddParam.setDriverMobile(mDriverMobileEt.getText().toString());
        driverAddParam.setIdCard(mDriverIdCarEt.getText().toString());
        driverAddParam.setDriverCard(mDriverDrivIdEt.getText().toString());
        // The level is sent as the displayed text of the selected spinner item, and getDriverLevel
        // maps that text back to a position when a record is loaded.
        driverAddParam.setDriverLevel(mDriverLevelSp.getSelectedItem().toString());
        driverAddParam.setCompanyId(mCompanySs.getSelectCode());
        driverAddParam.setCompanyName(mCompanySs.getSelectName());
        // The switch state is encoded as "1" or "0". initDriverBeanInfo decodes it with
        // "1".equals, so any other stored value, including null, shows as unchecked.
        driverAddParam.setActive(mActiveSbt.isChecked() ? "1" : "0");
        driverAddParam.setRemark(mRemarkEt.getText().toString());

        return driverAddParam;
    }

    /**
     * 初始化司机相关信息
     *
     * @param driverBean 司机信息
     */
    @Override
    public void initDriverBeanInfo(DriverBean driverBean) {
        mDriverNameEt.setText(CommonUtil.judgmentTxtValue(driverBean.getDriverName()));
        mDriverMobileEt.setText(CommonUtil.judgmentTxtValue(driverBean.getDriverMobile()));
        mDriverIdCarEt.setText(CommonUtil.judgmentTxtValue(driverBean.getIdCard()));
        mDriverDrivIdEt.setText(CommonUtil.judgmentTxtValue(driverBean.getDriverCard()));
        mDriverLevelSp.setSelection(getDriverLevel(driverBean.getDriverLevel()));
        // The company is restored by its id through the spinner rather than by its name.
        mCompanySs.setSelectCode(driverBean.getCompanyId());
        mActiveSbt.setChecked("1".equals(driverBean.getActive()));
        mRemarkEt.setText(CommonUtil.judgmentTxtValue(driverBean.getRemark()));
    }

    /**
     * 设置公司列表
     *
     * @param companyBeans
     */
    @Override
    public void setCompanyBeans(List<CompanyBean> companyBeans) {
        mCompanySs.setDateBeans(companyBeans);
    }

    /**
     * 获取驾驶员等级在列表中的位置
     *
     * @param driverLevel
     * @return
     */
    private int getDriverLevel(String driverLevel) {
        // Returns the position of the level text in the driver_level_add array. An empty or
        // unmatched level falls back to position 0, the first entry. For example, with entries
        // "A", "B", "C", the level "B" gives 1 and "X" gives 0.
        if (TextUtils.isEmpty(driverLevel)) {
            return 0;
        }

        int index = 0;

        String[] driverLevelArray = getResources().getStringArray(R.array.driver_level_add);

        for (int i = 0; i < driverLevelArray.length; i++) {
            if (driverLevelArray[i].equals(driverLevel)) {
                index = i;
                break;
            }
        }

        return index;
    }
}
