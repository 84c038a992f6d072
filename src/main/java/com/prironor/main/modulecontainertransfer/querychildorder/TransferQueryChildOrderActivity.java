/*
 * Lets the user pick child orders of one order, then unload them from or load them into a package
 * depending on the type extra (0 unload, 1 load). initPresenter reads the intent extras packageId,
 * orderNo and type, then asks the presenter for the order's child rows, which return through
 * showChildOrderData. Selection lives in the adapter: the select-all box and the per-row
 * checkboxes change it. The save button collects the selected rows' bar numbers into a serialized
 * list for the presenter. Tapping a row's number instead returns that bar number to the caller and
 * closes the screen.
 */
package com.prironor.main.modulecontainertransfer.querychildorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildCheckedChangeListener;
import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulecontainertransfer.R;

import java.util.ArrayList;
import java.util.List;

public class TransferQueryChildOrderActivity extends BaseActivity<TransferQueryChildOrderPresenter> implements BGAOnItemChildClickListener, BGAOnItemChildCheckedChangeListener, TransferQueryChildOrderContract.View {

    private RecyclerView mChildOrderRecyclerView;
    private TextView
            mTotalOrderCountTv,
            mTotalCountTv,
            mStockOrderCountTv,
            mStockCountTv,
            mCheckedOrderCountTv,
            mCheckedCountTv,
            mSaveTv;
    TransferChildOrderAdapter mAdapter;
    private CheckBox mAllCheckBox;
    private Intent mIntent;
    /**
     * Order IDs of the selected rows, rebuilt on every row check change and by select-all. The
     * save action reads the adapter's selection, not this list.
     */
    List<String> mOrderId = new ArrayList<>();
    private int type;//0:卸载  1:配载
    private String packageId;
    private String orderNo;

    @Override
    protected void initPresenter() {
        mPresenter = new TransferQueryChildOrderPresenter(this);

        mIntent = getIntent();
        if (mIntent != null) {
            packageId = mIntent.getStringExtra("packageId");
            orderNo = mIntent.getStringExtra("orderNo");
            // A missing type yields -1, so save sends nothing and the button shows the load label.
            type = mIntent.getIntExtra("type", -1);
        }
        // orderNo stays null if there was no intent or no extra, and it is still sent.
        mPresenter.selectOrderDtlByOrderNo(orderNo);
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_activity_query_child_order;
    }

    @Override
    protected void initView() {
        setToolbarTitle("选择子单");

        mChildOrderRecyclerView = findViewById(R.id.transfer_childOrder_recyclerView);//子单列表
        mTotalOrderCountTv = findViewById(R.id.transfer_childOrder_total_orderCount_tv);//子单数量
        mTotalCountTv = findViewById(R.id.transfer_childOrder_total_count_tv);//总件数
        mStockOrderCountTv = findViewById(R.id.transfer_childOrder_load_stockOrderCount_tv);//已配载子单数量
        mStockCountTv = findViewById(R.id.transfer_childOrder_load_stockCount_tv);//已配载件数
        mCheckedOrderCountTv = findViewById(R.id.transfer_childOrder_checked_orderCount_tv);//已选择子单数量
        mCheckedCountTv = findViewById(R.id.transfer_childOrder_checked_count_tv);//已选择件数
        mSaveTv = findViewById(R.id.transfer_childOrder_save_tv);//保存
        mAllCheckBox = findViewById(R.id.transfer_childOrder_allCheck_cbx);//全选按钮

        // Any type other than 0, including -1, shows the load label.
        mSaveTv.setText(type == 0 ? "卸载" : "配载");

        mAdapter = new TransferChildOrderAdapter(mChildOrderRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildCheckedChangeListener(this);
        mChildOrderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mChildOrderRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mAllCheckBox.setOnClickListener(v -> {
            // The click listener sees the box's state after the toggle, so unchecked here means
            // the user has just cleared it.
            if (!mAllCheckBox.isChecked()) {//当前选中状态清空
                mAdapter.clearSelectedState();
                mOrderId.clear();
            } else {//当前全选
                mAdapter.selectAllItems();
                // Collects the order IDs of all rows now selected.
                for (BaseChildOrderBean baseOrderBean : mAdapter.getSelectedItemList()) {
                    mOrderId.add(baseOrderBean.getOrderId());
                }
            }
        });
        mSaveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the selected list so the loop works on a snapshot of the adapter's
                // selection.
                List<BaseChildOrderBean> dataList = new ArrayList<>(mAdapter.getSelectedItemList());
                List<String> orderList = new ArrayList<>();
                int len = dataList.size();
                for (int i = 0; i < len; i++) {
                    // Sends bar numbers, not order IDs. For example, two selected rows become a
                    // two-element list, turned into one string by GsonUtil.GsonString.
                    orderList.add(dataList.get(i).getOrderBarNo());
                }
                // Type 0 unloads and type 1 loads; any other value sends nothing.
                if (type == 0)
                    mPresenter.unLoadedPackageInfo(packageId, GsonUtil.GsonString(orderList));
                else if (type == 1)
                    mPresenter.addPackageInfo(packageId, GsonUtil.GsonString(orderList));
            }
        });
    }

    @Override
    public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked) {
        if (childView.getId() == R.id.transfer_item_childOrder_cbx) {
            mOrderId.clear();
            // switchSelectedState flips the row, so the adapter's selection decides the new state,
            // not the isChecked argument.
            mAdapter.switchSelectedState(position);
            int len = mAdapter.getSelectedItemPosition().size();
            // Walks the selected positions and pairs the i-th selected position with the i-th
            // selected item to collect its order ID.
            for (int i = 0; i < len; i++) {//根据选择的isChecked值，判断数组中对应的值是否为真
                if (mAdapter.isSelected(mAdapter.getSelectedItemPosition().get(i)))  //获取到所有选中的position，通过isSelected验证
                {
                    mOrderId.add(mAdapter.getSelectedItemList().get(i).getOrderId());
                }
            }
            // Select-all is checked only when every row is selected. For example, 3 of 3 selected
            // checks it, and 2 of 3 clears it.
            if (mAdapter.getSelectedItemCount() == mAdapter.getItemCount()) {
                mAllCheckBox.setChecked(true);
            } else {
                mAllCheckBox.setChecked(false);
            }
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Only a tap on the bar-number text returns a result.
        if (childView.getId() == R.id.transfer_item_childOrderNum_tv) {
            String orderBarNo = mAdapter.getItem(position).getOrderBarNo();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The result is keyed by the bean's class name, so the caller must read it with that
            // same key.
            bundle.putString(BaseChildOrderBean.class.getName(), orderBarNo);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showChildOrderData(List<BaseChildOrderBean> childOrderList) {
        // Replaces the adapter's data with the rows from the server.
        mAdapter.setData(childOrderList);
    }

    @Override
    public void afterAddPackageInfoOption() {

    }

    @Override
    public void afterUnLoadedPackageInfoOption() {

    }

}
