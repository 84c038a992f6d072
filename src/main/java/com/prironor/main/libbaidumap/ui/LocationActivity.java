/*
 * Lets the user pick a place and returns it to the caller as an activity result. Two sources fill
 * the lists. A keyword POI search in the current city fills the search list. A tap on the map, or
 * the cached location at start, centers the map and runs a reverse geocode whose nearby POIs fill
 * the nearby list. Both lists share one click handler, which packs the chosen PoiInfo into the
 * result extras and finishes; the MapView lifecycle is forwarded from the activity.
 */
package com.prironor.main.libbaidumap.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.libbaidumap.R;
import com.prironor.main.libbaidumap.adapter.NearAddressAdapter;
import com.prironor.main.libbaidumap.adapter.SearchAddressAdapter;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地址：按关键字搜索地址，或在地图上点选位置看附近地址；选中的地址经纬度作为结果返回
 * (latitude、longitude、address、DetailedAddress)。
 */
@Route(path = "/map/LocationActivity")
public class LocationActivity extends AppCompatActivity {
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private EditText mSearchEt;
    private ListView mSearchAddressLv;
    private GeoCoder mGeoCoder;
    private PoiSearch mPoiSearch;
    /**
     * This is the search city. It stays empty when no cached location exists at start, and the POI
     * search then runs with an empty city.
     */
    private String cityName = "";
    /**
     * The adapters hold these same list objects, so the listeners clear and refill them in place
     * and then notify; replacing the reference would detach them from the adapters.
     */
    private List<PoiInfo> nearAddressList = new ArrayList<>();
    private List<PoiInfo> searchAddressList = new ArrayList<>();
    private NearAddressAdapter mNearAddressAdapter;
    private SearchAddressAdapter mSearchAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        mMapView = findViewById(R.id.location_mapView);
        mSearchEt = findViewById(R.id.location_search_et);
        mSearchAddressLv = findViewById(R.id.location_searchAddress_lv);
        ListView nearAddressLv = findViewById(R.id.location_nearAddress_lv);
        mSearchAddressAdapter = new SearchAddressAdapter(this, R.layout.baidu_item_near_address, searchAddressList);
        mSearchAddressLv.setAdapter(mSearchAddressAdapter);
        mNearAddressAdapter = new NearAddressAdapter(this, R.layout.baidu_item_near_address, nearAddressList);
        nearAddressLv.setAdapter(mNearAddressAdapter);
        // One handler serves both lists: getItemAtPosition reads from whichever list was tapped,
        // and its item is cast to PoiInfo.
        AdapterView.OnItemClickListener onAddressClick = (parent, view, position, id) ->
                returnAddress((PoiInfo) parent.getItemAtPosition(position));
        mSearchAddressLv.setOnItemClickListener(onAddressClick);
        nearAddressLv.setOnItemClickListener(onAddressClick);

        mBaiduMap = mMapView.getMap();
        //附近地址
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) { }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // The list is cleared before the result is checked, so a failed or empty reverse
                // geocode empties the nearby list instead of leaving the previous place's
                // addresses.
                nearAddressList.clear();
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR
                        && reverseGeoCodeResult.getPoiList() != null) {
                    nearAddressList.addAll(reverseGeoCodeResult.getPoiList());
                }
                mNearAddressAdapter.notifyDataSetChanged();
            }
        });
        // A plain map tap and a tap on a map POI both go through showNearAddress with the tapped
        // position.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                showNearAddress(latLng);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                showNearAddress(mapPoi.getPosition());
                return false;
            }
        });
        //搜索地址
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                searchAddressList.clear();
                // A null result, an error code or a null POI list all count as no result: the list
                // is emptied, hidden and a toast is shown.
                if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR || poiResult.getAllPoi() == null) {
                    ToastUtil.showToast("抱歉，未能找到结果");
                    mSearchAddressLv.setVisibility(View.GONE);
                } else {
                    searchAddressList.addAll(poiResult.getAllPoi());
                    mSearchAddressLv.setVisibility(View.VISIBLE);
                }
                // The adapter is notified on both branches, so a hidden list also drops its old
                // rows.
                mSearchAddressAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.location_search_btn).setOnClickListener(v -> {
            // The keyword is trimmed so that one made only of spaces is refused by the empty check
            // below.
            String keyword = mSearchEt.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.showToast("请输入地址");
                return;
            }
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(cityName).keyword(keyword));
        });

        //当前位置的附近地址
        BdLocation location = LocationUtil.ismLocation();
        if (location != null) {
            cityName = location.getCity();
            showNearAddress(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * 地图移到该位置，查询其附近地址
     */
    private void showNearAddress(LatLng pt) {
        // Zoom is fixed at 15 on every call. The camera moves at once, while the reverse geocode
        // answer arrives later through the listener set in onCreate.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(pt).zoom(15).build()));
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(pt));
    }

    /**
     * 返回选中的地址
     */
    private void returnAddress(PoiInfo poiInfo) {
        // The parts are joined with no separator, e.g. city "Shanghai", address "1 Main Rd" and
        // name "Park" give "Shanghai1 Main RdPark". The same string goes under both address and
        // DetailedAddress.
        String address = poiInfo.city + poiInfo.address + poiInfo.name;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Coordinates are sent as decimal strings from String.valueOf, so a receiver must parse
        // them back to double.
        bundle.putString("latitude", String.valueOf(poiInfo.location.latitude));
        bundle.putString("longitude", String.valueOf(poiInfo.location.longitude));
        bundle.putString("address", address);
        bundle.putString("DetailedAddress", address);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed along with the PoiSearch and GeoCoder created in onCreate,
        // whose listeners write into this activity's lists and views.
        mMapView.onDestroy();
        mPoiSearch.destroy();
        mGeoCoder.destroy();
        super.onDestroy();
    }
}
