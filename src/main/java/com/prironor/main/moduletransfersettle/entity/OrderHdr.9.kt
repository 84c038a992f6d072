package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean

import java.io.Serializable

// Order header entity; hashCode combines all of its stored fields.
class OrderHdr: BaseSelectBean(), Serializable{

    private var amountAlloc1 = 0.0
    private var amountAlloc2 = 0.0
    private var amountAlloc3 = 0.0
    private var amountAlloc4 = 0.0
    private var amountAlloc5 = 0.0
    private var amountBxf = 0.0
    private var amountBxfRate = 0.0
    private var amountBzf = 0.0
    private var amountBzfPt: String? = null
    private var amountBzfPtValue: String? = null
    private var amountCcf = 0.0
    private var amountCod = 0.0
    private var amountCodFreight = 0.0
    private var amountCodService: String? = null
    private var amountCodServiceValue: String? = null
    private var amountCodStuff = 0.0
    private var amountDff = 0.0
    private var amountDffPt: String? = null
    private var amountDffPtValue: String? = null
    private var amountFreight = 0.0
    private var amountFreightPt: String? = null
    private var amountFreightPtValue: String? = null
    private var amountHdf = 0.0
    private var amountJhf = 0.0
    private var amountJhfPt: String? = null
    private var amountJhfPtValue: String? = null
    private var amountKf = 0.0
    private var amountOts1 = 0.0
    private var amountOts1Pt: String? = null
    private var amountOts1PtValue: String? = null
    private var amountOts10 = 0.0
    private var amountOts10Pt: String? = null
    private var amountOts10PtValue: String? = null
    private var amountOts2 = 0.0
    private var amountOts2Pt: String? = null
    private var amountOts2PtValue: String? = null
    private var amountOts3 = 0.0
    private var amountOts3Pt: String? = null
    private var amountOts3PtValue: String? = null
    private var amountOts4 = 0.0
    private var amountOts4Pt: String? = null
    private var amountOts4PtValue: String? = null
    private var amountOts5 = 0.0
    private var amountOts5Pt: String? = null
    private var amountOts5PtValue: String? = null
    private var amountOts6 = 0.0
    private var amountOts6Pt: String? = null
    private var amountOts6PtValue: String? = null
    private var amountOts7 = 0.0
    private var amountOts7Pt: String? = null
    private var amountOts7PtValue: String? = null
    private var amountOts8 = 0.0
    private var amountOts8Pt: String? = null
    private var amountOts8PtValue: String? = null
    private var amountOts9 = 0.0
    private var amountOts9Pt: String? = null
    private var amountOts9PtValue: String? = null
    private var amountShf = 0.0
    private var amountShfPt: String? = null
    private var amountShfPtValue: String? = null
    private var amountTf = 0.0
    private var amountTfyj = 0.0
    private var amountTransfer = 0.0
    private var amountTransferPt: String? = null
    private var amountTransferPtValue: String? = null
    private var amountXf = 0.0
    private var amountXfyj = 0.0
    private var amountYj = 0.0
    private var amountYjPt: String? = null
    private var amountYjPtValue: String? = null
    private var arriveTime: Long = 0L
    private var billBrandId: String? = null
    private var billCity: String? = null
    private var billCompanyId: String? = null
    private var billDeptId: String? = null
    private var billDeptName: String? = null
    private var billDeptType: String? = null
    private var billDeptTypeValue: String? = null
    private var billLcId: String? = null
    private var billPrintName: String? = null
    private var billProvince: String? = null
    private var class_: String? = null
    private var codStatus: String? = null
    private var codStatusValue: String? = null
    private var consignee: String? = null
    private var consigneeMobile: String? = null
    private var createDeptId: String? = null
    private var createDeptName: String? = null
    private var currentBrandId: String? = null
    private var currentCompanyId: String? = null
    private var currentDeptId: String? = null
    private var currentDeptName: String? = null
    private var currentDeptType: String? = null
    private var currentDeptTypeValue: String? = null
    private var currentLcId: String? = null
    private var deliveryOrderStatus: String? = null
    private var deliveryOrderStatusValue: String? = null
    private var destDeptName: String? = null
    private var discBrandId: String? = null
    private var discCity: String? = null
    private var discCompanyId: String? = null
    private var discDeptId: String? = null
    private var discDeptName: String? = null
    private var discDeptType: String? = null
    private var discDeptTypeValue: String? = null
    private var discLcId: String? = null
    private var discPrintName: String? = null
    private var discProvince: String? = null
    private var dlvrDeptNo: String? = null
    private var forDelivery: String? = null
    private var forFreeItem: String? = null
    private var forHd: String? = null
    private var forReceive: String? = null
    private var forTransfer: String? = null
    private var forTransferValue: String? = null
    private var freeStatus: String? = null
    private var freeStatusValue: String? = null
    private var hdCount = 0
    private var hdType: String? = null
    private var hdTypeValue: String? = null
    private var inputMode: String? = null
    private var inputModeValue: String? = null
    private var insTime: Long = 0L
    private var insUser: String? = null
    private var isAutoNo: String? = null
    private var isLoaded: String? = null
    private var itemCbm = 0.0
    private var itemDesc: String? = null
    private var itemJson: String? = null
    private var itemKgs = 0.0
    private var itemName: String? = null
    private var itemPkg: String? = null
    private var itemPkgValue: String? = null
    private var itemPrice = 0.0
    private var itemQty = 0
    private var lostStatus: String? = null
    private var lostStatusValue: String? = null
    private var orderDate: Long = 0L
    private var orderId: String? = null
    private var orderInsUser: String? = null
    private var orderMode: String? = null
    private var orderModeValue: String? = null
    private var orderNo: String? = null
    private var orderRoute: String? = null
    private var orderSales: String? = null
    private var orderStatus: String? = null
    private var orderStatusValue: String? = null
    private var orderType: String? = null
    private var orderTypeValue: String? = null
    private var serviceProduct: String? = null
    private var serviceProductValue: String? = null
    private var serviceType: String? = null
    private var serviceTypeValue: String? = null
    private var shipper: String? = null
    private var shipperMobile: String? = null
    private var tenantId: String? = null
    private var totalAmount = 0.0
    private var totalAmountHdf = 0.0
    private var totalAmountKf = 0.0
    private var totalAmountTf = 0.0
    private var totalAmountTfyj = 0.0
    private var totalAmountXf = 0.0
    private var totalAmountXfyj = 0.0
    private var totalRev = 0.0
    private var transferStatus: String? = null
    private var transferStatusValue: String? = null
    private var updTime: Long = 0L
    private var updUser: String? = null

    private var addTansInfoStatus = false
    private var orderTransferBean: OrderTransferInfoBean? = null

    /**
     * Every stored field feeds into the hash, and all of them are mutable vars. An instance used
     * as a HashMap key or HashSet element must not be modified while it is stored, or later
     * lookups will look in the wrong bucket. super.hashCode() is never called, so only the fields
     * declared in this class affect the result.
     */
    override fun hashCode(): Int {
        // The boolean seeds the accumulator as 1 or 0. With every field at its default (false,
        // 0.0, 0L, 0 and null), each step computes 31 * 0 + 0, so a fresh instance hashes to
        // exactly 0.
        var result = if (addTansInfoStatus) 1 else 0
        // A null bean contributes 0. Otherwise the bean's own hashCode is mixed in, so changing
        // the nested object's state also changes this object's hash.
        result = 31 * result + (orderTransferBean?.hashCode() ?: 0)
        // doubleToLongBits gives the raw IEEE 754 bits, which are then folded into an Int the same
        // way Double.hashCode does it. For 1.0 the bits are 0x3FF0000000000000; xor with the value
        // shifted right by 32 gives low word 0x3FF00000, which is 1072693248. 0.0 contributes 0,
        // but -0.0 has bits 0x8000000000000000 and contributes Int.MIN_VALUE, so the two zeros
        // hash differently. All NaN bit patterns collapse to one canonical value.
        var temp = java.lang.Double.doubleToLongBits(amountAlloc1)
        // The 31 * result multiplication overflows Int freely. Wrapping is expected here and does
        // not throw. Because each step multiplies the previous result, a field's position in the
        // chain changes its weight.
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountAlloc2)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountAlloc3)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountAlloc4)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountAlloc5)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountBxf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountBxfRate)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountBzf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        // A nullable String contributes 0 when null and its own String.hashCode otherwise. Each Pt
        // field and its matching Value field occupy separate slots, so swapping their contents
        // changes the result.
        result = 31 * result + (amountBzfPt?.hashCode() ?: 0)
        result = 31 * result + (amountBzfPtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountCcf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountCod)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountCodFreight)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountCodService?.hashCode() ?: 0)
        result = 31 * result + (amountCodServiceValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountCodStuff)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountDff)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountDffPt?.hashCode() ?: 0)
        result = 31 * result + (amountDffPtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountFreight)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountFreightPt?.hashCode() ?: 0)
        result = 31 * result + (amountFreightPtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountHdf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountJhf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountJhfPt?.hashCode() ?: 0)
        result = 31 * result + (amountJhfPtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountKf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountOts1)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        // The order is plain string order of the field names, so amountOts10 and its Pt fields
        // come before amountOts1Pt. Moving or inserting a line changes the value produced for
        // every non-default instance, even though the set of fields is the same.
        temp = java.lang.Double.doubleToLongBits(amountOts10)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountOts10Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts10PtValue?.hashCode() ?: 0)
        // amountOts1 itself was mixed in above, next to amountOts10, so its Pt fields are
        // intentionally separated from it in this chain.
        result = 31 * result + (amountOts1Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts1PtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountOts2)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountOts2Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts2PtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountOts3)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountOts3Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts3PtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountOts4)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountOts4Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts4PtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountOts5)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountOts5Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts5PtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountOts6)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountOts6Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts6PtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountOts7)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountOts7Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts7PtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountOts8)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountOts8Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts8PtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountOts9)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountOts9Pt?.hashCode() ?: 0)
        result = 31 * result + (amountOts9PtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountShf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountShfPt?.hashCode() ?: 0)
        result = 31 * result + (amountShfPtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountTf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountTfyj)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountTransfer)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountTransferPt?.hashCode() ?: 0)
        result = 31 * result + (amountTransferPtValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(amountXf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountXfyj)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(amountYj)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (amountYjPt?.hashCode() ?: 0)
        result = 31 * result + (amountYjPtValue?.hashCode() ?: 0)
        // A Long is folded by xoring its high and low halves and keeping the low 32 bits, like
        // Long.hashCode. For 0x0000000100000002, shifting right by 32 gives 1, the xor is
        // 0x0000000100000003, and the field contributes 3. A Long of 0 contributes 0.
        result = 31 * result + (arriveTime xor (arriveTime ushr 32)).toInt()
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
        // Int fields are added as they are, with no folding. An hdCount of 3 adds 3 after the
        // multiply. A negative count adds a negative number, which is still valid.
        result = 31 * result + hdCount
        result = 31 * result + (hdType?.hashCode() ?: 0)
        result = 31 * result + (hdTypeValue?.hashCode() ?: 0)
        result = 31 * result + (inputMode?.hashCode() ?: 0)
        result = 31 * result + (inputModeValue?.hashCode() ?: 0)
        result = 31 * result + (insTime xor (insTime ushr 32)).toInt()
        result = 31 * result + (insUser?.hashCode() ?: 0)
        result = 31 * result + (isAutoNo?.hashCode() ?: 0)
        result = 31 * result + (isLoaded?.hashCode() ?: 0)
        // itemCbm, itemKgs and itemPrice take the same double path as the amount fields. Any
        // rounding difference in the stored value, such as 0.1 + 0.2 versus 0.3, produces a
        // different hash.
        temp = java.lang.Double.doubleToLongBits(itemCbm)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (itemDesc?.hashCode() ?: 0)
        result = 31 * result + (itemJson?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(itemKgs)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + (itemPkg?.hashCode() ?: 0)
        result = 31 * result + (itemPkgValue?.hashCode() ?: 0)
        temp = java.lang.Double.doubleToLongBits(itemPrice)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        // itemQty is added directly like hdCount. Two instances that differ only by swapping
        // itemQty and hdCount values still hash differently, because the two fields sit at
        // different positions in the chain.
        result = 31 * result + itemQty
        result = 31 * result + (lostStatus?.hashCode() ?: 0)
        result = 31 * result + (lostStatusValue?.hashCode() ?: 0)
        result = 31 * result + (orderDate xor (orderDate ushr 32)).toInt()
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
        // The totals are hashed independently of the per-item amounts. Nothing here checks that
        // they agree, so a total that does not match its parts still gives a stable, ordinary
        // hash.
        temp = java.lang.Double.doubleToLongBits(totalAmount)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(totalAmountHdf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(totalAmountKf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(totalAmountTf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(totalAmountTfyj)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(totalAmountXf)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(totalAmountXfyj)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        temp = java.lang.Double.doubleToLongBits(totalRev)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        result = 31 * result + (transferStatus?.hashCode() ?: 0)
        result = 31 * result + (transferStatusValue?.hashCode() ?: 0)
        result = 31 * result + (updTime xor (updTime ushr 32)).toInt()
        result = 31 * result + (updUser?.hashCode() ?: 0)
        // The result can be any Int, including negative values and 0. A result of 0 does not mean
        // every field is at its default, because different field values can collide.
        return result
    }

}
