/*
 * Lets the user attach up to four photos to a sign-order. For the exception mode, it also takes an
 * exception type and a quantity, then hands the updated SignOrderBean back to the caller as the
 * activity result. The order and the mode come in as intent extras in initView, and the
 * presenter's type list fills the spinner through showExceptionTypeData. Tapping the grid's add
 * cell asks for camera permission and opens the picker. onActivityResult compresses and uploads
 * the picked files, then appends the returned ids and the local paths to two lists that the save
 * button folds into the bean through getSignOrderBean.
 */
package com.prironor.main.modulecustomersign.ui;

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
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.SignInType;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.contract.CustomerSignExceptionContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.presenter.CustomerSignExceptionPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 异常签收
 */
public class CustomerSignExceptionSignActivity extends BaseActivity<CustomerSignExceptionPresenter> implements CustomerSignExceptionContract.View {

    private Button mSaveBtn;
    private EditText mExceptionOrderCountEt;
    private Spinner mExceptionTypeSpn;
    private EditText mExceptionRemark;

    private String mSignInType;
    private String mOrderExceptionCode;
    private String mOrderExceptionValue;
    private SignOrderBean mSignOrderBeanIntent;

    /**
     * Tags the picker request so onActivityResult handles only that result.
     */
    private int REQUEST_CODE_CHOOSE = 101;
    GridImageAdapter mGridImageAdapter;
    List<String> mSelected;
    /**
     * Server ids returned by successful uploads, in arrival order; getSignOrderBean joins them
     * with CommonUtil.list2String into the bean's image field.
     */
    private List<String> mUploadedFileId;
    /**
     * Local paths of the picked images; the grid shows them, and tapping a cell opens the file at
     * the same index.
     */
    private List<String> mFilePaths;
    /**
     * Serves both as the grid's column count and as the photo cap; with one photo already shown,
     * the picker is limited to 4 - 1 = 3 more.
     */
    private final int SELECT_MAX = 4;

    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();
        mPresenter = new CustomerSignExceptionPresenter(this);
        // The exception types arrive through showExceptionTypeData, the View callback that fills
        // the spinner.
        mPresenter.getExceptionTypeData();
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_sign_activity_customer_sign_exception_sign;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The caller's bean, stored under its class-name key; getSignOrderBean edits and
            // returns this same object, so it must be present before saving.
            mSignOrderBeanIntent = (SignOrderBean) bundle.getSerializable(SignOrderBean.class.getName());
            mSignInType = bundle.getString(SignInType.class.getName());
        }
        RelativeLayout mExceptionQtyLayout = findViewById(R.id.sign_exception_exceptionQty_layout);
        RelativeLayout mExceptionTypeLayout = findViewById(R.id.sign_exception_type_spn_rel);
        mExceptionOrderCountEt = findViewById(R.id.sign_exception_exceptionQty_et);
        mExceptionTypeSpn = findViewById(R.id.sign_exception_type_spn);
        mExceptionRemark = findViewById(R.id.sign_exception_remark_edit);
        mSaveBtn = findViewById(R.id.sign_exception_btn);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.photo_gridView);
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, SELECT_MAX, GridLayoutManager.VERTICAL, false));

        // The adapter runs this callback to add photos: camera permission is requested first, and
        // the picker opens only once it is granted.
        mGridImageAdapter = new GridImageAdapter(this, () -> {
            RxPermissions rxPermissions = new RxPermissions(CustomerSignExceptionSignActivity.this);
            // The permission subscription is kept in compositeDisposable with the activity's other
            // subscriptions.
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            // The picker may return only as many images as free slots remain,
                            // computed from the adapter's current size.
                            ImgChoice.choosePic(CustomerSignExceptionSignActivity.this, SELECT_MAX - mGridImageAdapter.getSize(), REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    })
            );
        });
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // Indexing is skipped while no path has been added yet.
            if (mFilePaths.size() > 0) {
                String filePath = mFilePaths.get(position);
                FileOpenUtil.openFile(CustomerSignExceptionSignActivity.this, new File(filePath));
            }
        });
        mGridImageAdapter.setSelectMax(SELECT_MAX);
        mRecyclerView.setAdapter(mGridImageAdapter);

        // The mode picks the title and whether the quantity and type rows show; any other value
        // leaves the layout's defaults.
        if (mSignInType.equals(SignInType.SIGN_IN_EXCEPTION)) {
            setToolbarTitle("异常签收");
            mExceptionQtyLayout.setVisibility(View.VISIBLE);
            mExceptionTypeLayout.setVisibility(View.VISIBLE);
        } else if (mSignInType.equals(SignInType.SIGN_IN_NORMAL)) {
            setToolbarTitle("上传图片");
            mExceptionTypeLayout.setVisibility(View.GONE);
            mExceptionQtyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        mExceptionTypeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Only the selected item's code reaches the bean (as the error type); a change of
                // selection simply overwrites both fields.
                DictionaryBean dictionaryBean = (DictionaryBean) arg0.getSelectedItem();
                mOrderExceptionCode = dictionaryBean.getDictionaryCode();
                mOrderExceptionValue = dictionaryBean.getDictionaryName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Save builds the result bean, returns it under the class-name key with RESULT_OK and
        // closes the screen.
        mSaveBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable(SignOrderBean.class.getName(), getSignOrderBean());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void showExceptionTypeData(List<DictionaryBean> dictionaryBean) {
        SpinnerUtil.initObjectSpinnerAdapter(mExceptionTypeSpn, dictionaryBean, this);
    }

    /**
     * 返回签收信息
     *
     * @return SignOrderBean
     */
    private SignOrderBean getSignOrderBean() {
        // The remark is written in both modes.
        mSignOrderBeanIntent.setSigninRemark(mExceptionRemark.getText().toString());
        // Caps the ids at the adapter's max; with 5 ids and a max of 4, only the first 4 are kept.
        if (mUploadedFileId.size() > mGridImageAdapter.getSelectMax()) {
            mUploadedFileId = mUploadedFileId.subList(0, mGridImageAdapter.getSelectMax());
        }
        // Only the two known modes set a type and images; any other mode returns the bean with
        // just the remark changed.
        switch (mSignInType) {
            case SignInType.SIGN_IN_NORMAL:
                ToastUtil.showToast(CommonUtil.list2String(mUploadedFileId));
                mSignOrderBeanIntent.setSigninType(SignInType.SIGN_IN_NORMAL);
                mSignOrderBeanIntent.setSigninImgUrl(CommonUtil.list2String(mUploadedFileId));
                break;
            case SignInType.SIGN_IN_EXCEPTION:
                mSignOrderBeanIntent.setSigninType(SignInType.SIGN_IN_EXCEPTION);
                mSignOrderBeanIntent.setErrorType(mOrderExceptionCode);
                mSignOrderBeanIntent.setErrorImgUrl(CommonUtil.list2String(mUploadedFileId));
                // The quantity text passes through CommonUtil.judgmentCostValue before
                // Integer.parseInt, which throws NumberFormatException if the returned string is
                // not an integer.
                mSignOrderBeanIntent.setErrorQty(Integer.parseInt(CommonUtil.judgmentCostValue(mExceptionOrderCountEt.getText().toString())));
                break;
        }
        return mSignOrderBeanIntent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (null != data) {
                List<String> selected = Matisse.obtainPathResult(data);
                mSelected = selected;

                // Compression runs on the io thread and the upload starts on the main thread. Any
                // compression error is logged and shown as a toast, and the grid stays unchanged.
                compositeDisposable.add(Flowable.just(selected)
                        .observeOn(Schedulers.io())
                        .map(list -> Luban.with(this)
                                .setTargetDir(FileOpenUtil.getLubanPath())
                                .load(list)
                                .get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> {
                            Log.e("Luban", throwable.getMessage());
                            ToastUtil.showToast("图片压缩失败");
                        })
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(list -> UploadUtil.postMultiFile(list, fileIds -> {
                            // Ids and paths are added only when the upload returns some ids. The
                            // two lists still need not match in length or index.
                            if (fileIds != null && fileIds.size() > 0) {
                                mUploadedFileId.addAll(fileIds);
                                // The paths added are the original picked files, not the
                                // compressed copies that were uploaded.
                                mFilePaths.addAll(selected);
                                mGridImageAdapter.setList(mFilePaths);
                            } else {
                                ToastUtil.showToast("上传失败");
                            }
                        })));
            }
        }
    }
}
