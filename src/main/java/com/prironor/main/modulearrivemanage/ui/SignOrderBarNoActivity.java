/*
 * Shows the sub-orders (bar numbers) of one arrival sign item so the user can pick some, and
 * returns the picks to the calling screen. initView stores the item passed as a serializable
 * extra, shows its unsigned quantity and asks the presenter for the list, which comes back through
 * showSignOrderBarNoList into the adapter. Rows can be chosen one by one, all at once, or by
 * typing a count; each path applies the same arrival-status and voyage rule, then refreshes the
 * selected-count label. The screen finishes with RESULT_OK, carrying either one bar number from a
 * long press or the selected list from the save button.
 */
package com.prironor.main.modulearrivemanage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.SignOrderBarNoAdapter;
import com.prironor.main.modulearrivemanage.contract.SignOrderBarNoContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.presenter.SignOrderBarNoPresenter;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;

import java.io.Serializable;
import java.util.List;

/**
 * Acts as the contract's View: the presenter reads the passed item through getArriveSignItem and
 * pushes rows back through showSignOrderBarNoList.
 */
public class SignOrderBarNoActivity extends BaseActivity<SignOrderBarNoPresenter> implements SignOrderBarNoContract.View {

    private ConstraintLayout mSelectAllLayout;
    private LinearLayout mArriveQtyLayout;
    private EditText mArriveQtyEt;
    private TextView mUnSignQtyTv;
    private TextView mSelectQtyTv;
    private CheckBox mSelectAllCbx;
    private Button mSaveBtn;

    /**
     * Item passed in by the caller; stays null when the intent has no extras or no entry under the
     * class-name key. Its voyage id and its item and arrived quantities drive every selection rule
     * below.
     */
    private ArriveSignItemBean mArriveSignItemIntent;
    private SignOrderBarNoAdapter mAdapter;

    /**
     * Created in initPresenter and handed to the presenter; the activity itself only drives
     * scanning through the presenter's startScan and endScan.
     */
    private ScanManager mScanManager;

    // 解析完毕广播
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TTSUtil.speak(SignOrderBarNoActivity.this, "详情页面不支持扫描，请到【到货入库】页面操作!");
            DialogUtil.createMessageDialog(
                    getContext(),
                    "详情页面不支持扫描，请到【到货入库】页面操作!",
                    "OK",
                    null,
                    null);
            new Sound(getContext()).playSoundError();
            VibratorUtil.Vibrate(SignOrderBarNoActivity.this, 1000);
        }
    };

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The scan manager and receiver must already exist here, because the presenter takes them
        // in its constructor.
        mPresenter = new SignOrderBarNoPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_sign_orderbarno;
    }

    @Override
    protected void initView() {
        setToolbarTitle("子单入库详情");

        RecyclerView mOrderBarNoList = findViewById(R.id.signOrderBarNo_orderBarNoList_rv);
        mOrderBarNoList.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderBarNoList.addItemDecoration(new MyDividerDecoration(getContext(), 5, getResources().getColor(R.color.base_bg_color_gray)));
        mArriveQtyLayout = findViewById(R.id.signOrderBarNo_arriveQty_layout);
        mArriveQtyEt = findViewById(R.id.signOrderBarNo_arriveQty_et);
        mUnSignQtyTv = findViewById(R.id.signOrderBarNo_unSignQty_tv);
        mSelectQtyTv = findViewById(R.id.signOrderBarNo_selectQty_tv);
        mSelectAllCbx = findViewById(R.id.signOrderBarNo_selectAll_cbx);
        mSaveBtn = findViewById(R.id.signOrderBarNo_save_btn);
        mSelectAllLayout = findViewById(R.id.signOrderBarNo_selectAll_layout);

        //  初始化适配器
        mAdapter = new SignOrderBarNoAdapter(mOrderBarNoList);
        mOrderBarNoList.setAdapter(mAdapter);

        // 获取传递数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mArriveSignItemIntent = (ArriveSignItemBean) bundle.getSerializable(ArriveSignItemBean.class.getName());
            if (mArriveSignItemIntent != null) {
                // Unsigned quantity is item quantity minus arrived quantity, e.g. 10 ordered with
                // 4 arrived shows 6; the count-entry limit uses the same figure.
                mUnSignQtyTv.setText(String.valueOf(mArriveSignItemIntent.getItemQty() - mArriveSignItemIntent.getArrivedQty()));
            }
            // The list is requested only when extras exist; without them the adapter stays empty.
            mPresenter.getSignOrderBarNoList();
        }

        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        // Integer.parseInt throws NumberFormatException if the normalized config value is not
        // integer text.
        int manuConQty = Integer.parseInt(CommonUtil.judgmentCostValue(configSystemAccess.query("manualConfirmationQty").getParamValue1()));

        PermissionAccess access = new PermissionAccess(getBaseContext());
        // Count entry and select-all appear only with the permission code and when item quantity
        // reaches the configured threshold, e.g. threshold 50 with 30 items keeps both hidden.
        // Because of &&, the item quantity is read only when the permission is held.
        if (access.hasPermissionByCode("Z.01.04.11") && (mArriveSignItemIntent.getItemQty() >= manuConQty)) {
            mArriveQtyLayout.setVisibility(View.VISIBLE);
            mSelectAllLayout.setVisibility(View.VISIBLE);
        } else {
            mArriveQtyLayout.setVisibility(View.GONE);
            mSelectAllLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

        // 子单列表item长按事件
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            int layoutId = view.getId();
            SignOrderBarNoBean bean = mAdapter.getItem(position);
            // Only the row's root layout reacts; it returns this single bar number under the
            // SignOrderBarNoBean class-name key, unlike the save button's "orderBarNos" list.
            if (layoutId == R.id.item_sign_orderBarNo_root_layout) {
                String orderBarNo = bean.getOrderBarNo();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SignOrderBarNoBean.class.getName(), orderBarNo);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
            return false;
        });

        // 历程按钮点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int layoutId = view.getId();
            if (layoutId == R.id.item_sign_orderBarNo_route_btn) {
                String orderBarNo = mAdapter.getItem(position).getOrderBarNo();
                // Opens the route screen for the tapped row by router path, passing its bar number
                // as "orderBarNo".
                ARouter.getInstance()
                        .build("/order/OrderDtlRouteActivity")
                        .withString("orderBarNo", orderBarNo)
                        .navigation(getContext());
            }
        });

        mAdapter.setOnItemChildCheckedChangeListener((adapter, view, position, isChecked) -> {
            int checkedId = view.getId();
            if (checkedId == R.id.item_sign_orderBarNo_select_cbx) {
                SignOrderBarNoBean bean = mAdapter.getItem(position);
                // "13001" and "0" both count as not yet arrived, and a status must equal one of
                // them. Rows that fail the test are forced unselected.
                if ("13001".equals(bean.getIsArrived()) || "0".equals(bean.getIsArrived())) {
                    // The voyage comparison runs only when both ids are non-empty; if either is
                    // blank, status alone decides. E.g. passed voyage "V1" and row voyage "V2"
                    // leaves the row unselected even though the user ticked it.
                    if (!TextUtils.isEmpty(bean.getVoyageId()) && !TextUtils.isEmpty(mArriveSignItemIntent.getVoyageId())) {
                        if (CommonUtil.judgmentTxtValue(mArriveSignItemIntent.getVoyageId()).equals(bean.getVoyageId())) {
                            mAdapter.getData().get(position).setSelect(isChecked);
                        } else {
                            mAdapter.getData().get(position).setSelect(false);
                        }
                    } else {
                        mAdapter.getData().get(position).setSelect(isChecked);
                    }
                } else {
                    mAdapter.getData().get(position).setSelect(false);
                }
                // Refreshing the row makes a forced-false checkbox visibly untick again.
                mAdapter.notifyItemChanged(position);
                setViewSelect();
            }
        });

        // 全选按钮点击事件
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Applies the per-row rule to every row; unchecking clears every row, since each
            // branch then sets false.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                SignOrderBarNoBean bean = mAdapter.getItem(i);
                if ("13001".equals(bean.getIsArrived()) || "0".equals(bean.getIsArrived())) {
                    if (!TextUtils.isEmpty(bean.getVoyageId()) && !TextUtils.isEmpty(mArriveSignItemIntent.getVoyageId())) {
                        if (CommonUtil.judgmentTxtValue(mArriveSignItemIntent.getVoyageId()).equals(bean.getVoyageId())) {
                            bean.setSelect(isChecked);
                        } else {
                            bean.setSelect(false);
                        }
                    } else {
                        bean.setSelect(isChecked);
                    }
                } else {
                    bean.setSelect(false);
                }
                mAdapter.notifyItemChanged(i);
            }
            setViewSelect();
        });

        mArriveQtyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Integer.parseInt throws NumberFormatException if the normalized text is not an
                // integer.
                int confirmQty = Integer.parseInt(
                        CommonUtil.judgmentCostValue(mArriveQtyEt.getText().toString()));
                // E.g. 10 ordered with 4 arrived gives a limit of 6; typing 7 shows and speaks the
                // limit message and returns, leaving earlier selections as they were.
                if (confirmQty > (mArriveSignItemIntent.getItemQty() - mArriveSignItemIntent.getArrivedQty())) {
                    String s1 = String.format("只有%s件未入库!", (mArriveSignItemIntent.getItemQty() - mArriveSignItemIntent.getArrivedQty()));
                    ToastUtil.showToast(s1);
                    TTSUtil.speak(getContext(), s1);
                    return;
                }
                // 按输入数量依次勾选本航次未入库的子单
                int sum = 1;
                for (SignOrderBarNoBean bean : mAdapter.getData()) {
                    if ("13001".equals(bean.getIsArrived()) || "0".equals(bean.getIsArrived())) {
                        if (CommonUtil.judgmentTxtValue(mArriveSignItemIntent.getVoyageId()).equals(bean.getVoyageId())) {
                            // Once the count is reached, later eligible rows are deselected, so
                            // lowering the number shrinks the selection and 0 clears every row.
                            if (sum <= confirmQty) {
                                if (!TextUtils.isEmpty(bean.getVoyageId()) && !TextUtils.isEmpty(mArriveSignItemIntent.getVoyageId())) {
                                    if (CommonUtil.judgmentTxtValue(mArriveSignItemIntent.getVoyageId()).equals(bean.getVoyageId())) {
                                        bean.setSelect(true);
                                    } else {
                                        bean.setSelect(false);
                                        continue;
                                    }
                                } else {
                                    bean.setSelect(true);
                                }
                                sum++;
                            } else {
                                bean.setSelect(false);
                            }
                        } else {
                            bean.setSelect(false);
                        }
                    } else {
                        bean.setSelect(false);
                    }
                }
                // The whole list is refreshed because any row may have changed.
                mAdapter.notifyDataSetChanged();
                setViewSelect();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 保存按钮点击事件
        mSaveBtn.setOnClickListener(v -> {
            // The adapter's selected rows go back as a Serializable extra under "orderBarNos"; an
            // empty selection still finishes with RESULT_OK.
            List<SignOrderBarNoBean> selectBarNoList = mAdapter.getSelectList();
            Intent intent = new Intent();
            intent.putExtra("orderBarNos", (Serializable) selectBarNoList);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    // 刷新选择数量TextView
    private void setViewSelect() {
        // Called after every selection path so the label matches the adapter's current count.
        mSelectQtyTv.setText(String.valueOf(mAdapter.getSelectCount()));
    }

    @Override
    public ArriveSignItemBean getArriveSignItem() {
        // Read by the presenter; null when no item was passed.
        return mArriveSignItemIntent;
    }

    @Override
    public void showSignOrderBarNoList(List<SignOrderBarNoBean> beanList) {

        // Replaces the adapter's rows; the selected-count label is not refreshed here.
        mAdapter.setData(beanList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is started only while the screen is in the foreground and stopped again in
        // onPause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            // Clears the adapter's data, drops the presenter reference and releases the
            // text-to-speech helper once the screen is destroyed.
            mAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
        TTSUtil.clear();
    }

    @Override
    public Context getContext() {
        // Supplies the activity itself as the context used by the dialog, sounds, toasts and
        // navigation above.
        return this;
    }
}
