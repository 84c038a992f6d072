/*
 * Form for reporting an unclaimed item or editing one, chosen by the "flag" extra: "1" starts
 * empty, and "2" fills the fields from a NoMasterGoodsBean passed in the intent. Photos picked
 * through the grid are compressed off the main thread and uploaded. The returned server ids
 * collect in mUploadedFileId, while mFilePaths holds what the grid shows and what a tap opens. The
 * presenter fills the packing spinner through showPackList, builds the request from
 * getNoMasterReportParam on submit, and closes the screen through showSuccessDate. In edit mode
 * both lists start as the same list object, so ids added after an upload also appear in the grid.
 */
package com.prironor.main.modulenomastergoods.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.modulenomastergoods.R;
import com.prironor.main.modulenomastergoods.contract.NoMasterReportContract;
import com.prironor.main.modulenomastergoods.entity.NoMasterGoodsBean;
import com.prironor.main.modulenomastergoods.entity.param.NoMasterReportParam;
import com.prironor.main.modulenomastergoods.presenter.NoMasterReportPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class NoMasterReportActivity extends BaseActivity<NoMasterReportPresenter> implements NoMasterReportContract.View {

    @Override
    protected void initPresenter() {
        // initView calls the presenter and uses these lists, so this setup has to run before it.
        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();
        mPresenter = new NoMasterReportPresenter(this);
    }

    private EditText mGoodsNumEdt;
    private EditText mGoodsWeightEdt;
    private EditText mGoodsVolumeEdt;
    private EditText mGoodsNameEdt;
    private EditText mGoodsReasonEdt;

    private Spinner mGoodsPackSpan;
    private String mPackCode;
    private String mPackName;

    /**
     * Passed to the picker and checked again in onActivityResult to recognise its reply.
     */
    private int REQUEST_CODE_CHOOSE = 101;
    /**
     * Used both as the grid's column count and as the photo cap. The picker is asked for the
     * remainder, so with one photo shown it allows up to three more.
     */
    private final int SELECT_MAX = 4;
    private RecyclerView mGoodsPhotoGrd;
    GridImageAdapter mGridImageAdapter;
    List<String> mSelected;
    /**
     * Local file paths in report mode and server ids in edit mode; grid positions index into it.
     */
    private List<String> mFilePaths;
    /**
     * 上传后的文件id队列
     */
    private List<String> mUploadedFileId;


    private Button mGoodsSubmitBtn;
    /**
     * 无主货编号
     */
    private String mUnOwnerId;
    /**
     * "1" means a new report and "2" an edit; any other value leaves the title unchanged and the
     * form empty.
     */
    private String mFlag;
    private NoMasterGoodsBean mNoMasterGoodsBean;

    @Override
    protected int initLayout() {
        return R.layout.nomaster_activity_no_master_report;
    }

    @Override
    protected void initView() {
        // The launching intent must carry extras with a "flag" entry, because later code calls
        // mFlag.equals directly.
        mFlag = getIntent().getExtras().getString("flag");
        mGoodsNameEdt = findViewById(R.id.nomaster_no_master_report_name_edt);
        mGoodsNumEdt = findViewById(R.id.nomaster_no_master_report_num_det);
        mGoodsPackSpan = findViewById(R.id.nomaster_no_master_report_pack_span);
        mGoodsWeightEdt = findViewById(R.id.nomaster_no_master_report_weight_edt);
        mGoodsVolumeEdt = findViewById(R.id.nomaster_no_master_report_volume_edt);
        mGoodsReasonEdt = findViewById(R.id.nomaster_no_master_report_reason_edt);
        mGoodsPhotoGrd = findViewById(R.id.photo_gridView);
        mGoodsSubmitBtn = findViewById(R.id.nomaster_no_master_report_btn);

        // Only the request starts here; the dictionary arrives later in showPackList, which
        // installs the spinner adapter.
        mPresenter.getPackDateList();

        FullyGridLayoutManager manager = new FullyGridLayoutManager(NoMasterReportActivity.this, SELECT_MAX, GridLayoutManager.VERTICAL, false);
        mGoodsPhotoGrd.setLayoutManager(manager);
        // Runs when the add cell is tapped. Camera permission is requested each time, and the
        // picker only opens if it is granted.
        mGridImageAdapter = new GridImageAdapter(NoMasterReportActivity.this, () -> {
            RxPermissions rxPermissions = new RxPermissions(NoMasterReportActivity.this);
            compositeDisposable.add(
                    rxPermissions.request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                if (granted) {
                                    ImgChoice.choosePic(NoMasterReportActivity.this, SELECT_MAX - mGridImageAdapter.getSize(), REQUEST_CODE_CHOOSE);
                                } else {
                                    ToastUtil.showToast("未授权");
                                }
                            })
            );
        });
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // The position indexes mFilePaths, so that list must stay in step with the adapter's
            // list. In edit mode it holds server ids, so a tap previews the server copy at
            // Config.baseIp plus the id.
            if (mFilePaths.size() > 0) {
                String picture = mFilePaths.get(position);
                if ("2".equals(mFlag)) {
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(Config.baseIp + picture);
                    ARouter.getInstance().build("/base/PreviewPhotoActivity")
                            .withString("currentPosition", String.valueOf(0))
                            .withStringArrayList("urls", urls)
                            .navigation();
                } else {
                    //打开对应的文件
                    FileOpenUtil.openFile(NoMasterReportActivity.this, new File(picture));
                }
            }
        });
        // The adapter gets the same cap as the picker, so it can stop offering the add cell once
        // four photos are shown.
        mGridImageAdapter.setSelectMax(SELECT_MAX);
        mGoodsPhotoGrd.setAdapter(mGridImageAdapter);

        if (mFlag.equals("1")) {
            mUnOwnerId = "";
            mToolbarTitle.setText("无主货上报");
        } else if ("2".equals(mFlag)) {
            // The bean is read from the extras under its class name, the key the edit caller has
            // to use.
            mNoMasterGoodsBean = (NoMasterGoodsBean) getIntent().getExtras().getSerializable(NoMasterGoodsBean.class.getName());
            mToolbarTitle.setText("无主货修改");
            mUnOwnerId = mNoMasterGoodsBean.getUnownerId();
            mGoodsNameEdt.setText(mNoMasterGoodsBean.getItemDesc());
            mGoodsNumEdt.setText(mNoMasterGoodsBean.getItemQty());
            mGoodsWeightEdt.setText(String.valueOf(mNoMasterGoodsBean.getItemKgs()));
            mGoodsVolumeEdt.setText(String.valueOf(mNoMasterGoodsBean.getItemCbm()));
            mGoodsReasonEdt.setText(mNoMasterGoodsBean.getReportDesc());
            // A prompt only labels the spinner; the actual selection is made in showPackList once
            // the dictionary has loaded.
            mGoodsPackSpan.setPrompt(mNoMasterGoodsBean.getItemPkgValue());
            String photoIds = mNoMasterGoodsBean.getReportImgUrl().substring(0, mNoMasterGoodsBean.getReportImgUrl().length());
            // The stored value is a comma-separated id list. Empty pieces are dropped, so "a,,b,"
            // becomes [a, b].
            String[] split = photoIds.split(",");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                if (!split[i].isEmpty()) {
                    strings.add(split[i]);
                }
            }
            Log.e("TAG", strings.toString());
            // Both fields now refer to one list, so later additions to the ids also change what
            // the grid shows.
            mUploadedFileId = strings;
            mFilePaths = strings;
            mGridImageAdapter.setList(mFilePaths);
        }

    }

    @Override
    protected void initEvent() {
        // The listener keeps the pack code and name in step with the spinner. In edit mode
        // showPackList also sets the code directly when it selects the saved pack.
        mGoodsPackSpan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because showPackList fills the spinner with DictionaryBean items.
                DictionaryBean bean = (DictionaryBean) parent.getSelectedItem();
                mPackCode = bean.getDictionaryCode();
                mPackName = bean.getDictionaryName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mGoodsSubmitBtn.setOnClickListener(v -> {
            // The presenter builds the request from getNoMasterReportParam and calls
            // showSuccessDate on success.
            mPresenter.submitReport();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data is ignored, so the grid is left unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<String> selected = Matisse.obtainPathResult(data);
            mSelected = selected;
            // Compression runs on the io thread, and the upload and list update run on the main
            // thread. An error is logged and shown as a toast and ends the chain empty, so nothing
            // is uploaded and the grid stays as it was.
            compositeDisposable.add(Flowable.just(selected)
                    .observeOn(Schedulers.io())
                    .map(list1 -> Luban.with(this)
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(list1)
                            .get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(t -> {
                        Log.e("Luban", t.getMessage());
                        ToastUtil.showToast("图片压缩失败");
                    })
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(list -> {
                                UploadUtil.postMultiFile(list, result -> {
                                    if (result != null && result.size() > 0) {
                                        // The ids are appended in the order the upload returns
                                        // them, after any ids already held.
                                        mUploadedFileId.addAll(result);
                                    } else {
                                        ToastUtil.showToast("图片上传失败");
                                    }
                                    /*
                                     * 适配类型，若为上报，则显示所选图片的本地路径，
                                     * 若为修改，则用mUploadedFileId所有id
                                     */
                                    if (mFlag.equals("1")) {
                                        // This appends the original picked paths only when ids
                                        // came back.
                                        if (result != null && result.size() > 0) {
                                            mFilePaths.addAll(selected);
                                        }
                                    } else if (mFlag.equals("2")) {
                                        // In edit mode the grid shows the shared id list, so its
                                        // positions line up with the server ids.
                                        mFilePaths = mUploadedFileId;
                                    }
                                    Log.e("TAG", "" + mFilePaths.toString());
                                    // The grid is refreshed even after a failed upload, but with
                                    // the list unchanged.
                                    mGridImageAdapter.setList(mFilePaths);
                                });
                            }
                    ));
        }
    }

    @Override
    public NoMasterReportParam getNoMasterReportParam() {
        NoMasterReportParam param = new NoMasterReportParam();
        // The fields are sent as raw text with no validation here, so empty inputs go out as empty
        // strings.
        param.setItemCbm(mGoodsVolumeEdt.getText().toString());
        param.setItemKgs(mGoodsWeightEdt.getText().toString());
        param.setItemQty(mGoodsNumEdt.getText().toString());
        param.setItemDesc(mGoodsNameEdt.getText().toString());
        param.setReportDesc(mGoodsReasonEdt.getText().toString());
        // This stays null if no spinner item has been selected yet.
        param.setItemPkg(mPackCode);
        if (mFlag.equals("2")) {
            param.setUnownerId(mUnOwnerId);//当前无主货id
            // Only edit mode trims the id list, for example six ids down to the first four; in
            // report mode the full list is sent.
            if (mUploadedFileId.size() > mGridImageAdapter.getSelectMax()) {
                //截取
                mUploadedFileId = mUploadedFileId.subList(0, mGridImageAdapter.getSelectMax());
            }
        }
        param.setReportImgUrl(CommonUtil.list2String(mUploadedFileId));
        return param;
    }

    @Override
    public void showSuccessDate() {
        // Closing the screen on success returns the user to the screen that opened it.
        finishThis();
    }

    @Override
    public void showPackList(List<DictionaryBean> packBeans) {
        // The adapter has to be installed before the saved pack can be selected by index.
        SpinnerUtil.initObjectSpinnerAdapter(mGoodsPackSpan, packBeans, this);
        if (mFlag.equals("2")) {
            // The saved pack is matched by dictionary name, and the first match wins. If nothing
            // matches, the spinner keeps its default item and the code comes from the selection
            // listener.
            for (int i = 0; i < packBeans.size(); i++) {
                String itemPkgValue = packBeans.get(i).getDictionaryName();
                if (mNoMasterGoodsBean.getItemPkgValue().equals(itemPkgValue)) {
                    mGoodsPackSpan.setSelection(i, true);
                    mPackCode = packBeans.get(i).getDictionaryCode();
                    break;
                }
            }
        }
    }
}
