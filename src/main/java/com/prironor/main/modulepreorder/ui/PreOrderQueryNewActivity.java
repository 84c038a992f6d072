/*
 * Search form that hands its query back to the screen that opened it instead of showing results.
 * On confirm it packs every field into a QueryPreOrderParam, sets it as a RESULT_OK result under
 * the class-name key, and finishes. Text fields are trimmed, the department name is resolved to an
 * id and the status name to a dictionary code. The two chosen dates become a window from the start
 * of the first day to the end of the last. initView fills the spinner and date defaults, and
 * initEvent attaches the lookup, pickers and confirm handler to those views.
 */
package com.prironor.main.modulepreorder.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;

import org.angmarch.views.NiceSpinner;

// 预下单列表查询，结果返回给调用页
public class PreOrderQueryNewActivity extends BaseActivity {
    // 查询参数
    private EditText mOrderNoEt;
    private EditText mPreOrderNoEt;
    private EditText mVipNoEt;
    private EditText mShipper;
    private EditText mShipperMobileEt;
    private EditText mConsignee;
    private EditText mConsigneeMobileEt;
    /**
     * Department name field; its text is turned into an id only when confirm is pressed.
     */
    private AutoEditTextView mDiscDeptNameAt;
    /** 订单日期 */
    private EditText mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private EditText mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    /**
     * Choices come from the PreOrderStatus dictionary, and confirm maps the shown name back to its
     * code.
     */
    private NiceSpinner mPreOrderStatusSp;
    private Button mConfirmBtn;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.preorder_activity_pre_order_query_new;
    }

    @Override
    protected void initView() {
        setToolbarTitle("订单管理");
        mOrderNoEt = findViewById(R.id.preorderQueryNew_order_no_et);
        mPreOrderNoEt = findViewById(R.id.preorderQueryNew_pre_order_no_et);
        mVipNoEt = findViewById(R.id.preorderQueryNew_vipNo_et);
        mShipper = findViewById(R.id.preorderQueryNew_shipper_et);
        mShipperMobileEt = findViewById(R.id.preorderQueryNew_shipperMobile_et);
        mConsignee = findViewById(R.id.preorderQueryNew_consignee_et);
        mConsigneeMobileEt = findViewById(R.id.preorderQueryNew_consigneeMobile_et);
        mDiscDeptNameAt = findViewById(R.id.preorderQueryNew_discDeptName_et);
        mPreOrderStatusSp = findViewById(R.id.preorderQueryNew_preOrderStatus_sp);
        mConfirmBtn = findViewById(R.id.preorderQueryNew_confirm_btn);

        mOrderDateBgnEt = findViewById(R.id.preorderQueryNew_orderDateBgn_et);
        mOrderDateBgnSelectIv = findViewById(R.id.preorderQueryNew_orderDateBgnSelect_iv);
        mOrderDateEndEt = findViewById(R.id.preorderQueryNew_orderDateEnd_et);
        mOrderDateEndSelectIv = findViewById(R.id.preorderQueryNew_orderDateEndSelect_iv);

        // 初始化控件参数
        AccessUtil.selectDictionaryNameByTypeCodeQuery(this, "PreOrderStatus", mPreOrderStatusSp);
        // Indexes count from 0, so the second entry is preselected rather than the first.
        mPreOrderStatusSp.setSelectedIndex(1);
        mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
        // Input type 0 gives the field no text input type, so the soft keyboard stays closed and
        // dates are set through the picker icons.
        mOrderDateBgnEt.setInputType(0);
        mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
        mOrderDateEndEt.setInputType(0);
    }

    @Override
    protected void initEvent() {
        mDiscDeptNameAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change runs a department lookup for the current text through
                // AccessUtil.getDeptNameByQry.
                AccessUtil.getDeptNameByQry(PreOrderQueryNewActivity.this, mDiscDeptNameAt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each icon opens a date dialog that writes into its matching date field.
        mOrderDateBgnSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(this, mOrderDateBgnEt);
        });

        mOrderDateEndSelectIv.setOnClickListener(v -> {
            DialogUtil.showDateDialog(this, mOrderDateEndEt);
        });

        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ViewUtil.isFastClick()){
                    return;
                }
                QueryPreOrderParam param = new QueryPreOrderParam();
                param.setOrderNo(mOrderNoEt.getText().toString().trim());
                param.setPreOrderNo(mPreOrderNoEt.getText().toString().trim());
                param.setContractNo(mVipNoEt.getText().toString().trim());
                param.setShipper(mShipper.getText().toString().trim());
                param.setShipperMobile(mShipperMobileEt.getText().toString().trim());
                param.setConsignee(mConsignee.getText().toString().trim());
                param.setConsigneeMobile(mConsigneeMobileEt.getText().toString().trim());
                // The id is derived from whatever name the field shows at confirm time.
                param.setDiscDeptId(AccessUtil.getDeptIdByName(mDiscDeptNameAt));
                param.setPreOrderStatus(AccessUtil.getDictionaryCodeByName("PreOrderStatus", mPreOrderStatusSp));
                // A day typed in both fields yields a window from its first to its last
                // millisecond, for example today alone when the defaults are kept.
                param.setPreOrderDateBgn(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
                param.setPreOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(QueryPreOrderParam.class.getName(), param);
                intent.putExtras(bundle);
                // The opener reads this extra in onActivityResult; finishing right after setResult
                // hands the query back.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
