/*
 * Binds Baidu POI search results into a list through the shared MyBaseAdapter base, writing each
 * PoiInfo's name and address into two text views of the item layout.
 */
package com.prironor.main.libbaidumap.adapter;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.prironor.main.libbaidumap.R;
import com.prironor.main.libbaidumap.adapter.base.BaseViewHolder;
import com.prironor.main.libbaidumap.adapter.base.MyBaseAdapter;

import java.util.List;

/**
 * Func: 附近地址适配器
 */
public class NearAddressAdapter extends MyBaseAdapter<PoiInfo> {


    public NearAddressAdapter(Context context, int layoutId, List<PoiInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void setConvert(BaseViewHolder helper, PoiInfo item) {
        // The layout id passed to the constructor must contain both item_address_name_tv and
        // item_address_detail_tv.
        helper.setTextView(R.id.item_address_name_tv, item.name);
        helper.setTextView(R.id.item_address_detail_tv, item.address);
    }
}
