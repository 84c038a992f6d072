/*
 * Lets the user pick or type the API base address and the order web page address, then go to login
 * with both applied. The three preset buttons only fill the two text fields; nothing takes effect
 * until the add button is pressed. No presenter is used, so initPresenter is empty.
 */
package com.prironor.main.modulemain.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.ui.LoginActivity;

public class OrderAndRequestUrlActivity extends BaseActivity {
    private EditText mRequestUrlEt;
    private Button mOutUrl;
    private Button mTestUrl;
    private Button mInUrl;
    private EditText mOrderUrlEt;
    private Button mAddBtn;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_order_and_request_url;
    }

    @Override
    protected void initView() {
        setToolbarTitle("地址设置");
        mRequestUrlEt = findViewById(R.id.main_edit_request_url_et);
        mOutUrl = findViewById(R.id.main_edit_request_out_url_bt);
        mTestUrl = findViewById(R.id.main_edit_request_test_url_bt);
        mInUrl = findViewById(R.id.main_edit_request_in_url_bt);
        mOrderUrlEt = findViewById(R.id.main_edit_order_url_et);
        mAddBtn = findViewById(R.id.main_edit_order_and_request_add_btn);
    }

    @Override
    protected void initEvent() {

        // Both fields are trimmed. The order address goes into the static Config.WEB_ORDER_URL (and
        // WEB_PREORDER_URL, the same page) for the whole process, and the request address goes to
        // RetrofitUtil. Both are set before login starts.
        mAddBtn.setOnClickListener(view -> {
           String mRequestUrl=mRequestUrlEt.getText().toString().trim();
            // Config fields are static, so this overwrites the order address for every screen in
            // the process until it is set again. Nothing here saves it across restarts.
            Config.WEB_ORDER_URL=mOrderUrlEt.getText().toString().trim();
            Config.WEB_PREORDER_URL = Config.WEB_ORDER_URL;
            RetrofitUtil.changeApiBaseUrl(mRequestUrl);
            // finish is not called, so this screen stays on the back stack beneath login.
            startActivity(new Intent(getBaseContext(), LoginActivity.class));

        });

        // Each preset overwrites both fields as a pair, so a request address and its matching
        // order page are chosen together. The user can still edit them before pressing add.
        mOutUrl.setOnClickListener(view -> {
            mRequestUrlEt.setText("http://203.0.113.10/tms-demo/");
            mOrderUrlEt.setText("http://203.0.113.10/wap/#/orderEntry");

        });

        mTestUrl.setOnClickListener(view -> {
            mRequestUrlEt.setText("http://203.0.113.10/tms-demotest/");
            mOrderUrlEt.setText("http://203.0.113.10/waptest/#/orderEntry");

        });

        mInUrl.setOnClickListener(view -> {
            mRequestUrlEt.setText("http://192.168.1.*:8025");
            mOrderUrlEt.setText("http://192.168.1.*:9528/#/orderEntry");

        });



    }
}
