/*
 * Holds one waybill header as a flat set of mutable properties: amounts as Double, times as Long,
 * counts as Int, and codes and names as String. A second block, starting at id, holds nullable
 * fields read from or sent to the interface, including paging and search parameters. Nothing in
 * the class computes one field from another, so totals, allocations and their parts stay exactly
 * as they were set. equals, hashCode and toString cover one run of fields, addTansInfoStatus
 * through updUser, so the interface and request fields take no part in identity or in the printed
 * text. The class is Serializable with no declared serialVersionUID, so the JVM derives one from
 * the class shape, and adding or removing a property stops older serialized instances from being
 * read back.
 */
package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean
import java.io.Serializable

/**
 * 运单HDR实体类: the fields read from the interface and the request parameters sent to it. Every
 * property has a default, so a no-argument instance is always complete; toString renders the
 * fields in declaration order.
 */
class OrderHdr : BaseSelectBean(), Serializable {
    /**
     * Starts the run that equals, hashCode and toString cover. In hashCode it seeds the result
     * through Boolean.hashCode: false gives 1237 and true gives 1231. Assigning it has no effect
     * on orderTransferBean or on any amount.
     */
    var addTansInfoStatus: Boolean = false //同时添加数据是在中转费利规里
    /**
     * The only nullable property among those equals compares. equals defers to
     * OrderTransferInfoBean's own equals, and hashCode counts a null bean as 0, so two headers
     * that both lack the bean can still match.
     */
    var orderTransferBean: OrderTransferInfoBean? = null

    //for Alloc Info 如果是联运单，同时返回联运单分摊金额
    var amountAlloc1: Double = 0.0      //分摊 总金额 1
    /**
     * The five allocation slots are independent Doubles. Nothing here checks that slots 2 to 5 add
     * up to slot 1, and each stays 0.0 until it is assigned, so an unset slot cannot be told apart
     * from a real zero.
     */
    var amountAlloc2: Double = 0.0      //分摊 提成 2
    var amountAlloc3: Double = 0.0      //分摊 中转费 3
    var amountAlloc4: Double = 0.0      //分摊 销售 4
    var amountAlloc5: Double = 0.0      //分摊 现付 5
    /**
     * Stored as it arrives. The class does not derive it from amountBxfRate or itemPrice, so
     * changing either of those leaves this fee as it was; a caller who wants the fee from the rate
     * must work it out and assign it here.
     */
    var amountBxf: Double = 0.0             //保险费金额
    /**
     * A plain Double with no range check, so a rate given as a fraction and one given as a
     * percentage are both accepted as they are.
     */
    var amountBxfRate: Double = 0.0         //保险按比例收取
    /**
     * Fees like this one sit beside a ...Pt code and a ...PtValue string. equals tests the Double
     * with compareTo and each String with ==, so a fee group matches only when the amount, the
     * code and the value all match.
     */
    var amountBzf: Double = 0.0
    /**
     * Payment-method and status codes are held as String, so compare them with "1", not 1. A code
     * that was never set reads "".
     */
    var amountBzfPt: String = ""      //保值费付款方式
    /**
     * Compared and hashed separately from amountBzfPt, so two orders with the same code but
     * different text here are unequal.
     */
    var amountBzfPtValue: String = ""
    var amountCcf: Double = 0.0          //存仓费
    /**
     * amountCod, amountCodFreight and amountCodStuff are three separately stored Doubles. No sum
     * over them is formed anywhere in this class.
     */
    var amountCod: Double = 0.0
    var amountCodFreight: Double = 0.0
    /**
     * Despite sitting among the COD amounts, this is a String code rather than a Double, so it
     * goes through the String branch of equals and hashCode.
     */
    var amountCodService: String = "" //服务费付款方式
    var amountCodServiceValue: String = ""
    var amountCodStuff: Double = 0.0
    var amountDff: Double = 0.0             //代付费
    var amountDffPt: String = ""      //代付费付款方式
    var amountDffPtValue: String = ""
    /**
     * Changing this does not update totalRev or totalAmount. Those totals are independent fields
     * and must be set along with it if the figures are to agree.
     */
    var amountFreight: Double = 0.0      //运费
    var amountFreightPt: String = ""  //运费付款方式
    var amountFreightPtValue: String = ""
    /**
     * Has no Pt code of its own. Its prepaid total lives apart in totalAmountHdf, which nothing
     * here recalculates from it.
     */
    var amountHdf: Double = 0.0             //回单费
    var amountJhf: Double = 0.0          //接货费
    var amountJhfPt: String = ""      //接货费付款方式
    var amountJhfPtValue: String = ""
    var amountKf: Double = 0.0              //垦方费
    /**
     * The ten other-fee slots share one layout (amount, Pt code, PtValue), but slot 1's codes are
     * declared after slot 10. equals, hashCode and toString follow this same order, so a new slot
     * has to be added in all three as well as here.
     */
    var amountOts1: Double = 0.0            //代收款
    var amountOts10: Double = 0.0           //其他费用 10
    var amountOts10Pt: String = ""
    var amountOts10PtValue: String = ""
    var amountOts1Pt: String = ""        //代收款付款方式 1
    var amountOts1PtValue: String = ""
    var amountOts2: Double = 0.0            //其他费用 2
    var amountOts2Pt: String = ""        //运费以外其他费用付款方式 2
    var amountOts2PtValue: String = ""
    var amountOts3: Double = 0.0            //其他费用 3
    var amountOts3Pt: String = ""        //其他费用付款方式 3
    var amountOts3PtValue: String = ""
    var amountOts4: Double = 0.0            //其他费用 4
    var amountOts4Pt: String = ""        //其他费用付款方式 4
    var amountOts4PtValue: String = ""
    var amountOts5: Double = 0.0            //其他费用 5
    var amountOts5Pt: String = ""        //其他费用付款方式 5
    var amountOts5PtValue: String = ""
    var amountOts6: Double = 0.0            //其他费用 6
    var amountOts6Pt: String = ""        //其他费用付款方式 6
    var amountOts6PtValue: String = ""
    var amountOts7: Double = 0.0            //其他费用 7
    var amountOts7Pt: String = ""        //其他费用付款方式 7
    var amountOts7PtValue: String = ""
    var amountOts8: Double = 0.0            //其他费用 8
    var amountOts8Pt: String = ""        //其他费用付款方式 8
    var amountOts8PtValue: String = ""
    var amountOts9: Double = 0.0            //其他费用 9
    var amountOts9Pt: String = ""        //其他费用付款方式 9
    var amountOts9PtValue: String = ""
    var amountShf: Double = 0.0             //上门费
    var amountShfPt: String = ""      //上门费付款方式
    var amountShfPtValue: String = ""
    /**
     * amountTf and amountTfyj are two stored figures. Nothing checks that the prepaid part stays
     * within the fee, and totalAmountTf and totalAmountTfyj are separate again.
     */
    var amountTf: Double = 0.0              //提货费
    var amountTfyj: Double = 0.0            //提货费预收金额
    /**
     * Stored with its own Pt code. addTansInfoStatus and orderTransferBean are not consulted when
     * it is set, so the class does not tie this fee to the transfer bean.
     */
    var amountTransfer: Double = 0.0     //中转费
    var amountTransferPt: String = ""
    var amountTransferPtValue: String = ""
    var amountXf: Double = 0.0              //卸货费
    var amountXfyj: Double = 0.0            //卸货费预收金额
    /**
     * The deposit and its Pt code are independent of totalAmount; assigning one leaves the other
     * unchanged.
     */
    var amountYj: Double = 0.0           //预定金
    var amountYjPt: String = ""       //预定金付款方式
    var amountYjPtValue: String = ""
    /**
     * Defaults to 0L, and the class never assigns anything else, so zero reads as not set. equals
     * compares it with !=, and hashCode folds the Long's high and low 32 bits together with xor,
     * so 0L adds 0.
     */
    var arriveTime: Long = 0L            //实际到达时间
    /**
     * The bill* and disc* groups have the same set of properties. Each one is listed by name in
     * equals, hashCode and toString, so a property added to either group stays out of all three
     * until it is listed there too.
     */
    var billBrandId: String = ""      //始发网点 品牌名称
    var billCity: String = ""         //始发网点 城市
    var billCompanyId: String = ""    //始发网点 公司
    var billDeptId: String = ""       //始发网点 发货网点ID（原“货物所在网点“字段的id）
    var billDeptName: String = ""     //始发网点 发货网点Name
    var billDeptType: String = ""     //始发网点 网点类别
    var billDeptTypeValue: String = ""
    /**
     * A short code kept as free text. Nothing here checks its length or links it to billDeptId.
     */
    var billLcId: String = ""         //始发网点 货物所在网点简码
    var billPrintName: String = ""    //始发网点 网点打印名称
    var billProvince: String = ""     //始发网点 省
    /**
     * The trailing underscore keeps the name clear of the class keyword. toString prints it under
     * the key class, not class_.
     */
    var class_: String = ""           //订单类型 例如：快件
    var codStatus: String = ""        //代收货款确认状态：   0未确认 1 确认
    var codStatusValue: String = ""
    var consignee: String = ""        //收货人姓名（原“收货人“字段）
    var consigneeMobile: String = ""  //收货人移动电话
    var createDeptId: String = ""
    var createDeptName: String = ""
    /**
     * The current* group has the bill* and disc* shape minus city, province and print name. The
     * class never copies values from one group to another.
     */
    var currentBrandId: String = ""
    var currentCompanyId: String = ""
    var currentDeptId: String = ""
    var currentDeptName: String = ""
    var currentDeptType: String = ""
    var currentDeptTypeValue: String = ""
    var currentLcId: String = ""
    /**
     * Like the other status codes it holds text, not a number, and it is compared with == on
     * content. Its Value companion is not kept in step with it here.
     */
    var deliveryOrderStatus: String = "" //交单状态： 0 未交单 1已交单
    var deliveryOrderStatusValue: String = ""
    /**
     * Stands apart from the disc* group. Nothing here keeps it equal to discDeptName.
     */
    var destDeptName: String = ""
    var discBrandId: String = ""      //目的品牌名称
    var discCity: String = ""         //目的城市
    var discCompanyId: String = ""    //目的公司
    var discDeptId: String = ""       //目的发货网点ID（原“货物所在网点“字段的id）
    var discDeptName: String = ""     //目的发货网点Name
    var discDeptType: String = ""     //目的代理点类型
    var discDeptTypeValue: String = ""
    var discLcId: String = ""         //目的网点简码
    var discPrintName: String = ""    //目的网点打印名称
    var discProvince: String = ""     //目的省
    var dlvrDeptNo: String = ""
    /**
     * forDelivery, forReceive and forHd are independent flags. Setting one never changes another,
     * and each is compared on its own in equals.
     */
    var forDelivery: String = ""      //是否产生承运任务 根据配置(1 配置成产生，0配置成不产生)
    var forFreeItem: String = ""      //结算方式 0,1,2,
    var forHd: String = ""            //是否可补录 0 可补录 1不可以补录
    var forReceive: String = ""       //是否产生收货任务 根据配置(1 配置成产生，0配置成不产生)
    /**
     * transferStatus further down carries the same comment and codes. Both are stored and compared
     * independently, and nothing here keeps them equal, so two headers that agree on one but not
     * the other are unequal.
     */
    var forTransfer: String = ""      //中转状态： 0 未中转 1 部分中转 2 全部中转 3 待跟进
    var forTransferValue: String = ""
    var freeStatus: String = ""       //结算状态 0 未确认 1 确认
    var freeStatusValue: String = ""
    /**
     * Int fields enter hashCode as their own value. For example, hdCount 3 adds 3 after the
     * running result is multiplied by 31.
     */
    var hdCount: Int = 0                 //预调度件数
    var hdType: String = ""           //调度状态： 0 受理订单 1 待调度 2 调度中 3 确认调度单
    var hdTypeValue: String = ""
    /**
     * The code and its Value companion are separate Strings. A caller that sets only the code
     * leaves the Value field as it was.
     */
    var inputMode: String = ""        //回单录入方式 录入方法（0：网点回单，1：接单录单） 默认0、1
    var inputModeValue: String = ""
    var insTime: Long = 0L
    var insUser: String = ""
    /**
     * isAutoNo and isLoaded are Strings despite their is prefix, so they cannot be used as
     * Booleans without converting them first.
     */
    var isAutoNo: String = ""         //是否自动 0否1是
    var isLoaded: String = ""         //是否超区： 0 否 1 是
    /**
     * itemCbm, itemKgs and itemPrice are Doubles with no unit or range check. A negative weight or
     * volume is stored and compared like any other value.
     */
    var itemCbm: Double = 0.0               //货物体积
    var itemDesc: String = ""         //货物名称
    /**
     * Held as raw text. Nothing here parses it, so malformed content passes through equals and
     * toString unchanged.
     */
    var itemJson: String = ""         //取件包装
    var itemKgs: Double = 0.0               //货物重量
    var itemName: String = ""
    var itemPkg: String = ""          //品名包含件类
    var itemPkgValue: String = ""
    var itemPrice: Double = 0.0             //货物价值
    var itemQty: Int = 0                 //件数
    /**
     * One String code covers every receipt state listed beside it. Nothing here limits the value
     * to those codes, so any text is stored and compared as it is.
     */
    var lostStatus: String = ""       //回单状态： 0 未补录单据 1 未回单 2 已回单 3 拒收 4 丢失 5 异常 6 晚电 7 错电 8 货审中
    var lostStatusValue: String = ""
    var orderDate: Long = 0L
    /**
     * orderId, orderNo and the later nullable id are three separate properties. equals compares
     * orderId and orderNo but not id.
     */
    var orderId: String = ""
    var orderInsUser: String = ""
    /**
     * orderMode, orderType, serviceProduct and serviceType each pair a code with a Value String.
     * All eight properties are compared and hashed on their own.
     */
    var orderMode: String = ""        //下单方式： 1加急 2普通 3当日
    var orderModeValue: String = ""
    var orderNo: String = ""
    var orderRoute: String = ""       //订单路由key
    var orderSales: String = ""
    var orderStatus: String = ""      //订单状态： 录单后为3 确认后为5
    var orderStatusValue: String = ""
    var orderType: String = ""
    var orderTypeValue: String = ""
    var serviceProduct: String = ""   //服务产品 1门到门系列 2门到站 3站到门 4站到站
    var serviceProductValue: String = ""
    var serviceType: String = ""      //服务类型： 1极速达2经济达3正常达4同城3小时送仓
    var serviceTypeValue: String = ""
    var shipper: String = ""          //发货人姓名（原“发货人“字段）
    var shipperMobile: String = ""    //发货人移动电话
    /**
     * Compared like any other field, so headers whose tenantId differs never test equal even when
     * every other compared field matches.
     */
    var tenantId: String = ""

    //for Freight Info 订单运费合计
    var totalRev: Double = 0.0      //录单时： 合计运费 =运费 + 运费外费用

    //for Deposite Info 订单预收款合计
    var totalAmount: Double = 0.0      //预收合计 =全款，垫款，月结，到付，发货人付款
    /**
     * The totalAmount* fields are separately stored sums. None is recomputed from amountHdf,
     * amountKf, amountTf and the rest, so a change to a fee leaves its total as it was.
     */
    var totalAmountHdf: Double = 0.0   //回单预收合计
    var totalAmountKf: Double = 0.0    //垦方费预收合计
    var totalAmountTf: Double = 0.0    //提货费预收合计
    var totalAmountTfyj: Double = 0.0  //提货费预收合计
    var totalAmountXf: Double = 0.0    //卸货预收合计
    var totalAmountXfyj: Double = 0.0  //卸货预收合计


    var transferStatus: String = ""   //中转状态： 0 未中转 1 部分中转 2 全部中转 3 待跟进
    var transferStatusValue: String = ""
    /**
     * updTime and updUser are the last fields that equals and hashCode cover. Everything declared
     * after updUser is outside identity and is not printed by toString.
     */
    var updTime: Long = 0L
    var updUser: String = ""


    //接口获取参数
    var id: String? = null                  // 订单号
    /**
     * Kept as a nullable String, unlike the Double amountDys, so any arithmetic on it needs a null
     * check and a parse first.
     */
    var agentFee: String? = null           // 代收货款手续费
    var agentFeePt: String? = null        //代收货款手续费结算
    var agentFeeStatus: String? = null     //	代收货款手续费状态(Y-是，N-否)
    var agentFeeStatusValue: String? = null
    /**
     * A non-null Double among nullable Strings: when it is never assigned it reads 0.0, the same
     * as a real zero, whereas amountPt reads null.
     */
    var amount: Double = 0.0// 	运费(元)
    var amountPt: String? = null          // 	运费(元)结算
    var amountDis: Double = 0.0           // 	优惠凭证金额(元)
    var amountDisPt: String? = null
    var amountDisPtValue: String? = null
    /**
     * Has no amount field beside it in this class; only the code and its Value are held.
     */
    var amountDisposalPt: String? = null
    var amountDisposalPtValue: String? = null
    /**
     * This fee and agentFee are separate properties of different types. The class never copies one
     * into the other.
     */
    var amountDys: Double = 0.0           //	代收货款手续费(元)
    var amountDysPt: String? = null       //	代收货款手续费(元)结算
    var amountDysPtValue: String? = null
    var amountJs: Double = 0.0            //	奖励(元)
    var amountJsPt: String? = null        // 	奖励(元)结算
    var amountJsPtValue: String? = null
    var pickCodeType: String? = null
    var pickCodeTypeValue: String? = null
    /**
     * Coordinates are kept as nullable Strings. Nothing here parses or range-checks them, so a
     * caller that needs numbers must convert them and handle null.
     */
    var pickLongitude: String? = null
    var pickLatitude: String? = null
    var stockTakeStatus: String? = null //盘点状态(S暂存 Y已完成)
    var reportName: String? = null //区域经理
    /**
     * The code and its Value companion both default to null, so the pair can be half set.
     */
    var requestPriceStatus: String? = null         //询价状态（N待定,Y已定）
    var requestPriceStatusValue: String? = null
    /**
     * Despite the time-like name, this is a nullable String, not a Long like insTime and updTime.
     */
    var requestPriceTime: String? = null          //审核结束状态
    var remark: String? = null                    // 	备注
    var disposalReason: String? = null            // 	异常处理原因
    var pickCodeRece: String? = null
    var pickCodeTrans: String? = null
    var incidentalSendStatus: String? = null //零担附送送货状态
    var receiptBackflowtype: String? = null //接单方式
    /**
     * The type is inferred as non-null String from the "N" initializer. Unlike its nullable
     * neighbours, it cannot be assigned null, and it starts as "N" rather than null.
     */
    var riskCarryLicenceStatus = "N" //承运不确认标志
    var takeCodeTitle: String? = null //取送代码标题
    var speedWeightReviewStatus: String? = null //逐票称重审核状态
    var hintReason: String? = null //货物提示
    //传给接口参数
    var operType: String? = null//操作类型：N为选择框选择
    var searchKeyValue: String? = null//搜索keyword：输入的值
    var sampleBillType: String? = null //复选框 E为包ems ,P为货物 ,M为客户 F为酒店订单
    /**
     * A nullable String code. Leaving it null is a different state from an empty string, and the
     * class does not turn one into the other.
     */
    var searchType1: String? = null  //高级过滤选择类型1：订单 2：签收单  3：残损  4：包板
    /**
     * pageNo and pageSize default to 0 and have no range check, so 0 or a negative value is kept
     * exactly as set.
     */
    var pageNo: Int = 0 //分页
    var pageSize: Int = 0 //分页大小

    /**
     * Returns false at the first mismatch. The same reference is true at once, and null or any
     * non-OrderHdr is false. Doubles are tested with compareTo and everything else with ==, which
     * compares String content. The superclass is not consulted, and fields after updUser are
     * skipped. Every compared field is a var, so a header held in a HashSet or used as a HashMap
     * key must not have these fields changed while it is there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // null fails this check too. The smart cast that follows lets the later lines read other's
        // fields without an explicit cast.
        if (other !is OrderHdr) return false

        if (addTansInfoStatus != other.addTansInfoStatus) return false
        if (orderTransferBean != other.orderTransferBean) return false
        // compareTo on two Doubles follows the total order of Double.compare: NaN matches NaN,
        // while 0.0 and -0.0 differ. This agrees with the Double.hashCode terms in hashCode; a
        // plain == would treat both cases the other way and could make equal objects hash
        // differently.
        if (amountAlloc1.compareTo(other.amountAlloc1) != 0) return false
        if (amountAlloc2.compareTo(other.amountAlloc2) != 0) return false
        if (amountAlloc3.compareTo(other.amountAlloc3) != 0) return false
        if (amountAlloc4.compareTo(other.amountAlloc4) != 0) return false
        if (amountAlloc5.compareTo(other.amountAlloc5) != 0) return false
        if (amountBxf.compareTo(other.amountBxf) != 0) return false
        if (amountBxfRate.compareTo(other.amountBxfRate) != 0) return false
        if (amountBzf.compareTo(other.amountBzf) != 0) return false
        // String fields use ==, which compares content, so the same text from two separately built
        // instances matches.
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
        // Long and Int fields use a plain != because they have no floating-point edge cases.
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
        // Compared under its declared name. Only toString renames it.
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
        if (totalAmount.compareTo(other.totalAmount) != 0) return false
        if (totalAmountHdf.compareTo(other.totalAmountHdf) != 0) return false
        if (totalAmountKf.compareTo(other.totalAmountKf) != 0) return false
        if (totalAmountTf.compareTo(other.totalAmountTf) != 0) return false
        if (totalAmountTfyj.compareTo(other.totalAmountTfyj) != 0) return false
        if (totalAmountXf.compareTo(other.totalAmountXf) != 0) return false
        if (totalAmountXfyj.compareTo(other.totalAmountXfyj) != 0) return false
        // totalRev is declared before totalAmount but compared after the totalAmount group.
        // hashCode and toString use the same order. Because equals stops at the first difference,
        // the order changes only how soon a mismatch is found, not the result.
        if (totalRev.compareTo(other.totalRev) != 0) return false
        if (transferStatus != other.transferStatus) return false
        if (transferStatusValue != other.transferStatusValue) return false
        if (updTime != other.updTime) return false
        if (updUser != other.updUser) return false

        // Reached only when every listed field matched. Fields from id onward never affect this
        // result.
        return true
    }

    /**
     * Folds the same fields as equals, in the same order, multiplying by 31 at each step, so
     * headers that equals accepts always hash alike. Int arithmetic wraps on overflow. A worked
     * start: addTansInfoStatus false gives 1237, a null orderTransferBean makes 31*1237+0 = 38347,
     * and amountAlloc1 of 0.0 (hash 0) makes 31*38347 = 1188757.
     */
    override fun hashCode(): Int {
        var result = addTansInfoStatus.hashCode()
        // This term is the one place a null bean contributes 0 instead of a content hash.
        result = 31 * result + (orderTransferBean?.hashCode() ?: 0)
        result = 31 * result + amountAlloc1.hashCode()
        result = 31 * result + amountAlloc2.hashCode()
        result = 31 * result + amountAlloc3.hashCode()
        result = 31 * result + amountAlloc4.hashCode()
        result = 31 * result + amountAlloc5.hashCode()
        result = 31 * result + amountBxf.hashCode()
        result = 31 * result + amountBxfRate.hashCode()
        result = 31 * result + amountBzf.hashCode()
        // A String hash depends only on its content, which matches the == test that equals applies
        // to the same field.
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
        // Long.hashCode xors the high and low halves, so small times differ in hash even though
        // the 32-bit result cannot tell every Long apart.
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
        // Int fields are added as they are, with no hashCode call, so hdCount 0 leaves the running
        // value at 31 * result.
        result = 31 * result + hdCount
        result = 31 * result + (hdType?.hashCode() ?: 0)
        result = 31 * result + (hdTypeValue?.hashCode() ?: 0)
        result = 31 * result + (inputMode?.hashCode() ?: 0)
        result = 31 * result + (inputModeValue?.hashCode() ?: 0)
        result = 31 * result + insTime.hashCode()
        result = 31 * result + (insUser?.hashCode() ?: 0)
        result = 31 * result + (isAutoNo?.hashCode() ?: 0)
        result = 31 * result + (isLoaded?.hashCode() ?: 0)
        // Double.hashCode is built from the value's bit pattern, which is why 0.0 and -0.0 hash
        // differently, matching compareTo in equals.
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
        // Last term. A field added to equals but not here, or the other way round, breaks the rule
        // that equal objects share a hash.
        result = 31 * result + (updUser?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds one string from the same fields as equals, in the same order. A null
     * orderTransferBean prints as null and an unset String prints as nothing after the equals
     * sign, as in amountBzfPt=, and class_ appears under the key class. Fields from id to pageSize
     * are not printed, so a log line cannot tell apart two headers that differ only there.
     */
    override fun toString(): String {
        // orderTransferBean is rendered through its own toString, so its text appears nested
        // inside this one.
        return "OrderHdr(addTansInfoStatus=$addTansInfoStatus, orderTransferBean=$orderTransferBean, amountAlloc1=$amountAlloc1, amountAlloc2=$amountAlloc2, amountAlloc3=$amountAlloc3, amountAlloc4=$amountAlloc4, amountAlloc5=$amountAlloc5, amountBxf=$amountBxf, amountBxfRate=$amountBxfRate, amountBzf=$amountBzf, amountBzfPt=$amountBzfPt, amountBzfPtValue=$amountBzfPtValue, amountCcf=$amountCcf, amountCod=$amountCod, amountCodFreight=$amountCodFreight, amountCodService=$amountCodService, amountCodServiceValue=$amountCodServiceValue, amountCodStuff=$amountCodStuff, amountDff=$amountDff, amountDffPt=$amountDffPt, amountDffPtValue=$amountDffPtValue, amountFreight=$amountFreight, amountFreightPt=$amountFreightPt, amountFreightPtValue=$amountFreightPtValue, amountHdf=$amountHdf, amountJhf=$amountJhf, amountJhfPt=$amountJhfPt, amountJhfPtValue=$amountJhfPtValue, amountKf=$amountKf, amountOts1=$amountOts1, amountOts10=$amountOts10, amountOts10Pt=$amountOts10Pt, amountOts10PtValue=$amountOts10PtValue, amountOts1Pt=$amountOts1Pt, amountOts1PtValue=$amountOts1PtValue, amountOts2=$amountOts2, amountOts2Pt=$amountOts2Pt, amountOts2PtValue=$amountOts2PtValue, amountOts3=$amountOts3, amountOts3Pt=$amountOts3Pt, amountOts3PtValue=$amountOts3PtValue, amountOts4=$amountOts4, amountOts4Pt=$amountOts4Pt, amountOts4PtValue=$amountOts4PtValue, amountOts5=$amountOts5, amountOts5Pt=$amountOts5Pt, amountOts5PtValue=$amountOts5PtValue, amountOts6=$amountOts6, amountOts6Pt=$amountOts6Pt, amountOts6PtValue=$amountOts6PtValue, amountOts7=$amountOts7, amountOts7Pt=$amountOts7Pt, amountOts7PtValue=$amountOts7PtValue, amountOts8=$amountOts8, amountOts8Pt=$amountOts8Pt, amountOts8PtValue=$amountOts8PtValue, amountOts9=$amountOts9, amountOts9Pt=$amountOts9Pt, amountOts9PtValue=$amountOts9PtValue, amountShf=$amountShf, amountShfPt=$amountShfPt, amountShfPtValue=$amountShfPtValue, amountTf=$amountTf, amountTfyj=$amountTfyj, amountTransfer=$amountTransfer, amountTransferPt=$amountTransferPt, amountTransferPtValue=$amountTransferPtValue, amountXf=$amountXf, amountXfyj=$amountXfyj, amountYj=$amountYj, amountYjPt=$amountYjPt, amountYjPtValue=$amountYjPtValue, arriveTime=$arriveTime, billBrandId=$billBrandId, billCity=$billCity, billCompanyId=$billCompanyId, billDeptId=$billDeptId, billDeptName=$billDeptName, billDeptType=$billDeptType, billDeptTypeValue=$billDeptTypeValue, billLcId=$billLcId, billPrintName=$billPrintName, billProvince=$billProvince, class=$class_, codStatus=$codStatus, codStatusValue=$codStatusValue, consignee=$consignee, consigneeMobile=$consigneeMobile, createDeptId=$createDeptId, createDeptName=$createDeptName, currentBrandId=$currentBrandId, currentCompanyId=$currentCompanyId, currentDeptId=$currentDeptId, currentDeptName=$currentDeptName, currentDeptType=$currentDeptType, currentDeptTypeValue=$currentDeptTypeValue, currentLcId=$currentLcId, deliveryOrderStatus=$deliveryOrderStatus, deliveryOrderStatusValue=$deliveryOrderStatusValue, destDeptName=$destDeptName, discBrandId=$discBrandId, discCity=$discCity, discCompanyId=$discCompanyId, discDeptId=$discDeptId, discDeptName=$discDeptName, discDeptType=$discDeptType, discDeptTypeValue=$discDeptTypeValue, discLcId=$discLcId, discPrintName=$discPrintName, discProvince=$discProvince, dlvrDeptNo=$dlvrDeptNo, forDelivery=$forDelivery, forFreeItem=$forFreeItem, forHd=$forHd, forReceive=$forReceive, forTransfer=$forTransfer, forTransferValue=$forTransferValue, freeStatus=$freeStatus, freeStatusValue=$freeStatusValue, hdCount=$hdCount, hdType=$hdType, hdTypeValue=$hdTypeValue, inputMode=$inputMode, inputModeValue=$inputModeValue, insTime=$insTime, insUser=$insUser, isAutoNo=$isAutoNo, isLoaded=$isLoaded, itemCbm=$itemCbm, itemDesc=$itemDesc, itemJson=$itemJson, itemKgs=$itemKgs, itemName=$itemName, itemPkg=$itemPkg, itemPkgValue=$itemPkgValue, itemPrice=$itemPrice, itemQty=$itemQty, lostStatus=$lostStatus, lostStatusValue=$lostStatusValue, orderDate=$orderDate, orderId=$orderId, orderInsUser=$orderInsUser, orderMode=$orderMode, orderModeValue=$orderModeValue, orderNo=$orderNo, orderRoute=$orderRoute, orderSales=$orderSales, orderStatus=$orderStatus, orderStatusValue=$orderStatusValue, orderType=$orderType, orderTypeValue=$orderTypeValue, serviceProduct=$serviceProduct, serviceProductValue=$serviceProductValue, serviceType=$serviceType, serviceTypeValue=$serviceTypeValue, shipper=$shipper, shipperMobile=$shipperMobile, tenantId=$tenantId, totalAmount=$totalAmount, totalAmountHdf=$totalAmountHdf, totalAmountKf=$totalAmountKf, totalAmountTf=$totalAmountTf, totalAmountTfyj=$totalAmountTfyj, totalAmountXf=$totalAmountXf, totalAmountXfyj=$totalAmountXfyj, totalRev=$totalRev, transferStatus=$transferStatus, transferStatusValue=$transferStatusValue, updTime=$updTime, updUser=$updUser)"
    }
}
