package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean
import java.io.Serializable

/**运单HDR实体类*/
data class OrderHdr(
    var addTansInfoStatus: Boolean = false,
    // 转单关联信息
    var orderTransferBean: OrderTransferInfoBean?=null,
    var amountAlloc1: Double = 0.0,
    var amountAlloc2: Double = 0.0,
    var amountAlloc3: Double = 0.0,
    var amountAlloc4: Double = 0.0,
    var amountAlloc5: Double = 0.0,
    // 保险费
    var amountBxf: Double = 0.0,
    // 保险费 费率
    var amountBxfRate: Double = 0.0,
    // 包装费
    var amountBzf: Double = 0.0,
    // 包装费 到付 账期
    var amountBzfPt: String?=null,
    // 包装费 到付 账期
    var amountBzfPtValue: String?=null,
    var amountCcf: Double = 0.0,
    // 货款
    var amountCod: Double = 0.0,
    // 货款 运费
    var amountCodFreight: Double = 0.0,
    // 货款 服务费
    var amountCodService: String?=null,
    // 货款 服务费
    var amountCodServiceValue: String?=null,
    // 包装货款
    var amountCodStuff: Double = 0.0,
    // 短途运费
    var amountDff: Double = 0.0,
    // 短途运费 到付 账期
    var amountDffPt: String?=null,
    // 短途运费 到付 账期
    var amountDffPtValue: String?=null,
    // 不含包装运费
    var amountFreight: Double = 0.0,
    // 不含包装运费 到付 账期
    var amountFreightPt: String?=null,
    // 不含包装运费 到付 账期
    var amountFreightPtValue: String?=null,
    // 到付包装费
    var amountHdf: Double = 0.0,
    // 接货费
    var amountJhf: Double = 0.0,
    // 接货费 到付 账期
    var amountJhfPt: String?=null,
    // 接货费 到付 账期
    var amountJhfPtValue: String?=null,
    // 到付接货费
    var amountKf: Double = 0.0,
    // 扩展费用 1
    var amountOts1: Double = 0.0,
    // 扩展费用 10
    var amountOts10: Double = 0.0,
    // 扩展费用 10 到付 账期
    var amountOts10Pt: String?=null,
    // 扩展费用 10 到付 账期
    var amountOts10PtValue: String?=null,
    // 扩展费用 1  到付 账期
    var amountOts1Pt: String?=null,
    // 扩展费用 1  到付 账期
    var amountOts1PtValue: String?=null,
    // 扩展费用 2
    var amountOts2: Double = 0.0,
    // 扩展费用 2  到付 账期
    var amountOts2Pt: String?=null,
    // 扩展费用 2  到付 账期
    var amountOts2PtValue: String?=null,
    // 扩展费用 3
    var amountOts3: Double = 0.0,
    // 扩展费用 3  到付 账期
    var amountOts3Pt: String?=null,
    // 扩展费用 3  到付 账期
    var amountOts3PtValue: String?=null,
    // 扩展费用 4
    var amountOts4: Double = 0.0,
    // 扩展费用 4  到付 账期
    var amountOts4Pt: String?=null,
    // 扩展费用 4  到付 账期
    var amountOts4PtValue: String?=null,
    // 扩展费用 5
    var amountOts5: Double = 0.0,
    // 扩展费用 5  到付 账期
    var amountOts5Pt: String?=null,
    // 扩展费用 5  到付 账期
    var amountOts5PtValue: String?=null,
    // 扩展费用 6
    var amountOts6: Double = 0.0,
    // 扩展费用 6  到付 账期
    var amountOts6Pt: String?=null,
    // 扩展费用 6  到付 账期
    var amountOts6PtValue: String?=null,
    // 扩展费用 7
    var amountOts7: Double = 0.0,
    // 扩展费用 7 到付 账期
    var amountOts7Pt: String?=null,
    // 扩展费用 7 到付 账期
    var amountOts7PtValue: String?=null,
    // 扩展费用 8
    var amountOts8: Double = 0.0,
    // 扩展费用 8 到付 账期
    var amountOts8Pt: String?=null,
    // 扩展费用 8 到付 账期
    var amountOts8PtValue: String?=null,
    // 扩展费用 9
    var amountOts9: Double = 0.0,
    // 扩展费用 9 到付 账期
    var amountOts9Pt: String?=null,
    // 扩展费用 9 到付 账期
    var amountOts9PtValue: String?=null,
    // 送货费
    var amountShf: Double = 0.0,
    // 送货费 到付 账期
    var amountShfPt: String?=null,
    // 送货费 到付 账期
    var amountShfPtValue: String?=null,
    // 提货费
    var amountTf: Double = 0.0,
    // 到付提货费
    var amountTfyj: Double = 0.0,
    var amountTransfer: Double = 0.0,
    var amountTransferPt: String?=null,
    var amountTransferPtValue: String?=null,
    // 装卸费
    var amountXf: Double = 0.0,
    // 到付送货费
    var amountXfyj: Double = 0.0,
    // 夜间费
    var amountYj: Double = 0.0,
    // 夜间费 到付 账期
    var amountYjPt: String?=null,
    // 夜间费 到付 账期
    var amountYjPtValue: String?=null,
    // 到达时间
    var arriveTime: Long = 0,
    // 开单部门
    var billBrandId: String?=null,
    // 开单部门
    var billCity: String?=null,
    // 开单部门所属公司
    var billCompanyId: String?=null,
    // 开单部门
    var billDeptId: String?=null,
    // 开单部门站点代码或部门代码
    var billDeptName: String?=null,
    // 开单部门站点类型
    var billDeptType: String?=null,
    // 开单部门站点类型
    var billDeptTypeValue: String?=null,
    // 开单部门所属联程
    var billLcId: String?=null,
    // 开单部门名称
    var billPrintName: String?=null,
    // 开单部门C出发站
    var billProvince: String?=null,
    var class_: String?=null,
    // 是否已收货款
    var codStatus: String?=null,
    // 是否已收货款
    var codStatusValue: String?=null,
    // 联系人
    var consignee: String?=null,
    // 电话1
    var consigneeMobile: String?=null,
    // 制单部门
    var createDeptId: String?=null,
    // 制单部门名称
    var createDeptName: String?=null,
    // 当前部门品牌
    var currentBrandId: String?=null,
    // 当前公司
    var currentCompanyId: String?=null,
    // 当前部门
    var currentDeptId: String?=null,
    // 当前部门 名称
    var currentDeptName: String?=null,
    // 当前部门 类型
    var currentDeptType: String?=null,
    // 当前部门 类型
    var currentDeptTypeValue: String?=null,
    // 当前联程
    var currentLcId: String?=null,
    // 站点内收交接状态
    var deliveryOrderStatus: String?=null,
    // 站点内收交接状态
    var deliveryOrderStatusValue: String?=null,
    // 卸车网点
    var destDeptName:String?=null,
    // 收货部门 品牌
    var discBrandId: String?=null,
    // 收货部门 城市
    var discCity: String?=null,
    // 收货部门 公司代码
    var discCompanyId: String?=null,
    // 收货部门 站点代码或部门代码
    var discDeptId: String?=null,
    // 收货部门 部门名称
    var discDeptName: String?=null,
    // 收货部门 站点类型
    var discDeptType: String?=null,
    // 收货部门 站点类型
    var discDeptTypeValue: String?=null,
    // 收货部门 联程代码
    var discLcId: String?=null,
    // 收货部门名称
    var discPrintName: String?=null,
    // 收货部门 出发站省份
    var discProvince: String?=null,
    var dlvrDeptNo: String?=null,
    var forDelivery: String?=null,
    var forFreeItem: String?=null,
    var forHd: String?=null,
    // 携带回单 0需要 1携带
    var forReceive:String?=null,
    var forTransfer: String?=null,
    var forTransferValue: String?=null,
    // 是否借出
    var freeStatus:String?=null,
    // 是否借出
    var freeStatusValue:String?=null,
    // 接货单号数量
    var hdCount : Int = 0,
    // 接货单类型
    var hdType:String?=null,
    // 接货单类型
    var hdTypeValue:String?=null,
    // 下单方式
    var inputMode: String?=null,
    // 下单方式
    var inputModeValue: String?=null,
    // 制单时间
    var insTime: Long = 0,
    // 制单人
    var insUser: String?=null,
    var isAutoNo:String?=null,
    var isLoaded: String?=null,
    var itemCbm : Double = 0.0,
    var itemDesc: String?=null,
    // 物品代码 通用此字段集合存储多条货物信息
    var itemJson: String?=null,
    var itemKgs : Double = 0.0,
    // 品名
    var itemName: String?=null,
    // 包装类型
    var itemPkg:String?=null,
    // 包装类型
    var itemPkgValue:String?=null,
    var itemPrice : Double = 0.0,
    var itemQty: Int = 0,
    // 丢失状态
    var lostStatus: String?=null,
    // 丢失状态
    var lostStatusValue: String?=null,
    var orderDate: Long = 0,
    // 运单ID
    var orderId:String?=null,
    // 制单人
    var orderInsUser:String?=null,
    // 转单类型
    var orderMode: String?=null,
    //转单类型
    var orderModeValue: String?=null,
    // 运单号
    var orderNo: String?=null,
    // 转单类型 始发部门
    var orderRoute: String?=null,
    // 下单业务
    var orderSales: String?=null,
    // 运单状态
    var orderStatus: String?=null,
    // 运单状态
    var orderStatusValue: String?=null,
    // 运单类型
    var orderType:String?=null,
    // 运单类型
    var orderTypeValue:String?=null,
    // 运输产品
    var serviceProduct:String?=null,
    // 运输产品
    var serviceProductValue:String?=null,
    // 服务类型
    var serviceType: String?=null,
    // 服务类型
    var serviceTypeValue: String?=null,
    // 联系人
    var shipper: String?=null,
    // 电话1
    var shipperMobile: String?=null,
    // 租户代码
    var tenantId: String?=null,
    // 账期合计
    var totalAmount: Double = 0.0,
    // 账期合计 包装费
    var totalAmountHdf: Double = 0.0,
    // 账期合计 接货费
    var totalAmountKf: Double = 0.0,
    // 账期合计 提货费
    var totalAmountTf: Double = 0.0,
    // 账期合计 提货费预计
    var totalAmountTfyj: Double = 0.0,
    // 账期合计 送货费
    var totalAmountXf: Double = 0.0,
    // 账期合计 送货费预计
    var totalAmountXfyj: Double = 0.0,
    // 运费合计
    var totalRev: Double = 0.0,
    // 转单状态
    var transferStatus: String?=null,
    // 转单状态
    var transferStatusValue: String?=null,
    // 更新时间
    var updTime: Long = 0,
    // 更新人
    var updUser: String?=null
) : BaseSelectBean(), Serializable
