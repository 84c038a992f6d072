/*
 * Binds Baidu POI results for the address search list through MyBaseAdapter, writing each
 * PoiInfo's name and address into the layout's name and detail text views, as the nearby-address
 * adapter does.
 */
package com.prironor.main.libbaidumap.adapter;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.prironor.main.libbaidumap.R;
import com.prironor.main.libbaidumap.adapter.base.BaseViewHolder;
import com.prironor.main.libbaidumap.adapter.base.MyBaseAdapter;

import java.util.List;

/**
 * Func: 搜索地址
 */
public class SearchAddressAdapter extends MyBaseAdapter<PoiInfo> {

    public SearchAddressAdapter(Context context, int layoutId, List<PoiInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void setConvert(BaseViewHolder helper, PoiInfo item) {
        helper.setTextView(R.id.item_address_name_tv, item.name);
        helper.setTextView(R.id.item_address_detail_tv, item.address);
    }
}
