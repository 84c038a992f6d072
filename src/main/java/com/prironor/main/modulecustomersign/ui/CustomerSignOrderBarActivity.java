/*
 * The activity confirms signing for the waybills handed in through the intent. initPresenter reads
 * the bean list, and initView builds the row adapter, starts the OCR SDK and asks the presenter to
 * load order details by joined order ids; the rows come back through showSignOrderList. Row
 * buttons open the photo, exception or signature screens, and their results replace the matching
 * row in onActivityResult. The confirm buttons go through checkSignature to mPresenter.signGroup,
 * and getListSignOrderParams turns the adapter rows and form fields into request params. The ID
 * card button runs the OCR camera, and the recognized name and number fill the form.
 */
package com.prironor.main.modulecustomersign.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.gson.Gson;
import com.jerry.libocr.FileUtil;
import com.jerry.libocr.ui.CameraActivity;
import com.jerry.libocr.ui.CameraNativeHelper;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.Constants;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.entity.dicts.SignInType;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.contract.CustomerSignOrderBarContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.modulecustomersign.presenter.CustomerSignOrderBarPresenter;
import com.prironor.tms.main.libsignature.SignatureAndUpActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomerSignOrderBarActivity extends BaseActivity<CustomerSignOrderBarPresenter> implements CustomerSignOrderBarContract.View {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult: SIGN and ERROR_SIGN
     * share one branch, SIGNATUREITEM only stores a row signature, and SIGNATURE also signs
     * afterwards. They must stay distinct from REQUEST_CODE_CAMERA (102).
     */
    public static final int SIGN = 400;
    public static final int ERROR_SIGN = 401;
    public static final int SIGNATUREITEM = 402;
    public static final int SIGNATURE = 403;

    private BGARecyclerViewAdapter<SignOrderBean> mAdapter;

    private TextView mTotalAmountTv;//合计金额
    private EditText mSignPersonNameEt;//签收人姓名
    private EditText mSignPersonIDCardEt;//签收人身份证号
    private ImageView mIdCardCameraIv;//身份证拍照识别
    private EditText mSignRemarkEt;//签收备注信息
    private Button mSignConfirmBtn;//签收确认
    private Button mSignAndPrintBtn;//签收并打印
    List<AddSignOrderParam> mAddSignOrderParams;//签收运单数据
    /**
     * Only supplies order ids for the presenter query; the rows actually shown and signed come
     * from showSignOrderList.
     */
    private List<SignOrderBean> mSignOrderListIntent;
    /**
     * Sum of prepay amount plus getAmountCcf over the loaded rows, displayed in mTotalAmountTv.
     */
    private double totalAmountYingShou = 0;
    /**
     * Set from a permission lookup in initView; it controls whether the row signature button can
     * appear and whether checkSignature demands a signature before signing.
     */
    private boolean mSignature = false;//运单电子签名权限

    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Written from the asynchronous token callback in initOcrSdk, so the camera button refuses to
     * open until the token request has succeeded; an error leaves it false.
     */
    private boolean hasGotToken = false;//是否获得百度OCR Token

    @Override
    protected void initPresenter() {
        // Created before the presenter so the list exists whenever the presenter is built.
        mAddSignOrderParams = new ArrayList<>();
        mPresenter = new CustomerSignOrderBarPresenter(this);
        Intent intent = getIntent();
        if (intent != null){
            // If the extra is absent the field stays null.
            mSignOrderListIntent = intent.getParcelableArrayListExtra(SignOrderBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_sign_activity_customer_sign_order_bar;
    }

    @Override
    protected void initView() {
        setToolbarTitle("签收确认");
        mTotalAmountTv = findViewById(R.id.customer_sign_orderBar_totalAmount_tv);
        mSignPersonNameEt = findViewById(R.id.customer_sign_orderBar_signin_person_tv);
        mSignPersonIDCardEt = findViewById(R.id.customer_sign_orderBar_signin_idCard_tv);
        mIdCardCameraIv = findViewById(R.id.customer_sign_orderBar_idCardCamera_iv);
        mSignRemarkEt = findViewById(R.id.customer_sign_orderBar_signin_remark_tv);
        mSignConfirmBtn = findViewById(R.id.customer_sign_orderBar_signinConfirm_btn);
        mSignAndPrintBtn = findViewById(R.id.customer_sign_orderBar_signinPrint_btn);
        PermissionAccess access = new PermissionAccess(this);
        //签收并打印菜单权限
        if (access.hasPermissionByCode(MenuPressionStatus.CUSTOMER_SIGN_AND_PRINT.toString())) {
            mSignAndPrintBtn.setVisibility(View.VISIBLE);
        } else {
            mSignAndPrintBtn.setVisibility(View.GONE);
        }
        // The same permission object decides electronic-signature mode for checkSignature and the
        // row buttons.
        mSignature = access.hasPermissionByCode("Z.01.05.07");

        RecyclerView recyclerView = findViewById(R.id.customer_sign_orderBar_list_recycler);
        mAdapter = new BGARecyclerViewAdapter<SignOrderBean>(recyclerView,
                R.layout.customer_sign_item_order_bar_recycler) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, SignOrderBean model) {
                // Numbers are turned into text with + "". The item description gets the hd type
                // value appended after one space only when that value is non-empty, e.g. "Box" and
                // "A" give "Box A", while "Box" and "" give "Box".
                helper.setText(R.id.item_sign_orderNum_tv, model.getOrderNo())
                        .setText(R.id.item_sign_order_signNum_tv, model.getItemQty() + "")
                        .setText(R.id.item_sign_order_exceptionNum_tv, model.getAmountCcf() + "")
                        .setText(R.id.item_sign_order_totalAmount_tv, model.getPrepayAmount() + "")
                        .setText(R.id.item_sign_itemDesc_tv, model.getItemDesc() +
                                (TextUtils.isEmpty(model.getHdTypeValue()) ? "" : (" " + model.getHdTypeValue())));
                helper.getView(R.id.item_sign_exceptionSign_btn).setOnClickListener(v -> {
                    Intent intent = new Intent(CustomerSignOrderBarActivity.this,
                            CustomerSignExceptionSignActivity.class);
                    Bundle bundle = new Bundle();
                    // The sign-in type picks the case in getListSignOrderParams, which decides
                    // which image and error fields are sent.
                    bundle.putString(SignInType.class.getName(), SignInType.SIGN_IN_EXCEPTION);
                    // getItem(position) is evaluated at click time, so it returns whatever bean
                    // sits at that position then, including one already replaced by
                    // disSignDateList.
                    bundle.putSerializable(SignOrderBean.class.getName(), mAdapter.getItem(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, ERROR_SIGN);
                });
                helper.getView(R.id.item_sign_upload_pic_btn).setOnClickListener(v -> {
                    Intent intent = new Intent(CustomerSignOrderBarActivity.this,
                            CustomerSignExceptionSignActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(SignInType.class.getName(), SignInType.SIGN_IN_NORMAL);
                    bundle.putSerializable(SignOrderBean.class.getName(), mAdapter.getItem(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, SIGN);
                });
                // The signature button shows only with the permission and while the row has no
                // signature URL; once a SIGNATUREITEM result stores a URL and the list is reset,
                // the row hides the button.
                helper.setVisibility(R.id.item_sign_signature_btn, mSignature ?
                        (TextUtils.isEmpty(model.getSignatureImgUrl()) ? View.VISIBLE : View.GONE) : View.GONE)
                        .getView(R.id.item_sign_signature_btn).setOnClickListener(v -> {
                            Intent signatureIntent = new Intent(CustomerSignOrderBarActivity.this, SignatureAndUpActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(SignOrderBean.class.getName(), mAdapter.getItem(position));
                            signatureIntent.putExtras(bundle);
                            startActivityForResult(signatureIntent, SIGNATUREITEM);
                        });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Token retrieval is asynchronous; until it succeeds hasGotToken stays false.
        initOcrSdk(this, Config.BD_OCR_AK, Config.BD_OCR_SK);
        // The joined id string drives the detail query whose answer arrives in showSignOrderList.
        mPresenter.selectOrderHdrByIds(getSignOrderIds());
    }

    /**
     * Collects order ids in intent order and joins them with CommonUtil.list2String.
     */
    private String getSignOrderIds() {
        List<String> orderIds = new ArrayList<>();
        for (SignOrderBean orderBean : mSignOrderListIntent){
            orderIds.add(orderBean.getOrderId());
        }
        return CommonUtil.list2String(orderIds);
    }

    @Override
    protected void initEvent() {
        //签收
        mSignConfirmBtn.setOnClickListener(v -> checkSignature(false));
        //签收并打印
        mSignAndPrintBtn.setOnClickListener(v -> checkSignature(true));
        //身份证照片识别
        mIdCardCameraIv.setOnClickListener(v -> {
            // With either OCR key empty the camera never opens; a dialog instead offers to copy
            // the registration site address to the clipboard.
            if (TextUtils.isEmpty(Config.BD_OCR_AK) || TextUtils.isEmpty(Config.BD_OCR_SK)) {
                DialogUtil.createMessageDialog(this, "请到【http://ai.baidu.com】" +
                        "注册开发者账号", "复制网址", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("label", "http://ai.baidu.com");
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        DialogUtil.dismissDialog();
                    }

                    @Override
                    public void cancelClick() {
                        DialogUtil.dismissDialog();
                    }
                });
            } else {
                if (hasGotToken) {
                    Intent intent = new Intent(getBaseContext(), CameraActivity.class);
                    // The camera writes to this file, and onActivityResult reads the same
                    // FileUtil.getSaveFile path, so both must resolve to one location.
                    intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                    // The result intent's contentType picks the card side passed to recIDCard.
                    intent.putExtra("contentType", "IDCardFront");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else {
                    ToastUtil.showToast("OCR 初始化失败");
                }
            }

        });
    }

    /**
     * 检测是否开通电子签收，有则检测签收人签名
     *
     * @param withPrint 是否签收打印
     */
    private void checkSignature(boolean withPrint) {
        // Without the permission it signs at once. With it, a single unsigned row opens the
        // signature screen and signing is deferred to the SIGNATURE result; a single signed row
        // signs directly. With several rows, the first unsigned one stops the action with a toast
        // naming its order number. An empty or null list does nothing.
        if (mSignature) {
            List<SignOrderBean> dataList = mAdapter.getData();
            if (dataList != null && dataList.size() == 1){
                SignOrderBean signOrderBean = dataList.get(0);
                if (TextUtils.isEmpty(signOrderBean.getSignatureImgUrl())) {
                    //电子签收
                    Intent intent = new Intent(this, SignatureAndUpActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(SignOrderBean.class.getName(), signOrderBean);
                    intent.putExtras(bundle);
                    // The print flag travels through the signature screen and is read back in the
                    // SIGNATURE branch with a default of false.
                    intent.putExtra("print", withPrint);
                    startActivityForResult(intent, SIGNATURE);
                } else {
                    mPresenter.signGroup(withPrint);
                }
            } else if (dataList != null && dataList.size() > 0){
                for (SignOrderBean signOrderBean : dataList){
                    if (TextUtils.isEmpty(signOrderBean.getSignatureImgUrl())) {
                        ToastUtil.showToast("运单" + signOrderBean.getOrderNo() +
                                "尚未进行电子签名，请左滑对应条目上传签名！");
                        return;
                    }
                }
                mPresenter.signGroup(withPrint);
            }
        } else {
            mPresenter.signGroup(withPrint);
        }
    }

    private void initOcrSdk(Context context, String ak, String sk) {
        // Both callbacks only flip hasGotToken; nothing else waits on them.
        OCR.getInstance(context).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                hasGotToken = false;
                error.printStackTrace();
            }
        }, getApplicationContext(), ak, sk);

        // The native camera helper uses the license held by the OCR instance; failures are only
        // logged, and the helper is released in onDestroy.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        // Known codes map to a text message; any other code is logged as its plain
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

    @Override
    public List<AddSignOrderParam> getListSignOrderParams() {
        // Builds a fresh list on each call from the current adapter rows, so results stored by
        // disSignDateList are included. The signer name, ID and remark fields are copied into
        // every row's param.
        List<AddSignOrderParam> addSignOrderParams = new ArrayList<>();
        for (SignOrderBean orderBean : mAdapter.getData()) {
            AddSignOrderParam signOrderParam = new AddSignOrderParam();
            signOrderParam.setSigninPic(mSignPersonNameEt.getText().toString());
            signOrderParam.setSigninIdcard(mSignPersonIDCardEt.getText().toString());
            signOrderParam.setSigninProxyPic(mSignPersonNameEt.getText().toString());
            signOrderParam.setSigninProxyIdcard(mSignPersonIDCardEt.getText().toString());
            signOrderParam.setSigninRemark(mSignRemarkEt.getText().toString());
            signOrderParam.setOrderId(orderBean.getOrderId());
            signOrderParam.setOrderNo(orderBean.getOrderNo());
            // judgmentTxtValue normalizes the row's type before the switch. A normal type copies
            // the sign-in image, an exception type copies the error type, image and quantity, and
            // any other value is sent as normal with no image.
            signOrderParam.setSigninType(CommonUtil.judgmentTxtValue(orderBean.getSigninType()));
            switch (CommonUtil.judgmentTxtValue(orderBean.getSigninType())) {
                case SignInType.SIGN_IN_NORMAL://照片签收
                    signOrderParam.setSigninImgUrl(orderBean.getSigninImgUrl());
                    break;
                case SignInType.SIGN_IN_EXCEPTION://异常签收
                    signOrderParam.setErrorType(orderBean.getErrorType());
                    signOrderParam.setErrorImgUrl(orderBean.getErrorImgUrl());
                    signOrderParam.setErrorQty(String.valueOf(orderBean.getErrorQty()));
                    break;
                default:
                    signOrderParam.setSigninType(SignInType.SIGN_IN_NORMAL);
                    break;
            }
            signOrderParam.setTotalQty(orderBean.getTotalQty() + "");
            signOrderParam.setSigninQty(orderBean.getSigninQty() + "");
            signOrderParam.setPrepayAmount(orderBean.getPrepayAmount() + "");
            // The paid amount is filled from the prepay amount, so both fields carry the same
            // value.
            signOrderParam.setPaidAmount(orderBean.getPrepayAmount() + "");
            signOrderParam.setSignatureImgUrl(orderBean.getSignatureImgUrl());
            signOrderParam.setAmountCcf(orderBean.getAmountCcf() + "");
            addSignOrderParams.add(signOrderParam);
        }
        return addSignOrderParams;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showSignOrderList(List<SignOrderBean> signOrderBeanList) {
        // Each row adds its prepay amount and getAmountCcf, e.g. rows (10.5, 2) and (3, 0) add
        // 15.5.
        for (SignOrderBean signOrderBean : signOrderBeanList) {
            totalAmountYingShou += signOrderBean.getPrepayAmount();//合计金额累加
            totalAmountYingShou += signOrderBean.getAmountCcf();
        }
        mTotalAmountTv.setText(String.valueOf(totalAmountYingShou));
        mAdapter.setData(signOrderBeanList);
        // The first row's consignee prefills the signer name, which the user or OCR may overwrite.
        mSignPersonNameEt.setText(signOrderBeanList.get(0).getConsignee());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SIGN:
            case ERROR_SIGN:
                if (data != null && data.getExtras() != null) {
                    // The returned bean carries the photo or exception data and replaces its row
                    // by order number.
                    SignOrderBean signOrderBean = data.getExtras().getParcelable(SignOrderBean.class.getName());
                    Log.e("TAG", "gson-----" + new Gson().toJson(signOrderBean));
                    disSignDateList(signOrderBean);
                }
                break;
            case SIGNATUREITEM:
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    // The signature image path comes back under the SignatureBitmapUtil class-name
                    // key; storing it on the bean makes checkSignature treat that row as signed.
                    String bitmapLocalUrl = data.getStringExtra(SignatureBitmapUtil.class.getName());
                    SignOrderBean signOrderBean = bundle.getParcelable(SignOrderBean.class.getName());
                    signOrderBean.setSignatureImgUrl(bitmapLocalUrl);
                    Log.e("TAG", "gson-----" + new Gson().toJson(signOrderBean));
                    disSignDateList(signOrderBean);
                }
                break;
            case SIGNATURE:
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    String bitmapLocalUrl = data.getStringExtra(SignatureBitmapUtil.class.getName());
                    SignOrderBean signOrderBean = bundle.getParcelable(SignOrderBean.class.getName());
                    signOrderBean.setSignatureImgUrl(bitmapLocalUrl);
                    Log.e("TAG", "gson-----" + new Gson().toJson(signOrderBean));
                    disSignDateList(signOrderBean);
                    // Signing happens only after the signature is stored, so the built params
                    // include its URL.
                    mPresenter.signGroup(data.getBooleanExtra("print", false));
                }
                break;
            default:
                break;
        }
        // 识别成功回调，身份证识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && data != null) {
            String contentType = data.getStringExtra("contentType");
            // Reads the same save file the camera was told to write, not a path from the result.
            String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    recIDCard("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    recIDCard("back", filePath);
                }
            }
        }
    }

    /**
     * Rebuilds the row list in order, putting the returned bean in place of every row with the
     * same order number. If nothing matches, the list is unchanged and the bean is dropped.
     */
    private void disSignDateList(SignOrderBean addSignOrderData) {
        List<SignOrderBean> addSignOrderDataList = new ArrayList<>();
        for (SignOrderBean orderBean : mAdapter.getData()) {
            if (orderBean.getOrderNo().equals(addSignOrderData.getOrderNo())) {
                addSignOrderDataList.add(addSignOrderData);
                continue;
            }
            addSignOrderDataList.add(orderBean);
        }
        mAdapter.setData(addSignOrderDataList);
    }

    /**
     * 身份证信息识别
     *
     * @param idCardSide 身份证正反面
     * @param filePath   图片路径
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

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // The name and ID number fields are filled only when a result arrives.
                if (result != null) {
                    Log.i("OCR", result.toString());
                    mSignPersonNameEt.setText(result.getName().toString());
                    mSignPersonIDCardEt.setText(result.getIdNumber().toString());
                }
            }

            @Override
            public void onError(OCRError error) {
                // Recognition errors reach the user only as a toast with the SDK message.
                ToastUtil.showToast(error.getMessage());
            }

        });
    }

    private String getRealPathFromURI(Uri contentUri) {
        String result;
        // A null cursor falls back to the URI's own path; otherwise the DATA column of the first
        // row is returned and the cursor closed.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;

    }

    @Override
    protected void
    onDestroy() {
        // The native camera helper is released before the base teardown runs.
        CameraNativeHelper.release();
        super.onDestroy();
    }

    @Override
    public void finishThis() {
        super.finishThis();
        // The result code is set before finish so the caller receives Constants.FINISH.
        setResult(Constants.FINISH);
        finish();
    }
}
