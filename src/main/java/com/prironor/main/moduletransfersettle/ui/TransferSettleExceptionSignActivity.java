/*
 * Lets the user either record an exception sign-in (quantity, exception type, remark and photos)
 * or only upload sign-in photos for one transfer order, depending on the "flag" extra. The
 * exception types are requested from the presenter at start, shown in the spinner, and the chosen
 * item's code is kept for the request. Picked photos are compressed, uploaded, and the returned
 * IDs and local paths are collected for the grid. Save builds an AddSignOrderParam and hands it
 * back to the calling screen, together with the updated order bean, as the activity result.
 */
package com.prironor.main.moduletransfersettle.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.contract.TransferSettleExceptionContract;
import com.prironor.main.moduletransfersettle.contract.TransferSettleOrderBarContract;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;
import com.prironor.main.moduletransfersettle.entity.param.AddSignOrderParam;
import com.prironor.main.moduletransfersettle.presenter.TransferSettleExceptionPresenter;
import com.prironor.main.moduletransfersettle.presenter.TransferSettleOrderBarPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class TransferSettleExceptionSignActivity extends BaseActivity<TransferSettleExceptionPresenter>
        implements TransferSettleExceptionContract.View, TransferSettleOrderBarContract.View {
    /**
     * Values of the "flag" extra: "1" shows the quantity and type rows and sends signin type "2",
     * while "2" hides both rows and sends signin type "1".
     */
    public static final String EXCEPTION = "1"; //异常签收
    public static final String SING = "2";      //上传图片
    private Button mSaveBtn;
    private EditText mExceptionOrderCountEt;
    private EditText mExceptionRemark;
    private Spinner mExceptionTypeSpn;
    /**
     * Order passed in by the caller; save writes the error quantity into it and returns it.
     */
    private TransferSignOrderBean mSignOrderBean;
    /**
     * Code of the spinner's current item, sent as the error type in exception mode.
     */
    private String mOrderExceptionCode;
    private String mOrderExceptionValue;
    private String mFlag;
    private RelativeLayout mOrderCountRel;
    private RelativeLayout mOrderStuasRel;
    private RecyclerView mPhotoRecycler;
    /**
     * IDs returned by each upload, kept in upload order and joined by CommonUtil.list2String into
     * the image field of the request.
     */
    private List<String> mUploadedFileId;
    AddSignOrderParam mAddSignOrderParam;
    TransferSettleOrderBarPresenter mSignOrderBarPresenter;
    /**
     * Local paths of uploaded images in the same order as the grid, so a tapped adapter position
     * indexes straight into it.
     */
    private List<String> mFilePaths;
    List<String> mSelected;

    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private int REQUEST_CODE_CHOOSE = 101;
    /**
     * Grid cap; the picker is asked for the remaining slots, e.g. 4 - 1 shown image = 3.
     */
    private final int SELECT_MAX = 4;
    GridImageAdapter mGridImageAdapter;


    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();
        // Both presenters are bound to this view before the exception types are requested, and the
        // list arrives later in showExceptionTypeData.
        mPresenter = new TransferSettleExceptionPresenter(this);
        mSignOrderBarPresenter = new TransferSettleOrderBarPresenter(this);
        mPresenter.getExceptionTypeData();
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_settle_activity_transfer_settle_exception_sign;
    }

    @Override
    protected void initView() {
        // Extras are read before the views are set up, because the last step of this method
        // branches on mFlag.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mSignOrderBean = (TransferSignOrderBean) bundle.getSerializable(TransferSignOrderBean.class.getName());
            mFlag = bundle.getString("flag");
        }
        mOrderCountRel = findViewById(R.id.sign_exception_order_count_rel);
        mOrderStuasRel = findViewById(R.id.sign_exception_type_spn_rel);
        mExceptionOrderCountEt = findViewById(R.id.sign_exception_order_count_edit);
        mExceptionTypeSpn = findViewById(R.id.sign_exception_type_spn);
        mExceptionRemark = findViewById(R.id.sign_exception_remark_edit);
        mSaveBtn = findViewById(R.id.sign_exception_btn);
        mPhotoRecycler = findViewById(R.id.photo_gridView);

        // Four columns, one row for the full SELECT_MAX of images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(TransferSettleExceptionSignActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        mPhotoRecycler.setLayoutManager(manager);
        // Add-picture callback: it asks for camera permission and opens the picker only when
        // permission is granted, and the subscription is tracked in compositeDisposable.
        mGridImageAdapter = new GridImageAdapter(this, () -> {
            RxPermissions rxPermission = new RxPermissions(TransferSettleExceptionSignActivity.this);
            compositeDisposable.add(rxPermission.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            ImgChoice.choosePic(TransferSettleExceptionSignActivity.this, SELECT_MAX - mGridImageAdapter.getSize(), REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
        // Tapping a thumbnail opens the local file stored at that position.
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            if (mFilePaths.size() > 0) {
                String filesPath = mFilePaths.get(position);
                FileOpenUtil.openFile(this, new File(filesPath));
            }
        });
        mGridImageAdapter.setSelectMax(SELECT_MAX);
        mPhotoRecycler.setAdapter(mGridImageAdapter);

        // Any other flag value leaves the title and both rows as the layout defines them.
        if(mFlag.equals(EXCEPTION)) {
            setToolbarTitle("异常签收");
            mOrderCountRel.setVisibility(View.VISIBLE);
            mOrderStuasRel.setVisibility(View.VISIBLE);
        } else if(mFlag.equals(SING)) {
            setToolbarTitle("上传图片");
            mOrderStuasRel.setVisibility(View.GONE);
            mOrderCountRel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        mExceptionTypeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner holds the DictionaryBean list given in showExceptionTypeData, so the
                // selected item can be cast to it.
                DictionaryBean itemBean = (DictionaryBean) parent.getSelectedItem();
                mOrderExceptionCode = itemBean.getDictionaryCode();
                mOrderExceptionValue = itemBean.getDictionaryName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSaveBtn.setOnClickListener(view -> {
            // Error quantity is parsed from the count field after CommonUtil.judgmentCostValue,
            // then the param and bean go back as Parcelables keyed by their class names, with
            // RESULT_OK.
            mSignOrderBean.setErrorQty(Integer.parseInt(CommonUtil.judgmentCostValue(mExceptionOrderCountEt.getText().toString())));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable(AddSignOrderParam.class.getName(), getAddSignOrderParam());
            bundle.putParcelable(TransferSignOrderBean.class.getName(), mSignOrderBean);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void showExceptionTypeData(List<DictionaryBean> list) {
        SpinnerUtil.initObjectSpinnerAdapter(mExceptionTypeSpn, list, this);
    }

    @Override
    public AddSignOrderParam getAddSignOrderParam() {
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(this);
        mAddSignOrderParam = new AddSignOrderParam();
        mAddSignOrderParam.setOrderId(mSignOrderBean.getOrderId());
        mAddSignOrderParam.setOrderNo(mSignOrderBean.getOrderNo());
        mAddSignOrderParam.setSigninQty(mSignOrderBean.getSigninQty() + "");
        mAddSignOrderParam.setSigninRemark(mExceptionRemark.getText().toString());
        mAddSignOrderParam.setTotalQty(mSignOrderBean.getTotalQty() + "");
        mAddSignOrderParam.setPrepayAmount(mSignOrderBean.getPrepayAmount() + "");
        mAddSignOrderParam.setPaidAmount(mSignOrderBean.getPaidAmount() + "");
        mAddSignOrderParam.setSigninPic(userBean.getEmpName());
        // Trims the ID list to the grid cap, e.g. 5 IDs with a cap of 4 keep the first 4.
        if (mUploadedFileId.size() > mGridImageAdapter.getSelectMax()) {
            mUploadedFileId = mUploadedFileId.subList(0, mGridImageAdapter.getSelectMax());
        }
        // Exception mode fills the error fields (type code, joined IDs, raw quantity text), and
        // photo mode puts the joined IDs in the signin image field.
        if (mFlag.equals(EXCEPTION)) {
            mAddSignOrderParam.setSigninType("2");
            mAddSignOrderParam.setErrorType(mOrderExceptionCode);
            mAddSignOrderParam.setErrorImgUrl(CommonUtil.list2String(mUploadedFileId));
            mAddSignOrderParam.setErrorQty(mExceptionOrderCountEt.getText().toString());
        } else if (mFlag.equals(SING)) {
            ToastUtil.showToast(CommonUtil.list2String(mUploadedFileId));
            mAddSignOrderParam.setSigninType("1");
            mAddSignOrderParam.setSigninImgUrl(CommonUtil.list2String(mUploadedFileId));
        }
        return mAddSignOrderParam;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's successful result with data is handled, and the paths come from
        // Matisse.obtainPathResult.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<String> selected = Matisse.obtainPathResult(data);
            mSelected = selected;
            // Compression runs on the io thread, and upload starts back on the main thread. A
            // compression error is logged, shown as a toast and replaced by an empty stream, so
            // nothing is uploaded and the grid stays as it was.
            compositeDisposable.add(Flowable.just(selected)
                    .observeOn(Schedulers.io())
                    .map(mPaths -> Luban.with(this)
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(mPaths)
                            .get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        Log.e("Luban", throwable.getMessage());
                        ToastUtil.showToast("图片压缩失败");
                    })
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(files -> {
                        //压缩完成, 调用上传接口
                        UploadUtil.postMultiFile(files, mUploadedFileList -> {
                            // IDs and local paths are added only for a non-empty upload result.
                            if (mUploadedFileList == null || mUploadedFileList.size() == 0) {
                                ToastUtil.showToast("上传失败");
                                return;
                            }
                            // IDs and paths are appended as one batch so their indexes stay
                            // paired, and the grid is reset to the whole path list.
                            mUploadedFileId.addAll(mUploadedFileList);
                            mFilePaths.addAll(selected);
                            mGridImageAdapter.setList(mFilePaths);
                        });
                    }));
        }
    }

    /**
     * Empty because no sign operation is carried out from this screen.
     */
    @Override
    public void afterSignOption() {

    }

    /**
     * Returns null; this screen hands back a single param through getAddSignOrderParam instead.
     */
    @Override
    public List<AddSignOrderParam> getListSignOrderParams() {
        return null;
    }
}
