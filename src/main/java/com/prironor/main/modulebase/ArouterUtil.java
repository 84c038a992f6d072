/*
 * Holds the route path strings that screens are opened by, one public constant per destination,
 * grouped under section headings by business area. Every value has the form "/segment/Name": a
 * leading slash, a first segment that groups related destinations, then the target name. The class
 * has no methods or state, and callers read the constants directly, so changing a value here
 * changes every navigation that uses that constant.
 */
package com.prironor.main.modulebase;

/**
 * Every field is a compile-time String constant, so javac copies its value into each class that
 * reads it; after changing a value, every module that references it must be rebuilt or it keeps
 * the old string. Two paths are the same only when the strings are equal, including case. The
 * first segment, not the section heading above a constant, decides its group: ORDER_STOCK_DEPT,
 * for example, starts with "/report".
 */
public class ArouterUtil {
    //登陆验证界面
    public static final String MAIN_LOGIN_CHECK = "/main/LoginCheckActivity";
    //登陆界面
    public static final String MAIN_LOGIN = "/main/LoginActivity";
    //主界面
    public static final String MAIN_MAIN = "/main/MainMenuActivity";

    /**
     * 地图
     */

    //搜索地址界面
    public static final String MAP_SEARCH_LOCATION = "/map/LocationActivity";
    //搜索公司
    public static final String MAP_SEARCH_LOCATION_DEPT = "/map/LocationDeptActivity";

    //搜索建议
    public static final String MAP_SEARCH_LOCATION_SUGGEST = "/map/LocationSuggestActivity";

    /**
     * 订单
     */
    public static final String ORDER_DELETE_APPLY = "/order/OrderDeleteApplyListActivity";
    // 废弃单据
    public static final String OBSOLETE_ORDER_QUERY = "/order/ObsoleteOrderQueryActivity";
    // 删单申请状态查询
    public static final String ORDER_DELETE_APPLY_QUERY = "/order/OrderDeleteApplyQueryActivity";
    // 订单未离仓统计
    public static final String ORDER_STOCK_DEPT = "/report/ReportOrderStockDeptDetailsActivity";
    // 货物名称维护
    public static final String ORDER_ITEM_DESC_MANAGE = "/order/ItemDescManageActivity";

    /**
     * 调车
     */

    public static final String DISPATCH_DELIVERY_ORDER_SCAN = "/dispatch/DeliveryOrderScanActivity";


    /**
     * 理赔
     */
    //业务赔偿处理
    public static final String CLAIM_MANAGE = "/claim/ClaimOrderListActivity";
    //业务拒赔处理
    public static final String RENOUNCE_MANAGE = "/renounce/RenounceOrderListActivity";
    //业务仲裁处理
    public static final String ARBITRATE_MANAGE = "/arbitrate/ArbitrateSearchActivity";
    //业务退货处理
    public static final String RETURN_MANAGE = "/return/ReturnOrderListActivity";
    //业务反向处理
    public static final String REVERSE_MANAGE = "/reverse/ReverseOrderListActivity";

    /**
     * 结算
     */
    //代收款处理
    public static final String AMOUNT_DFF_PAY = "/amountpay/AmountDffSearchActivity";
    //订单款项结算
    public static final String ORDER_AMOUNT_SETTLE = "/amountpay/OrderAmountSettleSearchActivity";
    //费用申请
    public static final String FEES_PAYMENT = "/feesPayment/FeesPaymentQueryActivity";
    //订单免费
    public static final String ORDER_FREE = "/orderFree/OrderFreeSearchActivity";
    //预付款账号管理
    public static final String PRE_PAY_ACCOUNT_MANAGE = "/report/ReportActivity";
    //预付款充值管理
    public static final String PRE_PAY_MANAGE = "/prepay/PrePayManageActivity";
    //预付款退款申请
    public static final String PRE_PAY_CREDIT_MANAGE = "/prepay/PrepayCreditManageActivity";
    //信息业绩快报(欠款客户)
    public static final String CUSTOMER_MONEY_MANAGE = "/customer/CustomerMoneyListActivity";
    // 运单运费申请
    public static final String ORDER_FREIGHT_APPLY = "/order/OrderFreightListActivity";
    // 代收货款付款管理
    public static final String COD_PAYMENT_MANAGE = "/payment/PaymentManageActivity";

    /**
     *回单
     */
    //客户签收单补传列表
    public static final String RECEIPT_LIST = "/receipt/ReceiptAcceptListActivity";
    //客户签收单发送
    public static final String RECEIPT_SEND_LIST = "/receipt/ReceiptSendListActivity";

    /**
     * 费用管理
     */
    //客户费用支付管理
    public static final String CASHIER_ACTIVITY = "/pay/CashierActivity";
    //公司费用收款查询
    public static final String HISTORY_PAYMENT = "/pay/PaymentHistoryActivity";
    //客户付款管理
    public static final String PAYMENT_ASSISTANT = "/pay/PaymentAssistantActivity";
    //公司货款托收单发送单
    public static final String DELIVERY_RECEIPT = "/pay/OrderSearchActivity";
    //代收货款管理明细
    public static final String PENDING_PAYMENT = "/pay/PendingPaymentActivity";
    //代收货款明细查询
    public static final String POS_ASSISTANT = "/pay/PosAssistantActivity";
    //收货人信息核实录入
    public static final String SHIPPER_RECEIPT = "/pay/shipperReceiptActivity";
    //代收货款查询
    public static final String POS_ARRIVED = "/pay/posArrivedActivity";

    /**
     * 预开运输调度
     */

    //预开运输调度管理
    public static final String PREORDER_MANAGE = "/preorder/PreOrderQueryActivity";
    //业务预约
    public static final String PREORDER_MANAGE_LIST = "/preorder/PreOrderManageListActivity";
    //预开运输查单
    public static final String CUSTOMER_VISIT = "/customerVisit/CustomerVisitSearchActivity";
    //预开运输提货
    public static final String PREORDER_EXTRACT = "/preorder/PreOrderExtractListActivity";

    /**
     * 客户
     */
    //客户查询
    public static final String CUSTOMER_SEARCH = "/customerVip/CustomerSearchActivity";

    /**
     * 收货
     */
    //收货确认
    public static final String RECV_GOODS_CONFIRM = "/recv/RecvConfirmListActivity";
    //收货任务
    public static final String RECV_GOODS_TASK = "/recv/RecvTaskListActivity";

    /**
     * tms
     */
    //配车信息
    public static final String TMS_DISPATCH_CAR_CONFIRM = "/dispatch/DispatchConfirmActivity";
    //配车操作
    public static final String TMS_DISPATCH_CAR_SEND_ORDER = "/dispatch/DispatchCarSendOrderActivity";
    //到达调度
    public static final String TMS_ARRIVE_VOYAGE_LIST = "/arriveVoyage/ArriveVoyageListActivity";
    //整趟到达
    public static final String TMS_ARRIVE_SIGN = "/arriveVoyage/ArriveSignActivity";
    //使用新版orderinputWebviewActivity
    public static final String TMS_ORDER_INPUT = "/order/OrderInputWebAcitivty";

    /**
     * Sits beside TMS_ORDER_INPUT in the same "/order" group but with a different final name, so
     * the two constants name two separate destinations. Moving a caller from one to the other
     * changes which screen opens, not just how the path is spelled.
     */
    public static final String TMS_ORDER_INPUT_NEW = "/order/OrderInputWebViewActivity";


    //运单查询
    public static final String TMS_ORDER_QUERY = "/order/OrderQueryActivity";
    //零单装车LIST
    public static final String TMS_VOYAGE_LOAD_VOYAGE_LOAD_LIST = "/voyageload/VoyageLoadListActivity";
    //车辆管理
    public static final String TRUCK_QUERY = "/truckdriver/TruckListActivity";
    //工单在途跟踪
    public static final String TMS_ORDER_DEATILS = "/order/OrderTrackActivity";
    //揽货管理
    public static final String NO_MASTER = "/nomaster/NoMasterManagerActivity";
    //司机信息查询
    public static final String DRIVER_QUERY = "/truckdriver/DriverListActivity";
    //运输费用查询
    public static final String TRANSPORT_COST = "/truckdriver/TransportCostListActivity";
    //业务统计快报
    public static final String TMS_TRANS_SETTLE_SIGN_QUERY = "/transferSettle/TransferSettleQueryActivity";
    //业务分类取消单号
    public static final String TMS_TRANS_SETTLE_CANCEL_TRANSFER = "/transferSettle/CancelTransOrderActivity";
    //委托运输结算
    public static final String TMS_TRANS_SETTLE_MAIN = "/transferSettle/TransferSettleMainActivity";
    //运输信息查询
    public static final String TRANSPORT_QUERY = "/transport/TransportQueryActivity";
    //运输发车界面
    public static final String TRANSPORT_LOAD_LIST = "/transport/TransportListActivity";
    //传输货柜
    public static final String TMS_TRANSFER_GOODS_BOX_LIST = "/transfer/TransferGoodsBoxListActivity";
    // 申请单删改
    public static final String TMS_ORDER_MODIFY_APPLY = "/order/OrderModifyApplyActivity";
    // 申请单删改
    public static final String TMS_ORDER_MODIFY_APPLY_LIST = "/order/OrderModifyApplyListActivity";
    //运单重打
    public static final String TMS_ORDER_REPRINT = "/order/OrderReprintActivity";
    /**
     * 部门往来账管理
     */
    //部门往来余额表
    public static final String DEPT_BALANCE = "/deptBalance/DeptBalanceListActivity";
    //部门往来交清表
    public static final String DEPT_PAYMENT = "/deptPayment/DeptPaymentSearchActivity";
    //部门往来账管理
    public static final String DEPT_STATEMENT = "/deptstatement/DeptStatementSearchActivity";

    /**
     *发车员仓库之间往来账管理
     * */
    public static final String MOVE_WAREHOUSE = "/move/MoveWarehouseActivity";
    /**
     * Its first segment is "/moveWarehouse", not "/move" as in MOVE_WAREHOUSE just above, so the
     * two entries of this section fall in different groups. Only the string decides the group, so
     * check both before moving either path.
     */
    public static final String MOVE_WAREHOUSE_LOG = "/moveWarehouse/MoveWarehouseLogActivity";

    /**
     * 打印管理
     */
    public static final String PRINT_PREVIEW = "/print/PrintPreviewActivity";
    /**
     *
     * 预警车片管理
     */
    public static final String VEHICLE_UNLOCK_MANAGER = "/vehicleUnlockManager/VehicleUnlockActivity";
    /**
     *
     *重量体积管理
     */
    public static final String WEIGHT_VOLUME_MANAGER = "/weightVolumeManager/WeightVolumeListActivity";
    /**
     * Shares the "/weightVolumeManager" group with WEIGHT_VOLUME_MANAGER, pairing a list
     * destination with an apply destination under the same section heading.
     */
    public static final String WEIGHT_VOLUME_APPLY = "/weightVolumeManager/WeightVolumeApplyActivity";
    /**
     *
     *仓位管理
     */
    public static final String WAREHOUSE_LOCATION_MANAGER ="/warehouseLocation/WarehouseLocationActivity";
    /***
     * 队长群群管理
     */
    public static final String LEADER_GROUP_MANAGER = "/addLeaderGroupManager/AddLeaderGroupActivity";
    /**
     * 图片预览
     */
    public static final String BASE_PREVIEW_PHOTO = "/base/PreviewPhotoActivity";
    /**
     * 业务系统异常打印待处理单号
     */
    public static final String BASE_ORDER_EXCEPTION = "/base/BaseExceptionActivity";
    /**
     * 干支线班线业务分拣
     */
    public static final String TMS_EMP_SORT = "/arriveVoyage/EmpSortLineActivity";
    /**
     * 配送件信息维护
     */
    public static final String ORDER_ERROR_ADD = "/orderError/OrderErrorAddActivity";

    // 发车扫描下货
    public static final String ALLOC_SCAN = "/allot/ScanAllotActivity";
    /**
     * 快递运单信息查询
     */
    public static final String ORDER_DTL_ROUTE = "/order/OrderDtlRouteActivity";


    /**
     * 货物状态
     */
    public static final String STOCK_GLOBAL = "/stock/GlobalOrderStockActivity";
    /**
     * STOCK_GLOBAL, STOCK_DEPT and STOCK_SEND all sit in the "/stock" group and differ only in
     * their final name, so they resolve to three distinct destinations.
     */
    public static final String STOCK_DEPT = "/stock/DeptOrderStockActivity";
    /**
     * Callers refer to this value through the constant name STOCK_SEND, so the path string can
     * change here without touching call sites. Renaming the constant means updating each of them.
     */
    public static final String STOCK_SEND = "/stock/StockCheckListActivity";

    // 快递运输派车确认
    public static final String TMS_CUSTOMER_SIGN = "/customerSign/CustomerSignQueryActivity";

}
