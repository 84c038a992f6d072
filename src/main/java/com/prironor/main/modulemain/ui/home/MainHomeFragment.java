/*
 * Shows the home screen: a search box, a camera-scan button and a menu list whose entries open
 * other screens. The search box and both kinds of scan end by sending an order number to the
 * order-tracking route. MainHomePresenter loads the menu and calls back showMenuList, which hands
 * the data to MainHomeAdapter, and taps on menu entries return through onChildItemClick. Order
 * numbers come three ways: typed and submitted, returned by ScanActivity in onActivityResult, or
 * announced by mScanFinishReceiver from ScanManager. The last two both go through queryOrderInfo.
 * The presenter's startScan and endScan calls are paired with onResume and onPause.
 */
package com.prironor.main.modulemain.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseFragment;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.view.viewpager.SimpleBanner;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.adapter.MainHomeAdapter;
import com.prironor.main.modulemain.contract.MainHomeContract;
import com.prironor.main.modulemain.entity.bean.HomeMenuBean;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;
import com.prironor.main.modulemain.presenter.MainHomePresenter;
import com.prironor.main.modulereport.ui.activity.ReportActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import io.reactivex.functions.Consumer;

public class MainHomeFragment extends BaseFragment<MainHomePresenter>
        implements BGAOnItemChildClickListener, MainHomeAdapter.ChildItemClickListener, MainHomeContract.View {

    private String[] mStrImages = {"http://203.0.113.10:6689//pic/2019092016450447.png",
            "http://203.0.113.10:6689//pic/2019092016450429.png",
            "http://203.0.113.10:6689//pic/2019092016450439.png"};
    private String[] mStrTitles = {"", "", ""};

    private RecyclerView mHomeRecyclerView;
    private EditText mHomeHeaderSerachEdit;
    private ImageView mSearchIv, mScanIv;
    private ImageView mPlaceOrderIv, mPaymentIv;
    private SimpleBanner mBanner;
    private MainHomeAdapter mHomeAdapter;
    private ScanManager mScanManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment_main_home, container, false);
    }

    @Override
    protected void initPresenter() {
        // This single ScanManager goes to the presenter, and mScanFinishReceiver reads
        // getScanResult() from it later, so both must share this instance.
        mScanManager = new ScanManager();
        mPresenter = new MainHomePresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected boolean initView(View view) {
        mHomeRecyclerView = view.findViewById(R.id.main_home_recycle);
        mSearchIv = view.findViewById(R.id.homepage_search_iv);
        mHomeHeaderSerachEdit = view.findViewById(R.id.homePage_orderNum_edit);
        mScanIv = view.findViewById(R.id.homepage_scan_iv);

        // showMenuList dereferences mHomeAdapter, so this request relies on its answer arriving
        // after the adapter is assigned below.
        mPresenter.getMenuListData();

        mHomeAdapter = new MainHomeAdapter(mHomeRecyclerView);
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.base_top_image, null);
        mHomeAdapter.addHeaderView(headerView);
        // The RecyclerView gets the wrapping header-and-footer adapter, not mHomeAdapter itself,
        // so the header added above appears as the first row ahead of the menu rows.
        mHomeRecyclerView.setAdapter(mHomeAdapter.getHeaderAndFooterAdapter());

        return true;
    }

    @Override
    protected void initEventAndData() {
        // The keyboard search action sends the trimmed text as typed. Unlike queryOrderInfo, it
        // does not skip empty text and does not convert it with BarcodeType.subOrderBarNo.
        // Returning false leaves the event to default editor handling as well.
        mHomeHeaderSerachEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ARouter.getInstance().build("/order/OrderTrackActivity")
                        .withString("orderNo", mHomeHeaderSerachEdit.getText().toString().trim())
                        .navigation(getActivity());
            }
            return false;
        });

        mSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/order/OrderTrackActivity")
                        .withString("orderNo", mHomeHeaderSerachEdit.getText().toString().trim())
                        .navigation(getActivity());
            }
        });

        // The camera permission is requested on each tap, and the subscription joins
        // compositeDisposable. Request code 1001 must match the check in onActivityResult, or the
        // scanned text is never read.
        mScanIv.setOnClickListener((View.OnClickListener) v ->{
            RxPermissions rxPermission = new RxPermissions(getActivity());
            compositeDisposable.add(rxPermission.request(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean integer) throws Exception {
                            if (integer) {
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                startActivityForResult(intent, 1001);
                            } else {
                                ToastUtil.showToast("未授权");
                            }
                        }
                    }));
        });

    }

    @Override
    protected void loadFragment() {
        mPresenter.selectSystemImageUrl();
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (childView.getId() == R.id.home_menu_category_more_tv){
        }else if (childView.getId() == R.id.home_menu_child_layout){

        }
    }

    @Override
    public void onChildItemClick(ViewGroup parent, View childView, int position, int childPosition) {
        // position indexes the adapter's menu groups and childPosition indexes that group's
        // children; for example, position 0 with childPosition 2 selects the third entry of the
        // first group.
        HomeMenuBean menuBean = mHomeAdapter.getData().get(position);
        HomeMenuChildBean menuChildBean = menuBean.getMenuChildBeanList().get(childPosition);

        //如果route不为空，则按路由跳转
        if (!"".equals(menuChildBean.getRoute())) {
            if ("/report/ReportActivity".equals(menuChildBean.getRoute())) {
                Intent intent = new Intent(getContext(), ReportActivity.class);
                intent.putExtra("REPORT_TYPE", "账户管理");
                getContext().startActivity(intent);
            } else {
                ARouter.getInstance()
                        .build(menuChildBean.getRoute())
                        .withString("code", menuChildBean.getCode())
                        .navigation();
            }
            //如果route为空，则按代码跳转
        } else {
            // With no route, only code "Z.02.21" is mapped to a screen, and any other non-empty
            // code does nothing. An empty or null code shows a toast instead.
            if (!TextUtils.isEmpty(menuChildBean.getCode())) {
                //库存查询
                if ("Z.02.21".equals(menuChildBean.getCode())) {
                    Intent intent = new Intent(getContext(), ReportActivity.class);
                    intent.putExtra("REPORT_TYPE", "库区库存");
                    getContext().startActivity(intent);
                }
            }else{
                ToastUtil.showToast("该功能暂未开放");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 is used. The scanned text is written into the
        // search box first because queryOrderInfo reads the order number back from there.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null){
                mHomeHeaderSerachEdit.setText(bundle.getString("SCAN_RESULT_DATA"));
                queryOrderInfo();
            }
        }
    }

    /**
     * Reads the search box, trims it, and returns without navigating when the result is empty; for
     * example, "   " becomes "" and nothing opens. Otherwise the barcode is converted to an order
     * number before the tracking route is opened.
     */
    private void queryOrderInfo(){
        String orderNo = mHomeHeaderSerachEdit.getText().toString().trim();
        if (TextUtils.isEmpty(orderNo)){
            return;
        }
        //条码转运单号
        orderNo = BarcodeType.subOrderBarNo(orderNo);
        //打开运单跟踪页面
        ARouter.getInstance().build("/order/OrderTrackActivity")
                .withString("orderNo", orderNo)
                .navigation(getActivity());
    }

    //广播接收器：接收扫描结果并查询运单
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When ViewUtil.isFastClick() reports a call too soon after the previous one, the
            // broadcast is dropped, so one scan cannot open tracking twice.
            if (ViewUtil.isFastClick()) return;

            mHomeHeaderSerachEdit.setText(mScanManager.getScanResult());
            queryOrderInfo();
        }
    };

    @Override
    public void showSystemImageUrl(List<String> imageUrlList) {
    }

    /**
     * 设置菜单列表
     * @param menuLists
     */
    @Override
    public void showMenuList(List<HomeMenuPerissionBean> menuLists) {
        // The menu groups come from the presenter, while the permission list arrives as the
        // argument. The permissions are set before setData so they are in place when the rows are
        // replaced.
        List<HomeMenuBean> homeMenuBeans=mPresenter.getHomeMenuBeans();

        mHomeAdapter.setMenuPerissionBeanList(menuLists);
        mHomeAdapter.setData(homeMenuBeans);
        mHomeAdapter.setOnChildItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning is started on each resume, and the matching endScan in onPause stops it
        // whenever the fragment leaves the foreground.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        // Every getContext() call in this class, including the layout manager, intents and
        // permission dialogs, gets the hosting Activity, which is null while the fragment is
        // detached.
        return getActivity();
    }
}
