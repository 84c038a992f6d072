/*
 * Lets the user pick an address on a Baidu map and a service outlet (department) near it, then
 * returns both to the caller as the activity result. Intent extras seed a shared
 * LocationDeptModel, which every selection path updates. Typed text drives suggestion search,
 * while tapping a suggestion or the map (through reverse geocoding) centers the map, drops a
 * marker and asks the presenter for nearby departments. The presenter answers through
 * showNearDeptList or showNearDept. Choosing a department draws its fence polygon and sends a
 * fence-create request to the trace client. The two confirm buttons pack the model into a result
 * bundle and finish.
 */
package com.prironor.main.libbaidumap.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.fence.CircleFence;
import com.baidu.trace.api.fence.CreateFenceRequest;
import com.baidu.trace.api.fence.CreateFenceResponse;
import com.baidu.trace.api.fence.DeleteFenceResponse;
import com.baidu.trace.api.fence.FenceInfo;
import com.baidu.trace.api.fence.FenceListResponse;
import com.baidu.trace.api.fence.HistoryAlarmResponse;
import com.baidu.trace.api.fence.MonitoredStatus;
import com.baidu.trace.api.fence.MonitoredStatusByLocationResponse;
import com.baidu.trace.api.fence.MonitoredStatusInfo;
import com.baidu.trace.api.fence.MonitoredStatusResponse;
import com.baidu.trace.api.fence.OnFenceListener;
import com.baidu.trace.api.fence.UpdateFenceResponse;
import com.baidu.trace.model.CoordType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.CleanLeakUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.libbaidumap.R;
import com.prironor.main.libbaidumap.adapter.NearDeptAdapter;
import com.prironor.main.libbaidumap.adapter.PoiSearchAdapter;
import com.prironor.main.libbaidumap.contract.LocationDeptContract;
import com.prironor.main.libbaidumap.entity.model.LocationDeptModel;
import com.prironor.main.libbaidumap.presenter.LocationDeptPresenter;
import com.prironor.main.libbaidumap.utils.DisplayUtil;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DeptElectronFence;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path; results go back through setResult with RESULT_OK and a
 * bundle of string extras.
 */
@Route(path = "/map/LocationDeptActivity")
public class LocationDeptActivity extends AppCompatActivity implements LocationDeptContract.View {
    private final String TAG = LocationDeptActivity.class.getName();
    /**
     * mConfirmBtn needs both an address and a department, and is only made visible once a
     * department is chosen; mConfirmAddressBtn needs only an address.
     */
    private Button mConfirmBtn,mConfirmAddressBtn;
    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    private AutoCompleteTextView mSearchEt;
    /**
     * The one marker this activity tracks; addOverLay removes it before adding the next, so
     * repeated picks do not stack markers.
     */
    private Marker mMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * City handed to suggestion search as a hint. It is filled from each location fix, from the
     * text before "市" in the search box, or from a fixed default when the text has no "市".
     */
    private String cityName = "";
    private LocationClient mLocClient;
    /**
     * Registered in initViewsAndEvents before the client starts, and unregistered in onDestroy
     * before the client stops.
     */
    private MyLocationListenner myListener = new MyLocationListenner();
    /**
     * While true, the next location fix pans the map to the device. The first fix clears it, the
     * locate icon sets it again, and initIntentData clears it when the caller already supplied
     * coordinates.
     */
    private boolean isFirstLoc = true;

    private LinearLayout mSearchAddrLayout;
    private RecyclerView mSearchAddrListRcv;
    private RelativeLayout mNearDeptLayout;

    private LocationDeptContract.Presenter mPresenter;
    private GeoCoder mSearch = null;
    private SuggestionSearch mSuggestionSearch = null;
    private PoiSearchAdapter mPoiSearchAdapter = null;
    private NearDeptAdapter mNearDeptAdapter = null;
    /**
     * The same list instance is handed to the suggestion adapter, so a click position indexes the
     * entry the user sees; it is cleared and refilled in place, never replaced.
     */
    private List<SuggestionResult.SuggestionInfo> searchAddressesList = new ArrayList<>();
    /**
     * The selection in progress, created in initIntentData; the text watcher and every click and
     * search callback read or write it.
     */
    private LocationDeptModel mLocationDeptModel;
    private LBSTraceClient mTraceClient; //轨迹追踪客户端api，提供轨迹服务、鹰眼服务接口
    private Trace mTrace; //轨迹服务端
    // 设置是数否需要保存定位点图像
    boolean isNeedObjectStorage = false;
    // 设置采集周期
    private int gatherInterval = 5;
    /**
     * Passed with gatherInterval to setInterval in onCreate.
     */
    private int packInterval = 10;
    // 设置轨迹服务ID
    long serviceId = 0L;
    // 设置entity标识
    private String entityName = "trace";

    /**
     * Order matters: the location and trace clients must exist before initViewsAndEvents registers
     * listeners and starts location, and initIntentData runs last because it writes into views and
     * may trigger a search.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_dept);
        mPresenter = new LocationDeptPresenter(this);
        mLocClient = new LocationClient(X.app());
        mTrace = new Trace(serviceId, entityName, isNeedObjectStorage);
        mTraceClient = new LBSTraceClient(getApplicationContext());
        mTraceClient.setInterval(gatherInterval, packInterval);
        initView();
        initViewsAndEvents();
        initIntentData();
    }

    /**
     * Copies the caller's extras into a fresh model, then restores the UI from them. With no
     * address nothing more happens. With an address but no coordinates a suggestion search runs.
     * With full coordinates the point is shown and the presenter is asked to preselect the given
     * department.
     */
    private void initIntentData() {
        mLocationDeptModel = new LocationDeptModel();
        mLocationDeptModel.setAddress(getIntent().getStringExtra("address"));
        mLocationDeptModel.setLatitude(getIntent().getDoubleExtra("latitude",0));
        mLocationDeptModel.setLongitude(getIntent().getDoubleExtra("longitude", 0));
        mLocationDeptModel.setDeptId(getIntent().getStringExtra("deptId"));
        mLocationDeptModel.setDeptName(getIntent().getStringExtra("deptName"));
        // The model keeps whatever dept id and name came in even when there is no address, so the
        // confirm buttons still see them.
        if (TextUtils.isEmpty(mLocationDeptModel.getAddress())) return;
        // afterTextChanged fires here but returns at once, because the text equals the model
        // address; the explicit search below is therefore needed.
        mSearchEt.setText(mLocationDeptModel.getAddress());
        // getDoubleExtra defaults to 0, so a missing extra counts as no coordinates; for example,
        // latitude 34.7 with no longitude extra takes the search path.
        if (mLocationDeptModel.getLatitude() == 0 || mLocationDeptModel.getLongitude() == 0) {
            // The delayed search reads cityName when it runs, so a location fix arriving within
            // the 800 ms may already have filled it.
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                //开始搜索
                search(mLocationDeptModel.getAddress());
            },800);
        }else {
            //设置位置中心、在地图标记位置、查询附近网点
            LatLng pt = new LatLng(mLocationDeptModel.getLatitude(),mLocationDeptModel.getLongitude());
            mSearchAddrLayout.setVisibility(View.GONE);
            // Cleared so the first location fix does not pan the map away from the caller's point.
            isFirstLoc = false;
            moveToCenter(pt);
            addOverLay(pt, R.mipmap.icon_map_pointer);
            //hide keyboard
            hideKeyboard(mSearchAddrListRcv);
            // Longitude goes first, then latitude, both as strings, together with the dept id to
            // preselect.
            mPresenter.selectDiscDept(String.valueOf(mLocationDeptModel.getLongitude()), String.valueOf(mLocationDeptModel.getLatitude()), mLocationDeptModel.getDeptId());
        }
    }

    /**
     * Binds the views, gives both lists a vertical layout with dividers and their adapters, and
     * caps the height of the nearby-department bottom sheet.
     */
    private void initView() {
        mMapView = findViewById(R.id.locationDept_mapView);
        RecyclerView nearDeptRcv = findViewById(R.id.locationDept_nearDept_rcv);
        mSearchAddrListRcv = findViewById(R.id.locationDept_searchAddrList_rcv);
        mSearchEt = findViewById(R.id.locationDept_search_et);
        mSearchAddrLayout = findViewById(R.id.locationDept_searchAddr_layout);
        mSearchAddrListRcv.setLayoutManager(new LinearLayoutManager(this));
        mSearchAddrListRcv.addItemDecoration(new MyDividerDecoration(this, 2, ContextCompat.getColor(this, R.color.base_divider_color_gray)));
        mPoiSearchAdapter = new PoiSearchAdapter(mSearchAddrListRcv);
        mSearchAddrListRcv.setAdapter(mPoiSearchAdapter);

        mConfirmBtn = findViewById(R.id.locationDept_confirm_btn);
        mConfirmAddressBtn = findViewById(R.id.locationaddress_confirm_btn);

        nearDeptRcv.setLayoutManager(new LinearLayoutManager(this));
        nearDeptRcv.addItemDecoration(new MyDividerDecoration(this, 2, ContextCompat.getColor(this, R.color.base_divider_color_gray)));
        mNearDeptAdapter = new NearDeptAdapter(nearDeptRcv);
        nearDeptRcv.setAdapter(mNearDeptAdapter);
        mNearDeptLayout = findViewById(R.id.locationDept_nearDept_layout);
        //设置界面半遮盖部分的高度
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(mNearDeptLayout);
        // Read once here, so the cap below uses the screen height at creation time.
        final int heightPixels = DisplayUtil.getDisplayMetrics(LocationDeptActivity.this).heightPixels;
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // The state name is only logged.
                String state = "null";
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        state = "STATE_DRAGGING";
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        state = "STATE_SETTLING";
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        state = "STATE_HIDDEN";
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        state = "STATE_COLLAPSED";
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        state = "STATE_EXPANDED";
                        break;
                    default:;
                }
                Log.i(TAG, "state=" + state);
                // 非拖动状态时，高度不超过屏幕高度的0.618
                if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                    ViewGroup.LayoutParams layoutParams = mNearDeptLayout.getLayoutParams();
                    Log.i(TAG, "height=" + layoutParams.height + ",heightPixels=" + heightPixels*0.618);
                    // For example, with heightPixels 2000 the cap is 1236; a 1500-pixel sheet is
                    // set to 1236, and a sheet at or under the cap is left alone.
                    if (bottomSheet.getHeight() > heightPixels * 0.618) {
                        // The cast truncates, so 1236.9 becomes 1236.
                        layoutParams.height = (int) (heightPixels * 0.618);
                        bottomSheet.setLayoutParams(layoutParams);
                    }
                }
            }
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                if (slideOffset > 0) {
                    int height = bottomSheet.getHeight();
                } else {
                    int peekHeight = behavior.getPeekHeight();
                }
            }
        });
    }

    /**
     * Wires every interactive path: suggestion search and the text watcher, the my-location layer
     * and location client, suggestion clicks, map taps through reverse geocoding, department
     * clicks and the two confirm buttons.
     */
    protected void initViewsAndEvents() {
        //显示定位信息
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        // mBaiduMap is first set here; initIntentData and every callback below rely on it.
        mBaiduMap = mMapView.getMap();
        //初始化联想模块，注册事件监听
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                Log.e("onGetSuggestionResult", "----");
                // A null result or null list returns early and leaves the earlier suggestions on
                // screen.
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) return;
                List<SuggestionResult.SuggestionInfo> infoList = suggestionResult.getAllSuggestions();
                // An empty list also leaves the previous suggestions showing.
                if (infoList == null || infoList.size() <= 0) return;
                mSearchAddrLayout.setVisibility(View.VISIBLE);
                mSearchAddrListRcv.setVisibility(View.VISIBLE);
                // Clearing and refilling in place keeps the adapter and searchAddressesList
                // aligned for the click handler.
                searchAddressesList.clear();
                searchAddressesList.addAll(infoList);
                //更新adapter数据
                mPoiSearchAdapter.setData(searchAddressesList);
                mPoiSearchAdapter.notifyDataSetChanged();
            }
        });

        //设置搜索框监听文本变化
        mSearchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every selection path sets the model address before calling setText, so the text
                // it writes matches here and no new suggestion request goes out.
                if (mSearchEt.getText().toString().equals(mLocationDeptModel.getAddress())){
                    return;
                }
                if (s != null && s.length() > 0) {
                    //根据联想关键字查获约束城市
                    if (mSearchEt.getText().toString().contains("市")) {
                        cityName = mSearchEt.getText().toString().substring(0, mSearchEt.getText().toString().indexOf("市"));
                    } else {
                        // The request below is still sent, using the fixed default city.
                        cityName = "郑州";
                        Toast.makeText(getBaseContext(), "请输入含【市】的关键字搜索", Toast.LENGTH_SHORT).show();
                    }
                    Log.i("地图", "onTextChanged: " + cityName);
                    //开始搜索
                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                        .citylimit(false)
                        .city(cityName)
                        .keyword(mSearchEt.getText().toString()));
                }else {
                    // Emptying the box resets the screen: map.clear removes every overlay,
                    // including the marker and any fence polygons, and both lists lose their data.
                    mSearchAddrLayout.setVisibility(View.GONE);
                    //清空地图标记、附件网点提示
                    mNearDeptLayout.setVisibility(View.GONE);
                    mConfirmBtn.setVisibility(View.GONE);
                    mBaiduMap.clear();
                    mPoiSearchAdapter.clear();
                    mNearDeptAdapter.clear();
                }
            }
        });

        //定位图层显示方式,定位初始化
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_pointer);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        mBaiduMap.setMyLocationEnabled(false);
        // Start at zoom 15, the same level moveToCenter uses.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(15).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

        //注册地位监听
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        //可选，是否需要GPS
        option.setOpenGps(false);
        //可选，默认gcj02，设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔
        option.setScanSpan(1000);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);

        //可选，是否需要地址信息，默认为不需要，即参数为false
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        // Starting only after the listener and options are set means the first fix already uses
        // bd09ll and includes address data.
        mLocClient.start();
        //搜索地址列表展示，可能点击相关poi
        mPoiSearchAdapter.setOnItemChildClickListener((viewGroup, view, position) -> {
            if (view.getId() == R.id.item_near_address_root_layout) {
                SuggestionResult.SuggestionInfo searchAddr = searchAddressesList.get(position);
                // Suggestions without a coordinate cannot be placed on the map and are ignored.
                if (searchAddr.pt == null) {
                    return;
                }
                mLocationDeptModel.setLongitude(searchAddr.pt.longitude);
                mLocationDeptModel.setLatitude(searchAddr.pt.latitude);
                mLocationDeptModel.setCity(searchAddr.city);
                mLocationDeptModel.setDistrict(searchAddr.district);
                // For example, city "A", district "B" and key "C" give the address "ABC"; setting
                // it before setText keeps the watcher from searching again.
                mLocationDeptModel.setAddress(searchAddr.city+searchAddr.district+searchAddr.key);
                mSearchEt.setText(mLocationDeptModel.getAddress());
                mSearchAddrLayout.setVisibility(View.GONE);
                mSearchAddrListRcv.setVisibility(View.GONE);
                //设置位置中心、在地图标记位置、查询附近网点
                moveToCenter(searchAddr.pt);
                addOverLay(searchAddr.pt,R.mipmap.icon_map_pointer);
                //hide keyboard
                hideKeyboard(mSearchAddrListRcv);
                mPresenter.selectDiscDeptList(String.valueOf(searchAddr.pt.longitude), String.valueOf(searchAddr.pt.latitude));
            }
        });
        //监听地图触屏
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) { }
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null result or any error code shows a toast and leaves the model unchanged.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址没有找到
                    ToastUtil.showToast("抱歉，未能找到结果");
                    return;
                }
                List<PoiInfo> addrList = reverseGeoCodeResult.getPoiList();
                // A successful result with no POIs changes nothing and shows no message.
                if (addrList != null && addrList.size() > 0) {
                    PoiInfo addrInfo = addrList.get(0);
                    mLocationDeptModel.setLongitude(addrInfo.location.longitude);
                    mLocationDeptModel.setLatitude(addrInfo.location.latitude);
                    mLocationDeptModel.setCity(addrInfo.city);
                    mLocationDeptModel.setDistrict(addrInfo.address);
                    // The address is city plus the POI's address plus its name, and it becomes the
                    // watcher's skip value.
                    mLocationDeptModel.setAddress(addrInfo.city+addrInfo.address+addrInfo.name);
                    mSearchEt.setText(mLocationDeptModel.getAddress());
                    mSearchAddrLayout.setVisibility(View.GONE);
                    mSearchAddrListRcv.setVisibility(View.GONE);
                    //设置位置中心、在地图标记位置、查询附近网点
                    moveToCenter(addrInfo.location);
                    addOverLay(addrInfo.location,R.mipmap.icon_map_pointer);
                    //hide keyboard
                    hideKeyboard(mSearchAddrListRcv);
                    mPresenter.selectDiscDeptList(String.valueOf(addrInfo.location.longitude), String.valueOf(addrInfo.location.latitude));
                }
            }
        });
        // Taps on blank map and on map POIs both go through reverse geocoding, so both end in the
        // listener above.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //发起反编码请求
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                //发起反编码请求
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mapPoi.getPosition()));
                return false;
            }
        });

        //刷新当前位置
        findViewById(R.id.locationDept_location_iv).setOnClickListener(v -> {
            ToastUtil.showToast("正在定位中...");
            isFirstLoc = true;
        });
        //网点选择
        mNearDeptAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                int id = childView.getId();
                // The item is fetched before the id check because all three branches use it.
                DepartmentBean nearDeptItem = mNearDeptAdapter.getItem(position);
                if (id == R.id.item_near_dept_root_layout) {
                    mLocationDeptModel.setDeptId(nearDeptItem.getDeptId());
                    mLocationDeptModel.setDeptName(nearDeptItem.getDeptName());
                    // Stored so the confirm buttons can return it as "1" or "0".
                    mLocationDeptModel.setPtInPoly(nearDeptItem.isPtInPoly());
                    // yLati is parsed as latitude and xLong as longitude; Double.parseDouble
                    // throws on a null or non-numeric string.
                    LatLng pt = new LatLng(Double.parseDouble(nearDeptItem.getyLati()),Double.parseDouble(nearDeptItem.getxLong()));
                    // moveToCenter jumps to zoom 15, then the animation below settles at zoom 14
                    // on the same point.
                    moveToCenter(pt);
                    addOverLay(pt,R.mipmap.icon_map_location);
                    //加载我的位置
                    final MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(pt).zoom(14.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    // Puts the location data at the department point rather than at the device.
                    MyLocationData locData = new MyLocationData.Builder().accuracy(1000f).latitude(pt.latitude).longitude(pt.longitude).build();
                    mBaiduMap.setMyLocationData(locData);
                    //加载服务区域围栏
                    drawServiceArea(nearDeptItem.getDeptElectronFenceList());
                    // Hiding the sheet and showing mConfirmBtn is what lets the user confirm only
                    // after a department is picked.
                    mNearDeptLayout.setVisibility(View.GONE);
                    mConfirmBtn.setVisibility(View.VISIBLE);
                } else if (id == R.id.item_near_dept_deptMobile_tv) {
                    //联系网点电话
                    DialogUtil.createMessageDialog(getContext(),"是否拨打电话"+nearDeptItem.getDeptMobile()+"?", "确认", "取消",  new CallbackMsg() {
                        @Override
                        public void confirmClick() {
                            DialogUtil.dismissDialog();
                            CommonUtil.callPhoneNumber(getContext(),nearDeptItem.getDeptMobile());
                        }
                        @Override
                        public void cancelClick() {
                            DialogUtil.dismissDialog();
                        }
                    });
                } else if (id == R.id.item_near_dept_deptTel_tv) {
                    //联系网点电话
                    DialogUtil.createMessageDialog(getContext(),"是否拨打电话"+nearDeptItem.getDeptTel()+"?", "确认", "取消",  new CallbackMsg() {
                        @Override
                        public void confirmClick() {
                            DialogUtil.dismissDialog();
                            CommonUtil.callPhoneNumber(getContext(),nearDeptItem.getDeptTel());
                        }
                        @Override
                        public void cancelClick() {
                            DialogUtil.dismissDialog();
                        }
                    });
                }
            }
        });

        //确认选择地址
        mConfirmBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mLocationDeptModel.getAddress())) {
                ToastUtil.showToast("未选择位置");
                return;
            }
            if (TextUtils.isEmpty(mLocationDeptModel.getDeptId())) {
                ToastUtil.showToast("未选择网点!");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("latitude", String.valueOf(mLocationDeptModel.getLatitude()));
            bundle.putString("longitude", String.valueOf(mLocationDeptModel.getLongitude()));
            bundle.putString("address", mLocationDeptModel.getAddress());
            bundle.putString("deptId", mLocationDeptModel.getDeptId());
            bundle.putString("deptName", mLocationDeptModel.getDeptName());
            bundle.putString("isPtInPoly",mLocationDeptModel.isPtInPoly()?"1":"0");
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        //确认选择地址
        mConfirmAddressBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mLocationDeptModel.getAddress())) {
                ToastUtil.showToast("未选择位置");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("latitude", String.valueOf(mLocationDeptModel.getLatitude()));
            bundle.putString("longitude", String.valueOf(mLocationDeptModel.getLongitude()));
            bundle.putString("address", mLocationDeptModel.getAddress());
            bundle.putString("deptId", CommonUtil.judgmentTxtValue(mLocationDeptModel.getDeptId()));
            bundle.putString("deptName", CommonUtil.judgmentTxtValue(mLocationDeptModel.getDeptName()));
            bundle.putString("isPtInPoly",mLocationDeptModel.isPtInPoly()?"1":"0");
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Uses whatever cityName holds at call time, without restricting results to that city.
     */
    private void search(String keyword) {
        //开始搜索
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
            .citylimit(false)
            .city(cityName)
            .keyword(keyword));
    }

    /**
     * Jumps without animation and always resets the zoom to 15.
     */
    private void moveToCenter(LatLng pt) {
        MapStatus mapStatus = new MapStatus.Builder().target(pt).zoom(15).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * description: 向地图添加Marker点
     */
    private void addOverLay(final LatLng point, int pointerView) {
        //先清除图层
        if (mMarker != null) mMarker.remove();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(pointerView);
        //图标
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        // The cast holds because MarkerOptions produce a Marker overlay; keeping it lets the next
        // call remove it.
        mMarker = (Marker) mBaiduMap.addOverlay(option);
    }

    @Override
    protected void onPause() {
        // activity 暂停时同时暂停地图控件
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // activity 恢复时同时恢复地图控件
        mMapView.onResume();
        super.onResume();
    }

    /**
     * Releases the map and suggestion search and stops location updates, unregistering before
     * stopping. Nulling mMapView makes the location listener drop any late fix.
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        mSuggestionSearch.destroy();
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        mLocClient = null;
        mBaiduMap.setMyLocationEnabled(false);
        mMapView = null;
        CleanLeakUtil.fixInputMethodManagerLeak(this);
        mSearchEt.addTextChangedListener(null);
        super.onDestroy();
    }

    /**
     * Replaces the department list and shows the sheet, leaving the choice to the user.
     */
    @Override
    public void showNearDeptList(List<DepartmentBean> list) {
        mNearDeptAdapter.setData(list);
        mNearDeptLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the list, then looks for the department whose id matches the model's. If found, it
     * centers the map on it, draws its fence and shows the confirm button, the same as a user tap.
     * Unlike the tap, it leaves the model's dept name and isPtInPoly as they were.
     */
    @Override
    public void showNearDept(List<DepartmentBean> list) {
        mNearDeptAdapter.setData(list);
        mNearDeptLayout.setVisibility(View.VISIBLE);
        //定位到网点
        DepartmentBean selectDept = null;
        // The loop stops at the first match; an empty list skips it and returns below.
        for (DepartmentBean dept : list) {
            if (dept.getDeptId().equals(mLocationDeptModel.getDeptId())) {
                selectDept = dept;
                break;
            }
        }
        // With no match, the sheet stays visible so the user can pick by hand.
        if (selectDept == null) return;
        LatLng pt = new LatLng(Double.parseDouble(selectDept.getyLati()),Double.parseDouble(selectDept.getxLong()));
        moveToCenter(pt);
        addOverLay(pt,R.mipmap.icon_map_location);
        //加载我的位置
        final MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(pt).zoom(14.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        MyLocationData locData = new MyLocationData.Builder().accuracy(1000f).latitude(pt.latitude).longitude(pt.longitude).build();
        mBaiduMap.setMyLocationData(locData);
        //加载服务区域围栏
        drawServiceArea(selectDept.getDeptElectronFenceList());
        mNearDeptLayout.setVisibility(View.GONE);
        mConfirmBtn.setVisibility(View.VISIBLE);

    }

    /**
     * 实现实位回调监听
     */
    public class MyLocationListenner implements BDLocationListener {
        /**
         * Runs for every fix while the client runs. Each fix feeds the my-location data, refreshes
         * cityName, and pans the map once when isFirstLoc is set.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null || mMapView == null) {
                // mMapView is null after onDestroy, so fixes delivered after teardown stop here.
                return;
            }
            // The fix's radius becomes the accuracy circle around the location point.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            try {
                // Each fix overwrites any city taken from the typed text, so a later search() uses
                // the device's city.
                cityName = location.getCity();
            } catch (Exception e) {
                // Only when reading the city throws; the toast shows the numeric location type.
                ToastUtil.showToast("" + location.getLocType());
            }
            // One-shot pan: cleared right away so later fixes update the location data without
            // moving the map.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
            }
        }
    }

    /**
     * Turns the department's fence vertices into trace coordinates and sends a server polygon
     * fence request for the fields' service id and entity name in bd09ll. When there are at least
     * three vertices it also draws the polygon on the map. Polygons from earlier picks stay until
     * the search text is emptied.
     */
    public void drawServiceArea(List<DeptElectronFence> list){
        Log.i(TAG, new Gson().toJson(list));
        List<com.baidu.trace.model.LatLng> zoongservicePoints
                = new ArrayList<com.baidu.trace.model.LatLng>();
        for (int i = 0; i < list.size();i++) {
            // Each vertex uses YLati as latitude and XLong as longitude, matching the order of the
            // LatLng constructor.
            zoongservicePoints.add(new com.baidu.trace.model.LatLng(list.get(i).getYLati(), list.get(i).getXLong()));
        }
        //鹰眼添加围栏
        //构造服务端围栏信息 声明请求参数
        CoordType coordType = CoordType.bd09ll;
        CreateFenceRequest fenceRequest = null;
        fenceRequest = CreateFenceRequest.buildServerPolygonRequest(11, serviceId,
                "server_polygon_fence",
                entityName, zoongservicePoints, 100, coordType);
        // The answer arrives in mFenceListener.onCreateFenceCallback, which only logs.
        mTraceClient.createFence(fenceRequest,mFenceListener);

        //添加地图服务覆盖物
        if (zoongservicePoints.size()>=3) {
            List<LatLng> servicePoints = new ArrayList<LatLng>();
            for (com.baidu.trace.model.LatLng point : zoongservicePoints) {
                servicePoints.add(new LatLng(point.latitude, point.longitude));
            }
            PolygonOptions polygonOptions = new PolygonOptions()
                    .points(servicePoints)
                    .stroke(new Stroke(5, 0xAA00FF00))
                    .fillColor(0xFF);
            mBaiduMap.addOverlay(polygonOptions);
        }
    }

    /**
     * Fence callbacks from the trace client: create, update and delete only log; the list and
     * monitored-status callbacks walk their results, and the monitored one shows a toast per
     * fence.
     */
    OnFenceListener mFenceListener = new OnFenceListener() {
        @Override
        public void onCreateFenceCallback(CreateFenceResponse createFenceResponse) {
            Log.e("TAG","------------------------------1");
        }

        @Override
        public void onUpdateFenceCallback(UpdateFenceResponse updateFenceResponse) {
            Log.e("TAG","-----------------------------2");
        }

        @Override
        public void onDeleteFenceCallback(DeleteFenceResponse deleteFenceResponse) {
            Log.e("TAG","-----------------------------3");
        }

        @Override
        public void onFenceListCallback(FenceListResponse fenceListResponse) {
            if(fenceListResponse.getMessage().equals(R.string.track_map_creat_ok)){
                Toast.makeText(LocationDeptActivity.this,"围栏列表回调成功",Toast.LENGTH_SHORT).show();
            }

            long total = fenceListResponse.getSize();

            List<FenceInfo> list = fenceListResponse.getFenceInfos();
            for (FenceInfo fenceInfo : list) {
                switch(fenceInfo.getFenceShape()){
                    case circle:
                        CircleFence circleFence = fenceInfo.getCircleFence();
                        circleFence.getFenceId();
                        circleFence.getCenter();
                        circleFence.getRadius();
                        circleFence.getDenoise();
                        circleFence.getMonitoredPerson();
                        break;
                    case polygon:
                        fenceInfo.getPolygonFence().getVertexes();
                        break;
                    case polyline:
                        fenceInfo.getPolylineFence().getVertexes();
                        break;
                    case district:
                        fenceInfo.getDistrictFence().getDistrict();
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onHistoryAlarmCallback(HistoryAlarmResponse historyAlarmResponse) {
        }

        @Override
        public void onMonitoredStatusCallback(MonitoredStatusResponse monitoredStatusResponse) {
            if(monitoredStatusResponse.getMessage().equals(R.string.track_map_creat_ok)){
                Toast.makeText(LocationDeptActivity.this,"监控状态回调成功",Toast.LENGTH_SHORT).show();
            }
            List<MonitoredStatusInfo> list = monitoredStatusResponse.getMonitoredStatusInfos();
            // One toast per monitored fence entry, reporting whether the device is inside, outside
            // or unknown.
            for (MonitoredStatusInfo info : list) {
                info.getFenceId();
                MonitoredStatus monitoredStatus = info.getMonitoredStatus();
                switch (monitoredStatus){
                    case out:
                        Toast.makeText(LocationDeptActivity.this,"监控的设备在围栏外",Toast.LENGTH_SHORT).show();
                        break;
                    case in:
                        Toast.makeText(LocationDeptActivity.this,"监控的设备在围栏内",Toast.LENGTH_SHORT).show();
                        break;
                    case unknown:
                        Toast.makeText(LocationDeptActivity.this,"监控的设备状态未知",Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onMonitoredStatusByLocationCallback(MonitoredStatusByLocationResponse monitoredStatusByLocationResponse) {
        }
    };

    /**
     * Any view in the window works, because only its window token is used.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns the activity itself, used as the context for the call dialogs and phone calls.
     */
    public Context getContext() {
        return this;
    }
}
