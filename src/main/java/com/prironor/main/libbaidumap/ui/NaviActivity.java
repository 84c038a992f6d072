/*
 * Shows the planned route as "start → end" in one text view, taking both names from
 * BNRoutePlanNode extras stored under NaviSetting.START_NAVI and NaviSetting.END_NAVI.
 */
package com.prironor.main.libbaidumap.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.prironor.main.libbaidumap.R;
import com.prironor.main.libbaidumap.utils.NaviSetting;

/**
 * 导航：NaviSetting.routePlanToNavi 算路成功后打开，起点、终点由 extras 传入
 */
public class NaviActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi);
        // Both extras must be present: getSerializableExtra gives null for an absent key, and
        // getName below would then throw.
        BNRoutePlanNode startNode = (BNRoutePlanNode) getIntent().getSerializableExtra(NaviSetting.START_NAVI);
        BNRoutePlanNode endNode = (BNRoutePlanNode) getIntent().getSerializableExtra(NaviSetting.END_NAVI);
        TextView routeTv = findViewById(R.id.navi_route_tv);
        routeTv.setText(startNode.getName() + " → " + endNode.getName());
    }
}
