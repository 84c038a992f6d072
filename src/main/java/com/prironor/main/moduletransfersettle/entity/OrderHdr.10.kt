package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean
import java.io.Serializable

// Order header bean; toString renders the fields in declaration order.
class OrderHdr : BaseSelectBean(), Serializable {
    var addTansInfoStatus: Boolean = false //同时添加数据是在中转费利规里
    /**
     * Java serialization of this object also writes this bean when it is non-null, so its class
     * must be serializable too, or writeObject throws NotSerializableException.
     */
    var orderTransferBean: OrderTransferInfoBean? = null

    //for Alloc Info 如果是联运单，同时返回联运单分摊金额
    var amountAlloc1: Double = 0.0      //分摊 总金额 1
    var amountAlloc2: Double = 0.0      //分摊 提成 2
    var amountAlloc3: Double = 0.0      //分摊 中转费 3
    var amountAlloc4: Double = 0.0      //分摊 销售 4
    var amountAlloc5: Double = 0.0      //分摊 现付 5
    /**
     * Amounts default to 0.0 rather than null, so an amount that was never set reads the same as a
     * real zero. They are Doubles, so sums pick up binary rounding (0.1 + 0.2 gives
     * 0.30000000000000004); round before comparing or showing totals.
     */
    var amountBxf: Double = 0.0             //保险费金额
    var amountBxfRate: Double = 0.0         //保险按比例收取
    var amountBzf: Double = 0.0
    /**
     * Payment-method and status codes are held as String, so compare them with "1", not 1. A null
     * code is possible and stays distinct from any code value.
     */
    var amountBzfPt: String? = null      //保值费付款方式
    var amountBzfPtValue: String? = null
    var amountCcf: Double = 0.0          //存仓费
    var amountCod: Double = 0.0
    var amountCodFreight: Double = 0.0
    var amountCodService: String? = null //服务费付款方式
    var amountCodServiceValue: String? = null
    var amountCodStuff: Double = 0.0
    var amountDff: Double = 0.0             //代付费
    var amountDffPt: String? = null      //代付费付款方式
    var amountDffPtValue: String? = null
    var amountFreight: Double = 0.0      //运费
    var amountFreightPt: String? = null  //运费付款方式
    var amountFreightPtValue: String? = null
    var amountHdf: Double = 0.0             //回单费
    var amountJhf: Double = 0.0          //接货费
    var amountJhfPt: String? = null      //接货费付款方式
    var amountJhfPtValue: String? = null
    var amountKf: Double = 0.0              //垦方费
    var amountOts1: Double = 0.0            //代收款
    var amountOts10: Double = 0.0           //其他费用 10
    var amountOts10Pt: String? = null
    var amountOts10PtValue: String? = null
    var amountOts1Pt: String? = null        //代收款付款方式 1
    var amountOts1PtValue: String? = null
    var amountOts2: Double = 0.0            //其他费用 2
    var amountOts2Pt: String? = null        //运费以外其他费用付款方式 2
    var amountOts2PtValue: String? = null
    var amountOts3: Double = 0.0            //其他费用 3
    var amountOts3Pt: String? = null        //其他费用付款方式 3
    var amountOts3PtValue: String? = null
    var amountOts4: Double = 0.0            //其他费用 4
    var amountOts4Pt: String? = null        //其他费用付款方式 4
    var amountOts4PtValue: String? = null
    var amountOts5: Double = 0.0            //其他费用 5
    var amountOts5Pt: String? = null        //其他费用付款方式 5
    var amountOts5PtValue: String? = null
    var amountOts6: Double = 0.0            //其他费用 6
    var amountOts6Pt: String? = null        //其他费用付款方式 6
    var amountOts6PtValue: String? = null
    var amountOts7: Double = 0.0            //其他费用 7
    var amountOts7Pt: String? = null        //其他费用付款方式 7
    var amountOts7PtValue: String? = null
    var amountOts8: Double = 0.0            //其他费用 8
    var amountOts8Pt: String? = null        //其他费用付款方式 8
    var amountOts8PtValue: String? = null
    var amountOts9: Double = 0.0            //其他费用 9
    var amountOts9Pt: String? = null        //其他费用付款方式 9
    var amountOts9PtValue: String? = null
    var amountShf: Double = 0.0             //上门费
    var amountShfPt: String? = null      //上门费付款方式
    var amountShfPtValue: String? = null
    var amountTf: Double = 0.0              //提货费
    var amountTfyj: Double = 0.0            //提货费预收金额
    var amountTransfer: Double = 0.0     //中转费
    var amountTransferPt: String? = null
    var amountTransferPtValue: String? = null
    var amountXf: Double = 0.0              //卸货费
    var amountXfyj: Double = 0.0            //卸货费预收金额
    var amountYj: Double = 0.0           //预定金
    var amountYjPt: String? = null       //预定金付款方式
    var amountYjPtValue: String? = null
    /**
     * A time of 0L is the default, so 0 means never set rather than a real instant.
     */
    var arriveTime: Long = 0L            //实际到达时间
    var billBrandId: String? = null      //始发网点 品牌名称
    var billCity: String? = null         //始发网点 城市
    var billCompanyId: String? = null    //始发网点 公司
    var billDeptId: String? = null       //始发网点 发货网点ID（原“货物所在网点“字段的id）
    var billDeptName: String? = null     //始发网点 发货网点Name
    var billDeptType: String? = null     //始发网点 网点类别
    var billDeptTypeValue: String? = null
    var billLcId: String? = null         //始发网点 货物所在网点简码
    var billPrintName: String? = null    //始发网点 网点打印名称
    var billProvince: String? = null     //始发网点 省
    /**
     * The trailing underscore is needed because class is a reserved word in Kotlin and cannot be
     * used as a property name.
     */
    var class_: String? = null           //订单类型 例如：快件
    /**
     * Compared as text, so "0" and "1" are the only values the comment defines; anything else,
     * including null, falls outside both states.
     */
    var codStatus: String? = null        //代收货款确认状态：   0未确认 1 确认
    var codStatusValue: String? = null
    var consignee: String? = null        //收货人姓名（原“收货人“字段）
    var consigneeMobile: String? = null  //收货人移动电话
    var createDeptId: String? = null
    var createDeptName: String? = null
    var currentBrandId: String? = null
    var currentCompanyId: String? = null
    var currentDeptId: String? = null
    var currentDeptName: String? = null
    var currentDeptType: String? = null
    var currentDeptTypeValue: String? = null
    var currentLcId: String? = null
    var deliveryOrderStatus: String? = null //交单状态： 0 未交单 1已交单
    var deliveryOrderStatusValue: String? = null
    var destDeptName: String? = null
    var discBrandId: String? = null      //目的品牌名称
    var discCity: String? = null         //目的城市
    var discCompanyId: String? = null    //目的公司
    var discDeptId: String? = null       //目的发货网点ID（原“货物所在网点“字段的id）
    var discDeptName: String? = null     //目的发货网点Name
    var discDeptType: String? = null     //目的代理点类型
    var discDeptTypeValue: String ?=null
    var discLcId: String? = null         //目的网点简码
    var discPrintName: String? = null    //目的网点打印名称
    var discProvince: String? = null     //目的省
    var dlvrDeptNo: String? = null
    var forDelivery: String? = null      //是否产生承运任务 根据配置(1 配置成产生，0配置成不产生)
    var forFreeItem: String? = null      //结算方式 0,1,2,
    var forHd: String? = null            //是否可补录 0 可补录 1不可以补录
    var forReceive: String? = null       //是否产生收货任务 根据配置(1 配置成产生，0配置成不产生)
    /**
     * Carries the same code set as transferStatus. Both fields are stored independently and
     * nothing here keeps them in step.
     */
    var forTransfer: String? = null      //中转状态： 0 未中转 1 部分中转 2 全部中转 3 待跟进
    var forTransferValue:String? = null
    var freeStatus: String? = null       //结算状态 0 未确认 1 确认
    var freeStatusValue:  String? = null
    /**
     * Counts default to 0 and are plain Ints, so an unset count cannot be told apart from a real
     * zero.
     */
    var hdCount: Int = 0                 //预调度件数
    var hdType: String? = null           //调度状态： 0 受理订单 1 待调度 2 调度中 3 确认调度单
    var hdTypeValue: String? = null
    var inputMode: String? = null        //回单录入方式 录入方法（0：网点回单，1：接单录单） 默认0、1
    var inputModeValue: String? = null
    var insTime: Long = 0L
    var insUser: String? = null
    var isAutoNo: String? = null         //是否自动 0否1是
    var isLoaded: String? = null         //是否超区： 0 否 1 是
    var itemCbm: Double = 0.0               //货物体积
    var itemDesc: String? = null         //货物名称
    var itemJson: String? = null         //取件包装
    var itemKgs: Double = 0.0               //货物重量
    var itemName: String? = null
    var itemPkg: String? = null          //品名包含件类
    var itemPkgValue:  String? = null
    var itemPrice: Double = 0.0             //货物价值
    var itemQty: Int = 0                 //件数
    var lostStatus: String? = null       //回单状态： 0 未补录单据 1 未回单 2 已回单 3 拒收 4 丢失 5 异常 6 晚电 7 错电 8 货审中
    var lostStatusValue: String? = null
    var orderDate: Long = 0L
    var orderId: String? = null
    var orderInsUser: String? = null
    var orderMode: String? = null        //下单方式： 1加急 2普通 3当日
    var orderModeValue: String? = null
    var orderNo: String? = null
    var orderRoute: String? = null       //订单路由key
    var orderSales: String? = null
    var orderStatus: String? = null      //订单状态： 录单后为3 确认后为5
    var orderStatusValue: String? = null
    var orderType: String? = null
    var orderTypeValue: String? = null
    var serviceProduct: String? = null   //服务产品 1门到门系列 2门到站 3站到门 4站到站
    var serviceProductValue: String? = null
    var serviceType: String? = null      //服务类型： 1极速达2经济达3正常达4同城3小时送仓
    var serviceTypeValue: String? = null
    var shipper: String? = null          //发货人姓名（原“发货人“字段）
    var shipperMobile: String? = null    //发货人移动电话
    var tenantId: String? = null

    //for Freight Info 订单运费合计
    var totalRev: Double = 0.0      //录单时： 合计运费 =运费 + 运费外费用

    //for Deposite Info 订单预收款合计
    var totalAmount: Double = 0.0      //预收合计 =全款，垫款，月结，到付，发货人付款
    /**
     * None of the totals are recomputed in this class. Changing a component amount such as
     * amountTf or amountXf leaves its total unchanged until it is assigned again.
     */
    var totalAmountHdf: Double = 0.0   //回单预收合计
    var totalAmountKf: Double = 0.0    //垦方费预收合计
    var totalAmountTf: Double = 0.0    //提货费预收合计
    var totalAmountTfyj: Double = 0.0  //提货费预收合计
    var totalAmountXf: Double = 0.0    //卸货预收合计
    var totalAmountXfyj: Double = 0.0  //卸货预收合计


    /**
     * Updating only one of forTransfer or transferStatus leaves the other with its earlier code.
     */
    var transferStatus: String? = null   //中转状态： 0 未中转 1 部分中转 2 全部中转 3 待跟进
    var transferStatusValue:String? = null
    /**
     * Like insTime, this stays 0L until assigned.
     */
    var updTime: Long = 0L
    var updUser: String? = null

    /**
     * Hand-built rather than generated, so a new property stays out of this string until it is
     * added here. Nested orderTransferBean is printed through its own toString.
     */
    override fun toString(): String {
        // The order does not fully follow declaration: totalRev is printed after the totalAmount
        // fields, and class_ is labelled "class". The output includes shipper and consignee names
        // and mobile numbers, so they appear in any log this string is written to.
        return "OrderHdr(addTansInfoStatus=$addTansInfoStatus, orderTransferBean=$orderTransferBean, amountAlloc1=$amountAlloc1, amountAlloc2=$amountAlloc2, amountAlloc3=$amountAlloc3, amountAlloc4=$amountAlloc4, amountAlloc5=$amountAlloc5, amountBxf=$amountBxf, amountBxfRate=$amountBxfRate, amountBzf=$amountBzf, amountBzfPt=$amountBzfPt, amountBzfPtValue=$amountBzfPtValue, amountCcf=$amountCcf, amountCod=$amountCod, amountCodFreight=$amountCodFreight, amountCodService=$amountCodService, amountCodServiceValue=$amountCodServiceValue, amountCodStuff=$amountCodStuff, amountDff=$amountDff, amountDffPt=$amountDffPt, amountDffPtValue=$amountDffPtValue, amountFreight=$amountFreight, amountFreightPt=$amountFreightPt, amountFreightPtValue=$amountFreightPtValue, amountHdf=$amountHdf, amountJhf=$amountJhf, amountJhfPt=$amountJhfPt, amountJhfPtValue=$amountJhfPtValue, amountKf=$amountKf, amountOts1=$amountOts1, amountOts10=$amountOts10, amountOts10Pt=$amountOts10Pt, amountOts10PtValue=$amountOts10PtValue, amountOts1Pt=$amountOts1Pt, amountOts1PtValue=$amountOts1PtValue, amountOts2=$amountOts2, amountOts2Pt=$amountOts2Pt, amountOts2PtValue=$amountOts2PtValue, amountOts3=$amountOts3, amountOts3Pt=$amountOts3Pt, amountOts3PtValue=$amountOts3PtValue, amountOts4=$amountOts4, amountOts4Pt=$amountOts4Pt, amountOts4PtValue=$amountOts4PtValue, amountOts5=$amountOts5, amountOts5Pt=$amountOts5Pt, amountOts5PtValue=$amountOts5PtValue, amountOts6=$amountOts6, amountOts6Pt=$amountOts6Pt, amountOts6PtValue=$amountOts6PtValue, amountOts7=$amountOts7, amountOts7Pt=$amountOts7Pt, amountOts7PtValue=$amountOts7PtValue, amountOts8=$amountOts8, amountOts8Pt=$amountOts8Pt, amountOts8PtValue=$amountOts8PtValue, amountOts9=$amountOts9, amountOts9Pt=$amountOts9Pt, amountOts9PtValue=$amountOts9PtValue, amountShf=$amountShf, amountShfPt=$amountShfPt, amountShfPtValue=$amountShfPtValue, amountTf=$amountTf, amountTfyj=$amountTfyj, amountTransfer=$amountTransfer, amountTransferPt=$amountTransferPt, amountTransferPtValue=$amountTransferPtValue, amountXf=$amountXf, amountXfyj=$amountXfyj, amountYj=$amountYj, amountYjPt=$amountYjPt, amountYjPtValue=$amountYjPtValue, arriveTime=$arriveTime, billBrandId=$billBrandId, billCity=$billCity, billCompanyId=$billCompanyId, billDeptId=$billDeptId, billDeptName=$billDeptName, billDeptType=$billDeptType, billDeptTypeValue=$billDeptTypeValue, billLcId=$billLcId, billPrintName=$billPrintName, billProvince=$billProvince, class=$class_, codStatus=$codStatus, codStatusValue=$codStatusValue, consignee=$consignee, consigneeMobile=$consigneeMobile, createDeptId=$createDeptId, createDeptName=$createDeptName, currentBrandId=$currentBrandId, currentCompanyId=$currentCompanyId, currentDeptId=$currentDeptId, currentDeptName=$currentDeptName, currentDeptType=$currentDeptType, currentDeptTypeValue=$currentDeptTypeValue, currentLcId=$currentLcId, deliveryOrderStatus=$deliveryOrderStatus, deliveryOrderStatusValue=$deliveryOrderStatusValue, destDeptName=$destDeptName, discBrandId=$discBrandId, discCity=$discCity, discCompanyId=$discCompanyId, discDeptId=$discDeptId, discDeptName=$discDeptName, discDeptType=$discDeptType, discDeptTypeValue=$discDeptTypeValue, discLcId=$discLcId, discPrintName=$discPrintName, discProvince=$discProvince, dlvrDeptNo=$dlvrDeptNo, forDelivery=$forDelivery, forFreeItem=$forFreeItem, forHd=$forHd, forReceive=$forReceive, forTransfer=$forTransfer, forTransferValue=$forTransferValue, freeStatus=$freeStatus, freeStatusValue=$freeStatusValue, hdCount=$hdCount, hdType=$hdType, hdTypeValue=$hdTypeValue, inputMode=$inputMode, inputModeValue=$inputModeValue, insTime=$insTime, insUser=$insUser, isAutoNo=$isAutoNo, isLoaded=$isLoaded, itemCbm=$itemCbm, itemDesc=$itemDesc, itemJson=$itemJson, itemKgs=$itemKgs, itemName=$itemName, itemPkg=$itemPkg, itemPkgValue=$itemPkgValue, itemPrice=$itemPrice, itemQty=$itemQty, lostStatus=$lostStatus, lostStatusValue=$lostStatusValue, orderDate=$orderDate, orderId=$orderId, orderInsUser=$orderInsUser, orderMode=$orderMode, orderModeValue=$orderModeValue, orderNo=$orderNo, orderRoute=$orderRoute, orderSales=$orderSales, orderStatus=$orderStatus, orderStatusValue=$orderStatusValue, orderType=$orderType, orderTypeValue=$orderTypeValue, serviceProduct=$serviceProduct, serviceProductValue=$serviceProductValue, serviceType=$serviceType, serviceTypeValue=$serviceTypeValue, shipper=$shipper, shipperMobile=$shipperMobile, tenantId=$tenantId, totalAmount=$totalAmount, totalAmountHdf=$totalAmountHdf, totalAmountKf=$totalAmountKf, totalAmountTf=$totalAmountTf, totalAmountTfyj=$totalAmountTfyj, totalAmountXf=$totalAmountXf, totalAmountXfyj=$totalAmountXfyj, totalRev=$totalRev, transferStatus=$transferStatus, transferStatusValue=$transferStatusValue, updTime=$updTime, updUser=$updUser)"
    }
}
