/*
 * Builds the transport search form and turns it into a list query. In initView the toolbar's
 * create action is shown only when the user holds the create permission code, and both date fields
 * are filled with today's date. initEvent wires the date icons to date dialogs and refreshes each
 * auto-complete field's suggestions on every text change. A debounced search tap asks the
 * presenter to query, and the presenter calls back getTransportListParam to read the form.
 * initEvent and getTransportListParam both read the views found in initView, so they depend on
 * initView having run first.
 */
package com.prironor.main.moduletransport.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.contract.TransportQueryContract;
import com.prironor.main.moduletransport.entity.param.TransportListQueryParam;
import com.prironor.main.moduletransport.presenter.TransportQueryPresenter;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path string
 * rather than by class reference.
 */
@Route(path = "/transport/TransportQueryActivity")
public class TransportQueryActivity extends BaseActivity<TransportQueryPresenter> implements TransportQueryContract.View{

    private AutoCompleteTextView mTransportUserAuto;                // 司机
    private AutoCompleteTextView mTruckCodeAuto;                    // 执行工具
    private Spinner mTransportTypeSpn;                              // 运输方式
    private AutoCompleteTextView mLoadPlaceDeptAuto;                // 装货地
    private AutoCompleteTextView mDiscPlaceDeptAuto;                // 到货地
    private EditText mTransportDateBgnEt;                           // 开始日期
    private ImageView mTransportDateBgnSelectIv;                    // 开始日期
    private EditText mTransportDateEndEt;                           // 结束日期
    private ImageView mTransportDateEndSelectIv;                    // 结束日期
    private Button mSearchBtn;                                      // 查询按钮

    private boolean initSpn;                                         // 是否初始化下拉条

    @Override
    protected void initPresenter() {
        mPresenter = new TransportQueryPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.transport_activity_transport_query;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText(getResources().getString(R.string.transport_query));
        mToolbarOptionTv.setText("任务创建");

        // The option is VISIBLE only when PermissionAccess grants this code. Otherwise it is GONE,
        // so it takes no space and cannot be tapped.
        PermissionAccess access = new PermissionAccess(X.app());
        boolean hasCreatePerm = access.hasPermissionByCode("Z.01.02.11.03");
        if (hasCreatePerm){
            mToolbarOptionTv.setVisibility(View.VISIBLE);
        } else {
            mToolbarOptionTv.setVisibility(View.GONE);
        }
        mTransportUserAuto = findViewById(R.id.transport_transport_user_auto);
        mTruckCodeAuto = findViewById(R.id.transport_truck_code_auto);
        mTransportTypeSpn = findViewById(R.id.transport_transport_type_sp);
        mLoadPlaceDeptAuto = findViewById(R.id.transport_load_place_name_auto);
        mDiscPlaceDeptAuto = findViewById(R.id.transport_disc_place_name_auto);
        mTransportDateBgnEt = findViewById(R.id.transport_transport_date_begin);
        mTransportDateBgnSelectIv = findViewById(R.id.transport_transport_date_begin_iv);
        mTransportDateEndEt = findViewById(R.id.transport_transport_date_end);
        mTransportDateEndSelectIv = findViewById(R.id.transport_transport_date_end_iv);
        mSearchBtn = findViewById(R.id.transport_search_btn);

        // Both dates start as today, so a search made without touching them covers only the
        // current day once getTransportListParam widens them.
        mTransportDateBgnEt.setText(DateUtil.getCurrentDateStr());
        // TYPE_NULL stops keyboard entry, so the date text changes only through this default or
        // through the dialog opened from the icon.
        mTransportDateBgnEt.setInputType(InputType.TYPE_NULL);

        mTransportDateEndEt.setText(DateUtil.getCurrentDateStr());
        mTransportDateEndEt.setInputType(InputType.TYPE_NULL);

    }

    @Override
    protected void initEvent() {
        // The icon, not the field, opens the dialog. The EditText is passed along as the target
        // for the chosen date.
        mTransportDateBgnSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(this,mTransportDateBgnEt));

        mTransportDateEndSelectIv.setOnClickListener(view -> DialogUtil.showDateDialog(this,mTransportDateEndEt));

        mSearchBtn.setOnClickListener(view -> {
            // isFastClick drops repeated taps, so a quick double tap starts one query instead of
            // two.
            if (ViewUtil.isFastClick()){
                return;
            }
            mPresenter.queryTransportListParam();
        });

        // Runs on every text change, including the change made by picking a suggestion, and reruns
        // the driver lookup for this field.
        mTransportUserAuto.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(TransportQueryActivity.this,mTransportUserAuto);
            }
        });

        mTruckCodeAuto.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getTruckCodeByQry(TransportQueryActivity.this,mTruckCodeAuto);
            }
        });

        mLoadPlaceDeptAuto.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(TransportQueryActivity.this,mLoadPlaceDeptAuto);
            }
        });

        // The load and discharge place fields use the same department lookup.
        // getTransportListParam later maps each chosen name back to an id with getDeptIdByName.
        mDiscPlaceDeptAuto.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(TransportQueryActivity.this,mDiscPlaceDeptAuto);
            }
        });

        mToolbarOptionTv.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(),TransportCreateActivity.class);
            // The permission code is used as the extra key, with true for creating. The edit path
            // in TransportQueryListActivity puts false under the same key.
            intent.putExtra("Z.01.02.11.03",true);
            startActivity(intent);
        });
    }

    @Override
    public TransportListQueryParam getTransportListParam() {
        TransportListQueryParam param = new TransportListQueryParam();
        param.setTransportUser(mTransportUserAuto.getText().toString());
        param.setTruckCode(mTruckCodeAuto.getText().toString());
        param.setTransportType(AccessUtil.getDictionaryCodeByName("TransportType",mTransportTypeSpn.getSelectedItem().toString()));
        param.setLoadPlaceId(AccessUtil.getDeptIdByName(mLoadPlaceDeptAuto));
        param.setDiscPlaceId(AccessUtil.getDeptIdByName(mDiscPlaceDeptAuto));
        param.setTransportTimeBgn(DateUtil.formatDateUnixFromString(mTransportDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setTransportTimeEnd(DateUtil.formatDateUnixFromString(mTransportDateEndEt.getText().toString() + " 23:59:59:999"));
        return param;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
