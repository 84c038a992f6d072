/*
 * Lets a user pick up to five photos for a stock order, compresses and uploads them, and then
 * either passes the order and the uploaded paths to the presenter or returns the paths to the
 * calling screen. The two lists created in initPresenter are shared by the upload callback and the
 * button handler. Picked images come back through onActivityResult and are compressed off the main
 * thread, then uploaded. The server paths are appended to mFilePaths, and their full URLs feed the
 * grid adapter. A click on the button reads mFilePaths as it stands at that moment.
 */
package com.prironor.main.modulestock.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.contract.StockUpPhotoContract;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.presenter.StockUpPhotoPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class StockUpPhotoActivity extends BaseActivity<StockUpPhotoPresenter> implements StockUpPhotoContract.View {
    /**
     * Order taken from the launch extras under the class's name. It stays null when the activity
     * is opened without one, which switches the button into return-a-result mode.
     */
    private StockOrderBean mStockOrderIntent;
    private EditText mStockRemarkEt;
    private Button mUpBtn;
    private RecyclerView mPhotoGridView;
    /**
     * Local paths returned by the picker for the latest selection, replaced on each result.
     */
    private List<String> selectList;
    private ImageAdapter mGridImageAdapter;
    private static final int REQUEST_CODE_CHOOSE = 102;
    /**
     * Grid items, one per uploaded image, accumulated across every pick so earlier uploads stay on
     * screen.
     */
    private List<ImageModel> mImageList;
    /**
     * Server-relative paths from all successful uploads, in upload order; these, not the full
     * URLs, are what the button sends or returns.
     */
    private List<String> mFilePaths;
    private final int SELECT_MAX = 5;

    @Override
    protected void initPresenter() {
        mImageList = new ArrayList<>();
        mFilePaths = new ArrayList<>();
        // getExtras is null when the intent carries no extras, so the order is simply left null.
        if (null != getIntent().getExtras()) {
            mStockOrderIntent = (StockOrderBean) getIntent().getExtras().getSerializable(StockOrderBean.class.getName());
        }
        mPresenter = new StockUpPhotoPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_up_photo;
    }

    @Override
    protected void initView() {
        mStockRemarkEt = findViewById(R.id.stock_remark_edit);
        mUpBtn = findViewById(R.id.stock_up_contract_btn);
        mPhotoGridView = findViewById(R.id.stock_up_photo_gridView);
        // Four images per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);
        mPhotoGridView.setLayoutManager(manager);
        // The request code handed to the adapter is the one onActivityResult matches against.
        mGridImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mGridImageAdapter.setSelectMax(SELECT_MAX).setAllowEdit(true);
        mGridImageAdapter.setSelectMax(SELECT_MAX);
        mPhotoGridView.setAdapter(mGridImageAdapter);

    }

    @Override
    protected void initEvent() {
        mUpBtn.setOnClickListener(view -> {
            String mStockRemark = mStockRemarkEt.getText().toString();
            // An empty remark leaves any remark already on the order untouched.
            if (!TextUtils.isEmpty(mStockRemark) && mStockOrderIntent != null) {
                mStockOrderIntent.setStockRemark(mStockRemark);
            }
            if (mStockOrderIntent != null) {
                mPresenter.upPhoto(mStockOrderIntent, mFilePaths);
            } else {
                Intent intent = new Intent();
                intent.putExtra("stockScanWithNoBarcodeNo", CommonUtil.list2String(mFilePaths));
                setResult(RESULT_OK, intent);
                finish();
            }

        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                // The chain below compresses on an io thread and switches back to the main thread
                // for the upload. Any compression error is logged and swallowed, so a failure just
                // ends the stream with nothing added. The disposable joins compositeDisposable
                // inherited from BaseActivity.
                selectList = Matisse.obtainPathResult(data);
                //照片执行压缩方法
                compositeDisposable.add(Flowable.just(selectList)
                        .observeOn(Schedulers.io())
                        .map(listFile -> Luban.with(this).setTargetDir(FileOpenUtil.getLubanPath()).load(listFile).get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(
                                filePaths -> UploadUtil.postMultiFile(filePaths, filePathList -> {
                                    // Each returned path becomes a grid item with the fixed type
                                    // value 1003 and the base address prefixed, e.g. path p
                                    // becomes Config.baseIp + p.
                                    if (null != filePathList && filePathList.size() > 0) {
                                        for (String netImgUrl : filePathList) {
                                            ImageModel mImageModel = new ImageModel(1003, Config.baseIp + netImgUrl);
                                            mImageList.add(mImageModel);
                                        }
                                        // The whole accumulated list is pushed to the adapter, not
                                        // just the new items.
                                        mGridImageAdapter.setNewData(mImageList);

                                    }
                                    if (null != filePathList && filePathList.size() > 0) {
                                        mFilePaths.addAll(filePathList);
                                        LogUtils.i("imgUrl:" + GsonUtil.GsonString(filePathList));
                                    }
                                    // Runs after every upload callback, even when no paths came
                                    // back.
                                    mUpBtn.setEnabled(true);
                                })
                        ));
            }
        }
    }


}
