/*
 * Runs the home screen: it fetches the user's menu permissions and the banner image paths from the
 * server and passes them to the view, and it builds a fixed catalogue of home menu groups on the
 * device. getMenuListData shows a progress dialog, requests the permission rows, gives the view
 * its own copy of them and replaces the stored permission table with the same rows.
 * selectSystemImageUrl turns each returned image path into a full address before handing the list
 * to the view. Both requests go through the same Retrofit/RxJava chain and register their
 * subscription with addSubscribe from the scan-aware base presenter. getHomeMenuBeans makes no
 * request and builds a new list on every call.
 */
package com.prironor.main.modulemain.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.MainHomeContract;
import com.prironor.main.modulemain.entity.bean.HomeMenuBean;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;
import com.prironor.main.modulemain.entity.bean.SystemImageUrlBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for MainHomeContract; the constructor also passes the scan manager and broadcast
 * receiver to BaseScanPresenter, so this home screen gets that base class's scan setup.
 */
public class MainHomePresenter extends BaseScanPresenter<MainHomeContract.View> implements MainHomeContract.Presenter {

    /**
     * Kept here so the observers below can call showMenuList and showSystemImageUrl, and so each
     * BaseObserver can be built with the view.
     */
    private MainHomeContract.View mView;
    private Context mContext;

    /**
     * mView must not be null, because getContext() is called on it before any field is set; the
     * same context goes to the base class and to mContext.
     */
    public MainHomePresenter(MainHomeContract.View mView, ScanManager scanManager, BroadcastReceiver homeReceiver) {
        super(mView.getContext(), scanManager, homeReceiver);
        this.mView = mView;
        mContext = mView.getContext();
    }


    @Override
    public void getMenuListData() {
        // The dialog opens before the request starts. onNext closes it on both the empty and the
        // filled branch, so any new early return in onNext must close it as well.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在加载...");
        // Asks for the menu list for the "Android" client. rxSchedulerHelper sets the threads,
        // handleResponseResult checks the response envelope, and the returned subscription goes to
        // addSubscribe.
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .getHomeMenuList("Android")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<HomeMenuPerissionBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<HomeMenuPerissionBean>> listBaseResponse) {
                        // Both a null response and an empty row list mean the user has no menu
                        // rights. The user sees a toast, the dialog closes, and nothing reaches
                        // the view or the permission table, so any earlier stored permissions stay
                        // as they were.
                        if (listBaseResponse == null || listBaseResponse.getRows().size() == 0){
                            ToastUtil.showToast("用户暂无权限，请管理员分配权限");
                            DialogUtil.dismissDialog();
                            return;
                        }
                        // The view gets a new ArrayList holding the rows, so changes the view
                        // makes to its list do not touch the rows saved below.
                        List<HomeMenuPerissionBean> list = new ArrayList<>(listBaseResponse.getRows());
                        mView.showMenuList(list);
                        // 保存全局菜单权限数据
                        PermissionAccess permissionAccess = new PermissionAccess(X.app(), true);
                        // The table is cleared before the insert, so it ends up holding only this
                        // response's rows and none left from an earlier login or refresh.
                        permissionAccess.clearTable();
                        permissionAccess.insert(listBaseResponse.getRows());
                        // The dialog closes only after the view update and the database write have
                        // both finished.
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    @Override
    public void selectSystemImageUrl() {
        // Asks for the image list for the "PC" client, using the same scheduler and response
        // handling as getMenuListData. No progress dialog is shown for this request.
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectSystemImageUrl("PC")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SystemImageUrlBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SystemImageUrlBean>> response) {
                        // The list is sized to the row count, since each row gives exactly one
                        // address. Zero rows produce an empty list, and the view is still called
                        // with it.
                        List<String> list = new ArrayList<>(response.getRows().size());
                        for (SystemImageUrlBean bean : response.getRows()) {
                            // Plain string joining with no separator added. For example, if
                            // Config.baseIp is B and getImageUrl() returns "img/a.png", the result
                            // is B followed directly by "img/a.png", so any slash between them
                            // must come from one of the two values.
                            list.add(Config.baseIp + bean.getImageUrl());
                        }
                        mView.showSystemImageUrl(list);
                    }
                }));
    }

    /**
     * Builds the home menu as titled groups of HomeMenuChildBean entries. Each group is filled in
     * a fixed order, and only groups that have at least one entry are added to the result. The
     * groups are added in a different order from the one they are built in.
     */
    public List<HomeMenuBean> getHomeMenuBeans() {
        //列表显示的集合
        //运单管理
        List<HomeMenuChildBean> orderMangeChildBeans = new ArrayList<>();
        // Each entry takes a title, an icon resource, a code string and a route string. The code
        // comes either from a MenuPressionStatus constant's toString() or from a literal.
        orderMangeChildBeans.add(new HomeMenuChildBean("运单管理", R.mipmap.main_home_order_query, MenuPressionStatus.ORDER_MODIFY.toString(), "/order/OrderQueryActivity"));
        orderMangeChildBeans.add(new HomeMenuChildBean("改单申请", R.mipmap.main_home_modify_order_apply, MenuPressionStatus.ORDER_EDIT_APPLY.toString(), "/order/OrderModifyApplyListActivity"));
        orderMangeChildBeans.add(new HomeMenuChildBean("运单录入",R.mipmap.main_home_order_input,MenuPressionStatus.ORDER_INPUT.toString(),"/order/OrderInputWebViewActivity"));
        //在总目录下添加预约单的 订单管理 和 订单提取
        orderMangeChildBeans.add(new HomeMenuChildBean("订单管理", R.mipmap.main_home_order_confirm, "Z.01.14.05", "/preorder/PreOrderManageListActivity"));
        orderMangeChildBeans.add(new HomeMenuChildBean("订单提取", R.mipmap.main_home_order_confirm, "Z.01.14.06", "/preorder/PreOrderExtractListActivity"));
        orderMangeChildBeans.add(new HomeMenuChildBean("作废记录", R.mipmap.main_home_obsolete_order, MenuPressionStatus.OBSOLETE_ORDER_RECORD.toString(), "/order/ObsoleteOrderQueryActivity"));
        orderMangeChildBeans.add(new HomeMenuChildBean("反结算管理", R.mipmap.main_home_reverse, MenuPressionStatus.REVERSE_MANAGE.toString(), "/reverse/ReverseOrderListActivity"));
        orderMangeChildBeans.add(new HomeMenuChildBean("弃货管理", R.mipmap.main_home_renounce, "Z.01.16", "/renounce/RenounceOrderListActivity"));
        orderMangeChildBeans.add(new HomeMenuChildBean("退货管理", R.mipmap.main_home_return, "Z.01.22", "/return/ReturnOrderListActivity"));
        orderMangeChildBeans.add(new HomeMenuChildBean("货品维护", R.mipmap.main_home_item_desc_notel, "Z.01.01.16", "/order/ItemDescManageActivity"));
        orderMangeChildBeans.add(new HomeMenuChildBean("运单删除管理", R.mipmap.main_home_order_delete, "Z.01.01.17", "/order/OrderDeleteApplyQueryActivity"));
        orderMangeChildBeans.add(new HomeMenuChildBean("运输成本", R.mipmap.main_home_item_desc_notel, "Z.01.01.19", "/truckdriver/TransportCostListActivity"));
        orderMangeChildBeans.add(new HomeMenuChildBean("一二段运费", R.mipmap.mian_home_order_freight, "Z.01.01.18", "/order/OrderFreightListActivity"));

        //运输管理
        List<HomeMenuChildBean> tansportChildBeans = new ArrayList<>();
        tansportChildBeans.add(new HomeMenuChildBean("货箱运输", R.mipmap.main_home_container_transport, MenuPressionStatus.GOODS_BOX_MANAGE.toString(), "/transfer/TransferGoodsBoxListActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("发车任务", R.mipmap.main_home_transport_manage, "Z.01.02.11", "/transport/TransportQueryActivity"));
        // This entry, the next one and the one after it share the same route and differ only in
        // title, icon and code string. The screen at that route is the same for all three.
        tansportChildBeans.add(new HomeMenuChildBean("发车出库", R.mipmap.main_home_voyage_load, "Z.01.02", "/voyageload/VoyageLoadListActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("发车减装", R.mipmap.main_home_un_load, "Z.01.02.19", "/voyageload/VoyageLoadListActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("调度出库", R.mipmap.main_home_voyage_load, "Z.01.02.17", "/voyageload/VoyageLoadListActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("到货入库", R.mipmap.main_home_delivery_manage, "Z.01.04.01", "/arriveVoyage/ArriveVoyageListActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("分拣线路", R.mipmap.main_home_sort_line, "Z.01.04.14", "/arriveVoyage/EmpSortLineActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("到货通知", R.mipmap.main_home_delivery_inform, "", ""));
        tansportChildBeans.add(new HomeMenuChildBean("分拨入库", R.mipmap.main_home_delivery_manage, "Z.01.04.09", "/arriveVoyage/ArriveSignActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("客户签收", R.mipmap.main_home_signin, MenuPressionStatus.CUSTOMER_SIGNIN.toString(), "/customerSign/CustomerSignQueryActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("配送扫描", R.mipmap.main_home_delivery_order_scan, "Z.01.06.13", "/dispatch/DeliveryOrderScanActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("派送出库", R.mipmap.main_home_send_car_recept, MenuPressionStatus.DISPATCH_DELIVERY.toString(), "/dispatch/DispatchCarSendOrderActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("派送签收", R.mipmap.main_home_send_car_recept, MenuPressionStatus.DISPATCH_DELIVERY.toString(), "/dispatch/DispatchConfirmActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("转货签收", R.mipmap.main_home_transfer_signin, MenuPressionStatus.TRANSFER_SETTLE_SIGNIN.toString(), "/transferSettle/TransferSettleQueryActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("转货管理", R.mipmap.main_home_transfer_manage, MenuPressionStatus.TRANSFER_SETTLE_MANAGE.toString(), "/transferSettle/TransferSettleMainActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("接货任务", R.mipmap.main_home_recv_task, MenuPressionStatus.RECV_GOODS_TASK.toString(), "/recv/RecvTaskListActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("接货确认", R.mipmap.main_home_recv_confirm, MenuPressionStatus.RECV_GOODS_CONFIRM.toString(), "/recv/RecvConfirmListActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("回单发出", R.mipmap.main_home_recv_task, "Z.01.24.01", "/receipt/ReceiptSendListActivity"));
        tansportChildBeans.add(new HomeMenuChildBean("回单接收", R.mipmap.main_home_recv_confirm, "Z.01.24.02", "/receipt/ReceiptAcceptListActivity"));

        //库存管理
        List<HomeMenuChildBean> storeChildBeans = new ArrayList<>();
        // The three stock-check entries share one route and one icon; only the title and the code
        // string set them apart.
        storeChildBeans.add(new HomeMenuChildBean("滞留盘点", R.mipmap.main_home_stocking, "Z.01.07.06", "/stock/StockCheckListActivity"));
        storeChildBeans.add(new HomeMenuChildBean("运营盘点", R.mipmap.main_home_stocking, "Z.01.07.07", "/stock/StockCheckListActivity"));
        storeChildBeans.add(new HomeMenuChildBean("分拨盘点", R.mipmap.main_home_stocking, "Z.01.07.09", "/stock/StockCheckListActivity"));
        storeChildBeans.add(new HomeMenuChildBean("移库入库", R.mipmap.main_home_cargo_tranfer, MenuPressionStatus.MOVE_WAREHOUSE_MANAGER.toString(), "/move/MoveWarehouseActivity"));
        storeChildBeans.add(new HomeMenuChildBean("异常上报", R.mipmap.main_home_question_order, "Z.01.10.01", "/base/BaseExceptionActivity"));
        storeChildBeans.add(new HomeMenuChildBean("无主货", R.mipmap.main_home_noowner_goods, MenuPressionStatus.NO_MASTER_GOODS.toString(), "/nomaster/NoMasterManagerActivity"));
        storeChildBeans.add(new HomeMenuChildBean("取消转货", R.mipmap.main_home_cancel_transfer, MenuPressionStatus.TRANSFER_SETTLE_CANCEL.toString(), "/transferSettle/CancelTransOrderActivity"));
        storeChildBeans.add(new HomeMenuChildBean("理赔管理", R.mipmap.main_home_claim, MenuPressionStatus.CLAIM_MANAGE.toString(), "/claim/ClaimOrderListActivity"));
        storeChildBeans.add(new HomeMenuChildBean("偷重偷方", R.mipmap.main_home_weight_volume, "Z.01.30", "/weightVolumeManager/WeightVolumeListActivity"));
        storeChildBeans.add(new HomeMenuChildBean("仲裁管理", R.mipmap.main_home_arbitrate, "Z.01.23", "/arbitrate/ArbitrateSearchActivity"));
        storeChildBeans.add(new HomeMenuChildBean("分拨库存", R.mipmap.main_home_order_query, "Z.01.26.01", "/stock/GlobalOrderStockActivity"));
        storeChildBeans.add(new HomeMenuChildBean("网点分拨库存", R.mipmap.main_home_order_query, "Z.01.26.02", "/stock/DeptOrderStockActivity"));

        //预付管理
        List<HomeMenuChildBean> prePayChildBeans = new ArrayList<>();
        prePayChildBeans.add(new HomeMenuChildBean("预付管理", R.mipmap.main_home_pre_pay, MenuPressionStatus.PRE_PAY_MANAGE.toString(), "/prepay/PrePayManageActivity"));
        prePayChildBeans.add(new HomeMenuChildBean("账户管理", R.mipmap.main_home_order_query, MenuPressionStatus.PRE_PAY_ACCOUNT_MANGER.toString(), "/report/ReportActivity"));
        prePayChildBeans.add(new HomeMenuChildBean("充值管理", R.mipmap.main_home_order_query, MenuPressionStatus.PRE_PAY_CREDIT_MANAGE.toString(), "/prepay/PrepayCreditManageActivity"));

        //财务
        List<HomeMenuChildBean> financeChildBeans = new ArrayList<>();
        financeChildBeans.add(new HomeMenuChildBean("代收款转账单", R.mipmap.main_home_payment, "Z.05.01", "/payment/PaymentManageActivity"));
        financeChildBeans.add(new HomeMenuChildBean("网点结算单", R.mipmap.main_home_payment, "Z.05.02", "/deptstatement/DeptStatementSearchActivity"));
        financeChildBeans.add(new HomeMenuChildBean("垫付费支付", R.mipmap.main_home_payment, "Z.05.03", "/amountpay/AmountDffSearchActivity"));
        financeChildBeans.add(new HomeMenuChildBean("月结运单结算", R.mipmap.main_home_payment, "Z.05.05", "/amountpay/OrderAmountSettleSearchActivity"));
        financeChildBeans.add(new HomeMenuChildBean("部门回款单", R.mipmap.main_home_payment, "Z.05.06", "/deptPayment/DeptPaymentSearchActivity"));
        financeChildBeans.add(new HomeMenuChildBean("日常费用挂账", R.mipmap.main_home_payment, "Z.05.07", "/feesPayment/FeesPaymentQueryActivity"));
        financeChildBeans.add(new HomeMenuChildBean("保证金", R.mipmap.main_dept_balance , "Z.05.08", "/deptBalance/DeptBalanceListActivity"));

        //客服
        List<HomeMenuChildBean> serverChildBeans = new ArrayList<>();
        serverChildBeans.add(new HomeMenuChildBean("客户回访", R.mipmap.main_home_customer_visit, "Z.04.01", "/customerVisit/CustomerVisitSearchActivity"));
        serverChildBeans.add(new HomeMenuChildBean("放货管理", R.mipmap.main_home_modify_order_apply, "Z.04.02", "/orderFree/OrderFreeSearchActivity"));
        // The receiver and sender entries open the same route with different codes.
        serverChildBeans.add(new HomeMenuChildBean("收货人管理", R.mipmap.main_home_customer_monry, "Z.04.03.01", "/customer/CustomerMoneyListActivity"));
        serverChildBeans.add(new HomeMenuChildBean("发货人管理", R.mipmap.main_home_customer_monry, "Z.04.03.02", "/customer/CustomerMoneyListActivity"));
        serverChildBeans.add(new HomeMenuChildBean("客户信息", R.mipmap.main_home_customer_monry, "Z.04.04", "/customerVip/CustomerSearchActivity"));

        //收款管理
        List<HomeMenuChildBean> collectChildBeans = new ArrayList<>();
        collectChildBeans.add(new HomeMenuChildBean("提货收款", R.mipmap.main_home_delivery_receipt, MenuPressionStatus.DELIVERY_RECEIPT.toString(), "/pay/OrderSearchActivity"));
        collectChildBeans.add(new HomeMenuChildBean("待支付", R.mipmap.main_home_pending_payment, MenuPressionStatus.PENDING_PAYMENT.toString(), "/pay/PendingPaymentActivity"));
        collectChildBeans.add(new HomeMenuChildBean("支付助手", R.mipmap.main_home_payment_assistant, MenuPressionStatus.PAYMENT_ASSISTANT.toString(), "/pay/PaymentAssistantActivity"));
        collectChildBeans.add(new HomeMenuChildBean("历史订单", R.mipmap.main_home_history_payment, MenuPressionStatus.HISTORY_PAYMENT.toString(), "/pay/PaymentHistoryActivity"));
        collectChildBeans.add(new HomeMenuChildBean("POS抵现", R.mipmap.main_home_pos_arrived, MenuPressionStatus.POS_ARRIVED.toString(), "/pay/posArrivedActivity"));

        // The device model decides one extra entry. The equals check is case-sensitive, so only a
        // model string exactly equal to "N5" adds it, which gives the payment group 6 entries
        // instead of 5.
        String model = MobileUtil.getMobileModel();
        if (model.equals("N5")){
            collectChildBeans.add(new HomeMenuChildBean("POS助手", R.mipmap.main_home_pos_assistant, MenuPressionStatus.HISTORY_PAYMENT.toString(), "/pay/PosAssistantActivity"));
        }

        //互联互通
        List<HomeMenuChildBean> inTouchChildBeans = new ArrayList<>();

        //系统管理
        List<HomeMenuChildBean> systhemChildBeans =new ArrayList<>();
        // Only two system entries are built here, and the system group is added last.
        systhemChildBeans.add(new HomeMenuChildBean("驾驶员信息", R.mipmap.main_home_driver_info, "Z.07.02", "/truckdriver/DriverListActivity"));
        systhemChildBeans.add(new HomeMenuChildBean("车辆信息", R.mipmap.main_home_truck_info, "Z.07.01", "/truckdriver/TruckListActivity"));

        // Every group except the interconnection one is filled above, so that group is the only
        // one the size checks skip. The result holds 8 groups in this order: waybills, transport,
        // payment collection, stock, prepayment, finance, customer service, system.
        List<HomeMenuBean> menuBeans = new ArrayList<>();
        if (orderMangeChildBeans.size() > 0) {
            menuBeans.add(new HomeMenuBean("运单管理", orderMangeChildBeans));
        }
        if (tansportChildBeans.size() > 0) {
            menuBeans.add(new HomeMenuBean("运输管理", tansportChildBeans));
        }
        // inTouchChildBeans is never filled, so this check is always false for now. An entry added
        // to that list would put the group third, between transport and payment collection.
        if (inTouchChildBeans.size() > 0) {
            menuBeans.add(new HomeMenuBean("互联互通", inTouchChildBeans));
        }
        if (collectChildBeans.size() > 0) {
            menuBeans.add(new HomeMenuBean("收款管理", collectChildBeans));
        }
        if (storeChildBeans.size() > 0) {
            menuBeans.add(new HomeMenuBean("库存管理", storeChildBeans));
        }
        if (prePayChildBeans.size() > 0) {
            menuBeans.add(new HomeMenuBean("预付管理", prePayChildBeans));
        }
        if (financeChildBeans.size() > 0) {
            menuBeans.add(new HomeMenuBean("财务", financeChildBeans));
        }
        if (serverChildBeans.size() > 0) {
            menuBeans.add(new HomeMenuBean("客服", serverChildBeans));
        }
        if (systhemChildBeans.size() > 0) {
            menuBeans.add(new HomeMenuBean("系统管理", systhemChildBeans));
        }

        // A new list is returned on each call, and none of its entries are filtered by the
        // permissions stored in getMenuListData.
        return menuBeans;
    }
}
