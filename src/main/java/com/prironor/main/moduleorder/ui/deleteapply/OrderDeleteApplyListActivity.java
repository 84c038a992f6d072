/*
 * Hosts four DeleteApplyFragment tabs, one for each apply status code "41901" to "41904", under a
 * CommonTabLayout, and opens OrderDeleteApplyActivity from its apply button. The
 * SelectDeleteOrderListParam from the intent is kept and exposed through
 * getSelectDeleteOrderListParam, and each fragment is given this activity.
 */
package com.prironor.main.moduleorder.ui.deleteapply;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.TabEntity;
import com.prironor.main.moduleorder.entity.param.SelectDeleteOrderListParam;
import com.prironor.main.moduleorder.ui.deleteapply.fragment.DeleteApplyFragment;

import java.util.ArrayList;

/**
 * Registered with ARouter under this path, so other modules can open it by path rather than by
 * class.
 */
@Route(path = "/order/OrderDeleteApplyListActivity")
public class OrderDeleteApplyListActivity extends BaseActivity<BasePresenter<IBaseView>> {

    private SelectDeleteOrderListParam mParam;
    private Button mApplyBtn;

    private ArrayList<Fragment> fragments;

    @Override
    protected void initPresenter() {
        // Null when the launcher sent no extra under the class-name key.
        mParam = (SelectDeleteOrderListParam) getIntent().
                getSerializableExtra(SelectDeleteOrderListParam.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_delete_apply_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单删除管理");
        CommonTabLayout tabLayout = findViewById(R.id.order_delete_apply_tabLayout);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab titles come from this string array and are paired with the fragments by position, so
        // the array needs one entry per fragment, four here.
        String[] deleteTitle = getResources().getStringArray(R.array.order_delete_title);
        for (String s : deleteTitle) {
            tabEntities.add(new TabEntity(s));
        }
        // one tab per apply status
        fragments = new ArrayList<>();
        fragments.add(new DeleteApplyFragment(this, "41901"));
        fragments.add(new DeleteApplyFragment(this, "41902"));
        fragments.add(new DeleteApplyFragment(this, "41903"));
        fragments.add(new DeleteApplyFragment(this, "41904"));
        tabLayout.setTabData(tabEntities, this, R.id.order_delete_apply_frameLayout, fragments);
        // Opens on the first tab, the "41901" fragment.
        tabLayout.setCurrentTab(0);
        mApplyBtn = findViewById(R.id.order_delete_apply_btn);
    }

    @Override
    protected void initEvent() {
        mApplyBtn.setOnClickListener(v -> {
            // Started for a result with request code 1.
            startActivityForResult(new Intent(this, OrderDeleteApplyActivity.class), 1);
        });
    }

    /**
     * Returns the intent param unchanged, which may be null.
     */
    public SelectDeleteOrderListParam getSelectDeleteOrderListParam() {
        return mParam;
    }
}
