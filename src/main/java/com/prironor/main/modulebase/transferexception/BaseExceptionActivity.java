/*
 * Runs an order exception report screen: the user picks an order, ticks its barcode rows, chooses
 * type, sub-type, reply department and photos, then submits. An order number can come from the
 * launching intent, manual entry with the query button, the camera scan activity or a hardware
 * scanner broadcast, and every path ends in selectOrderHdrByOrderNo. showOrderInfo takes the
 * returned header, fills the form and asks for the order's detail lines, which showOrderBarNoList
 * then lists and uses to enable confirm. Chosen photos are compressed off the main thread,
 * uploaded, and their URLs appended to the image grid. Confirm calls the presenter, which can read
 * the whole form through getAddOrderErrorParam.
 */
package com.prironor.main.modulebase.transferexception;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MaxHeightRecyclerView;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.adapter.OrderBarNoListAdapter;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.DictionaryRefBean;
import com.prironor.main.modulebase.entity.bean.OrderDtlInfo;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 异常上报页面
 */
@Route(path = "/base/BaseExceptionActivity")
public class BaseExceptionActivity extends BaseActivity<BaseExceptionPresenter> implements BaseExceptionContract.View {
    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private OrderBarNoListAdapter mAdapter;
    private AutoCompleteTextView mReplyDeptNameAutv;
    private EditText mExceptionQtyEt;
    private Spinner mNeedReplySpn;
    private EditText mExceptionRemarkEt;
    private TextView mOrderItemQtyTv;
    private Spinner mExceptionTypeSpn;
    private UserBean mUser;
    private String mOrderNo;
    /**
     * Barcode whose row is preselected in showOrderBarNoList; set from the "orderBarNo" extra or
     * from a scan whose length is ORDER_NO_LENGTH + 3, and kept across later lookups.
     */
    private String mOrderBarNo;
    private String mOrderId;
    /**
     * Code and name of the selected exception type, written by the type spinner listener; only the
     * code goes into the submitted param as errorType.
     */
    private String mOrderExceptionCode;
    private String mOrderExceptionValue;
    private Spinner mExceptionSubTypeSpn;
    /**
     * Replaced with a new instance on every getAddOrderErrorParam call.
     */
    AddOrderErrorParam mAddOrderErrorParam;
    //扫描管理类
    private ScanManager mScanManager;

    private Button mQueryBt;
    private DictionarySpinner mBusinessDs;
    private Button mConfirmBtn;
    private TextView mDiscDeptNameTv;
    private RecyclerView mPhotoGridView;
    private ImageAdapter mImageAdapter;
    private final int SELECT_MAX = 5;
    private List<String> selectList;
    /**
     * Given to ImageAdapter and matched in onActivityResult to tell the photo picker result apart
     * from the scan result, which uses 1001.
     */
    private static final int REQUEST_CODE_CHOOSE = 102;
    /**
     * Accumulates uploaded images over all picks; the whole list is handed to setNewData each
     * time, so earlier uploads stay in the grid.
     */
    private List<ImageModel> mImageList;

    @Override
    protected void initPresenter() {
        // The user is loaded before the presenter is built because getAddOrderErrorParam and
        // initBusinessType read it; getExceptionType starts loading the type spinner.
        this.mUser = SharedPreferencesUser.getInstance().getUser(this);
        mScanManager = new ScanManager();
        this.mImageList = new ArrayList<>();
        // The presenter receives the scan manager and the broadcast receiver so that startScan and
        // endScan in onResume/onPause can switch hardware scanning on and off.
        mPresenter = new BaseExceptionPresenter(this,
                mScanManager, mScanFinishReceiver);
        mPresenter.getExceptionType("ClaimType");

    }

    @Override
    protected int initLayout() {
        return R.layout.base_activity_base_exception;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("异常上报");
        this.mOrderNoEt = findViewById(R.id.base_exception_orderNo_et);
        this.mOrderItemQtyTv = findViewById(R.id.base_exception_order_item_qty_tv);
        this.mDiscDeptNameTv = findViewById(R.id.base_exception_order_disc_dept_tv);
        MaxHeightRecyclerView recyclerView = findViewById(R.id.base_exception_order_bar_rv);
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 5, getResources().getColor(R.color.base_bg_color_gray)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mAdapter = new OrderBarNoListAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
        this.mPhotoGridView = findViewById(R.id.photo_gridView);
        this.mExceptionTypeSpn = findViewById(R.id.base_exception_type_spn);
        this.mExceptionSubTypeSpn = findViewById(R.id.base_exception_sub_type_spn);
        this.mBusinessDs = findViewById(R.id.base_exception_business_ds);
        // The business attribute is set in code by initBusinessType, so the user cannot edit it.
        this.mBusinessDs.setCanEdit(false);
        this.mNeedReplySpn = findViewById(R.id.base_exception_need_reply_spn);
        // The selected position itself is submitted as needReply, e.g. position 1 becomes "1".
        this.mNeedReplySpn.setSelection(0);
        this.mReplyDeptNameAutv = findViewById(R.id.base_exception_reply_dept_name_autv);

        this.mExceptionRemarkEt = findViewById(R.id.base_exception_remark_edit);
        this.mExceptionQtyEt = findViewById(R.id.base_exception_order_count_edit);
        this.mScanIv = findViewById(R.id.base_exception_scan_iv);
        this.mQueryBt = findViewById(R.id.base_exception_query_bt);

        this.mConfirmBtn = findViewById(R.id.base_exception_btn);


        // Photo grid with four columns, holding at most SELECT_MAX images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);
        this.mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        this.mImageAdapter.setSelectMax(SELECT_MAX).setAllowEdit(true);
        this.mPhotoGridView.setAdapter(mImageAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            mOrderId = intent.getStringExtra("orderId");
            mOrderNo = intent.getStringExtra("orderNo");
            // When an order number is passed in, the field is locked and looked up at once;
            // mOrderBarNo is read from the intent afterwards but before any result is shown.
            if (!TextUtils.isEmpty(mOrderNo)) {
                mOrderNoEt.setText(mOrderNo);
                mOrderNoEt.setEnabled(false);
                mPresenter.selectOrderHdrByOrderNo(mOrderNo);
            }
            mOrderBarNo = intent.getStringExtra("orderBarNo");
        }

    }

    @Override
    protected void initEvent() {
        this.mExceptionTypeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because setExceptionTypeData fills this spinner with
                // DictionaryBean items.
                DictionaryBean data = (DictionaryBean) parent.getSelectedItem();
                mOrderExceptionCode = data.getDictionaryCode();
                mOrderExceptionValue = data.getDictionaryName();
                // Selecting a type reloads the sub-type spinner with entries keyed by the type's
                // code.
                mPresenter.selectDictionaryAllByRefData1(data.getDictionaryCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        this.mReplyDeptNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change refreshes the department suggestions from the local cache.
                AccessUtil.getDeptNameByQry(getContext(), mReplyDeptNameAutv);
            }
        });

        // Picking a suggested department recomputes the business attribute from that department's
        // company.
        this.mReplyDeptNameAutv.setOnItemClickListener((parent, view, position, id) ->
                initBusinessType(AccessUtil.getCompanyIdByDeptName(getContext(), mReplyDeptNameAutv.getText().toString().trim())));

        this.mAdapter.setOnItemChildCheckedChangeListener((group, buttonView, position, isChecked) -> {
            if (buttonView.getId() == R.id.item_order_exception_select_cbx) {
                // The row's select flag is updated first so the count below includes this change;
                // the exception quantity always equals the number of ticked rows.
                mAdapter.getData().get(position).setSelect(isChecked);
                mExceptionQtyEt.setText("" + getSelectOrderBarList().size());
            }
        });

        // addOrderError takes no arguments; the form state reaches the presenter through
        // getAddOrderErrorParam.
        this.mConfirmBtn.setOnClickListener(view -> mPresenter.addOrderError());

        this.mQueryBt.setOnClickListener(view -> getOrderInfo());

        this.mScanIv.setOnClickListener(view -> {
            // The fast-click guard keeps a double tap from opening two scan screens.
            if (ViewUtil.isFastClick()) return;
            startActivityForResult(new Intent(getContext(),
                    ScanActivity.class), 1001);
        });
    }

    /**
     * Empty input is ignored, so no lookup runs for a blank field.
     */
    private void getOrderInfo() {
        String orderNo = mOrderNoEt.getText().toString();
        if (!TextUtils.isEmpty(orderNo)) {
            mPresenter.selectOrderHdrByOrderNo(orderNo);
        }
    }

    @Override
    public AddOrderErrorParam getAddOrderErrorParam() {
        // Builds the submission from the current form; the reply department's type, id and company
        // are filled only when its typed name matches a cached department, otherwise only the name
        // is sent.
        DepartmentAccess departmentAccess = new DepartmentAccess(this);
        DepartmentBean curDept = departmentAccess.queryByDeptName(mUser.getDeptName());
        mAddOrderErrorParam = new AddOrderErrorParam();
        // orderId exists only when the screen was opened with an "orderId" extra.
        if (!TextUtils.isEmpty(mOrderId)) {
            mAddOrderErrorParam.setOrderId(mOrderId);
        }
        mAddOrderErrorParam.setOrderNo(this.mOrderNoEt.getText().toString());
        List<String> orderBarNoList = getSelectOrderBarList();
        // Selected barcodes go in adapter order, joined by list2String.
        mAddOrderErrorParam.setOrderBarNo(CommonUtil.list2String(orderBarNoList));
        mAddOrderErrorParam.setCreateUser(mUser.getEmpName());
        String replyDeptName = this.mReplyDeptNameAutv.getText().toString();
        mAddOrderErrorParam.setReplyDeptName(replyDeptName);
        DepartmentBean replyDepartmentBean = departmentAccess.queryByDeptName(replyDeptName);
        if (replyDepartmentBean != null) {
            mAddOrderErrorParam.setReplyDeptType(replyDepartmentBean.getDeptTypeCode());
            mAddOrderErrorParam.setReplyDeptId(replyDepartmentBean.getDeptId());
            mAddOrderErrorParam.setReplyCompanyId(replyDepartmentBean.getCompanyId());
        }
        mAddOrderErrorParam.setNeedReply(String.valueOf(this.mNeedReplySpn.getSelectedItemPosition()));
        mAddOrderErrorParam.setErrorQty(CommonUtil.judgmentCostValue(this.mExceptionQtyEt.getText().toString()));
        mAddOrderErrorParam.setErrorType(this.mOrderExceptionCode);
        DictionaryRefBean subData = (DictionaryRefBean) mExceptionSubTypeSpn.getSelectedItem();
        if (subData != null) {
            mAddOrderErrorParam.setErrorSubType(subData.getDictionaryCode());
            // The sub-type's refData2, passed through judgmentCostValue, is parsed to an int for
            // errorImageCount.
            mAddOrderErrorParam.setErrorImageCount(Integer.parseInt(CommonUtil.judgmentCostValue(subData.getRefData2())));
        }
        mAddOrderErrorParam.setBusinessAttributes(this.mBusinessDs.getSelectDictionaryCode());
        mAddOrderErrorParam.setErrorRemark(this.mExceptionRemarkEt.getText().toString());
        // The URL string and the upload count both come from the adapter's upload URL list.
        mAddOrderErrorParam.setErrorImgUrl(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
        mAddOrderErrorParam.setErrorImageUpCount(mImageAdapter.getUploadImageUrlList().size());
        // Creation time is sent as a Unix timestamp string.
        mAddOrderErrorParam.setCreateTime(DateUtil.getCurrentTimeUnix() + "");
        mAddOrderErrorParam.setCreateCompanyId(mUser.getCompanyId());
        mAddOrderErrorParam.setCreateDeptId(mUser.getDeptId());
        mAddOrderErrorParam.setCreateDeptName(mUser.getDeptName());
        mAddOrderErrorParam.setCreateDeptType(curDept.getDeptTypeCode());
        return mAddOrderErrorParam;

    }

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        // Shows e.g. "desc,数量:3件" for an item description "desc" and quantity 3.
        this.mOrderItemQtyTv.setText(orderInfo.getItemDesc() + ",数量:" + orderInfo.getItemQty() + "件");
        this.mDiscDeptNameTv.setText(orderInfo.getDiscDeptName());
        // The reply department defaults to the order's billing department, and the business
        // attribute follows the billing company.
        this.mReplyDeptNameAutv.setText(orderInfo.getBillDeptName());
        initBusinessType(orderInfo.getBillCompanyId());
        mPresenter.getOrderDtlList(orderInfo.getOrderNo());
    }

    /**
     * Chooses one of two business attribute codes by comparing companyId with the user's company;
     * a null companyId compares unequal and gets the second code.
     */
    private void initBusinessType(String companyId) {
        if (CommonUtil.judgmentTxtValue(mUser.getCompanyId()).equals(companyId)) {
            this.mBusinessDs.setDictionaryCode("55701");
        } else {
            this.mBusinessDs.setDictionaryCode("55702");
        }
    }


    @Override
    public void showOrderBarNoList(List<OrderDtlInfo> orderBarList) {
        //选中相应条码
        for (OrderDtlInfo data : orderBarList) {
            if (!TextUtils.isEmpty(this.mOrderBarNo) && data.getOrderBarNo().equals(mOrderBarNo)) {
                data.setSelect(true);
                break;
            }
        }
        mAdapter.setData(orderBarList);
        // Submission is allowed from here on, once detail lines are in the list.
        this.mConfirmBtn.setEnabled(true);
        // Quantity starts at 1 when a preset barcode matched, otherwise 0.
        mExceptionQtyEt.setText("" + getSelectOrderBarList().size());
    }


    @Override
    public void setExceptionSubTypeData(List<DictionaryRefBean> list) {
        // The sub-type spinner has no listener; its current item is read only when the param is
        // built.
        SpinnerUtil.initObjectSpinnerAdapter(mExceptionSubTypeSpn, list, this);
    }

    @Override
    public void setExceptionTypeData(List<DictionaryBean> list) {
        SpinnerUtil.initObjectSpinnerAdapter(mExceptionTypeSpn, list, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE
                && resultCode == RESULT_OK) {
            //有拍照数据时
            if (data != null) {
                selectList = Matisse.obtainPathResult(data);
                // Compression runs on the io scheduler and results return to the main thread; a
                // compression error is logged and replaced by an empty stream, so nothing is
                // uploaded for that pick.
                Flowable.just(selectList)
                        .observeOn(Schedulers.io())
                        .map(list -> Luban.with(this)
                                .setTargetDir(FileOpenUtil.getLubanPath())
                                .load(list)
                                .get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(imageList -> {
                            // Each returned path is prefixed with Config.baseIp and added as type
                            // 1003; an empty or null result leaves the grid unchanged.
                            UploadUtil.postMultiFile(imageList, result -> {
                                if (result != null && result.size() > 0) {
                                    for (String url : result) {
                                        mImageList.add(new ImageModel(1003, Config.baseIp + url));
                                    }
                                    mImageAdapter.setNewData(mImageList);
                                }
                            });
                        });

            }
        } else if ((requestCode == 1001 && (resultCode == RESULT_OK))) {
            // The scan activity returns its text in the "SCAN_RESULT_DATA" extra.
            Bundle bun = data.getExtras();
            if (bun != null) {
                String result = bun.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(result)) {
                    // The field gets the order number cut from the scan; the full scan is kept as
                    // the barcode only when it is three characters longer than an order number.
                    this.mOrderNoEt.setText(BarcodeType.subOrderBarNo(result));
                    if (result.length() == Config.ORDER_NO_LENGTH + 3) {
                        this.mOrderBarNo = result;
                    }
                    getOrderInfo();
                }
            }
        }
    }

    /**
     * Collects ticked barcodes in adapter order; returns an empty list when nothing is ticked.
     */
    private List<String> getSelectOrderBarList() {
        List<String> orderBarList = new ArrayList<>();
        for (OrderDtlInfo data : this.mAdapter.getData()) {
            if (data.isSelect()) {
                orderBarList.add(data.getOrderBarNo());
            }
        }
        return orderBarList;
    }

    @Override
    protected void onResume() {
        //开启监听
        mPresenter.startScan();
        super.onResume();

    }

    @Override
    protected void onPause() {
        //关闭监听
        mPresenter.endScan();
        super.onPause();
    }

    /**
     * 扫码后回调方法
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts arriving too close together are dropped by the fast-click guard.
            if (ViewUtil.isFastClick()) return;

            String result = mScanManager.getScanResult();
            int barType = BarcodeType.barcodeType(mScanManager.getScanResult());
            // Only barcode types 1 and 2 lead to a lookup; any other type shows a toast and leaves
            // the form untouched.
            if (barType == 1 || barType == 2) {
                mOrderNoEt.setText(BarcodeType.subOrderBarNo(result));
                if (result.length() == Config.ORDER_NO_LENGTH + 3) {
                    //是运单条码，直接填入扫描条码
                    mOrderBarNo = result;
                }
                getOrderInfo();
            } else {
                ToastUtil.showToast("系统无法识别条码号");
            }

        }
    };

}
