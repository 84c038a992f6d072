/*
 * Suggests addresses as the user types and returns the tapped one as an activity result. Each edit
 * of the text sends a suggestion request with the cached city as a hint. The result listener
 * either replaces the adapter's data or clears it. A tap on an item's root layout packs that
 * suggestion's coordinates and joined address into the result and finishes. The suggestion search
 * is released in onDestroy.
 */
package com.prironor.main.libbaidumap.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.libbaidumap.R;
import com.prironor.main.libbaidumap.adapter.PoiSearchAdapter;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;

/**
 * 地址联想：输入关键字列出建议地址，选中的地址经纬度作为结果返回(latitude、longitude、address)。
 */
@Route(path = "/map/LocationSuggestActivity")
public class LocationSuggestActivity extends AppCompatActivity {
    private SuggestionSearch mSuggestionSearch;
    private PoiSearchAdapter mPoiSearchAdapter;
    /**
     * Stays empty when no cached location exists; it is read once in onCreate.
     */
    private String cityName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_suggest);
        EditText searchEt = findViewById(R.id.locationSuggest_search_et);
        RecyclerView addressRcv = findViewById(R.id.locationSuggest_address_rcv);
        addressRcv.setLayoutManager(new LinearLayoutManager(this));
        addressRcv.addItemDecoration(new MyDividerDecoration(this, 2, ContextCompat.getColor(this, R.color.base_divider_color_gray)));
        mPoiSearchAdapter = new PoiSearchAdapter(addressRcv);
        addressRcv.setAdapter(mPoiSearchAdapter);

        BdLocation location = LocationUtil.ismLocation();
        if (location != null) {
            cityName = location.getCity();
        }
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // A null result or a null suggestion list clears the shown items instead of
                // keeping stale ones.
                if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                    mPoiSearchAdapter.clear();
                    return;
                }
                mPoiSearchAdapter.setData(suggestionResult.getAllSuggestions());
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field clears the list at once, without sending a request.
                if (s.length() == 0) {
                    mPoiSearchAdapter.clear();
                    return;
                }
                // One request is sent per edit. The city is only a hint, because citylimit(false)
                // does not restrict results to it.
                mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                        .citylimit(false)
                        .city(cityName)
                        .keyword(s.toString()));
            }
        });
        mPoiSearchAdapter.setOnItemChildClickListener((viewGroup, view, position) -> {
            // Only a click on the item's root layout selects it; clicks on other child views are
            // ignored here.
            if (view.getId() == R.id.item_near_address_root_layout) {
                returnAddress(mPoiSearchAdapter.getItem(position));
            }
        });
    }

    /**
     * 返回选中的地址
     */
    private void returnAddress(SuggestionResult.SuggestionInfo info) {
        // A suggestion without a point is ignored, so the tap does nothing and the activity stays
        // open.
        if (info.pt == null) {
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("latitude", String.valueOf(info.pt.latitude));
        bundle.putString("longitude", String.valueOf(info.pt.longitude));
        // The parts are joined without separators, e.g. city "Beijing", district "Haidian" and key
        // "Library" give "BeijingHaidianLibrary". Unlike LocationActivity, no DetailedAddress
        // extra is set.
        bundle.putString("address", info.city + info.district + info.key);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        mSuggestionSearch.destroy();
        super.onDestroy();
    }
}
