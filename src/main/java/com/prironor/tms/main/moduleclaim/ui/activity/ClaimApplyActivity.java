/*
 * Screen for filing a new cargo claim against an order, or editing an existing one, working with a
 * presenter through the ClaimApplyContract view methods. Order details reach the form through
 * setViewOrderBean after a lookup, which starts when the order-number field loses focus or a
 * camera scan returns. In edit mode the presenter also sends back the stored claim, which fills
 * setViewClaimOrder. Claim type is tracked through tag selection, and picked photos are
 * compressed, uploaded, then shown in the grid. On confirm, the presenter pulls every field
 * through claimApplyParam, and finishThis returns RESULT_OK to the caller.
 */
package com.prironor.tms.main.moduleclaim.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.tms.main.moduleclaim.R;
import com.prironor.tms.main.moduleclaim.contract.ClaimApplyContract;
import com.prironor.tms.main.moduleclaim.entity.bean.ClaimOrderBean;
import com.prironor.tms.main.moduleclaim.entity.param.ClaimApplyParam;
import com.prironor.tms.main.moduleclaim.presenter.ClaimApplyPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import top.zibin.luban.Luban;

/**
 * 功能描述:理赔申请单
 */
public class ClaimApplyActivity extends BaseActivity<ClaimApplyPresenter> implements ClaimApplyContract.View {

    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private TextView mShipperTv;
    private TextView mItemDescTv;
    private TextView mShipperMobileTv;
    private TextView mItemPkgTv;
    private TextView mConsigneeTv;
    private TextView mConsigneeMobileTv;
    private TextView mAmountBxfTv;
    private TagFlowLayout mClaimTypeTag;
    private NiceSpinner mClaimLevelSp;
    private NiceSpinner mClaimServiceSp;
    private EditText mErrorQtyEt;
    private EditText mApplyAmountEt;
    private NiceSpinner mLockOrderSpn;
    private EditText mApplyPicEt;
    private EditText mApplyMobileEt;
    private EditText mApplyIdCardEt;
    private EditText mClaimReasonEt;
    private RecyclerView mPhotoRcv;
    private Button mApplyConfirmBtn;

    private ImageAdapter mImageAdapter;

    /**
     * Request code handed to ImageAdapter in initView, so picker results carrying it are handled
     * by the first branch of onActivityResult; scans use 1001 instead.
     */
    private int REQUEST_CODE_CHOOSE = 101;
    /**
     * Shared list of shown images: entries loaded from a stored claim and entries from later
     * uploads are both appended here, and the whole list is passed to the adapter each time.
     */
    private List<ImageModel> mImageList;

    private String mClaimTypeCode;//录入理赔类型字典编码
    /**
     * Set only by setViewOrderBean after an order lookup, and sent with the claim; it stays null
     * until a lookup has answered.
     */
    private String mOrderId;
    private String mClaimIdIntent;//修改时由Intent传入的理赔单ID

    /**
     * Its positions line up with mClaimTypeDictionaryList, so a tag position is also an index into
     * that list.
     */
    private TagAdapter<DictionaryBean> mTagAdapter;
    private List<DictionaryBean> mClaimTypeDictionaryList;//理赔类型

    @Override
    protected void initPresenter() {
        // Created before any view callback can append photos to it.
        mImageList = new ArrayList<>();
        mPresenter = new ClaimApplyPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.claim_activity_claim_apply;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("理赔申请");
        mOrderNoEt = findViewById(R.id.claimApply_orderNo_et);
        mScanIv = findViewById(R.id.claimApply_scan_iv);
        mShipperTv = findViewById(R.id.claimApply_shipper_tv);
        mItemDescTv = findViewById(R.id.claimApply_itemDesc_tv);
        mShipperMobileTv = findViewById(R.id.claimApply_shipperMobile_tv);
        mItemPkgTv = findViewById(R.id.claimApply_itemPkg_tv);
        mConsigneeTv = findViewById(R.id.claimApply_consignee_tv);
        mConsigneeMobileTv = findViewById(R.id.claimApply_consigneeMobile_tv);
        mAmountBxfTv = findViewById(R.id.claimApply_amountBxf_tv);
        mClaimTypeTag = findViewById(R.id.claimApply_claimType_tag);
        mClaimLevelSp = findViewById(R.id.claimApply_claimLevel_spn);
        mClaimServiceSp = findViewById(R.id.claimApply_claimService_spn);
        mErrorQtyEt = findViewById(R.id.claimApply_errorQty_et);
        mApplyAmountEt = findViewById(R.id.claimApply_applyAmount_et);
        mLockOrderSpn = findViewById(R.id.claimApply_lockOrder_spn);
        mApplyPicEt = findViewById(R.id.claimApply_applyPic_et);
        mApplyMobileEt = findViewById(R.id.claimApply_applyMobile_et);
        mApplyIdCardEt = findViewById(R.id.claimApply_applyIdCard_et);
        mClaimReasonEt = findViewById(R.id.claimApply_applyReason_et);
        mPhotoRcv = findViewById(R.id.claimApply_photo_rcv);
        mApplyConfirmBtn = findViewById(R.id.claimApply_applyConfirm_btn);

        //理赔信息
        AccessUtil.selectDictionaryNameByTypeCode(this, "ClaimLevel", mClaimLevelSp);
        AccessUtil.selectDictionaryNameByTypeCode(this, "ClaimService", mClaimServiceSp);

        //图片
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 4, 1, false);
        mPhotoRcv.setLayoutManager(fullyGridLayoutManager);
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setAllowEdit(true);
        mPhotoRcv.setAdapter(mImageAdapter);

        //理赔类型
        DictionaryAccess dictionaryAccess = new DictionaryAccess(this);
        // Claim types come from the local dictionary store, so the tags reflect what is cached at
        // screen start.
        List<DictionaryBean> dictionaryList= dictionaryAccess.query("ClaimType");
        showClaimTypeSpn(dictionaryList);

        Bundle bundle = getIntent().getExtras();
        // Extras mean edit mode; the title below changes whenever any extras are present, while
        // loading only happens for the CLAIM_UPDATE menu status.
        if (bundle != null) {
            String menuStatus = bundle.getString(MenuPressionStatus.class.getName());
            mClaimIdIntent = bundle.getString(ClaimOrderBean.class.getName());
            String orderStatus = bundle.getString(OrderStatus.class.getName());

            setToolbarTitle("修改理赔申请");
            if (menuStatus != null && menuStatus.equals(MenuPressionStatus.CLAIM_UPDATE.toString())) {
                // The order number is locked in edit mode, so the focus listener cannot start a
                // lookup for another order.
                mOrderNoEt.setEnabled(false);
                mPresenter.selectClaimOrder(mClaimIdIntent);
                // The value stored under the OrderStatus key is what gets passed as the order
                // lookup argument here.
                mPresenter.selectOrder(orderStatus);
            }
        }
    }

    @Override
    protected void initEvent() {
        RxPermissions rxPermissions = new RxPermissions(this);

        // Leaving the order-number field runs a lookup with whatever text it holds, including an
        // empty string.
        mOrderNoEt.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                mPresenter.selectOrder(mOrderNoEt.getText().toString());
            }
        });

        mApplyConfirmBtn.setOnClickListener(view -> {
            //理赔申请
            mPresenter.claimApply();
        });

        mScanIv.setOnClickListener(view -> {
            // Drops rapid repeat taps before a second permission request is started.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The permission subscription is kept in compositeDisposable; the scanner only opens
            // once CAMERA is granted, and its result returns under code 1001.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    startActivityForResult(intent, 1001);
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });

        mShipperMobileTv.setOnClickListener(view -> {
            // Tapping a phone number asks for CALL_PHONE and dials the text currently shown in
            // that view.
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                if (granted) {
                    CommonUtil.callPhoneNumber(this, mShipperMobileTv.getText().toString());
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });

        mConsigneeMobileTv.setOnClickListener(view -> {
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                if (granted) {
                    CommonUtil.callPhoneNumber(this, mConsigneeMobileTv.getText().toString());
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });

    }

    /**
     * 获取理赔参数
     * @return 参数
     */
    @Override
    public ClaimApplyParam claimApplyParam() {
        ClaimApplyParam claimApplyParam = new ClaimApplyParam();
        // Null for a new claim; in edit mode it carries the ID from the Intent, which tells the
        // two cases apart in the request.
        claimApplyParam.setClaimId(mClaimIdIntent);
        claimApplyParam.setOrderId(mOrderId);
        claimApplyParam.setOrderNo(mOrderNoEt.getText().toString());
        claimApplyParam.setClaimType(mClaimTypeCode);
        // If no item is selected, String.valueOf gives "null", and that string is what gets looked
        // up.
        claimApplyParam.setClaimLevel(AccessUtil.getDictionaryCodeByName(this, String.valueOf(mClaimLevelSp.getSelectedItem()), "ClaimLevel"));
        claimApplyParam.setClaimService(AccessUtil.getDictionaryCodeByName(this, String.valueOf(mClaimServiceSp.getSelectedItem()), "ClaimService"));
        claimApplyParam.setAbnormalQty(CommonUtil.judgmentCostValue(mErrorQtyEt.getText().toString()));
        claimApplyParam.setApplyAmount(mApplyAmountEt.getText().toString());
        // Only the exact text 是 maps to "1"; any other selection, or none, becomes "0".
        claimApplyParam.setIsLocked(String.valueOf(mLockOrderSpn.getSelectedItem()).equals("是") ? "1" : "0");
        claimApplyParam.setApplyPic(mApplyPicEt.getText().toString());
        claimApplyParam.setApplyMobile(mApplyMobileEt.getText().toString());
        claimApplyParam.setApplyIdcard(mApplyIdCardEt.getText().toString());
        claimApplyParam.setClaimReason(mClaimReasonEt.getText().toString());
        // Uses the adapter's upload URL list, not mImageList, and joins it into one string with
        // CommonUtil.
        claimApplyParam.setApplyImgAddr(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));

        return claimApplyParam;
    }

    ////////////////////////理赔类型/////////////////////////////////////////////
    private void showClaimTypeSpn(List<DictionaryBean> mClaimTypeDictionaryList) {
        // The parameter shadows the field; it is stored so the tag callbacks and setViewClaimOrder
        // index the same list.
        this.mClaimTypeDictionaryList = mClaimTypeDictionaryList;
        mTagAdapter = new TagAdapter<DictionaryBean>(mClaimTypeDictionaryList) {

            @Override
            public View getView(FlowLayout parent, int position, DictionaryBean dictionaryBean) {
                // Each tag is a fresh TextView inflated against the tag layout without being
                // attached, and the flow layout adds it itself.
                TextView mTextView = (TextView) LayoutInflater.from(getContext()).inflate(
                        R.layout.core_tv, mClaimTypeTag, false);
                mTextView.setText(dictionaryBean.getDictionaryName());
                return mTextView;
            }

            @Override
            public void onSelected(int position, View view) {
                TextView tv = (TextView) view;
                tv.setTextColor(Color.WHITE);
                // Selecting a tag makes its dictionary code the current claim type.
                mClaimTypeCode = mClaimTypeDictionaryList.get(position).getDictionaryCode();
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                TextView tv = (TextView) view;
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.base_character_color_lightGray));
                // Clears the code only if the tag being deselected owns it; for example, if tag 2
                // is selected and tag 1 is then deselected, tag 2's code stays.
                if (mClaimTypeDictionaryList.get(position).getDictionaryCode().equals(mClaimTypeCode)) {
                    mClaimTypeCode = null;
                }
                super.unSelected(position, view);
            }
        };

        mClaimTypeTag.setAdapter(mTagAdapter);
        // The code follows the tags' selection: onSelected sets it and unSelected clears it.
        mClaimTypeTag.setOnTagClickListener((view, position, parent) -> true);
    }

    @Override
    public void setViewOrderBean(OrderPrintBean orderPrintBean) {
        // Keeps the order ID for the later submit; the other lines only fill read-only display
        // fields.
        mOrderId = orderPrintBean.getOrderId();
        mShipperTv.setText(orderPrintBean.getShipper());
        mItemDescTv.setText(orderPrintBean.getItemDesc());
        mShipperMobileTv.setText(orderPrintBean.getShipperMobile());
        mItemPkgTv.setText(orderPrintBean.getItemPkgValue());//包装
        mConsigneeTv.setText(orderPrintBean.getConsignee());
        mConsigneeMobileTv.setText(orderPrintBean.getConsigneeMobile());
        // String.valueOf turns the numeric amount into text before display.
        mAmountBxfTv.setText(String.valueOf(orderPrintBean.getAmountBxf()));
    }

    @Override
    public void setViewClaimOrder(ClaimOrderBean claimOrderBean) {
        //理赔申请单详情
        mOrderNoEt.setText(claimOrderBean.getOrderNo());
        // Set directly so the code is right even if the tag selection below fires no onSelected
        // callback.
        mClaimTypeCode = claimOrderBean.getClaimType();
        int count = mClaimTypeDictionaryList.size();
        // Selects only the first tag whose dictionary code equals the stored claim type; if none
        // match, no tag is shown as selected.
        for (int i = 0; i < count; i++) {
            if (claimOrderBean.getClaimType().equals(mClaimTypeDictionaryList.get(i).getDictionaryCode())) {
                mTagAdapter.setSelectedList(i);
                break;
            }
        }

        // Stored codes are turned back into names, since the spinners show names.
        mClaimLevelSp.setTextInternal(AccessUtil.getDictionaryNameByCode(this, claimOrderBean.getClaimLevel()));
        mClaimServiceSp.setTextInternal(AccessUtil.getDictionaryNameByCode(this,claimOrderBean.getClaimService()));

        mErrorQtyEt.setText(claimOrderBean.getAbnormalQty());
        mApplyAmountEt.setText(String.valueOf(claimOrderBean.getApplyAmount()));
        // "1" shows as 是, and every other stored value shows as 否, mirroring the mapping in
        // claimApplyParam.
        mLockOrderSpn.setTextInternal(claimOrderBean.getIsLocked().equals("1") ? "是" : "否");
        mApplyPicEt.setText(claimOrderBean.getApplyPic());
        mApplyMobileEt.setText(claimOrderBean.getApplyMobile());
        mApplyIdCardEt.setText(claimOrderBean.getApplyIdcard());
        mClaimReasonEt.setText(claimOrderBean.getClaimReason());
        // Stored paths form one comma-separated string; "a.jpg,b.jpg" yields two entries, each
        // prefixed with Config.baseIp.
        if (!StringUtils.isEmpty(claimOrderBean.getApplyImgAddr())) {
            mPhotoRcv.setLayoutManager(new GridLayoutManager(this, 4));
            for (String img : claimOrderBean.getApplyImgAddr().split(",")) {
                // Appended to the shared list, so uploads added later land after these images.
                mImageList.add(new ImageModel(1003, Config.baseIp + img));
            }
            mImageAdapter.setNewData(mImageList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker branch returns silently when data is null.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                // Picked paths are compressed with Luban on the io scheduler into FileOpenUtil's
                // Luban folder, then handed back to the main thread for upload.
                compositeDisposable.add(Flowable.just(Matisse.obtainPathResult(data))
                        .observeOn(Schedulers.io())
                        //Luban压缩图片
                        .map(filePaths -> Luban.with(getContext()).setTargetDir(FileOpenUtil.getLubanPath()).load(filePaths).get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(files -> UploadUtil.postMultiFile(files, imgPath -> {
                            // The upload callback returns server paths; each is prefixed with
                            // Config.baseIp and appended, while a null or empty reply leaves the
                            // grid as it was.
                            if (imgPath != null && imgPath.size() > 0) {
                                for (String img : imgPath) {
                                    mImageList.add(new ImageModel(1003, Config.baseIp + img));
                                }
                                mImageAdapter.setNewData(mImageList);
                            }
                        })));
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Scan branch: the result is read from the SCAN_RESULT_DATA extra, and blank results
            // are ignored.
            Bundle extras = data.getExtras();
            if (extras != null) {
                String result = extras.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(result)) {
                    mOrderNoEt.setText(result.trim());
                    // Reads the trimmed text back from the field, so the lookup uses the same
                    // value that is shown.
                    mPresenter.selectOrder(mOrderNoEt.getText().toString());
                }
            }
        }
    }

    @Override
    public void finishThis() {
        super.finishThis();
        // setResult runs before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Context getContext() {
        // The activity itself is the context for tag inflation, colour lookup and image
        // compression.
        return this;
    }
}
