/*
 * Lets the user keep a stored list of server addresses and pick one as the API base URL before
 * logging in. ConfigIpAccess is the store: on startup its list is read, the current Config.ip is
 * added if absent, and the adapter shows the result. Row buttons either switch the Retrofit base
 * URL and open the login screen, copy the address into the input field, or delete it. The add
 * button stores the typed address unless hasIp finds it already. After each change the adapter is
 * refilled from queryAll, so the store, not the adapter, holds the list.
 */
package com.prironor.main.modulemain.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.ConfigIpAccess;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.adapter.ConfigIpAdapter;
import com.prironor.main.modulemain.ui.LoginActivity;

import java.util.List;

public class ConfigIpActivity extends BaseActivity{

    private ConfigIpAdapter mAdapter;
    private ConfigIpAccess mConfigIpAccess;
    private EditText mIpEt;
    private Button mAddBtn;

    @Override
    protected void initPresenter() {
        // initView and every click handler read from this store, so it must be set before them.
        mConfigIpAccess = new ConfigIpAccess(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_config_ip;
    }

    @Override
    protected void initView() {
        setToolbarTitle("IP地址设置");
        mIpEt = findViewById(R.id.configIp_ipUrl_et);
        mAddBtn = findViewById(R.id.configIp_add_btn);

        RecyclerView rv = findViewById(R.id.configIp_rcv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConfigIpAdapter(rv);
        rv.setAdapter(mAdapter);

        List<String> ipList = mConfigIpAccess.queryAll();
        // Keeps the current address listed: if Config.ip is missing, it is shown first and also
        // saved, so later loads find it through queryAll. The list from queryAll must be mutable
        // for add(0, …).
        if(!hasIp(Config.ip, ipList)){
            ipList.add(0, Config.ip);
            mConfigIpAccess.insert(Config.ip);
        }
        mAdapter.setData(ipList);

    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            String ip = mAdapter.getItem(position);
            if(id == R.id.item_url_confirm_btn){
                if (ViewUtil.isFastClick()) {
                    // 防止快速点击
                    return;
                }

                RetrofitUtil.changeApiBaseUrl(ip);
                startActivity(new Intent(getBaseContext(), LoginActivity.class));

            }else if(id == R.id.item_url_update_btn){
                if (ViewUtil.isFastClick()) {
                    // 防止快速点击
                    return;
                }
                // Only fills the input field. Nothing is saved until add is pressed, which inserts
                // a new entry rather than replacing this one.
                mIpEt.setText(ip);
            }else if(id == R.id.item_url_delete_btn){
                if (ViewUtil.isFastClick()) {
                    // 防止快速点击
                    return;
                }
                mConfigIpAccess.deleteByIp(ip);
                mAdapter.setData(mConfigIpAccess.queryAll());
            }
        });

        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否已包含此IP
                if(hasIp(mIpEt.getText().toString().trim(),mConfigIpAccess.queryAll())){
                    ToastUtil.showToast("已添加此IP");
                }else {
                    mConfigIpAccess.insert(mIpEt.getText().toString().trim());
                    mAdapter.setData(mConfigIpAccess.queryAll());
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Exact, case-sensitive match over the list; an empty list gives false.
     */
    private boolean hasIp(String ip, List<String> ipList){
        for(String ipEntity : ipList){
            if(ipEntity.equals(ip)){
                return true;
            }
        }
        return false;
    }
}
