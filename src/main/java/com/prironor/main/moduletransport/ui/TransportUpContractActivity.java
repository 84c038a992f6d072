/*
 * Lets the user attach a contract photo to one transport and submit it. Tapping the grid's add
 * cell asks for camera permission and opens the picker for the remaining slots. The picked paths
 * are compressed with Luban on an IO thread and uploaded through UploadUtil. Only a non-empty list
 * of returned ids causes the ids and local paths to be recorded and shown. mUploadedFileId and
 * mFilePaths grow together in onActivityResult; the grid and its preview read mFilePaths, and the
 * submit button sends mTransportId with every id collected so far.
 */
package com.prironor.main.moduletransport.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.contract.TransportUpContractContract;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.presenter.TransportUpContractPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class TransportUpContractActivity extends BaseActivity<TransportUpContractPresenter> implements TransportUpContractContract.View {

    /**
     * Holds only the paths from the most recent pick.
     */
    private List<String> selectList;

    private Button mUpBtn;
    private RecyclerView mPhotoGridView;
    private GridImageAdapter mGridImageAdapter;
    /**
     * With a maximum of 1, the picker is asked for 1 photo while the grid is empty and 0 once one
     * is shown.
     */
    private final int SELECT_MAX = 1;

    private static final int REQUEST_CODE_CHOOSE = 102;

    /**
     * The transport id that TransportQueryListActivity puts as a String extra under the
     * TransportHdr class name.
     */
    private String mTransportId;
    private List<String> mUploadedFileId;
    private List<String> mFilePaths;


    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();
        mTransportId = getIntent().getStringExtra(TransportHdr.class.getName());
        mPresenter = new TransportUpContractPresenter(this);
    }


    @Override
    protected int initLayout() {
        return R.layout.transport_activity_up_contract;
    }

    @Override
    protected void initView() {
        mUpBtn = findViewById(R.id.transport_up_contract_btn);
        mPhotoGridView = findViewById(R.id.transport_up_photo_gridView);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);

        mPhotoGridView.setLayoutManager(manager);
        mGridImageAdapter = new GridImageAdapter(this, () -> {
            RxPermissions rxPermission = new RxPermissions(TransportUpContractActivity.this);
            // The subscription for the permission request is kept in compositeDisposable. The
            // picker opens only when the camera permission is granted.
            compositeDisposable.add(rxPermission.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    ImgChoice.choosePic(TransportUpContractActivity.this, SELECT_MAX - mGridImageAdapter.getSize(), REQUEST_CODE_CHOOSE);
                } else { // 未授权
                    ToastUtil.showToast("未授权");
                }
            }));

        });

        //预览图片点击事件回调
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // position indexes mFilePaths, the same list handed to the adapter. The size check
            // skips taps when nothing has been uploaded.
            if (mFilePaths.size() > 0){
                String path = mFilePaths.get(position);
                FileOpenUtil.openFile(this,new File(path));
            }
        });

        mGridImageAdapter.setSelectMax(SELECT_MAX);
        mPhotoGridView.setAdapter(mGridImageAdapter);
    }

    @Override
    protected void initEvent() {
        // Sends the ids collected so far, which is an empty list until an upload returns ids.
        mUpBtn.setOnClickListener(view -> mPresenter.upContract(mTransportId,mUploadedFileId));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            selectList = Matisse.obtainPathResult(data);
            // Captures this pick's paths, so the upload callback adds them even if a later pick
            // reassigns selectList.
            List<String> selected = selectList;
            // Compression runs on the IO scheduler and its result returns to the main thread. Any
            // error is logged and turned into an empty stream, so nothing is uploaded and the grid
            // stays unchanged.
            compositeDisposable.add(Flowable.just(selectList).observeOn(Schedulers.io())
                    .map(list -> Luban.with(TransportUpContractActivity.this).setTargetDir(FileOpenUtil.getLubanPath()).load(list).get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(list -> UploadUtil.postMultiFile(list, imgUrl -> {
                        // The local paths of this pick are added to the grid only when the upload
                        // returned ids, so a shown photo always means a stored file id.
                        if (imgUrl != null && imgUrl.size() > 0) {
                            mUploadedFileId.addAll(imgUrl);
                            LogUtils.i("imgUrl:" + GsonUtil.GsonString(imgUrl));
                            // The original picked paths are stored for display and preview, not
                            // the compressed copies that were uploaded.
                            mFilePaths.addAll(selected);
                            mGridImageAdapter.setList(mFilePaths);
                            mGridImageAdapter.notifyDataSetChanged();

                            // The submit button is enabled only after an upload that returned ids.
                            mUpBtn.setEnabled(true);
                        }
                    })));
        }
    }
}
