/*
 * Reports an exception against a waybill: the form is prefilled from intent extras, up to five
 * photos can be attached, and reply departments are entered as rows in a list. Confirm calls the
 * presenter's addOrderError, and the presenter calls back getAddOrderErrorParam to read every
 * field into one request parameter. Picked photos come back through onActivityResult, are
 * compressed off the main thread and uploaded. The returned paths are appended to mImageList,
 * which the image adapter displays. The reply rows are edited in place by ReplyDeptAdapter and
 * serialised to JSON on submit.
 */
package com.prironor.tms.moduleordererror.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.tms.moduleordererror.R;
import com.prironor.tms.moduleordererror.adapter.ReplyDeptAdapter;
import com.prironor.tms.moduleordererror.contract.OrderErrorAddContract;
import com.prironor.tms.moduleordererror.entity.bean.OrderErrorReplyBean;
import com.prironor.tms.moduleordererror.entity.param.AddOrderErrorParam;
import com.prironor.tms.moduleordererror.presenter.OrderErrorAddPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

import top.zibin.luban.Luban;

/**
 * Registered under this route path; the callers pass the orderId, orderNo and orderBarNo extras
 * that initView reads.
 */
@Route(path = "/orderError/OrderErrorAddActivity")
public class OrderErrorAddActivity extends BaseActivity<OrderErrorAddPresenter> implements OrderErrorAddContract.View {

    /**
     * 选择图片请求码
     */
    private static final int REQUEST_CODE_CHOOSE = 102;

    /**
     * 运单号
     */
    private EditText mOrderNoEt;

    /**
     * 单据ID
     */
    private String mOrderId;

    /**
     * 单号
     */
    private String mOrderNo;

    /**
     * 单据条码号
     */
    private String mOrderBarNo;

    /**
     * 图片适配器
     */
    private ImageAdapter mImageAdapter;

    /**
     * 上传的图片
     */
    private List<ImageModel> mImageList;

    /**
     * 选择的图片
     */
    private List<String> selectList;

    /**
     * 拍照上传 GridView
     */
    private RecyclerView mPhotoGridView;

    /**
     * 异常类型
     */
    private NiceSpinner mExceptionTypeSpn;

    /**
     * 是否需要回复
     */
    private NiceSpinner mNeedReplySpn;

    /**
     * 回复部门
     */
    private RecyclerView mReplyDeptNameRcv;

    /**
     * 备注
     */
    private EditText mExceptionRemarkEt;

    /**
     * 件数
     */
    private EditText mExceptionQtyEt;

    /**
     * 确认按钮
     */
    private Button mConfirmBtn;

    /**
     * Holds one OrderErrorReplyBean per reply-department row; each row writes its typed department
     * name straight into its bean.
     */
    private ReplyDeptAdapter mReplyDeptAdapter;


    @Override
    protected void initPresenter() {
        // The presenter gets this view so it can call getAddOrderErrorParam back when submitting.
        mPresenter = new OrderErrorAddPresenter(this);
        // Created once and only ever appended to, so photos from successive picks accumulate
        // rather than replace each other.
        mImageList = new ArrayList<>();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_error_add;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("异常上报");
        mOrderNoEt = findViewById(R.id.orderErrorAdd_orderNo_et);
        mPhotoGridView = findViewById(R.id.orderErrorAdd_photo_gridView);
        mExceptionTypeSpn = findViewById(R.id.orderErrorAdd_type_spn);
        mNeedReplySpn = findViewById(R.id.orderErrorAdd_need_reply_spn);
        // The literal 是 must match the checks in initEvent and getAddOrderErrorParam: 是 shows the
        // reply list and sends needReply "1", and anything else sends "0".
        List<String> dataset = new ArrayList<>();
        dataset.add("是");
        dataset.add("否");
        mNeedReplySpn.attachDataSource(dataset);
        mReplyDeptNameRcv = findViewById(R.id.orderErrorAdd_replyDeptName_rcv);
        mExceptionRemarkEt = findViewById(R.id.orderErrorAdd_remark_edit);
        mExceptionQtyEt = findViewById(R.id.orderErrorAdd_order_count_edit);
        mConfirmBtn = findViewById(R.id.orderErrorAdd_confirm_btn);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);
        // The request code is handed to the adapter so its picker result returns here with
        // REQUEST_CODE_CHOOSE and is handled by onActivityResult.
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setSelectMax(5).setAllowEdit(true);
        mPhotoGridView.setAdapter(mImageAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            mOrderId = intent.getStringExtra("orderId");
            mOrderNo = intent.getStringExtra("orderNo");
            // A passed-in order number is shown and locked; without one the field stays editable
            // for manual entry.
            if (!TextUtils.isEmpty(mOrderNo)) {
                mOrderNoEt.setText(mOrderNo);
                mOrderNoEt.setEnabled(false);
            }
            mOrderBarNo = intent.getStringExtra("orderBarNo");
        }

        mReplyDeptAdapter = new ReplyDeptAdapter();
        mReplyDeptNameRcv.setLayoutManager(new LinearLayoutManager(this));
        mReplyDeptNameRcv.setAdapter(mReplyDeptAdapter);
        // Starts with a single empty row, which is row 0 and carries the add button for further
        // rows.
        List<OrderErrorReplyBean> replyList = new ArrayList<>();
        replyList.add(new OrderErrorReplyBean());
        mReplyDeptAdapter.setNewData(replyList);

        // Fills the type spinner with names from the ErrorType dictionary; on submit the chosen
        // name is mapped back to its code.
        AccessUtil.selectDictionaryNameByTypeCode(this, "ErrorType", mExceptionTypeSpn);
    }

    @Override
    protected void initEvent() {
        // Hiding the list only changes visibility; rows already filled in stay in the adapter and
        // are still serialised on submit.
        mNeedReplySpn.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            String spn =  String.valueOf(parent.getSelectedItem());
            if ("是".equals(spn)) {
                mReplyDeptNameRcv.setVisibility(View.VISIBLE);
            } else {
                mReplyDeptNameRcv.setVisibility(View.GONE);
            }
        });

        mConfirmBtn.setOnClickListener(v -> mPresenter.addOrderError());
    }

    /**
     * Builds a fresh parameter from the current form and the cached user each time it is called;
     * the user's name and department become the creator fields.
     */
    @Override
    public AddOrderErrorParam getAddOrderErrorParam() {
        AddOrderErrorParam param = new AddOrderErrorParam();
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(this);
        DepartmentAccess access = new DepartmentAccess(this);

        // Order id and bar number are set only when non-empty; the order number is always taken
        // from the text field, whether it is locked or typed.
        if (!TextUtils.isEmpty(mOrderId)) {
            param.setOrderId(mOrderId);
        }
        param.setOrderNo(mOrderNoEt.getText().toString());

        if (!TextUtils.isEmpty(mOrderBarNo)) {
            param.setOrderBarNo(mOrderBarNo);
        }
        param.setCreateUser(userBean.getEmpName());
        // For example, choosing 是 sends "1" and choosing 否 sends "0".
        param.setNeedReply(String.valueOf(mNeedReplySpn.getSelectedItem()).equals("是") ? "1" : "0");
        param.setErrorQty(CommonUtil.judgmentCostValue(mExceptionQtyEt.getText().toString()));

        // The spinner shows dictionary names, so the selected name is converted to its ErrorType
        // code here.
        param.setErrorType(AccessUtil.getDictionaryCodeByName(this, mExceptionTypeSpn.getSelectedItem().toString(), "ErrorType"));
        param.setErrorRemark(mExceptionRemarkEt.getText().toString());
        // The uploaded image URLs held by the adapter are joined into one string field.
        param.setErrorImgUrl(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));

        // Creation time is the current Unix time, sent as a string.
        param.setCreateTime(DateUtil.getCurrentTimeUnix() + "");
        param.setCreateDeptId(userBean.getDeptId());
        param.setCreateDeptName(userBean.getDeptName());
        param.setCreateDeptType(userBean.getDeptTypeCode());

        // Each row with a typed name is completed with company, department id, name and type from
        // the local department cache. Rows with an empty name are left unchanged but are still
        // included in the JSON. These beans are the adapter's own items, so they are modified in
        // place.
        List<OrderErrorReplyBean> list = mReplyDeptAdapter.getData();
        for (OrderErrorReplyBean bean : list) {
            if (!TextUtils.isEmpty(bean.getReplyDeptName())) {
                DepartmentBean departmentBean = access.queryByDeptName(bean.getReplyDeptName());
                bean.setReplyCompanyId(departmentBean.getCompanyId());
                bean.setReplyDeptId(departmentBean.getDeptId());
                bean.setReplyDeptName(departmentBean.getDeptName());
                bean.setReplyDeptType(departmentBean.getDeptTypeCode());
            }
        }
        param.setOrderErrorReplyJson(GsonUtil.GsonString(list));

        return param;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries data is processed; other request codes fall through
        // to the base class.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == RESULT_OK && data != null) {
                selectList = Matisse.obtainPathResult(data);
                // Paths are compressed with Luban into its target directory on the io scheduler,
                // then delivered on the main thread. A compression error is logged and turned into
                // an empty stream, so nothing is uploaded in that case.
                Flowable.just(selectList)
                        .observeOn(Schedulers.io())
                        .map(paths -> Luban.with(OrderErrorAddActivity.this)
                                .setTargetDir(FileOpenUtil.getLubanPath())
                                .load(paths)
                                .get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(result -> UploadUtil.postMultiFile(result, imageUrls -> {
                            if (imageUrls != null && imageUrls.size() > 0) {
                                for (String image : imageUrls) {
                                    // Each returned path is prefixed with Config.baseIp to form
                                    // the displayed URL.
                                    mImageList.add(new ImageModel(1003, Config.baseIp + image));
                                }
                                // The whole accumulated list is pushed again, so earlier photos
                                // stay visible alongside the new ones.
                                mImageAdapter.setNewData(mImageList);
                            }
                        }));
            }
        }
    }
}
