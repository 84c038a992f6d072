/*
 * Shows the packages of one voyage-loading item passed in the intent, lets the user tick some of
 * them, and hands the chosen package numbers back to the calling screen through setResult.
 * initPresenter builds the scan manager and presenter, and initView reads the intent item, sets up
 * the adapter and asks the presenter for the list, which comes back through
 * showLoadOrderBarNoList. initEvent applies one rule on every selection path (single tick,
 * select-all, typed load quantity): a package can be ticked only if its current department equals
 * the logged-in user's department and its isLoaded is 0. Scan broadcasts received here only raise
 * an error sound, a dialog and speech, and scanning is started on each resume and ended on each
 * pause.
 */
package com.prironor.main.modulevoyageload.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.LoadOrderBarNoAdapter;
import com.prironor.main.modulevoyageload.contract.LoadOrderBarNoContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.presenter.LoadOrderBarNoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 订单包件列表页面
 */

public class LoadOrderBarNoActivity extends BaseActivity<LoadOrderBarNoPresenter> implements LoadOrderBarNoContract.View {

    /**
     * Created in initPresenter and handed to the presenter, which drives it through
     * startScan/endScan.
     */
    private ScanManager mScanManager;
    /**
     * Logged-in user whose department id decides which packages may be ticked.
     */
    private UserBean mUserBean;
    private LoadOrderBarNoAdapter mAdapter; // 订单包件列表适配器
    private LinearLayout mLoadQtyLayout; // 本次装车数量Layout
    private EditText mLoadQtyEt; // 本次装车数量

    private ConstraintLayout mSelectAllLayout; // 全选Layout
    private CheckBox mSelectAllCbx; // 全选Cbx
    private TextView mStockQtyTv; // 库存数量
    private TextView mSelectQtyTv; // 勾选数量
    /**
     * Voyage-loading item from the previous screen; its local quantity is the stock limit for the
     * typed load quantity and its voyage id is given to the adapter.
     */
    private VoyageLoadingItemBean mVoyageLoadItemIntent;
    private Button mSaveBtn;
    /**
     * True when opened for unloading, read from the "voyageUnLoad" extra with false as the
     * default.
     */
    private boolean isVoyageUnLoad;

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // mScanFinishReceiver is a field initializer, so it already exists when the presenter
        // receives it here.
        mPresenter = new LoadOrderBarNoPresenter(this, mScanManager, mScanFinishReceiver);
        mUserBean = SharedPreferencesUser.getInstance().getUser(this.getBaseContext());
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_load_orderbarno;
    }

    @Override
    protected void initView() {
        setToolbarTitle("子单配载详情");
        RecyclerView mOrderBarNoListRv = findViewById(R.id.loadOrderBarNo_orderBarNoList_rv);
        mOrderBarNoListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderBarNoListRv.addItemDecoration(new MyDividerDecoration(getContext(), 5,
                getResources().getColor(R.color.base_bg_color_gray)));

        mLoadQtyLayout = findViewById(R.id.loadOrderBarNo_loadQty_layout);
        mLoadQtyEt = findViewById(R.id.loadOrderBarNo_loadQty_et);

        mSelectAllLayout = findViewById(R.id.loadOrderBarNo_selectAll_layout);
        mSelectAllCbx = findViewById(R.id.loadOrderBarNo_selectAll_cbx);
        mStockQtyTv = findViewById(R.id.loadOrderBarNo_stockQty_tv);
        mSelectQtyTv = findViewById(R.id.loadOrderBarNo_selectQty_tv);
        mSaveBtn = findViewById(R.id.loadOrderBarNo_save_btn);

        // 卸车标识
        isVoyageUnLoad = getIntent().getBooleanExtra("voyageUnLoad", false);
        // 获取上个页面数据
        mVoyageLoadItemIntent = (VoyageLoadingItemBean) getIntent().getExtras().getSerializable(VoyageLoadingItemBean.class.getName());
        if (mVoyageLoadItemIntent != null) {
            mStockQtyTv.setText(String.valueOf(mVoyageLoadItemIntent.getLocalQty()));
        }
        // 创建列表适配器
        mAdapter = new LoadOrderBarNoAdapter(mOrderBarNoListRv, mVoyageLoadItemIntent.getVoyageId());
        mOrderBarNoListRv.setAdapter(mAdapter);
        // 获取订单包件列表
        mPresenter.geLoadOrderBarNoList(mVoyageLoadItemIntent);

        // The "manualConfirmationQty" system parameter, passed through
        // CommonUtil.judgmentCostValue, must parse as an int or Integer.parseInt throws
        // NumberFormatException.
        int configCountQty = Integer.parseInt(CommonUtil.judgmentCostValue(new ConfigSystemAccess(X.app()).
                query("manualConfirmationQty").getParamValue1()));
        // The load-quantity and select-all areas show only with permission code Z.01.02.13 and an
        // item quantity at or above the configured threshold; e.g. threshold 10 shows them for
        // itemQty 12 and hides them for itemQty 8.
        if (new PermissionAccess(getBaseContext()).hasPermissionByCode("Z.01.02.13")
                && mVoyageLoadItemIntent.getItemQty() >= configCountQty) {
            mLoadQtyLayout.setVisibility(View.VISIBLE);
            mSelectAllLayout.setVisibility(View.VISIBLE);
        } else {
            mLoadQtyLayout.setVisibility(View.GONE);
            mSelectAllLayout.setVisibility(View.GONE);
        }
        // Unloading mode hides select-all whatever the check above decided, but leaves the
        // load-quantity area as it was set.
        if (isVoyageUnLoad) {
            mSelectAllLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // 列表item点击长按事件
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            // A long press on a row returns just that one package number, stored under the
            // LoadOrderBarNoBean class name, and closes the page.
            if (view.getId() == R.id.item_load_orderBarNo_root_layout) {
                String selectedOrderBarNo = mAdapter.getItem(position).getOrderBarNo();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(LoadOrderBarNoBean.class.getName(), selectedOrderBarNo);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
            return false;
        });
        // 列表item点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_load_orderBarNo_route_btn) {
                String orderBarNo = mAdapter.getItem(position).getOrderBarNo();
                // 订单运输轨迹界面
                ARouter.getInstance().build("/order/OrderDtlRouteActivity")
                        .withString("orderBarNo", orderBarNo).navigation(getContext());
            }
        });
        // Item中的checkBox点击事件
        mAdapter.setOnItemChildCheckedChangeListener((adapter, compoundButton, position, checked) -> {
            if (compoundButton.getId() == R.id.item_load_orderBarNo_select_cbx) {
                LoadOrderBarNoBean itemBean = mAdapter.getItem(position);
                // 当前部门跟登录人所在部门相同 && 干线未装车 才可勾选
                if (itemBean.getCurrentDeptId().equals(mUserBean.getDeptId()) && itemBean.getIsLoaded() == 0) {
                    mAdapter.getData().get(position).setSelect(checked);
                } else {
                    mAdapter.getData().get(position).setSelect(false);
                }
                mAdapter.notifyItemChanged(position);
                setViewSelect();
            }
        });
        // 全选Cbx监听事件
        mSelectAllCbx.setOnCheckedChangeListener((compoundButton, checked) -> {
            // Each row is set to the select-all state only if it passes the same rule, so ticking
            // select-all leaves ineligible rows unticked.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                LoadOrderBarNoBean itemBean = mAdapter.getItem(i);
                // 当前部门跟登录人所在部门相同 && 干线未装车 才可勾选
                if (itemBean.getCurrentDeptId().equals(mUserBean.getDeptId()) && itemBean.getIsLoaded() == 0) {
                    itemBean.setSelect(checked);
                } else {
                    itemBean.setSelect(false);
                }
                mAdapter.notifyItemChanged(i);
            }
            setViewSelect();
        });
        // 输入装车数量事件，选择列表中不大于输入值的件数
        mLoadQtyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes the whole selection on every text change from the typed number,
                // passed through CommonUtil.judgmentCostValue before parsing.
                int loadQty = Integer.parseInt(CommonUtil.judgmentCostValue(mLoadQtyEt.getText().toString()));
                // 判断装车数量是否大于库存数量
                if (loadQty > mVoyageLoadItemIntent.getLocalQty()) {
                    String showInfo = String.format("只有%s件库存!", mVoyageLoadItemIntent.getLocalQty());
                    ToastUtil.showToast(showInfo);
                    TTSUtil.speak(getContext(), showInfo);
                } else {
                    // 选择订单包件列表中装车数量件的包件为勾选状态
                    int selectNo = 1;
                    for (LoadOrderBarNoBean bean : mAdapter.getData()) {
                        // 当前部门跟登录人所在部门相同 && 干线未装车 && 序号不大于输入的装车数量 才可勾选
                        if (bean.getCurrentDeptId().equals(mUserBean.getDeptId()) && bean.getIsLoaded() == 0 && selectNo <= loadQty) {
                            bean.setSelect(true);
                            selectNo++;
                        } else {
                            bean.setSelect(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    setViewSelect();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Collects the ticked package numbers in list order and returns them as the "orderBarNos"
        // string array; with nothing ticked the array is empty and the result is still RESULT_OK.
        mSaveBtn.setOnClickListener(view -> {
            // 保存勾选的订单包件号
            List<String> list = new ArrayList<>();
            for (LoadOrderBarNoBean bean : mAdapter.getData()) {
                if (bean.isSelect()) {
                    list.add(bean.getOrderBarNo());
                }
            }
            String[] selectedOrderBarNos = list.toArray(new String[list.size()]);
            Intent intent = new Intent();
            intent.putExtra("orderBarNos", selectedOrderBarNos);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Refreshes the ticked-count label from the adapter's own count, so it is called after every
     * change to the selection.
     */
    private void setViewSelect() {
        // 设置勾选数量
        mSelectQtyTv.setText(String.valueOf(mAdapter.getSelectCount()));
    }

    /**
     * 显示订单包件列表
     *
     * @param list：订单包件列表
     */
    @Override
    public void showLoadOrderBarNoList(List<LoadOrderBarNoBean> list) {
        // Replaces the adapter data; ticks and the ticked-count label are not recomputed here.
        mAdapter.setData(list);
    }

    /**
     * 监听到PDA广播，指令为不支持
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            playErrorSound();
            DialogUtil.createMessageDialog(getContext(), "详情页面不支持扫描，请到【装车扫描】页面操作!",
                    "OK", null, null);
            TTSUtil.speak(LoadOrderBarNoActivity.this, "详情页面不支持扫描，请到【装车扫描】页面操作!");
        }
    };

    /**
     * 系统提示音方法
     */
    private void playErrorSound() {
        // Plays the error sound and vibrates for 1000 ms.
        Sound sound = new Sound(getContext());
        sound.playSoundError(0);
        VibratorUtil.Vibrate(this, 1000L);
    }

    /**
     * 页面获取焦点时
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with endScan in onPause, so scanning spans the time the page is in the
        // foreground.
        mPresenter.startScan();
    }

    /**
     * 页面失去焦点时
     */
    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    /**
     * 页面销毁时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter, drops the presenter reference and clears text-to-speech once the
        // page is destroyed.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
        TTSUtil.clear();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; used for the layout manager, dialogs, speech and
        // navigation.
        return LoadOrderBarNoActivity.this;
    }
}
