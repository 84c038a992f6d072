package com.prironor.main.modulebase.upImage;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Lets the user pick images, compresses them with Luban, and uploads them. The joined file ids
 * come back as the result under UpImage.IMAGE_URL.
 */
public class BaseUpImageActivity extends BaseActivity<BasePresenter> {

    private String title;
    private Button mCommitBtn;

    private List<String> mUploadedFileId;
    private List<String> mFilePaths;

    private int REQUEST_CODE_CHOOSE = 101;
    private int SELECT_MAX = 4;

    GridImageAdapter mGridImageAdapter;
    List<String> mSelected;

    @Override
    protected void initPresenter() {
        Intent intent = getIntent();
        // The caller's MAX_COUNT overrides the field default; without the extra, the limit is 1.
        SELECT_MAX = intent.getIntExtra(UpImage.MAX_COUNT, 1);
        title = intent.getStringExtra(UpImage.TITLE_NAME);

        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();
    }

    @Override
    protected int initLayout() {
        return R.layout.base_activity_up_iamge;
    }

    @Override
    protected void initView() {
        setToolbarTitle(title);
        mCommitBtn = findViewById(R.id.base_up_image_commit_btn);
        RecyclerView imageRv = findViewById(R.id.base_up_image_gridView);

        GridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        imageRv.setLayoutManager(gridLayoutManager);

        // Asks the picker only for the free slots. For example, max 4 with 1 image shown allows up
        // to 3.
        mGridImageAdapter = new GridImageAdapter(this, () -> ImgChoice.choosePic(BaseUpImageActivity.this, SELECT_MAX - mGridImageAdapter.getSize(), REQUEST_CODE_CHOOSE));

        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // Positions match because setList receives mFilePaths itself.
            if (mFilePaths.size() > 0) {
                String filePath = mFilePaths.get(position);
                FileOpenUtil.openFile(this, new File(filePath));
            }
        });
        // A photo deleted from the grid takes its uploaded id along: ids and paths are added
        // together, in the same order.
        mGridImageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mUploadedFileId.subList(positionStart, positionStart + itemCount).clear();
            }
        });
        mGridImageAdapter.setSelectMax(SELECT_MAX);
        imageRv.setAdapter(mGridImageAdapter);
    }

    @Override
    protected void initEvent() {

        mCommitBtn.setOnClickListener(v -> {
            // Returns a result only when at least one upload produced an id.
            if (mUploadedFileId == null || mUploadedFileId.size() == 0) {
                ToastUtil.showToast("请上传图片！");
                return;
            }

            Intent intent = new Intent();
            // Ids come back in the order of mFilePaths, and the grid shows at most SELECT_MAX of
            // them from the start, so only the ids of the shown photos are returned.
            String imageUrl = CommonUtil.list2String(mUploadedFileId.subList(0, Math.min(mUploadedFileId.size(), mGridImageAdapter.getSize())));

            intent.putExtra(UpImage.IMAGE_URL, imageUrl);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {

            List<String> selected = Matisse.obtainPathResult(data);
            mSelected = selected;

            // Compression runs on the io thread and the upload starts on the main thread. A
            // compression error is logged, shown as a toast and the stream ends empty, so nothing
            // is uploaded or shown for that pick.
            compositeDisposable.add(Flowable.just(selected).observeOn(Schedulers.io())
                    .map(list -> Luban.with(this).setTargetDir(FileOpenUtil.getLubanPath()).load(list).get())
                    .observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
                Log.e("Luban", throwable.getMessage());
                ToastUtil.showToast("图片压缩失败");
            }).onErrorResumeNext(Flowable.empty()).subscribe(list -> {
                UploadUtil.postMultiFile(list, fileId -> {
                    if (fileId == null || fileId.size() == 0) {
                        ToastUtil.showToast("上传失败");
                        return;
                    }
                    mUploadedFileId.addAll(fileId);
                    // Adds the originally picked paths, not the compressed ones, only when ids
                    // came back.
                    mFilePaths.addAll(selected);
                    // Passes the same list object each time, and the adapter holds it and may trim
                    // it.
                    mGridImageAdapter.setList(mFilePaths);
                });
            }));
        }
    }

}
