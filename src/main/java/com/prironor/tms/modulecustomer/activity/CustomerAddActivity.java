/*
 * Runs one customer form screen that adds, edits, views or audits a customer record, depending on
 * the menu code and customer id passed in the launch intent. initPresenter reads those extras and
 * starts the OCR SDK, and initView then builds four tabbed sections, sets the title and buttons
 * for the mode, and asks the presenter for the record. The presenter fills the form through
 * setViewCustomer and reads it back through getCustomer, with dictionary names and codes converted
 * both ways through AccessUtil. Photo picks are compressed and uploaded in the background, and
 * only the returned server paths are kept in mIdCardImgUrl and mBankCardImgUrl. An ID-card camera
 * scan is sent to OCR to fill the name and ID number.
 */
package com.prironor.tms.modulecustomer.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.android.material.tabs.TabLayout;
import com.jerry.libocr.FileUtil;
import com.jerry.libocr.ui.CameraActivity;
import com.jerry.libocr.ui.CameraNativeHelper;
import com.kyleduo.switchbutton.SwitchButton;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.img.ImgLoader;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.tms.modulecustomer.R;
import com.prironor.tms.modulecustomer.contract.CustomerAddContract;
import com.prironor.tms.modulecustomer.entity.bean.CustomerBean;
import com.prironor.tms.modulecustomer.presenter.CustomerAddPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import top.zibin.luban.Luban;

/**
 * 说明：新增/修改客户信息界面
 */
public class CustomerAddActivity extends BaseActivity<CustomerAddPresenter> implements CustomerAddContract.View {

    /**
     * Tab captions, in the same order as the four section layouts inside the scroll view; the tab
     * index is used as the section index in both scroll directions.
     */
    private String[] titles = {"基础信息", "账户信息", "权限", "照片上传"};

    /**
     * Customer id from the launch extras, or null when none was passed; null makes the save button
     * add a new record, otherwise it updates this id.
     */
    private String mCustomerIdIntent;
    /**
     * Menu code from the launch extras; it picks the title, the save button label and whether the
     * form is locked.
     */
    private String mCodeIntent;
    EditText mCustomerNoEt, mCustomerNameEt, mCustomerIdcardEt, mCustomerMobileEt, mCustomerTelEt, mCustomerTradeTypeEt, mCustomerCompanyNameEt, mCustomerAddrEt, mCreateDateEt, mEndDateEt;
    private EditText mBankAccountEt, mBankAccount1Et;
    AutoCompleteTextView mOwnerDeptNameEt, mSalesNameEt;
    NiceSpinner mCustomerTypeSpn;
    private NiceSpinner mDefaultPaidTypeSpn, mBankNameSpn, mBankName1Spn;
    private SwitchButton mAllowYongJinSbt, mAllowYueJieSbt, mAllowTfyjSbt, mAllowHdfSbt, mAvoidPaidStuffSbt, mCustomerStatusSbtn;
    ImageView mCreateDateSelectIv, mEndDateSelectIv;
    private ImageView mBankCardIv, mIdCardIv, mCustomerIdcardCameraIv;
    private Button mAuditBtn, mSaveBtn;
    private TabLayout mTabLayout;
    private NestedScrollView mScrollView;
    private LinearLayout mBaseLayout, mAccountLayout, mPermissionLayout, mPhotoLayout;
    private String mIdCardImgUrl, mBankCardImgUrl;


    /**
     * Must run before initView, because initView reads mCodeIntent and mCustomerIdIntent, which
     * are set here.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new CustomerAddPresenter(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra keys are the fully qualified class names, so the caller must put its
            // values under the same CustomerBean and MenuPressionStatus names.
            mCustomerIdIntent = bundle.getString(CustomerBean.class.getName());
            mCodeIntent = bundle.getString(MenuPressionStatus.class.getName());
        }
        // Token fetch is asynchronous; hasGotToken stays false until its success callback fires,
        // so the camera button only opens the scanner after that.
        initOcrSdk(this, Config.BD_OCR_AK, Config.BD_OCR_SK);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_add;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增客户信息");
        mTabLayout = findViewById(R.id.customerAdd_tablayout);
        mScrollView = findViewById(R.id.customerAdd_scrollView);
        mBaseLayout = findViewById(R.id.customerAdd_base_layout);
        mAccountLayout = findViewById(R.id.customerAdd_account_layout);
        mPermissionLayout = findViewById(R.id.customerAdd_permission_layout);
        mPhotoLayout = findViewById(R.id.customerAdd_photo_layout);
        // Scrollable mode keeps all four captions readable on narrow screens instead of squeezing
        // them to fit.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[0]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[1]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[2]));
        mTabLayout.addTab(mTabLayout.newTab().setText(titles[3]));
        mTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.base_bg_color_lightBlue));
        mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.base_character_color_darkGray), ContextCompat.getColor(this, R.color.base_bg_color_lightBlue));
        mCustomerNoEt = findViewById(R.id.customerAdd_base_customerNo_et);
        mCustomerTypeSpn = findViewById(R.id.customerAdd_base_customerType_spn);
        mCustomerNameEt = findViewById(R.id.customerAdd_base_customerName_et);
        mCustomerIdcardEt = findViewById(R.id.customerAdd_base_customerIdcard_et);
        mCustomerIdcardCameraIv = findViewById(R.id.customerAdd_base_customerIdcardCamera_iv);
        mCustomerMobileEt = findViewById(R.id.customerAdd_base_customerMobile_et);
        mCustomerTelEt = findViewById(R.id.customerAdd_base_customerTel_et);
        mCustomerTradeTypeEt = findViewById(R.id.customerAdd_base_customerTradeType_et);
        mCustomerCompanyNameEt = findViewById(R.id.customerAdd_base_customerCompanyName_et);
        mCustomerAddrEt = findViewById(R.id.customerAdd_base_customerAddr_et);
        mCreateDateEt = findViewById(R.id.customerAdd_base_createDate_et);
        mCreateDateSelectIv = findViewById(R.id.customerAdd_base_createDateSelect_iv);
        mEndDateEt = findViewById(R.id.customerAdd_base_endDate_et);
        mEndDateSelectIv = findViewById(R.id.customerAdd_base_endDateSelect_iv);
        mOwnerDeptNameEt = findViewById(R.id.customerAdd_base_ownerDeptName_et);
        mSalesNameEt = findViewById(R.id.customerAdd_base_salesName_et);
        // Each spinner is filled from the dictionary type named here, and getCustomer converts the
        // selected name back with the same type code, so the two strings must stay paired.
        AccessUtil.selectDictionaryNameByTypeCode(getBaseContext(), "CustomerType", mCustomerTypeSpn);
        mDefaultPaidTypeSpn = findViewById(R.id.customerAdd_account_defaultPaidType_spn);
        mBankNameSpn = findViewById(R.id.customerAdd_account_bankName_spn);
        mBankAccountEt = findViewById(R.id.customerAdd_account_bankAccount_et);
        mBankName1Spn = findViewById(R.id.customerAdd_account_bankName1_spn);
        mBankAccount1Et = findViewById(R.id.customerAdd_account_bankAccount1_et);
        AccessUtil.selectDictionaryNameByTypeCode(getBaseContext(), "AmountPaidType", mDefaultPaidTypeSpn);
        AccessUtil.selectDictionaryNameByTypeCode(getBaseContext(), "BankName", mBankNameSpn);
        AccessUtil.selectDictionaryNameByTypeCode(getBaseContext(), "BankName", mBankName1Spn);
        mAllowYongJinSbt = findViewById(R.id.customerAdd_permission_allowYongJin_sbt);
        mAllowYueJieSbt = findViewById(R.id.customerAdd_permission_allowYueJie_sbt);
        mAllowTfyjSbt = findViewById(R.id.customerAdd_permission_allowTfyj_sbt);
        mAllowHdfSbt = findViewById(R.id.customerAdd_permission_allowHdf_sbt);
        mAvoidPaidStuffSbt = findViewById(R.id.customerAdd_permission_avoidPaidStuff_sbt);
        mCustomerStatusSbtn = findViewById(R.id.customerAdd_permission_customerStatus_sbt);
        mIdCardIv = findViewById(R.id.customerAdd_photo_idcard_iv);
        mBankCardIv = findViewById(R.id.customerAdd_photo_bankCard_iv);
        mSaveBtn = findViewById(R.id.customerAdd_photo_save_btn);
        mAuditBtn = findViewById(R.id.customerAdd_photo_audit_btn);

        // Three codes are handled. The first keeps the new-customer title with a plain save label,
        // and the second switches to the edit title and label. The third hides save, locks every
        // input and shows the audit button. Any other non-null code leaves the default title and
        // an active save button, while a null code gives a locked, view-only form with neither
        // button shown.
        if (mCodeIntent != null) {
            if (mCodeIntent.equals("Z.04.04.01")) {
                setToolbarTitle("新增客户信息");
                mSaveBtn.setText("保存");
            } else if (mCodeIntent.equals("Z.04.04.02")) {
                setToolbarTitle("修改客户信息");
                mSaveBtn.setText("保存修改");
            } else if (mCodeIntent.equals("Z.04.04.04")) {
                setToolbarTitle("客户信息");
                mSaveBtn.setVisibility(View.GONE);
                setViewEnable();
                mAuditBtn.setVisibility(View.VISIBLE);
            }
        } else {
            setToolbarTitle("客户信息");
            mSaveBtn.setVisibility(View.GONE);
            setViewEnable();
        }
        // Runs in every mode, including add mode where the id may be null; the form is filled
        // later through setViewCustomer.
        mPresenter.selectCustomer(mCustomerIdIntent);
    }

    /**
     * Disables every input, spinner, switch, date picker and photo view so the form can only be
     * read. The tab bar, the scroll view and the buttons are left alone; their visibility is set
     * by the caller.
     */
    private void setViewEnable() {
        mCustomerNoEt.setEnabled(false);
        mCustomerTypeSpn.setEnabled(false);
        mCustomerNameEt.setEnabled(false);
        mCustomerIdcardEt.setEnabled(false);
        mCustomerIdcardCameraIv.setEnabled(false);
        mCustomerMobileEt.setEnabled(false);
        mCustomerTelEt.setEnabled(false);
        mCustomerTradeTypeEt.setEnabled(false);
        mCustomerCompanyNameEt.setEnabled(false);
        mCustomerAddrEt.setEnabled(false);
        mCreateDateSelectIv.setEnabled(false);
        mCreateDateEt.setEnabled(false);
        mEndDateSelectIv.setEnabled(false);
        mEndDateEt.setEnabled(false);
        mOwnerDeptNameEt.setEnabled(false);
        mSalesNameEt.setEnabled(false);
        mDefaultPaidTypeSpn.setEnabled(false);
        mBankNameSpn.setEnabled(false);
        mBankAccountEt.setEnabled(false);
        mBankName1Spn.setEnabled(false);
        mBankAccount1Et.setEnabled(false);
        mAllowYongJinSbt.setEnabled(false);
        mAllowYueJieSbt.setEnabled(false);
        mAllowTfyjSbt.setEnabled(false);
        mAllowHdfSbt.setEnabled(false);
        mAvoidPaidStuffSbt.setEnabled(false);
        mCustomerStatusSbtn.setEnabled(false);
        mIdCardIv.setEnabled(false);
        mBankCardIv.setEnabled(false);
    }

    @Override
    protected void initEvent() {
        // Tab clicks scroll straight to the matching section by using that section's top offset
        // inside the scroll content.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mScrollView.scrollTo(mBaseLayout.getLeft(), mBaseLayout.getTop());
                        break;
                    case 1:
                        mScrollView.scrollTo(mAccountLayout.getLeft(), mAccountLayout.getTop());
                        break;
                    case 2:
                        mScrollView.scrollTo(mPermissionLayout.getLeft(), mPermissionLayout.getTop());
                        break;
                    case 3:
                        mScrollView.scrollTo(mPhotoLayout.getLeft(), mPhotoLayout.getTop());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Scroll-to-tab sync: the tab shown is the one for the first section that is still partly
        // on screen.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, x, y, oldX, oldY) -> {
            // 获取滚动视图的区域
            Rect scrollBounds = new Rect();
            view.getHitRect(scrollBounds);
            // Assumes the scroll view's only direct child is a LinearLayout whose children are the
            // sections, in the same order as the tabs.
            LinearLayout layout = (LinearLayout) view.getChildAt(0);
            // 判断当前滚动到了哪个子view
            for (int i = 0; i < layout.getChildCount(); i++) {
                // getLocalVisibleRect overwrites scrollBounds with the child's visible area and
                // returns true if any part of it shows. So when the first section scrolls fully
                // off the top, index 1 becomes the first match.
                if (layout.getChildAt(i).getLocalVisibleRect(scrollBounds)) {
                    // Selecting a different tab here also fires onTabSelected above, which scrolls
                    // to that section's top.
                    mTabLayout.getTabAt(i).select();
                    break;
                }
            }
        });
        //身份证号扫描
        mCustomerIdcardCameraIv.setOnClickListener(v -> {
            // 身份证正面拍照
            if (TextUtils.isEmpty(Config.BD_OCR_AK) || TextUtils.isEmpty(Config.BD_OCR_SK)) {
                // Shown when either OCR key in Config is empty. Confirm copies the developer-site
                // address to the clipboard, and both buttons dismiss the dialog.
                DialogUtil.createMessageDialog(this, "请到【http://ai.baidu.com】注册开发者账号", "复制网址", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("label", "http://ai.baidu.com"));
                        DialogUtil.dismissDialog();
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            } else if (hasGotToken) {
                Intent intent = new Intent(getBaseContext(), CameraActivity.class);
                // The camera screen writes its photo to this file, and onActivityResult reads the
                // same FileUtil path back instead of taking a path from the result.
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "IDCardFront");
                // Only the front side is requested here; the result handler also accepts a
                // back-side result.
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            } else {
                ToastUtil.showToast("OCR 初始化失败");
            }
        });
        //创建日期
        mCreateDateSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(getContext(), mCreateDateEt));
        //结束日期
        mEndDateSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(getContext(), mEndDateEt));
        //归属部门
        mOwnerDeptNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AccessUtil.getDeptNameByQry(getContext(), mOwnerDeptNameEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //证件照片
        mIdCardIv.setOnClickListener(v -> {
            // A null path means no photo is on the server yet, so a tap opens the picker limited
            // to one image. Once a path exists, a tap opens the full-screen preview instead.
            if (mIdCardImgUrl == null) {
                ImgChoice.choosePic(this, 1, REQUEST_CODE_CHOOSE_ID_CARD);
            } else {
                ArrayList<String> mImgStrings = new ArrayList<>();
                // Stored paths are relative to the server, so Config.baseIp is put in front to
                // make a loadable URL.
                mImgStrings.add(Config.baseIp + mIdCardImgUrl);
                ARouter.getInstance().build("/base/PreviewPhotoActivity")
                        .withString("currentPosition", String.valueOf(0))
                        .withStringArrayList("urls", mImgStrings)
                        .navigation();

            }
        });
        // 银行卡照片
        mBankCardIv.setOnClickListener(v -> {
            // Same pick-or-preview rule as the ID-card photo, but with its own request code so
            // onActivityResult stores the upload in mBankCardImgUrl.
            if (mBankCardImgUrl == null) {
                ImgChoice.choosePic(this, 1, REQUEST_CODE_CHOOSE_BANK_CARD);
            } else {
                ArrayList<String> mImgStrings = new ArrayList<>();
                mImgStrings.add(Config.baseIp + mBankCardImgUrl);
                ARouter.getInstance().build("/base/PreviewPhotoActivity")
                        .withString("currentPosition", String.valueOf(0))
                        .withStringArrayList("urls", mImgStrings)
                        .navigation();
            }
        });
        //保存
        mSaveBtn.setOnClickListener(v -> {
            // Save mode follows only the intent id, not the menu code: with no id it adds, and
            // with an id it updates.
            if (mCustomerIdIntent == null) {
                mPresenter.addCustomer();
            } else {
                mPresenter.updateCustomer();
            }
        });
        //审核
        mAuditBtn.setOnClickListener(v -> mPresenter.auditCustomer());
    }

    /**
     * Fills the form from a loaded record. Spinners show the dictionary name looked up from the
     * stored code through setTextInternal, which changes the displayed text without changing the
     * selected item.
     */
    @Override
    public void setViewCustomer(CustomerBean customerBean) {
        mCustomerNoEt.setText(customerBean.getCustomerNo());
        mCustomerTypeSpn.setTextInternal(AccessUtil.getDictionaryNameByCode(getBaseContext(), customerBean.getCustomerType()));
        mCustomerNameEt.setText(customerBean.getCustomerName());
        mCustomerIdcardEt.setText(customerBean.getCustomerIdcard());
        mCustomerMobileEt.setText(customerBean.getCustomerMobile());
        mCustomerTelEt.setText(customerBean.getCustomerTel());
        mCustomerTradeTypeEt.setText(customerBean.getCustomerTradeType());
        mCustomerCompanyNameEt.setText(customerBean.getCustomerCompanyName());
        mCustomerAddrEt.setText(customerBean.getCustomerAddr());
        // Stored dates are Unix timestamps; they are turned into display text here and parsed back
        // in getCustomer.
        mCreateDateEt.setText(DateUtil.formatUnixToStringDate(customerBean.getCreateDate()));
        mEndDateEt.setText(DateUtil.formatUnixToStringDate(customerBean.getEndDate()));
        // Shows the owner department name from the record, while getCustomer writes back a
        // department id looked up from this text.
        mOwnerDeptNameEt.setText(customerBean.getOwnerDeptName());
        mSalesNameEt.setText(customerBean.getSalesName());
        mDefaultPaidTypeSpn.setTextInternal(AccessUtil.getDictionaryNameByCode(getBaseContext(), customerBean.getDefaultPaidType()));
        mBankNameSpn.setTextInternal(AccessUtil.getDictionaryNameByCode(getBaseContext(), customerBean.getBankName()));
        mBankAccountEt.setText(customerBean.getBankAccount());
        mBankName1Spn.setTextInternal(AccessUtil.getDictionaryNameByCode(getBaseContext(), customerBean.getBankName1()));
        mBankAccount1Et.setText(customerBean.getBankAccount1());
        // Permission switches are stored as strings, where "1" means on and any other value means
        // off; getCustomer writes back "1" or "0".
        mAllowYongJinSbt.setChecked(customerBean.getAllowYj().equals("1"));
        mAllowYueJieSbt.setChecked(customerBean.getAllowXfyj().equals("1"));
        mAllowTfyjSbt.setChecked(customerBean.getAllowTfyj().equals("1"));
        mAllowHdfSbt.setChecked(customerBean.getAllowHdf().equals("1"));
        mAvoidPaidStuffSbt.setChecked(customerBean.getPaidStuff().equals("1"));
        mCustomerStatusSbtn.setChecked(customerBean.getCustomerStatus().equals("1"));
        // Only a non-empty photo path is shown and kept. Otherwise the path field keeps its
        // current value, which is null on first load, so a tap opens the picker.
        if (!TextUtils.isEmpty(customerBean.getIdcardFrontUrl())) {
            ImgLoader.bindImg(this, Config.baseIp + customerBean.getIdcardFrontUrl(), mIdCardIv);
            mIdCardImgUrl = customerBean.getIdcardFrontUrl();
        }
        if (!TextUtils.isEmpty(customerBean.getBankCardUrl())) {
            ImgLoader.bindImg(this, Config.baseIp + customerBean.getBankCardUrl(), mBankCardIv);
            mBankCardImgUrl = customerBean.getBankCardUrl();
        }
    }

    /**
     * Builds a new bean from the form each time it is called, so nothing entered is saved until
     * the presenter asks for it.
     */
    @Override
    public CustomerBean getCustomer() {
        CustomerBean customerBean = new CustomerBean();
        // A null intent id passes through as a null customer id in add mode.
        customerBean.setCustomerId(mCustomerIdIntent);
        customerBean.setCustomerNo(mCustomerNoEt.getText().toString());
        // Spinner values are turned back into codes by display name, using the selected item and
        // the dictionary type the spinner was filled from.
        customerBean.setCustomerType(AccessUtil.getDictionaryCodeByName(getBaseContext(), String.valueOf(mCustomerTypeSpn.getSelectedItem()), "CustomerType"));
        customerBean.setCustomerName(mCustomerNameEt.getText().toString());
        customerBean.setCustomerIdcard(mCustomerIdcardEt.getText().toString());
        customerBean.setCustomerMobile(mCustomerMobileEt.getText().toString());
        customerBean.setCustomerTel(mCustomerTelEt.getText().toString());
        customerBean.setCustomerTradeType(mCustomerTradeTypeEt.getText().toString());
        customerBean.setCustomerCompanyName(mCustomerCompanyNameEt.getText().toString());
        customerBean.setCustomerAddr(mCustomerAddrEt.getText().toString());
        // Start dates get midnight added and end dates get the last millisecond of the day, so a
        // record covers both whole days: a date text D becomes "D 00:00:00:000" and "D
        // 23:59:59:999".
        customerBean.setCreateDate(DateUtil.formatDateUnixFromString(mCreateDateEt.getText().toString() + " 00:00:00:000"));
        customerBean.setEndDate(DateUtil.formatDateUnixFromString(mEndDateEt.getText().toString() + " 23:59:59:999"));
        // The owner-department field is sent as the department id found for the typed name, not as
        // the name itself.
        customerBean.setOwnerDeptName(AccessUtil.getDeptIdByDeptName(getBaseContext(), mOwnerDeptNameEt.getText().toString()));
        customerBean.setSalesName(mSalesNameEt.getText().toString());
        customerBean.setDefaultPaidType(AccessUtil.getDictionaryCodeByName(getBaseContext(), String.valueOf(mDefaultPaidTypeSpn.getSelectedItem()), "AmountPaidType"));
        customerBean.setBankName(AccessUtil.getDictionaryCodeByName(getBaseContext(), String.valueOf(mBankNameSpn.getSelectedItem()), "BankName"));
        customerBean.setBankAccount(mBankAccountEt.getText().toString());
        customerBean.setBankName1(AccessUtil.getDictionaryCodeByName(getBaseContext(), String.valueOf(mBankName1Spn.getSelectedItem()), "BankName"));
        customerBean.setBankAccount1(mBankAccount1Et.getText().toString());
        customerBean.setAllowYj(mAllowYongJinSbt.isChecked() ? "1" : "0");
        customerBean.setAllowXfyj(mAllowYueJieSbt.isChecked() ? "1" : "0");
        customerBean.setAllowTfyj(mAllowTfyjSbt.isChecked() ? "1" : "0");
        customerBean.setAllowHdf(mAllowHdfSbt.isChecked() ? "1" : "0");
        customerBean.setPaidStuff(mAvoidPaidStuffSbt.isChecked() ? "1" : "0");
        customerBean.setCustomerStatus(mCustomerStatusSbtn.isChecked() ? "1" : "0");
        // These are the server paths from the last finished upload or the loaded record. A save
        // made before a new upload's callback arrives sends the previous value.
        customerBean.setIdcardFrontUrl(mIdCardImgUrl);
        customerBean.setBankCardUrl(mBankCardImgUrl);
        return customerBean;
    }


    /**
     * Routes three kinds of result by request code: the ID-card pick, the bank-card pick, and the
     * OCR camera scan.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_ID_CARD && resultCode == RESULT_OK) {
            if (data != null) {
                // Matisse returns local file paths; only the first is used, matching the pick
                // limit of one.
                List<String> mUriList = Matisse.obtainPathResult(data);
                if (mUriList != null && mUriList.size() > 0) {
                    // The local file is shown right away, before compression and upload finish.
                    ImgLoader.bindImg(getContext(), mUriList.get(0), mIdCardIv);
                    // The selected files are compressed on the IO thread into the Luban directory,
                    // and the flow returns to the main thread for the upload call. A compression
                    // error is logged and ends the stream empty, so nothing is uploaded and the
                    // stored path stays unchanged.
                    Flowable.just(mUriList)
                            .observeOn(Schedulers.io())
                            .map(list -> Luban.with(getContext())
                                    .setTargetDir(FileOpenUtil.getLubanPath())
                                    .load(list)
                                    .get())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                            .onErrorResumeNext(Flowable.empty())
                            .subscribe(files -> UploadUtil.postMultiFile(files, result -> {
                                // Only the first returned server path is kept. A null or empty
                                // result leaves the old path, and the view then shows a local
                                // image that the saved record does not point to.
                                if (result != null && result.size() > 0) {
                                    mIdCardImgUrl = result.get(0);
                                }
                            }));
                }
            }
        } else if ((requestCode == REQUEST_CODE_CHOOSE_BANK_CARD && data != null)) {
            // Same compress-then-upload flow as the ID-card branch. This branch tests only the
            // request code and non-null data, not resultCode.
            List<String> mUriList = Matisse.obtainPathResult(data);
            if (mUriList != null && mUriList.size() > 0) {
                ImgLoader.bindImg(getContext(), mUriList.get(0), mBankCardIv);
                Flowable.just(mUriList)
                        .observeOn(Schedulers.io())
                        .map(list -> Luban.with(getContext())
                                .setTargetDir(FileOpenUtil.getLubanPath())
                                .load(list)
                                .get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(files -> UploadUtil.postMultiFile(files, result -> {
                            if (result != null && result.size() > 0) {
                                mBankCardImgUrl = result.get(0);
                            }
                        }));
            }
        }
        // Checked separately from the photo branches, because the camera request code differs from
        // both pick codes.
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode == RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                // Reads back the same fixed save file that was passed to the camera screen as
                // outputFilePath.
                String filePath =
                        FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // The side sent to OCR comes from the result's contentType: "IDCardFront" maps to
                // "front" and "IDCardBack" maps to "back". Any other value is ignored.
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        }
    }

    /**
     * Returns RESULT_OK to the launching activity, then closes this screen.
     */
    @Override
    public void finishThis() {
        super.finishThis();
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Sends the saved photo to ID-card OCR with direction detection and an image quality of 20. On
     * success, only the name and ID-number fields are overwritten; errors are shown as a toast.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // Recognition is asynchronous, and the fields change only when the listener is called.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Log.i("OCR", result.toString());
                    mCustomerNameEt.setText(result.getName().toString());
                    mCustomerIdcardEt.setText(result.getIdNumber().toString());
                }
            }

            @Override
            public void onError(OCRError error) {
                ToastUtil.showToast(error.getMessage());
            }
        });
    }

    /**
     * Starts two separate inits: the access-token fetch with the given key pair, and the native
     * camera quality-control module with the SDK license.
     */
    private void initOcrSdk(Context context, String ak, String sk) {
        OCR.getInstance(context).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                // The token string itself is not kept; only the success flag is stored for the
                // camera button.
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                // On a failed fetch, camera clicks show the init-failed toast instead of opening
                // the scanner.
                hasGotToken = false;
                error.printStackTrace();
            }
        }, getApplicationContext(), ak, sk);
        // The license comes from the same OCR singleton that the token fetch uses, and only errors
        // are reported back.
        CameraNativeHelper.init(this, OCR.getInstance(CustomerAddActivity.this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        // Codes 10 to 12 get fixed messages. Any other code is logged as its
                        // number.
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        Log.e("OCR", "本地质量控制初始化错误，错误原因:" + msg);
                    }
                });
    }


    /**
     * Written only by the token callbacks in initOcrSdk and read only by the camera click; it
     * starts as false.
     */
    private boolean hasGotToken;

    /**
     * These three request codes must stay different, because onActivityResult tells results apart
     * only by this value.
     */
    private static final int REQUEST_CODE_CAMERA = 1102;

    private int REQUEST_CODE_CHOOSE_ID_CARD = 101;
    private int REQUEST_CODE_CHOOSE_BANK_CARD = 102;

}
