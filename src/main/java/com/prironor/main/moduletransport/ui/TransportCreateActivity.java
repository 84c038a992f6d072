/*
 * Screen for creating a new transport task or editing an existing one, chosen by a boolean intent
 * extra read in initPresenter. In edit mode, initView asks the presenter for the task by id, and
 * setTransportHdr fills the form and the route list from it. The route shown in the RecyclerView
 * is always rebuilt as the load place, then the intermediate stops, then the discharge place, and
 * typing, picking or leaving a place box refreshes those ends. getTransport and
 * getTransportRouteList expose the form's state to the presenter, and the confirm button asks it
 * to create or edit. Barcodes arrive either from a scan broadcast, active between onResume and
 * onPause, or from the camera ScanActivity, and both reach executeByScanCode.
 */
package com.prironor.main.moduletransport.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.warpinterface.OnItemSelected;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.adapter.TransportRoutePlaceAdapter;
import com.prironor.main.moduletransport.contract.TransportCreateContract;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportRoute;
import com.prironor.main.moduletransport.presenter.TransportCreatePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 配载创建
 */
public class TransportCreateActivity extends BaseActivity<TransportCreatePresenter> implements TransportCreateContract.View {
    /**
     * 装货部门
     */
    private AutoCompleteTextView mLoadPlaceNameAutv;
    /**
     * 卸货部门
     */
    private AutoCompleteTextView mDiscPlaceNameAutv;
    /**
     * 车牌号
     */
    private AutoCompleteTextView mTruckCodeAutv;
    /**
     * 司机姓名
     */
    private AutoCompleteTextView mDriverAutv;
    /**
     * 司机联系方式
     */
    private AutoCompleteTextView mDriverMobileAutv;
    /**
     * 预付运费金额
     */
    private EditText mAmountFareEt;
    /**
     * 到付运费金额
     */
    private EditText mAmountArrivedEt;
    /**
     * 付票费金额
     */
    private EditText mAmountRemainEt;

    /**
     * Set only in edit mode; getTransport fills and returns this same object, so fields the form
     * never touches keep their loaded values.
     */
    private TransportHdr mEditTransportHdr;
    /**
     * Id read from the intent in edit mode and used once to load the task.
     */
    private String mEidtTransportId;
    /**
     * Defaults to false when the extra is missing, so the screen then runs in edit mode.
     */
    private boolean isCreateTransport;

    private EditText mRemarkEt;
    private Button mAddRoutePlaceBtn;
    private Button mConfirmBtn;
    private TransportRoutePlaceAdapter mAdapter;
    private RecyclerView mRoutePlaceNameRv;

    private AutoCompleteTextView mRoutePlaceNameAutv;
    private Spinner mTransportTypeSp;
    private Spinner mTransportLoadTypeSp;
    private ImageView mTruckCodeScanIv;
    /**
     * 路径车辆集合
     */
    private List<TransportRoute> mTransportRouteList = new ArrayList<>();
    /**
     * 装货地路径实例
     */
    private TransportRoute mTransportRouteLoad = new TransportRoute();
    /**
     * 卸货地路径实例
     */
    private TransportRoute mTransportRouteDisc = new TransportRoute();
    /**
     * Created in initPresenter and shared with the presenter; the scan receiver reads each result
     * from it.
     */
    private ScanManager mScanManager;
    /**
     * 显示路径集合
     */
    private List<TransportRoute> mRouteList = new ArrayList<>();

    /**
     * 配载扫描监听
     * 仅进行车牌号扫描
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The barcode is taken from the scan manager, not from the broadcast intent.
            String barcodeStr = mScanManager.getScanResult();
            executeByScanCode(barcodeStr);
        }
    };

    /**
     * Routes a barcode by the type that BarcodeType reports. Types 1 and 2 only show a toast
     * pointing to another screen, type 4 looks up a truck, and any other type is ignored. Both the
     * hardware scan receiver and the camera result call this.
     */
    private void executeByScanCode(String barcodeStr) {
        int scanCodeType = BarcodeType.barcodeType(barcodeStr);
        switch (scanCodeType) {
            case 1:
            case 2:
                ToastUtil.showToast("请到[发车确认]页面扫描配载");
                break;
            case 4:
                //唯一码扫描：获取车辆信息
                mPresenter.getTruckByUniqueMark(barcodeStr);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initPresenter() {
        // Must run before the presenter is built, because the presenter is given this manager and
        // the receiver.
        mScanManager = new ScanManager();
        mPresenter = new TransportCreatePresenter(this, mScanManager, mScanFinishReceiver);
        Intent intent = getIntent();
        isCreateTransport = intent.getBooleanExtra("Z.01.02.11.03", false);
        if (!isCreateTransport) {
            // The task id is stored under the TransportHdr class name as the extra key.
            mEidtTransportId = intent.getStringExtra(TransportHdr.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.transport_activity_transport_create;
    }

    @Override
    protected void initView() {
        setToolbarTitle(isCreateTransport ? "任务创建" : "任务修改");
        mLoadPlaceNameAutv = findViewById(R.id.transport_create_loadPlaceName_autv);
        // The load place starts as the logged-in user's department, both in the box and in the
        // load route; setTransportHdr overwrites both in edit mode.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(X.app());
        mLoadPlaceNameAutv.setText(userBean.getDeptName());
        mTransportRouteLoad.setRoutePlaceName(userBean.getDeptName());
        mTransportRouteLoad.setRoutePlaceId(userBean.getDeptId());
        mDiscPlaceNameAutv = findViewById(R.id.transport_create_discPlaceName_autv);
        mTruckCodeAutv = findViewById(R.id.transport_create_truckCode_autv);
        mTruckCodeScanIv = findViewById(R.id.transport_create_truckCodeScan_iv);
        mTransportTypeSp = findViewById(R.id.transport_create_transport_type_spn);
        mDriverAutv = findViewById(R.id.transport_create_driver_autv);
        mDriverMobileAutv = findViewById(R.id.transport_create_driver_mobile_autv);
        mAmountFareEt = findViewById(R.id.transport_create_amountFare_et);
        mAmountArrivedEt = findViewById(R.id.transport_create_amountArrived_et);
        mAmountRemainEt = findViewById(R.id.transport_create_amountRemain_et);
        mRemarkEt = findViewById(R.id.transport_create_remark_et);

        mTransportLoadTypeSp = findViewById(R.id.transport_create_load_type_spn);
        mRoutePlaceNameAutv = findViewById(R.id.transport_create_routePlaceName_autv);
        mRoutePlaceNameRv = findViewById(R.id.transport_create_route_place_rv);
        mAddRoutePlaceBtn = findViewById(R.id.transport_create_route_add_btn);
        mConfirmBtn = findViewById(R.id.transport_create_confirm_btn);

        mConfirmBtn.setText(isCreateTransport ? "创建" : "修改");
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this);
        rvLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRoutePlaceNameRv.setLayoutManager(rvLayoutManager);
        mAdapter = new TransportRoutePlaceAdapter(mRoutePlaceNameRv);
        mRoutePlaceNameRv.setAdapter(mAdapter);

        // Requests the stored task. setTransportHdr is the view callback that fills the form from
        // such a header.
        if (!isCreateTransport) {
            mPresenter.getTransportById(mEidtTransportId);
        }
    }

    /**
     * 设置任务数据
     *
     * @param transportHdr
     */
    @Override
    public void setTransportHdr(TransportHdr transportHdr) {
        // Kept so that getTransport edits this same header rather than a new one.
        mEditTransportHdr = transportHdr;
        // Calling setText here fires each box's text watcher, so suggestion queries run as the
        // form fills.
        mLoadPlaceNameAutv.setText(mEditTransportHdr.getLoadPlaceName());
        mDiscPlaceNameAutv.setText(mEditTransportHdr.getDiscPlaceName());
        mTruckCodeAutv.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getTruckCode()));
        mDriverAutv.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getDriverName()));
        mDriverMobileAutv.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getDriverMobile()));
        mAmountFareEt.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getPrepayAmount()));
        mAmountArrivedEt.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getArrivedAmount()));
        mAmountRemainEt.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getRemainAmount()));
        mRemarkEt.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getTransportRemark()));
        // Index 0 is chosen only for code "12501"; any other value, null included, selects index
        // 1. The load-type spinner below follows the same rule with "30401".
        mTransportTypeSp.setSelection(!"12501".equals(mEditTransportHdr.getTransportType()) ? 1 : 0);
        mTransportLoadTypeSp.setSelection(!"30401".equals(mEditTransportHdr.getLoadType()) ? 1 : 0);

        mTransportRouteLoad.setRoutePlaceName(CommonUtil.judgmentTxtValue(mEditTransportHdr.getLoadPlaceName()));
        mTransportRouteLoad.setRoutePlaceId(CommonUtil.judgmentTxtValue(mEditTransportHdr.getLoadPlaceId()));
        // The discharge route copies its name and id unchanged, while the load route above passes
        // them through judgmentTxtValue.
        mTransportRouteDisc.setRoutePlaceName(mEditTransportHdr.getDiscPlaceName());
        mTransportRouteDisc.setRoutePlaceId(mEditTransportHdr.getDiscPlaceId());

        List<TransportRoute> transportDtlList = mEditTransportHdr.getTransportDtlList();
        // A null detail list leaves the intermediate stops unchanged; otherwise they are appended
        // before the list is redrawn.
        if (transportDtlList != null) {
            mTransportRouteList.addAll(transportDtlList);
        }
        initRotePlaceRv();
    }

    /**
     * 获取配载对象
     *
     * @return
     */
    @Override
    public TransportHdr getTransport() {
        // Create mode starts from a new header with the voyage flags set to "1" and "0"; edit mode
        // reuses the loaded header and leaves those flags as loaded.
        TransportHdr transportHdr = isCreateTransport ? new TransportHdr() : mEditTransportHdr;
        if (isCreateTransport) {
            transportHdr.setAutoVoyage("1");
            transportHdr.setBackVoyage("0");
        }
        String loadPlaceName = mLoadPlaceNameAutv.getText().toString();
        String discPlaceName = mDiscPlaceNameAutv.getText().toString();
        transportHdr.setLoadPlaceName(loadPlaceName);
        // Ids are looked up from whatever text the box holds right now, so typed text that matches
        // no department gives whatever getDeptIdByName returns for it.
        transportHdr.setLoadPlaceId(AccessUtil.getDeptIdByName(mLoadPlaceNameAutv));
        transportHdr.setDiscPlaceName(discPlaceName);
        transportHdr.setDiscPlaceId(AccessUtil.getDeptIdByName(mDiscPlaceNameAutv));
        transportHdr.setTruckCode(mTruckCodeAutv.getText().toString());


        String driverName = mDriverAutv.getText().toString();
        transportHdr.setDriverName(mDriverAutv.getText().toString());
        transportHdr.setDriverMobile(mDriverMobileAutv.getText().toString());
        // The driver id is resolved from the typed name, not from a selected suggestion.
        transportHdr.setDriverId(AccessUtil.getDriverIdByDriverName(driverName));

        // The spinner's visible text is turned into a dictionary code under the named category.
        transportHdr.setTransportType(AccessUtil.getDictionaryCodeByName(
                "TransportType",
                mTransportTypeSp.getSelectedItem().toString()));
        transportHdr.setLoadType(AccessUtil.getDictionaryCodeByName(
                "TransportLoadType",
                mTransportLoadTypeSp.getSelectedItem().toString()));
        transportHdr.setTransportRemark(mRemarkEt.getText().toString());
        // The raw text of each amount is stored as is; only the total uses the values normalised
        // by judgmentCostValue.
        transportHdr.setPrepayAmount(mAmountFareEt.getText().toString());
        transportHdr.setArrivedAmount(mAmountArrivedEt.getText().toString());
        transportHdr.setRemainAmount(mAmountRemainEt.getText().toString());
        transportHdr.setTotalAmount(BigDecimalUtils.add(
                CommonUtil.judgmentCostValue(mAmountFareEt.getText().toString()),
                CommonUtil.judgmentCostValue(mAmountArrivedEt.getText().toString()),
                CommonUtil.judgmentCostValue(mAmountRemainEt.getText().toString())
        ));
        return transportHdr;
    }

    /**
     * 获取配载路径方式
     *
     * @return
     */
    @Override
    public List<TransportRoute> getTransportRouteList() {
        // Returns the activity's own list, so the caller sees later edits and any change it makes
        // shows up here.
        return mTransportRouteList;
    }

    /**
     * 开始配载
     */
    @Override
    public void startTransportHdr(TransportHdr transportHdr) {
        //转入配载运单装车
        Intent intent = new Intent(TransportCreateActivity.this, TransportLoadingActivity.class);
        Bundle mBundle = new Bundle();
        // The header travels as a Serializable under its class name, the same key style used for
        // the edit id.
        mBundle.putSerializable(TransportHdr.class.getName(), transportHdr);
        intent.putExtras(mBundle);
        startActivity(intent);
        // The form is finished so that going back from loading does not return to it.
        finish();
    }

    /**
     * Rebuilds the display order: the load route first, the intermediate stops next, and the
     * discharge route last.
     */
    private void initRotePlaceRv() {
        mAdapter.clear();
        mRouteList.add(mTransportRouteLoad);
        mRouteList.addAll(mTransportRouteList);
        mRouteList.add(mTransportRouteDisc);
        mAdapter.setData(mRouteList);
    }

    @Override
    protected void initEvent() {
        // Created here so the scan icon's click handler can request the camera permission.
        RxPermissions rxPermissions = new RxPermissions(this);
        mLoadPlaceNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the text refreshes the department suggestions for this box.
                AccessUtil.getDeptNameByQry(getBaseContext(), mLoadPlaceNameAutv);
            }
        });
        mLoadPlaceNameAutv.setOnItemClickListener(((parent, view, position, id) -> {
            // The load route changes only when the chosen name resolves to a non-empty id;
            // otherwise it keeps its earlier place.
            String loadPlaceId = AccessUtil.getDeptIdByName(mLoadPlaceNameAutv);
            if (!TextUtils.isEmpty(loadPlaceId)) {
                mTransportRouteLoad.setRoutePlaceId(loadPlaceId);
                mTransportRouteLoad.setRoutePlaceName(mLoadPlaceNameAutv.getText().toString());
                initRotePlaceRv();
            }
        }));
        // Losing focus repeats the selection logic, so typed text that was never picked from the
        // list still updates the route.
        mLoadPlaceNameAutv.setOnFocusChangeListener(((v, hasFocus) -> {
            if (!hasFocus) {
                String loadPlaceId = AccessUtil.getDeptIdByName(mLoadPlaceNameAutv);
                if (!TextUtils.isEmpty(loadPlaceId)) {
                    mTransportRouteLoad.setRoutePlaceId(loadPlaceId);
                    mTransportRouteLoad.setRoutePlaceName(mLoadPlaceNameAutv.getText().toString());
                    initRotePlaceRv();
                }
            }
        }));
        mDiscPlaceNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getBaseContext(), mDiscPlaceNameAutv);
            }
        });
        mDiscPlaceNameAutv.setOnItemClickListener(((parent, view, position, id) -> {
            String discPlaceId = AccessUtil.getDeptIdByName(mDiscPlaceNameAutv);
            if (!TextUtils.isEmpty(discPlaceId)) {
                mTransportRouteDisc.setRoutePlaceId(discPlaceId);
                mTransportRouteDisc.setRoutePlaceName(mDiscPlaceNameAutv.getText().toString());
                initRotePlaceRv();
            }
        }));
        mDiscPlaceNameAutv.setOnFocusChangeListener(((v, hasFocus) -> {
            if (!hasFocus) {
                String discPlaceId = AccessUtil.getDeptIdByName(mDiscPlaceNameAutv);
                if (!TextUtils.isEmpty(discPlaceId)) {
                    mTransportRouteDisc.setRoutePlaceId(discPlaceId);
                    mTransportRouteDisc.setRoutePlaceName(mDiscPlaceNameAutv.getText().toString());
                    initRotePlaceRv();
                }
            }
        }));
        mTruckCodeAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getTruckCodeByQry(getBaseContext(), mTruckCodeAutv);
            }
        });
        // Picking a truck asks the presenter for its driver and mobile number, which come back
        // through setViewDriverAndDriverMobile.
        mTruckCodeAutv.setOnItemClickListener(((parent, view, position, id) ->
                mPresenter.getDriverAndDriverMobileByTruckCode(mTruckCodeAutv.getText().toString())));
        mDriverAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(getBaseContext(), mDriverAutv);
            }
        });
        // Picking a driver fetches that driver's mobile number, which comes back through
        // setViewDriverMobile.
        mDriverAutv.setOnItemClickListener(((parent, view, position, id) -> mPresenter.getDriverMobile(mDriverAutv.getText().toString())));

        mRoutePlaceNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The stop box only gets suggestions; a stop is added only through the add button.
                AccessUtil.getDeptNameByQry(getBaseContext(), mRoutePlaceNameAutv);
            }
        });


        mTruckCodeScanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is added to compositeDisposable. When the permission is granted, the
                // camera scanner opens with request code 1001, which onActivityResult matches.
                compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                startActivityForResult(intent, 1001);
                            } else {
                                ToastUtil.showToast("未授权");
                            }
                        }));
            }
        });
        mTransportTypeSp.setOnItemSelectedListener(new OnItemSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The load-type spinner jumps to the same position as the transport type, so both
                // spinners' entries must stay aligned index for index.
                mTransportLoadTypeSp.setSelection(position);
            }
        });

        mAddRoutePlaceBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The list is redrawn and the input cleared only when the stop was really added; a
            // failed check keeps the typed text.
            if (initAddRoutePlaceDate()) {
                initRotePlaceRv();
                mRoutePlaceNameAutv.setText("");
            }
        });
        // The fast-click guard stops a double tap from sending two create or edit requests.
        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (isCreateTransport) { //创建配载任务
                mPresenter.createTransport();
            } else {           //保存修改后的配载任务
                mPresenter.editTransport();
            }
        });
        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            if (view.getId() == R.id.transport_route_delete_iv) {
                // The tapped row comes from the display list, which holds the two ends as well as
                // the stops. Tapping an end finds no match in mTransportRouteList, so only a
                // redraw happens.
                TransportRoute iItemRoute = mAdapter.getData().get(position);
                for (int i = 0; i < mTransportRouteList.size(); i++) {
                    String routePlaceName = mTransportRouteList.get(i).getRoutePlaceName();
                    // Matching is by name and stops at the first hit; names are kept unique by
                    // initAddRoutePlaceDate.
                    if (routePlaceName.equals(iItemRoute.getRoutePlaceName())) {
                        mTransportRouteList.remove(i);
                        break;
                    }
                }
                initRotePlaceRv();
                return;
            }
        });
    }

    /**
     * 过滤重复实例
     *
     * @return
     */
    private boolean initAddRoutePlaceDate() {
        // Checks a new stop in this order and returns true only after appending it to
        // mTransportRouteList. The stop must not match the load name, must not match the discharge
        // name, and must not already be in the list; each of these failures shows a toast. Then
        // the load, discharge and stop ids are resolved, and an empty id returns false without a
        // toast. For example, with load "A", discharge "B" and stop "A", the first check fails.
        // The two ends are updated as the checks pass, even if the stop itself is then rejected.
        String loadPlaceName = mLoadPlaceNameAutv.getText().toString();
        String discPlaceName = mDiscPlaceNameAutv.getText().toString();
        String routePlaceName = mRoutePlaceNameAutv.getText().toString();
        if (loadPlaceName.equals(routePlaceName)) {
            ToastUtil.showToast("途径地不允许和起运地一样");
            return false;
        }
        if (discPlaceName.equals(routePlaceName)) {
            ToastUtil.showToast("途径地不允许和运达地一样");
            return false;
        }
        for (int i = 0; i < mTransportRouteList.size(); i++) {
            String route = mTransportRouteList.get(i).getRoutePlaceName();
            if (route.equals(routePlaceName)) {
                ToastUtil.showToast("该部门不允许重复添加");
                return false;
            }
        }

        String loadPlaceId = AccessUtil.getDeptIdByName(mLoadPlaceNameAutv);
        if (!TextUtils.isEmpty(loadPlaceId)) {
            mTransportRouteLoad.setRoutePlaceId(loadPlaceId);
            mTransportRouteLoad.setRoutePlaceName(mLoadPlaceNameAutv.getText().toString());
        } else {
            return false;
        }

        String discPlaceId = AccessUtil.getDeptIdByName(mDiscPlaceNameAutv);
        if (!TextUtils.isEmpty(discPlaceId)) {
            mTransportRouteDisc.setRoutePlaceId(discPlaceId);
            mTransportRouteDisc.setRoutePlaceName(mDiscPlaceNameAutv.getText().toString());
        } else {
            return false;
        }

        String placeId = AccessUtil.getDeptIdByName(mRoutePlaceNameAutv);
        if (!TextUtils.isEmpty(placeId)) {
            TransportRoute tmpHelper = new TransportRoute();
            // Flags the entry as added on this screen, unlike the stops loaded from an existing
            // task.
            tmpHelper.setAddRoute(true);
            tmpHelper.setRoutePlaceId(placeId);
            tmpHelper.setRoutePlaceName(mRoutePlaceNameAutv.getText().toString());
            mTransportRouteList.add(tmpHelper);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera scan started with code 1001 and finished with RESULT_OK is handled; an
        // empty result is ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String barCode = bundle.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(barCode)) {
                    executeByScanCode(barCode);
                }
            }
        }
    }

    /**
     * Scan listening starts here and stops in onPause, so broadcasts are handled only while the
     * screen is in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 监听扫描
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 取消监听
        mPresenter.endScan();
    }

    /**
     * Overwrites the truck, driver and mobile boxes at once; each setText also fires that box's
     * suggestion watcher.
     */
    @Override
    public void setViewTruckAndDriver(TruckBean truckBean) {
        mTruckCodeAutv.setText(truckBean.getTruckCode());
        mDriverAutv.setText(truckBean.getDriverName());
        mDriverMobileAutv.setText(truckBean.getDriverMobile());
    }

    @Override
    public void setViewDriverMobile(DriverBean driverBean) {
        // Only the mobile number changes; the driver name the user picked is kept.
        mDriverMobileAutv.setText(driverBean.getDriverMobile());
    }

    @Override
    public void setViewDriverAndDriverMobile(String driverName, String driverMobile) {
        mDriverAutv.setText(driverName);
        mDriverMobileAutv.setText(driverMobile);
    }

}
