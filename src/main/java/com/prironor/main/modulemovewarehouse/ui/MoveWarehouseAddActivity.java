/*
 * Collects a new warehouse move. The user scans or types an order number, picks sub-orders from
 * the list the presenter loads, chooses a destination department from suggestions, enters a reason
 * and saves. Scans arrive either from the camera ScanActivity through onActivityResult or from the
 * hardware scanner through mScanFinishReceiver, which is handed to the presenter; scanning is
 * started and stopped with the activity's resume and pause. The adapter holds the sub-order rows
 * and their selection, and getMoveWarehouseAddParam turns that state and the form fields into the
 * request that the presenter checks and sends.
 */
package com.prironor.main.modulemovewarehouse.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulemovewarehouse.R;
import com.prironor.main.modulemovewarehouse.adapter.MoveOrderBarNoListAdapter;
import com.prironor.main.modulemovewarehouse.contract.MoveWarehouseAddContract;
import com.prironor.main.modulemovewarehouse.entity.bean.SubnitNoBean;
import com.prironor.main.modulemovewarehouse.entity.param.MoveWarehouseAddParam;
import com.prironor.main.modulemovewarehouse.presenter.MoveWarehouseAddPresenter;

import java.util.List;

public class MoveWarehouseAddActivity extends BaseActivity<MoveWarehouseAddPresenter> implements MoveWarehouseAddContract.View {

    private EditText mOrderNoEt;
    /**
     * Last scanned code, from either scan path; null until a scan arrives.
     */
    private String mOrderBarNo;
    private EditText mMoveAddMoveReasonEdt;
    private AutoCompleteTextView mMoveAddDeptmentAut;
    private EditText mMoveAddMoveSearchEdt;
    private ImageView mMoveAddScanImg;
    private MoveOrderBarNoListAdapter mAdapter;
    private CheckBox mSelectAllCbx;
    private TextView mMoveAddSelectNumTv;
    private Button mMoveAddSaveBtn;
    private ScanManager mScanManager;



    @Override
    protected void initPresenter() {
        // The scan manager must exist before the presenter is built, because both it and
        // mScanFinishReceiver are passed to the presenter constructor.
        mScanManager = new ScanManager();
        mPresenter = new MoveWarehouseAddPresenter(this,mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.move_warehouse_activity_move_warehouse_add;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增移库");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.move_warehouse_add_orderNo_recy);
        mMoveAddSaveBtn = (Button) findViewById(R.id.move_warehouse_add_save_btn);

        //初始化Adapter
        mAdapter = new MoveOrderBarNoListAdapter(recyclerView);
        //recyclerView设置
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(),5,getResources().getColor(R.color.base_bg_color_gray)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mOrderNoEt = (EditText) findViewById(R.id.move_warehouse_add_orderNo_et);
        mMoveAddDeptmentAut = (AutoCompleteTextView) findViewById(R.id.move_warehouse_add_move_deptment_aut);
        mMoveAddMoveReasonEdt = (EditText) findViewById(R.id.move_warehouse_add_move_reason_edt);
        mMoveAddMoveSearchEdt = (EditText) findViewById(R.id.move_warehouse_add_search_edt);
        mMoveAddScanImg = (ImageView) findViewById(R.id.move_warehouse_add_scan_img);
        mSelectAllCbx = (CheckBox) findViewById(R.id.move_warehouse_add_selectAll_cbx);
        mMoveAddSelectNumTv = (TextView) findViewById(R.id.move_warehouse_add_selectNum_tv);

        //设置数据
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {

        // Leaving the order field loads its sub-orders, which covers both typed numbers and
        // hardware scans.
        mOrderNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    mPresenter.getSubunitList();
                }
            }
        });
        //部门自动补全
        mMoveAddDeptmentAut.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit queries the local department cache with the whole current text.
                mPresenter.getDeptNameByQry(mMoveAddDeptmentAut.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        //按尾号排序子单号
        mMoveAddMoveSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole search text and the current rows; the presenter reorders only
                // when the text is exactly three characters.
                mPresenter.sortOrderBarNoList(mMoveAddMoveSearchEdt.getText().toString(),mAdapter.getData());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        //选中子单号
        mAdapter.setOnItemChildCheckedChangeListener((group, view, position, isChecked) -> {
            // Only the row checkbox is handled; its state is copied into the row's bean before the
            // counter is refreshed.
            if (view.getId() == R.id.item_move_warehouse_add_select_cbx){
                mAdapter.getData().get(position).setSelect(isChecked);
                setSelectReuslt();
            }
        });

        //扫描二维码
        mMoveAddScanImg.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Request code 1001 is matched in onActivityResult.
            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
        });

        //全选
        mSelectAllCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Updates both the adapter's selection state and every bean's select flag, then
                // refreshes the counter.
                if (isChecked) {
                    mAdapter.selectAllItems();
                } else {
                    mAdapter.clearSelectedState();
                }
                for (SubnitNoBean bean : mAdapter.getData()) {
                    bean.setSelect(isChecked);
                }
                setSelectReuslt();
            }
        });

        //保存
        mMoveAddSaveBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
          // Validation and submission are left to checkMoveParam.
          mPresenter.checkMoveParam();

        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the code is read from the SCAN_RESULT_DATA extra, and sub-orders are
        // loaded at once instead of waiting for a focus change.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                mOrderBarNo = bundle.getString("SCAN_RESULT_DATA");
                mOrderNoEt.setText(bundle.getString("SCAN_RESULT_DATA"));
                mPresenter.getSubunitList();
            }
        }
    }

    @Override
    public void setViewBillDeptName(List<String> deptList) {
        // Replaces the suggestion adapter on each result; threshold 1 shows the dropdown after a
        // single typed character.
        mMoveAddDeptmentAut.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, deptList));
        mMoveAddDeptmentAut.setThreshold(1);
    }



    @Override
    public void setViewSubunitList(List<SubnitNoBean> subunitNoBeanList) {
        // Replaces the rows and refreshes the selected/total counter.
        mAdapter.setData(subunitNoBeanList);
        mAdapter.notifyDataSetChanged();
        setSelectReuslt();
    }

    private void setSelectReuslt() {
        // Shows selected rows over total rows; for example, 2 of 5 selected gives "2/5".
        mMoveAddSelectNumTv.setText(String.valueOf(mAdapter.getSelectedItemCount() + "/" + mAdapter.getItemCount()));
    }

    @Override
    public String getOrderNo() {
        // Read by the presenter when it loads sub-orders.
        return mOrderNoEt.getText().toString();
    }

    @Override
    public String getSubunitNo() {
        return mOrderBarNo;
    }

    @Override
    public List<SubnitNoBean> getSelectOrderBarNoList() {
        return mAdapter.getSelectedItemList();
    }

    @Override
    public MoveWarehouseAddParam getMoveWarehouseAddParam() {
        MoveWarehouseAddParam param = null;
        StringBuffer buffer = new StringBuffer();
        // Joins the selected bar numbers with commas and no trailing separator: A1, A2 and A3 give
        // "A1,A2,A3".
        for (int i = 0; i < getSelectOrderBarNoList().size(); i++) {
            if (i == 0) {
                buffer.append(getSelectOrderBarNoList().get(i).getOrderBarNo());
            } else {
                buffer.append(",");
                buffer.append(getSelectOrderBarNoList().get(i).getOrderBarNo());
            }
        }

        param=new MoveWarehouseAddParam();
        // With nothing selected every field stays null, so checkMoveParam stops at its first check
        // and asks for an order number.
        if (getSelectOrderBarNoList().size() == 0) {
            ToastUtil.showToast("");
        } else {
            // The destination id is looked up from the typed department name in the local cache,
            // and the order id is taken from the first row in the list.
            param.setIntoDeptId(new DepartmentAccess(getContext()).queryByDeptName(mMoveAddDeptmentAut.getText().toString()).getDeptId());
            param.setOrderId(mAdapter.getItem(0).getOrderId());
            param.setOrderBarNos(buffer.toString());
            param.setMoveReason(mMoveAddMoveReasonEdt.getText().toString());

        }
        return param;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning runs only while the screen is in the foreground; onPause stops it.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the presenter first; the default handling runs only when the presenter
        // does not consume them.
        boolean isPresenterKeyDown = mPresenter.onKeyDown(keyCode, event);
        if (isPresenterKeyDown) {
            return isPresenterKeyDown;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A hardware scan result only fills the order field; the sub-orders load when that
            // field loses focus.
            mOrderBarNo = mScanManager.getScanResult();
            mOrderNoEt.setText(mOrderBarNo);
        }
    };
}
