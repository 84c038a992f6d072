/*
 * Builds a query from a contract number, a shipper mobile and a window covering the current day.
 * It then opens PreOrderListActivity with that query serialized in the extras under
 * QueryPreOrderParam's class name. The status is left unset, unlike the default query of the
 * manage list.
 */
package com.prironor.main.modulepreorder.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.QueryPreOrderParam;

// 预下单列表查询
@Route(path = "/preorder/PreOrderQueryActivity")
public class PreOrderQueryActivity extends BaseActivity {
    // 查询参数
    private EditText mVipNoEt;
    private EditText mShipperMobileEt;
    private Button mConfirmBtn;

    /**
     * No presenter is created, because the screen only builds an intent.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.preorder_activity_pre_order_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("订单查询");
        mVipNoEt = findViewById(R.id.preorderQuery_vipNo_et);
        mShipperMobileEt = findViewById(R.id.preorderQuery_shipperMobile_et);
        mConfirmBtn = findViewById(R.id.preorderQuery_confirm_btn);
    }

    @Override
    protected void initEvent() {
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps flagged by ViewUtil.isFastClick are ignored, so a double-tap opens a single
                // list screen.
                if(ViewUtil.isFastClick()){
                    return;
                }
                QueryPreOrderParam param = new QueryPreOrderParam();
                param.setContractNo(mVipNoEt.getText().toString());
                param.setShipperMobile(mShipperMobileEt.getText().toString());
                // Runs from 00:00:00:000 to 23:59:59:999 of today's date string, the same window
                // the manage list uses by default.
                param.setPreOrderDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 00:00:00:000"));
                param.setPreOrderDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 23:59:59:999"));

                // Opens the list as a new screen instead of returning a result, so this page stays
                // on the back stack.
                Intent intent = new Intent(getContext(), PreOrderListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(QueryPreOrderParam.class.getName(), param);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVipNoEt = null;
        mShipperMobileEt = null;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
