/*
 * Shows Baidu suggestion-search results in a RecyclerView using the baidu_item_near_address
 * layout. The suggestion key is the title, the detail line is the city followed by the district,
 * and each bound item is logged. Taps on the row root are exposed as item-child clicks.
 */
package com.prironor.main.libbaidumap.adapter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.prironor.main.libbaidumap.R;

/**
 * Func: 搜索地址
 */
public class PoiSearchAdapter extends BGARecyclerViewAdapter<SuggestionResult.SuggestionInfo> {

    public PoiSearchAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.baidu_item_near_address);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SuggestionResult.SuggestionInfo item) {
        helper.setText(R.id.item_address_name_tv, item.key);
        // City and district are joined with no separator, so "A" and "B" give "AB". A null part
        // appears as the text "null".
        helper.setText(R.id.item_address_detail_tv, item.city + item.district);
        Log.i("地图选择", "poiInfo:" + item.key + "--" + item.city + "-" + item.district);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_near_address_root_layout);
    }
}
