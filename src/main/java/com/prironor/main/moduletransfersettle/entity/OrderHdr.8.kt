package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean
import java.io.Serializable

/**
 * Mutable holder for one order header. Every property has a default of 0, 0.0, false or null, so a
 * no-argument instance is always complete. Because it is Serializable, a non-null
 * orderTransferBean must itself be serializable, or writing this object throws
 * NotSerializableException.
 */
class OrderHdr : BaseSelectBean(), Serializable {
    //转寄信息状态
    var addTansInfoStatus: Boolean = false

    //转寄信息
    var orderTransferBean: OrderTransferInfoBean? = null

    //分摊金额1
    var amountAlloc1: Double = 0.0

    //分摊金额2
    var amountAlloc2: Double = 0.0

    //分摊金额3
    var amountAlloc3: Double = 0.0

    //分摊金额4
    var amountAlloc4: Double = 0.0

    //分摊金额5
    var amountAlloc5: Double = 0.0

    //报险费金额
    var amountBxf: Double = 0.0

    //报险费率
    var amountBxfRate: Double = 0.0

    //保值费
    var amountBzf: Double = 0.0

    //保值费付款方式
    var amountBzfPt: String? = null

    //保值费付款方式值
    var amountBzfPtValue: String? = null

    //超长费
    var amountCcf: Double = 0.0

    //COD金额
    var amountCod: Double = 0.0

    //COD返运费
    var amountCodFreight: Double = 0.0

    //COD付款方式
    var amountCodService: String? = null

    //COD付款方式值
    var amountCodServiceValue: String? = null

    //COD返货款
    var amountCodStuff: Double = 0.0

    //代垫费
    var amountDff: Double = 0.0

    //代垫费付款方式
    var amountDffPt: String? = null

    //代垫费付款方式值
    var amountDffPtValue: String? = null

    //运费
    var amountFreight: Double = 0.0

    //运费付款方式
    var amountFreightPt: String? = null

    //运费付款方式值
    var amountFreightPtValue: String? = null

    //回单费
    var amountHdf: Double = 0.0

    //监货费
    var amountJhf: Double = 0.0

    //监货费用付款方式
    var amountJhfPt: String? = null

    //监货费用付款方式值
    var amountJhfPtValue: String? = null

    //空返费
    var amountKf: Double = 0.0

    //其他费用1
    var amountOts1: Double = 0.0

    //其他费用10
    var amountOts10: Double = 0.0

    //其他费用10付款方式
    var amountOts10Pt: String? = null

    //其他费用10付款方式值
    var amountOts10PtValue: String? = null

    //其他费用1付款方式
    var amountOts1Pt: String? = null

    //其他费用1付款方式值
    var amountOts1PtValue: String? = null

    //其他费用2
    var amountOts2: Double = 0.0

    //其他费用2付款方式
    var amountOts2Pt: String? = null

    //其他费用2付款方式值
    var amountOts2PtValue: String? = null

    //其他费用3
    var amountOts3: Double = 0.0

    //其他费用3付款方式
    var amountOts3Pt: String? = null

    //其他费用3付款方式值
    var amountOts3PtValue: String? = null

    //其他费用4
    var amountOts4: Double = 0.0

    //其他费用4付款方式
    var amountOts4Pt: String? = null

    //其他费用4付款方式值
    var amountOts4PtValue: String? = null

    //其他费用5
    var amountOts5: Double = 0.0

    //其他费用5付款方式
    var amountOts5Pt: String? = null

    //其他费用5付款方式值
    var amountOts5PtValue: String? = null

    //其他费用6
    var amountOts6: Double = 0.0

    //其他费用6付款方式
    var amountOts6Pt: String? = null

    //其他费用6付款方式值
    var amountOts6PtValue: String? = null

    //其他费用7
    var amountOts7: Double = 0.0

    //其他费用7付款方式
    var amountOts7Pt: String? = null

    //其他费用7付款方式值
    var amountOts7PtValue: String? = null

    //其他费用8
    var amountOts8: Double = 0.0

    //其他费用8付款方式
    var amountOts8Pt: String? = null

    //其他费用8付款方式值
    var amountOts8PtValue: String? = null

    //其他费用9
    var amountOts9: Double = 0.0

    //其他费用9付款方式
    var amountOts9Pt: String? = null

    //其他费用9付款方式值
    var amountOts9PtValue: String? = null

    //送货费
    var amountShf: Double = 0.0

    //送货费付款方式
    var amountShfPt: String? = null

    //送货费付款方式值
    var amountShfPtValue: String? = null

    //提货费
    var amountTf: Double = 0.0

    //提货费用
    var amountTfyj: Double = 0.0

    //中转费用
    var amountTransfer: Double = 0.0

    //中转费用付款方式
    var amountTransferPt: String? = null

    //中转费用付款方式值
    var amountTransferPtValue: String? = null

    //消费额
    var amountXf: Double = 0.0

    //消费额
    var amountXfyj: Double = 0.0

    //保险费
    var amountYj: Double = 0.0

    //声明价值付款方式
    var amountYjPt: String? = null

    //声明价值付款方式值
    var amountYjPtValue: String? = null

    //预计到达时间
    var arriveTime: Long = 0

    //起运所属公司编码
    var billBrandId: String? = null

    //起运所属城市代码
    var billCity: String? = null

    //起运所属功能部门编码
    var billCompanyId: String? = null

    //起运部门编码
    var billDeptId: String? = null

    //起运所属部门名称
    var billDeptName: String? = null

    //起运所属部门类型
    var billDeptType: String? = null

    //起运所属部门类型名称
    var billDeptTypeValue: String? = null

    //起运所属物流中心编码
    var billLcId: String? = null

    //起运人
    var billPrintName: String? = null

    //起运所属省代码
    var billProvince: String? = null

    //订单类别
    var class_: String? = null

    //COD状态
    var codStatus: String? = null

    //COD状态值
    var codStatusValue: String? = null

    //收件人
    var consignee: String? = null

    //收件人电话
    var consigneeMobile: String? = null

    //创建部门编码
    var createDeptId: String? = null

    //创建部门名称
    var createDeptName: String? = null

    //当前所属公司编码
    var currentBrandId: String? = null

    //当前所属功能部门编码
    var currentCompanyId: String? = null

    //目前所在部门编码
    var currentDeptId: String? = null

    //当前所在部门
    var currentDeptName: String? = null

    //当前所在部门类型
    var currentDeptType: String? = null

    //当前所在部门类型值
    var currentDeptTypeValue: String? = null

    //当前所在物流中心
    var currentLcId: String? = null

    //派件状态
    var deliveryOrderStatus: String? = null

    //派件状态值
    var deliveryOrderStatusValue: String? = null

    //目的站名
    var destDeptName: String? = null

    //目的所属公司编码
    var discBrandId: String? = null

    //目的城市
    var discCity: String? = null

    //目的所属公司
    var discCompanyId: String? = null

    //目的部门编码
    var discDeptId: String? = null

    //目的所属部门名称
    var discDeptName: String? = null

    //目的所属部门类型
    var discDeptType: String? = null

    //目的所属部门类型值
    var discDeptTypeValue: String? = null

    //目的所属物流中心
    var discLcId: String? = null

    //收货人名
    var discPrintName: String? = null

    //目的所属省
    var discProvince: String? = null

    //派件处理部门
    var dlvrDeptNo: String? = null

    //是否有派件差异单
    var forDelivery: String? = null

    //是否有免代项
    var forFreeItem: String? = null

    //是否有回单
    var forHd: String? = null

    //是否有拒收单
    var forReceive: String? = null

    //是否转寄单
    var forTransfer: String? = null

    //转寄单
    var forTransferValue: String? = null

    //免代项状态
    var freeStatus: String? = null

    //免代项状态值
    var freeStatusValue: String? = null

    //回单份数
    var hdCount: Int = 0

    //回单方式
    var hdType: String? = null

    //回单方式值
    var hdTypeValue: String? = null

    //输入方式
    var inputMode: String? = null

    //输入方式值
    var inputModeValue: String? = null

    //创建时间
    var insTime: Long = 0

    //创建人
    var insUser: String? = null

    //是否自动生成单号
    var isAutoNo: String? = null

    //配载状态
    var isLoaded: String? = null

    //体积
    var itemCbm: Double = 0.0

    //货物描述
    var itemDesc: String? = null

    //商品信息json
    var itemJson: String? = null

    //重量
    var itemKgs: Double = 0.0

    //货物名称
    var itemName: String? = null

    //货物包装
    var itemPkg: String? = null

    //货物包装值
    var itemPkgValue: String? = null

    //货物价值
    var itemPrice: Double = 0.0

    //件数
    var itemQty: Int = 0

    //破失状态
    var lostStatus: String? = null

    //破失状态值
    var lostStatusValue: String? = null

    //订单日期
    var orderDate: Long = 0

    //订单ID
    var orderId: String? = null

    //订单生成所属人
    var orderInsUser: String? = null

    //近端模式
    var orderMode: String? = null

    //近端模式值
    var orderModeValue: String? = null

    //订单号
    var orderNo: String? = null

    //订单路由
    var orderRoute: String? = null

    //订单所属人
    var orderSales: String? = null

    //下单状态
    var orderStatus: String? = null

    //下单状态值
    var orderStatusValue: String? = null

    //订单类型
    var orderType: String? = null

    //订单类型值
    var orderTypeValue: String? = null

    //产品类型
    var serviceProduct: String? = null

    //产品类型值
    var serviceProductValue: String? = null

    //远端模式
    var serviceType: String? = null

    //远端模式值
    var serviceTypeValue: String? = null

    //发件人
    var shipper: String? = null

    //发件人电话
    var shipperMobile: String? = null

    //公司ID
    var tenantId: String? = null

    //合计金额
    var totalAmount: Double = 0.0

    //合计回单费
    var totalAmountHdf: Double = 0.0

    //合计空返费
    var totalAmountKf: Double = 0.0

    //合计提货费
    var totalAmountTf: Double = 0.0

    //合计提货费用
    var totalAmountTfyj: Double = 0.0

    //合计消费额
    var totalAmountXf: Double = 0.0

    //合计消费额
    var totalAmountXfyj: Double = 0.0

    //合同费
    var totalRev: Double = 0.0

    //中转状态
    var transferStatus: String? = null

    //中转状态值
    var transferStatusValue: String? = null

    //修改时间
    var updTime: Long = 0

    //修改人
    var updUser: String? = null

    /**
     * Value equality over every property declared in this class. super.equals is never called, so
     * state inherited from BaseSelectBean plays no part: two instances that differ only there are
     * equal. A property added to this class must be added here and in hashCode together, or equal
     * objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once, without walking every property check below.
        if (this === other) return true

        // A null other fails this check, so equals(null) is false. Instances of a subclass pass it
        // and are then compared on these properties only.
        if (other !is OrderHdr) return false

        // Checks run in declaration order and stop at the first difference. Reordering them
        // changes only how soon a mismatch is found, never the result.
        if (addTansInfoStatus != other.addTansInfoStatus) return false
        // Uses OrderTransferInfoBean's own equals. Two nulls count as equal, and null against a
        // non-null bean does not.
        if (orderTransferBean != other.orderTransferBean) return false
        // Doubles are compared with compareTo rather than ==. With ==, NaN would never equal
        // itself and 0.0 would equal -0.0, while Double.hashCode treats both cases the other way
        // round. compareTo agrees with hashCode, so equal objects keep equal hashes. Example:
        // amountAlloc1 = 0.0 here and -0.0 there makes the two objects unequal, and their hashes
        // differ as well.
        if (amountAlloc1.compareTo(other.amountAlloc1) != 0) return false
        if (amountAlloc2.compareTo(other.amountAlloc2) != 0) return false
        if (amountAlloc3.compareTo(other.amountAlloc3) != 0) return false
        if (amountAlloc4.compareTo(other.amountAlloc4) != 0) return false
        if (amountAlloc5.compareTo(other.amountAlloc5) != 0) return false
        if (amountBxf.compareTo(other.amountBxf) != 0) return false
        if (amountBxfRate.compareTo(other.amountBxfRate) != 0) return false
        if (amountBzf.compareTo(other.amountBzf) != 0) return false
        // Nullable strings use !=, which is null-safe: two nulls match, and non-null text is
        // compared by content, case-sensitively.
        if (amountBzfPt != other.amountBzfPt) return false
        if (amountBzfPtValue != other.amountBzfPtValue) return false
        if (amountCcf.compareTo(other.amountCcf) != 0) return false
        if (amountCod.compareTo(other.amountCod) != 0) return false
        if (amountCodFreight.compareTo(other.amountCodFreight) != 0) return false
        if (amountCodService != other.amountCodService) return false
        if (amountCodServiceValue != other.amountCodServiceValue) return false
        if (amountCodStuff.compareTo(other.amountCodStuff) != 0) return false
        if (amountDff.compareTo(other.amountDff) != 0) return false
        if (amountDffPt != other.amountDffPt) return false
        if (amountDffPtValue != other.amountDffPtValue) return false
        if (amountFreight.compareTo(other.amountFreight) != 0) return false
        if (amountFreightPt != other.amountFreightPt) return false
        if (amountFreightPtValue != other.amountFreightPtValue) return false
        if (amountHdf.compareTo(other.amountHdf) != 0) return false
        if (amountJhf.compareTo(other.amountJhf) != 0) return false
        if (amountJhfPt != other.amountJhfPt) return false
        if (amountJhfPtValue != other.amountJhfPtValue) return false
        if (amountKf.compareTo(other.amountKf) != 0) return false
        if (amountOts1.compareTo(other.amountOts1) != 0) return false
        if (amountOts10.compareTo(other.amountOts10) != 0) return false
        if (amountOts10Pt != other.amountOts10Pt) return false
        if (amountOts10PtValue != other.amountOts10PtValue) return false
        if (amountOts1Pt != other.amountOts1Pt) return false
        if (amountOts1PtValue != other.amountOts1PtValue) return false
        if (amountOts2.compareTo(other.amountOts2) != 0) return false
        if (amountOts2Pt != other.amountOts2Pt) return false
        if (amountOts2PtValue != other.amountOts2PtValue) return false
        if (amountOts3.compareTo(other.amountOts3) != 0) return false
        if (amountOts3Pt != other.amountOts3Pt) return false
        if (amountOts3PtValue != other.amountOts3PtValue) return false
        if (amountOts4.compareTo(other.amountOts4) != 0) return false
        if (amountOts4Pt != other.amountOts4Pt) return false
        if (amountOts4PtValue != other.amountOts4PtValue) return false
        if (amountOts5.compareTo(other.amountOts5) != 0) return false
        if (amountOts5Pt != other.amountOts5Pt) return false
        if (amountOts5PtValue != other.amountOts5PtValue) return false
        if (amountOts6.compareTo(other.amountOts6) != 0) return false
        if (amountOts6Pt != other.amountOts6Pt) return false
        if (amountOts6PtValue != other.amountOts6PtValue) return false
        if (amountOts7.compareTo(other.amountOts7) != 0) return false
        if (amountOts7Pt != other.amountOts7Pt) return false
        if (amountOts7PtValue != other.amountOts7PtValue) return false
        if (amountOts8.compareTo(other.amountOts8) != 0) return false
        if (amountOts8Pt != other.amountOts8Pt) return false
        if (amountOts8PtValue != other.amountOts8PtValue) return false
        if (amountOts9.compareTo(other.amountOts9) != 0) return false
        if (amountOts9Pt != other.amountOts9Pt) return false
        if (amountOts9PtValue != other.amountOts9PtValue) return false
        if (amountShf.compareTo(other.amountShf) != 0) return false
        if (amountShfPt != other.amountShfPt) return false
        if (amountShfPtValue != other.amountShfPtValue) return false
        if (amountTf.compareTo(other.amountTf) != 0) return false
        if (amountTfyj.compareTo(other.amountTfyj) != 0) return false
        if (amountTransfer.compareTo(other.amountTransfer) != 0) return false
        if (amountTransferPt != other.amountTransferPt) return false
        if (amountTransferPtValue != other.amountTransferPtValue) return false
        if (amountXf.compareTo(other.amountXf) != 0) return false
        if (amountXfyj.compareTo(other.amountXfyj) != 0) return false
        if (amountYj.compareTo(other.amountYj) != 0) return false
        if (amountYjPt != other.amountYjPt) return false
        if (amountYjPtValue != other.amountYjPtValue) return false
        // Long timestamps and Int counts are compared by plain value, since they have no NaN or
        // signed-zero cases.
        if (arriveTime != other.arriveTime) return false
        if (billBrandId != other.billBrandId) return false
        if (billCity != other.billCity) return false
        if (billCompanyId != other.billCompanyId) return false
        if (billDeptId != other.billDeptId) return false
        if (billDeptName != other.billDeptName) return false
        if (billDeptType != other.billDeptType) return false
        if (billDeptTypeValue != other.billDeptTypeValue) return false
        if (billLcId != other.billLcId) return false
        if (billPrintName != other.billPrintName) return false
        if (billProvince != other.billProvince) return false
        if (class_ != other.class_) return false
        if (codStatus != other.codStatus) return false
        if (codStatusValue != other.codStatusValue) return false
        if (consignee != other.consignee) return false
        if (consigneeMobile != other.consigneeMobile) return false
        if (createDeptId != other.createDeptId) return false
        if (createDeptName != other.createDeptName) return false
        if (currentBrandId != other.currentBrandId) return false
        if (currentCompanyId != other.currentCompanyId) return false
        if (currentDeptId != other.currentDeptId) return false
        if (currentDeptName != other.currentDeptName) return false
        if (currentDeptType != other.currentDeptType) return false
        if (currentDeptTypeValue != other.currentDeptTypeValue) return false
        if (currentLcId != other.currentLcId) return false
        if (deliveryOrderStatus != other.deliveryOrderStatus) return false
        if (deliveryOrderStatusValue != other.deliveryOrderStatusValue) return false
        if (destDeptName != other.destDeptName) return false
        if (discBrandId != other.discBrandId) return false
        if (discCity != other.discCity) return false
        if (discCompanyId != other.discCompanyId) return false
        if (discDeptId != other.discDeptId) return false
        if (discDeptName != other.discDeptName) return false
        if (discDeptType != other.discDeptType) return false
        if (discDeptTypeValue != other.discDeptTypeValue) return false
        if (discLcId != other.discLcId) return false
        if (discPrintName != other.discPrintName) return false
        if (discProvince != other.discProvince) return false
        if (dlvrDeptNo != other.dlvrDeptNo) return false
        if (forDelivery != other.forDelivery) return false
        if (forFreeItem != other.forFreeItem) return false
        if (forHd != other.forHd) return false
        if (forReceive != other.forReceive) return false
        if (forTransfer != other.forTransfer) return false
        if (forTransferValue != other.forTransferValue) return false
        if (freeStatus != other.freeStatus) return false
        if (freeStatusValue != other.freeStatusValue) return false
        if (hdCount != other.hdCount) return false
        if (hdType != other.hdType) return false
        if (hdTypeValue != other.hdTypeValue) return false
        if (inputMode != other.inputMode) return false
        if (inputModeValue != other.inputModeValue) return false
        if (insTime != other.insTime) return false
        if (insUser != other.insUser) return false
        if (isAutoNo != other.isAutoNo) return false
        if (isLoaded != other.isLoaded) return false
        if (itemCbm.compareTo(other.itemCbm) != 0) return false
        if (itemDesc != other.itemDesc) return false
        if (itemJson != other.itemJson) return false
        if (itemKgs.compareTo(other.itemKgs) != 0) return false
        if (itemName != other.itemName) return false
        if (itemPkg != other.itemPkg) return false
        if (itemPkgValue != other.itemPkgValue) return false
        if (itemPrice.compareTo(other.itemPrice) != 0) return false
        if (itemQty != other.itemQty) return false
        if (lostStatus != other.lostStatus) return false
        if (lostStatusValue != other.lostStatusValue) return false
        if (orderDate != other.orderDate) return false
        if (orderId != other.orderId) return false
        if (orderInsUser != other.orderInsUser) return false
        if (orderMode != other.orderMode) return false
        if (orderModeValue != other.orderModeValue) return false
        if (orderNo != other.orderNo) return false
        if (orderRoute != other.orderRoute) return false
        if (orderSales != other.orderSales) return false
        if (orderStatus != other.orderStatus) return false
        if (orderStatusValue != other.orderStatusValue) return false
        if (orderType != other.orderType) return false
        if (orderTypeValue != other.orderTypeValue) return false
        if (serviceProduct != other.serviceProduct) return false
        if (serviceProductValue != other.serviceProductValue) return false
        if (serviceType != other.serviceType) return false
        if (serviceTypeValue != other.serviceTypeValue) return false
        if (shipper != other.shipper) return false
        if (shipperMobile != other.shipperMobile) return false
        if (tenantId != other.tenantId) return false
        // The stored total is compared as is. Nothing here checks it against the individual
        // charges, so two orders with identical charges but different totals are unequal.
        if (totalAmount.compareTo(other.totalAmount) != 0) return false
        if (totalAmountHdf.compareTo(other.totalAmountHdf) != 0) return false
        if (totalAmountKf.compareTo(other.totalAmountKf) != 0) return false
        if (totalAmountTf.compareTo(other.totalAmountTf) != 0) return false
        if (totalAmountTfyj.compareTo(other.totalAmountTfyj) != 0) return false
        if (totalAmountXf.compareTo(other.totalAmountXf) != 0) return false
        if (totalAmountXfyj.compareTo(other.totalAmountXfyj) != 0) return false
        if (totalRev.compareTo(other.totalRev) != 0) return false
        if (transferStatus != other.transferStatus) return false
        if (transferStatusValue != other.transferStatusValue) return false
        if (updTime != other.updTime) return false
        if (updUser != other.updUser) return false

        // Reached only when every property matched.
        return true
    }

    /**
     * Combines the same properties that equals compares, in the same order, with the usual
     * multiply-by-31 step. Int overflow wraps silently and only changes the value, not the
     * contract. All properties are var, so the hash changes whenever any of them is set. An
     * instance changed while it is a HashMap key or a HashSet element may no longer be found
     * there.
     */
    override fun hashCode(): Int {
        // Boolean hash is 1231 for true and 1237 for false, so a fresh instance with
        // addTansInfoStatus false starts at 1237.
        var result = addTansInfoStatus.hashCode()
        // A null bean adds 0, so null and a bean that happens to hash to 0 mix in the same way.
        result = 31 * result + (orderTransferBean?.hashCode() ?: 0)
        // Double.hashCode folds the 64-bit pattern as bits xor (bits ushr 32). So 0.0 gives 0,
        // while -0.0 gives -2147483648, which matches the compareTo test in equals. For a fresh
        // instance the first three steps give 1237, then 1237*31 + 0 = 38347, then 38347*31 + 0 =
        // 1188757.
        result = 31 * result + amountAlloc1.hashCode()
        result = 31 * result + amountAlloc2.hashCode()
        result = 31 * result + amountAlloc3.hashCode()
        result = 31 * result + amountAlloc4.hashCode()
        result = 31 * result + amountAlloc5.hashCode()
        result = 31 * result + amountBxf.hashCode()
        result = 31 * result + amountBxfRate.hashCode()
        result = 31 * result + amountBzf.hashCode()
        // A null string adds 0. Non-null strings add String.hashCode, which depends on the
        // characters and their order.
        result = 31 * result + (amountBzfPt?.hashCode() ?: 0)
        result = 31 * result + (amountBzfPtValue?.hashCode() ?: 0)
        result = 31 * result + amountCcf.hashCode()
        result = 31 * result + amountCod.hashCode()
        result = 31 * result + amountCodFreight.hashCode()
        result = 31 * result + (amountCodService?.hashCode() ?: 0)
        result = 31 * result + (amountCodServiceValue?.hashCode() ?: 0)
        result = 31 * result + amountCodStuff.hashCode()
        result = 31 * result + amountDff.hashCode()
        result = 31 * result + (amountDffPt?.hashCode() ?: 0)
        result = 31 * result + (amountDffPtValue?.hashCode() ?: 0)
        result = 31 * result + amountFreight.hashCode()
        result = 31 * result + (amountFreightPt?.hashCode() ?: 0)
        result = 31 * result + (amountFreightPtValue?.hashCode() ?: 0)
        result = 31 * result + amountHdf.hashCode()
        result = 31 * result + amountJhf.hashCode()
        result = 31 * result + (amountJhfPt?.hashCode() ?: 0)
        result = 31 * result + (amountJhfPtValue?.hashCode() ?: 0)
        result = 31 * result + amountKf.hashCode()
        result = 31 * result + amountOts1.hashCode()
        result = 31 * result + amountOts10.hashCode()
        result = 31 * result + (amountOts10Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts10PtValue?.hashCode() ?: 0)
        result = 31 * result + (amountOts1Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts1PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts2.hashCode()
        result = 31 * result + (amountOts2Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts2PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts3.hashCode()
        result = 31 * result + (amountOts3Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts3PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts4.hashCode()
        result = 31 * result + (amountOts4Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts4PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts5.hashCode()
        result = 31 * result + (amountOts5Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts5PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts6.hashCode()
        result = 31 * result + (amountOts6Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts6PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts7.hashCode()
        result = 31 * result + (amountOts7Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts7PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts8.hashCode()
        result = 31 * result + (amountOts8Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts8PtValue?.hashCode() ?: 0)
        result = 31 * result + amountOts9.hashCode()
        result = 31 * result + (amountOts9Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts9PtValue?.hashCode() ?: 0)
        result = 31 * result + amountShf.hashCode()
        result = 31 * result + (amountShfPt?.hashCode() ?: 0)
        result = 31 * result + (amountShfPtValue?.hashCode() ?: 0)
        result = 31 * result + amountTf.hashCode()
        result = 31 * result + amountTfyj.hashCode()
        result = 31 * result + amountTransfer.hashCode()
        result = 31 * result + (amountTransferPt?.hashCode() ?: 0)
        result = 31 * result + (amountTransferPtValue?.hashCode() ?: 0)
        result = 31 * result + amountXf.hashCode()
        result = 31 * result + amountXfyj.hashCode()
        result = 31 * result + amountYj.hashCode()
        result = 31 * result + (amountYjPt?.hashCode() ?: 0)
        result = 31 * result + (amountYjPtValue?.hashCode() ?: 0)
        // Long.hashCode also folds the high and low 32-bit halves together. So an arriveTime of 0
        // adds 0, and any non-negative value below 2^31 adds itself.
        result = 31 * result + arriveTime.hashCode()
        result = 31 * result + (billBrandId?.hashCode() ?: 0)
        result = 31 * result + (billCity?.hashCode() ?: 0)
        result = 31 * result + (billCompanyId?.hashCode() ?: 0)
        result = 31 * result + (billDeptId?.hashCode() ?: 0)
        result = 31 * result + (billDeptName?.hashCode() ?: 0)
        result = 31 * result + (billDeptType?.hashCode() ?: 0)
        result = 31 * result + (billDeptTypeValue?.hashCode() ?: 0)
        result = 31 * result + (billLcId?.hashCode() ?: 0)
        result = 31 * result + (billPrintName?.hashCode() ?: 0)
        result = 31 * result + (billProvince?.hashCode() ?: 0)
        result = 31 * result + (class_?.hashCode() ?: 0)
        result = 31 * result + (codStatus?.hashCode() ?: 0)
        result = 31 * result + (codStatusValue?.hashCode() ?: 0)
        result = 31 * result + (consignee?.hashCode() ?: 0)
        result = 31 * result + (consigneeMobile?.hashCode() ?: 0)
        result = 31 * result + (createDeptId?.hashCode() ?: 0)
        result = 31 * result + (createDeptName?.hashCode() ?: 0)
        result = 31 * result + (currentBrandId?.hashCode() ?: 0)
        result = 31 * result + (currentCompanyId?.hashCode() ?: 0)
        result = 31 * result + (currentDeptId?.hashCode() ?: 0)
        result = 31 * result + (currentDeptName?.hashCode() ?: 0)
        result = 31 * result + (currentDeptType?.hashCode() ?: 0)
        result = 31 * result + (currentDeptTypeValue?.hashCode() ?: 0)
        result = 31 * result + (currentLcId?.hashCode() ?: 0)
        result = 31 * result + (deliveryOrderStatus?.hashCode() ?: 0)
        result = 31 * result + (deliveryOrderStatusValue?.hashCode() ?: 0)
        result = 31 * result + (destDeptName?.hashCode() ?: 0)
        result = 31 * result + (discBrandId?.hashCode() ?: 0)
        result = 31 * result + (discCity?.hashCode() ?: 0)
        result = 31 * result + (discCompanyId?.hashCode() ?: 0)
        result = 31 * result + (discDeptId?.hashCode() ?: 0)
        result = 31 * result + (discDeptName?.hashCode() ?: 0)
        result = 31 * result + (discDeptType?.hashCode() ?: 0)
        result = 31 * result + (discDeptTypeValue?.hashCode() ?: 0)
        result = 31 * result + (discLcId?.hashCode() ?: 0)
        result = 31 * result + (discPrintName?.hashCode() ?: 0)
        result = 31 * result + (discProvince?.hashCode() ?: 0)
        result = 31 * result + (dlvrDeptNo?.hashCode() ?: 0)
        result = 31 * result + (forDelivery?.hashCode() ?: 0)
        result = 31 * result + (forFreeItem?.hashCode() ?: 0)
        result = 31 * result + (forHd?.hashCode() ?: 0)
        result = 31 * result + (forReceive?.hashCode() ?: 0)
        result = 31 * result + (forTransfer?.hashCode() ?: 0)
        result = 31 * result + (forTransferValue?.hashCode() ?: 0)
        result = 31 * result + (freeStatus?.hashCode() ?: 0)
        result = 31 * result + (freeStatusValue?.hashCode() ?: 0)
        // Int properties add their own value directly, because an Int's hash is the Int itself.
        result = 31 * result + hdCount
        result = 31 * result + (hdType?.hashCode() ?: 0)
        result = 31 * result + (hdTypeValue?.hashCode() ?: 0)
        result = 31 * result + (inputMode?.hashCode() ?: 0)
        result = 31 * result + (inputModeValue?.hashCode() ?: 0)
        result = 31 * result + insTime.hashCode()
        result = 31 * result + (insUser?.hashCode() ?: 0)
        result = 31 * result + (isAutoNo?.hashCode() ?: 0)
        result = 31 * result + (isLoaded?.hashCode() ?: 0)
        result = 31 * result + itemCbm.hashCode()
        result = 31 * result + (itemDesc?.hashCode() ?: 0)
        result = 31 * result + (itemJson?.hashCode() ?: 0)
        result = 31 * result + itemKgs.hashCode()
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (itemPkg?.hashCode() ?: 0)
        result = 31 * result + (itemPkgValue?.hashCode() ?: 0)
        result = 31 * result + itemPrice.hashCode()
        result = 31 * result + itemQty
        result = 31 * result + (lostStatus?.hashCode() ?: 0)
        result = 31 * result + (lostStatusValue?.hashCode() ?: 0)
        result = 31 * result + orderDate.hashCode()
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (orderInsUser?.hashCode() ?: 0)
        result = 31 * result + (orderMode?.hashCode() ?: 0)
        result = 31 * result + (orderModeValue?.hashCode() ?: 0)
        result = 31 * result + (orderNo?.hashCode() ?: 0)
        result = 31 * result + (orderRoute?.hashCode() ?: 0)
        result = 31 * result + (orderSales?.hashCode() ?: 0)
        result = 31 * result + (orderStatus?.hashCode() ?: 0)
        result = 31 * result + (orderStatusValue?.hashCode() ?: 0)
        result = 31 * result + (orderType?.hashCode() ?: 0)
        result = 31 * result + (orderTypeValue?.hashCode() ?: 0)
        result = 31 * result + (serviceProduct?.hashCode() ?: 0)
        result = 31 * result + (serviceProductValue?.hashCode() ?: 0)
        result = 31 * result + (serviceType?.hashCode() ?: 0)
        result = 31 * result + (serviceTypeValue?.hashCode() ?: 0)
        result = 31 * result + (shipper?.hashCode() ?: 0)
        result = 31 * result + (shipperMobile?.hashCode() ?: 0)
        result = 31 * result + (tenantId?.hashCode() ?: 0)
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + totalAmountHdf.hashCode()
        result = 31 * result + totalAmountKf.hashCode()
        result = 31 * result + totalAmountTf.hashCode()
        result = 31 * result + totalAmountTfyj.hashCode()
        result = 31 * result + totalAmountXf.hashCode()
        result = 31 * result + totalAmountXfyj.hashCode()
        result = 31 * result + totalRev.hashCode()
        result = 31 * result + (transferStatus?.hashCode() ?: 0)
        result = 31 * result + (transferStatusValue?.hashCode() ?: 0)
        result = 31 * result + updTime.hashCode()
        result = 31 * result + (updUser?.hashCode() ?: 0)
        // Equal objects always return the same value here. Unequal objects can still collide, so
        // this value does not identify an order.
        return result
    }
}
