package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean
import java.io.Serializable

/**
 * Every property starts as "" or 0, so a new instance holds no nulls. If BaseSelectBean is not
 * itself Serializable, its state is not written, and it is rebuilt through its no-arg constructor
 * when an instance is deserialized.
 */
class OrderHdr : BaseSelectBean(), Serializable {
    // 租户id
    var tenantId: String = ""

    // 运单Id
    var orderId: String = ""

    // 运单号
    var orderNo: String = ""

    // 货物描述
    var itemDesc: String = ""

    // 货物名称
    var itemName: String = ""

    // 货物包装
    var itemPkg: String = ""
    /**
     * Each xxxValue string is a separate var from its xxx counterpart. Nothing in this class keeps
     * them in step, so setting one never updates the other, and both must be set.
     */
    var itemPkgValue: String = ""

    // 货物数量
    var itemQty: Int = 0

    // 货物体积
    var itemCbm: Double = 0.0

    // 货物重量
    var itemKgs: Double = 0.0

    // 货物价值
    var itemPrice: Double = 0.0

    // 回单份数
    var hdCount: Int = 0

    // 货物信息json
    var itemJson: String = ""

    // 回单类型
    var hdType: String = ""
    var hdTypeValue: String = ""

    // 回单标志
    var forHd: String = ""

    // 运单日期
    var orderDate: Long = 0

    // 运单类型
    var orderType: String = ""

    var orderTypeValue: String = ""

    // 业务员
    var orderSales: String = ""

    // 运单模式
    var orderMode: String = ""
    var orderModeValue: String = ""

    // 运单状态
    var orderStatus: String = ""

    var orderStatusValue: String = ""

    // 运单线路
    var orderRoute: String = ""

    // 录单用户
    var orderInsUser: String = ""

    // 中转状态
    var transferStatus: String = ""
    var transferStatusValue: String = ""

    // 中转标志
    var forTransfer: String = ""
    var forTransferValue: String = ""

    // 服务产品
    var serviceProduct: String = ""
    var serviceProductValue: String = ""

    // 服务类型
    var serviceType: String = ""
    var serviceTypeValue: String = ""

    // 托运人
    var shipper: String = ""

    // 丢失状态
    var lostStatus: String = ""
    var lostStatusValue: String = ""

    // 下一站的部门id
    var discDeptId: String = ""

    // 下一站的部门类型
    var discDeptType: String = ""
    var discDeptTypeValue: String = ""

    // 目的站总代
    var discLcId: String = ""

    // 下一站的部门名称
    var discDeptName: String = ""

    // 网点打印名称
    var discPrintName: String = ""

    // 省
    var discProvince: String = ""

    // 配送部门编号
    var dlvrDeptNo: String = ""

    // 托运人手机
    var shipperMobile: String = ""

    // 配送标识
    var forDelivery: String = ""

    // 到付金额
    var totalAmountHdf: Double = 0.0

    // 扣付金额
    var totalAmountKf: Double = 0.0

    // 提付金额
    var totalAmountTf: Double = 0.0

    // 提付佣金
    var totalAmountTfyj: Double = 0.0

    // 现付金额
    var totalAmountXf: Double = 0.0

    // 现付佣金
    var totalAmountXfyj: Double = 0.0

    // 收件状态
    var forReceive: String = ""

    // 免费状态
    var freeStatus: String = ""
    var freeStatusValue: String = ""

    // 自动单号标识
    var isAutoNo: String = ""

    // 录入方式
    var inputMode: String = ""
    var inputModeValue: String = ""

    // 免费货物标志
    var forFreeItem: String = ""

    // 总金额
    var totalAmount: Double = 0.0

    // 目的站公司id
    var discCompanyId: String = ""

    // 装车标识
    var isLoaded: String = ""

    // 总收入
    var totalRev: Double = 0.0

    // 录单时间
    var insTime: Long = 0
    /**
     * Pairs with insTime above, and defaults to "" the same way.
     */
    var insUser: String = ""

    // 更新时间与更新用户
    var updTime: Long = 0
    var updUser: String = ""
}
