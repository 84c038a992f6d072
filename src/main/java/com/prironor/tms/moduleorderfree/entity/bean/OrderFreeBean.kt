/*
 * Holds one order record as a flat, mutable bean with no behaviour of its own: every property is a
 * var that whatever code owns an instance reads and writes directly. Text fields are nullable and
 * start as null. Quantities, weights, amounts and timestamps are non-null numbers that start at
 * zero, so a missing value reads as 0 rather than null. Many codes come in pairs, such as
 * orderStatus with orderStatusValue, or an amount with Pt and PtValue strings beside it, and
 * nothing in the class keeps the halves of a pair consistent. No property depends on another, and
 * there is no required order of assignment.
 */
package com.prironor.tms.moduleorderfree.entity.bean

class OrderFreeBean {
    /**
     * The setter is private and nothing in the class assigns it, so callers can read this value
     * but cannot set it; it stays null unless it is written reflectively.
     */
    var arriveTime: String? = null
        private set
    var orderId: String? = null
    var orderInsUser: String? = null
    var billLcId: String? = null
    var orderNo: String? = null
    var orderSales: String? = null //业务员
    var orderMode: String? = null //订单操作方式
    var orderModeValue: String? = null //订单操作方式
    var orderRoute: String? = null
    var orderStatus: String? = null
    var orderStatusValue: String? = null
    var orderType: String? = null
    var serviceType: String? = null
    var serviceTypeValue: String? = null
    var serviceProduct: String? = null
    var serviceProductValue: String? = null
    var serviceLevel: String? = null
    var itemType: String? = null
    var itemPkg: String? = null
    var itemPkgValue: String? = null
    var itemDesc: String? = null
    /**
     * itemQty, itemKgs and itemCbm are non-null and default to zero, so these fields alone cannot
     * tell an order with no item data from one with zero quantities.
     */
    var itemQty: Int = 0
    var itemKgs: Double = 0.00
    var itemCbm: Double = 0.00
    var itemJson: String? = null
    var transferStatus: String? = null
    var consigneeName: String? = null
    var consignee: String? = null //收货人
    var consigneeMobile: String? = null //收货人 联系电话
    var shipper: String? = null //发货人
    var shipperMobile: String? = null //发货人 联系电话

    var discPrintName: String? = null

    var discLcId: String? = null
    var discProvince: String? = null
    var discCity: String? = null
    var discDistrict: String? = null

    var billPrintName: String? = null

    var billProvince: String? = null
    var billCity: String? = null
    var billDistrict: String? = null
    var contractNo: String? = null
    var codStatus: String? = null
    var returnStatus: String? = null
    var lockedStatus: String? = null
    /**
     * Like arriveTime, freeStatus and freeStatusValue have private setters that this class never
     * uses, so code outside the class cannot change them.
     */
    var freeStatus: String? = null
        private set
    var freeStatusValue: String? = null
        private set
    var inputMode: String? = null
    var insUser: String? = null
    var isAutoNo: String? = null
    var isLoaded: String? = null
    var hdType: String? = null
    var hdCount: Int = 0
    var transportType: String? = null
    var billDeptName: String? = null
    var billDeptType: String? = null
    var billDeptTypeValue: String? = null
    var createDeptId: String? = null
    var createDeptName: String? = null
    /**
     * orderDate, insTime and updTime are Long values that default to 0, and the class does not
     * define their unit.
     */
    var orderDate: Long = 0
    var updUser: String? = null
    var insTime: Long = 0
    var updTime: Long = 0
    var tenantId: String? = null
    var amountJhf: Double = 0.0


    var billDeptId: String? = null // 开单网点ID
    var billCompanyId: String? = null // 开单公司ID
    var billBrandId: String? = null //开单品牌ID

    var currentLcId: String? = null
    var currentDeptId: String? = null
    var currentCompanyId: String? = null
    var currentBrandId: String? = null
    var currentDeptName: String? = null
    var currentDeptType: String? = null
    var currentDeptTypeValue: String? = null

    var discDeptId: String? = null
    var discCompanyId: String? = null
    var discDeptType: String? = null
    var discDeptTypeValue: String? = null
    var discBrandId: String? = null
    var discDeptName: String? = null



//    数值
    var totalAmount:Double=0.0
    /**
     * Totals and amounts are Doubles defaulting to 0.0, and none is derived from the others here,
     * so totalAmount holds whatever was last assigned rather than a sum of the amount fields.
     */
    var totalAmountTf:Double=0.0
    var amountTf:Double=0.0
    var amountKf:Double=0.0
    var totalAmountKf:Double=0.0
    var totalAmountHdf:Double=0.0
    var amountHdf:Double=0.0
    var amountXf:Double=0.0
    var totalAmountXf:Double=0.0
    var amountXfyj:Double=0.0
    var totalAmountXfyj:Double=0.0
    var amountTfyj:Double=0.0
    var totalAmountTfyj:Double=0.0


    var amountBxf:Double=0.0
    var amountBxfRate:Double=0.0
    var amountBzf:Double=0.0
    /**
     * Each Pt string sits beside its amount and has its own Value string, and the pair is stored
     * as given without being checked against the amount.
     */
    var amountBzfPt:String?=null
    var amountBzfPtValue:String?=null
    var amountFreight: Double = 0.0
    var amountFreightPt:String?=null
    var amountFreightPtValue:String?=null

    var amountJhfPt:String?=null
    var amountJhfPtValue:String?=null

    var amountShf: Double = 0.0
    var amountShfPt:String?=null
    var amountShfPtValue:String?=null
    var amountCod:Double=0.0
    var amountCodFreight:Double=0.0
    var amountCodStuff:Double=0.0
    var amountCodType:String?=null
    var amountTransfer:Double=0.0
    var amountTransferPt:String?=null
    var amountTransferPtValue:String?=null
    var amountYj:Double=0.0
    var amountYjPt:String?=null
    var amountYjPtValue:String?=null
    var totalRev:Double=0.0
    var amountDff:Double=0.0
    var amountDffPt:String?=null
    var amountAlloc1:Double=0.0
    var amountAlloc2:Double=0.0
    var amountAlloc3:Double=0.0

    /**
     * Ten numbered slots follow, each an amount with a Pt string, and nothing here gives a slot
     * number a meaning.
     */
    var amountOts1:Double=0.0
    var amountOts1Pt:String?=null
    var amountOts2:Double=0.0
    var amountOts2Pt:String?=null
    var amountOts3:Double=0.0
    var amountOts3Pt:String?=null
    var amountOts4:Double=0.0
    var amountOts4Pt:String?=null
    var amountOts5:Double=0.0
    var amountOts5Pt:String?=null
    var amountOts6:Double=0.0
    var amountOts6Pt:String?=null
    var amountOts7:Double=0.0
    var amountOts7Pt:String?=null
    var amountOts8:Double=0.0
    var amountOts8Pt:String?=null
    var amountOts9:Double=0.0
    var amountOts9Pt:String?=null
    var amountOts10:Double=0.0
    var amountOts10Pt:String?=null

    /**
     * select is a plain flag that defaults to false, is independent of every other field, and is
     * not cleared when other properties change.
     */
    var select: Boolean = false


}
