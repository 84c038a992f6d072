package com.prironor.tms.main.modulereverse.entity.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON root of a reverse-order record. Gson fills it by property name, so renaming any
 * property changes the key it binds to, and that value then stays at its default.
 */
class ReverseOrderBean: Serializable {

    /**
     * Null when the response has no orderHdr key or sends it as null, so callers must check before
     * reading fees or addresses.
     */
    var orderHdr: OrderHdrBean? = null

    /**
     * Null under the same conditions as orderHdr. The two are filled independently, so either can
     * be present without the other.
     */
    var orderReverse: OrderReverseBean? = null

    /**
     * Gson builds this through its no-argument constructor, so every initializer runs and any key
     * absent from the JSON leaves 0.0, 0 or null. For the non-null Double, Int and Long fields a
     * JSON null also leaves that default, so a fee of 0.0 reads the same as a fee that was never
     * sent. Codes are held as strings even where the sample shows numbers, because Gson reads a
     * JSON number into a String field as its text: amountShfPt 1 becomes "1".
     */
    class OrderHdrBean {
        /**
         * amountBzf : 0.0
         * amountBzfPt : 空
         * amountBzfPtValue : 空
         * amountCod : 0.0
         * amountCodFreight : 0.0
         * amountCodService : 空
         * amountCodServiceValue : 空
         * amountCodStuff : 0.0
         * amountFreight : 0.0
         * amountFreightPt : 空
         * amountFreightPtValue : 空
         * amountShf : 5.0
         * amountShfPt : 1
         * amountShfPtValue : 现收
         * amountTransferPt : 空
         * amountTransferPtValue : 空
         * amountYj : 0.0
         * amountYjPt : 空
         * amountYjPtValue : 空
         * arriveTime : 0
         * class : 空
         * codStatus : 空
         * codStatusValue : 空
         * consignee : 空
         * consigneeAddr : 空
         * consigneeMobile : 空
         * createDeptId : 空
         * createDeptName : 空
         * currentAreaCode : 空
         * currentBrandId : 空
         * currentCompanyId : 空
         * currentDeptId : 空
         * currentDeptName : 空
         * currentDeptType : 空
         * currentDeptTypeValue : 空
         * currentLcId : 空
         * deliveryOrderStatus : 空
         * deliveryOrderStatusValue : 空
         * deliveryType : 空
         * deliveryTypeValue : 空
         * discAreaCode : 空
         * discBrandId : 空
         * discCity : 空
         * discCompanyId : 空
         * discDeptId : 空
         * discDeptName : 空
         * discDeptType : 空
         * discDeptTypeValue : 空
         * discDistrict : 空
         * discLcId : 空
         * discPrintName : 空
         * discProvince : 空
         * dlvrDeptNo : 空
         * forDelivery : 空
         * forFreeItem : 空
         * forHd : 空
         * forReceive : 空
         * forTransfer : 空
         * forTransferValue : 空
         * freeStatus : 0
         * freeStatusValue : 不免费
         * hdCount : 0
         * hdType : 空
         * hdTypeValue : 空
         * inputMode : 空
         * inputModeValue : 空
         * insTime : 0
         * insUser : 空
         * isAutoNo : 空
         * isLoaded : 空
         * itemCbm : 0.0
         * itemDesc : 空
         * itemKgs : 0.0
         * itemName : 空
         * itemPkg : 空
         * itemQty : 0
         * itemType : 空
         * lostStatus : 空
         * lostStatusValue : 空
         * orderDate : 1558323018484
         * orderId : 空
         * orderInsUser : 空
         * orderMode : 空
         * orderModeValue : 空
         * orderNo : 空
         * orderRoute : 空
         * orderSales : 空
         * orderStatus : 空
         * orderStatusValue : 空
         * orderType : 0
         * orderTypeValue : 正常件
         * returnStatus : 空
         * serviceLevel : 空
         * serviceProduct : 空
         * serviceProductValue : 空
         * serviceType : 2
         * serviceTypeValue : 自提
         * shipper : 空
         * shipperMobile : 空
         * totalAmount : 0.0
         * totalRev : 0.0
         * transferStatus : 空
         * transferStatusValue : 空
         * transportType : 空
         */
        //补充字段
        var amountKf: Double = 0.0

        var amountHdf: Double = 0.0

        var amountTf: Double = 0.0

        var amountXf: Double = 0.0

        var amountTfyj: Double = 0.0

        var amountXfyj: Double = 0.0

        /**
         * These totals are plain fields read from the JSON. Nothing in this class derives them
         * from the matching amount fields.
         */
        var totalAmountKf: Double = 0.0

        var totalAmountHdf: Double = 0.0

        var totalAmountTf: Double = 0.0

        var totalAmountXf: Double = 0.0

        var totalAmountTfyj: Double = 0.0

        var totalAmountXfyj: Double = 0.0

        var orderId: String? = null

        var orderNo: String? = null

        var transportType: String? = null                //运输方式

        var inputMode: String? = null                    //输入方式
        var inputModeValue: String? = null               //输入方式值

        var orderType: String? = null                    //订单类型
        var orderTypeValue: String? = null               //订单类型值

        var hdType: String? = null                      //回单类型
        var hdTypeValue: String? = null                 //回单类型值

        /**
         * As with itemQty, this binds to an Int, so a JSON value with a fraction such as 1.5 makes
         * Gson throw and the whole record fails to parse. The Double fee fields accept such
         * values.
         */
        var hdCount: Int = 0                          //回单数
        var freeStatus: String? = null                   //运费免费状态
        var freeStatusValue: String? = null              //运费免费状态值

        var orderStatus: String? = null                  //订单状态
        var orderStatusValue: String? = null             //订单状态值

        var lostStatus: String? = null                   //丢失状态
        var lostStatusValue: String? = null              //丢失状态值

        var deliveryType: String? = null                 //配送方式
        var deliveryTypeValue: String? = null            //配送方式值

        var serviceLevel: String? = null                 //服务等级

        var codStatus: String? = null                    //代收款状态
        var codStatusValue: String? = null               //代收款状态值

        var amountFreight: Double = 0.0                 //运费
        /**
         * Each *Pt field holds a payment-method code and its *PtValue holds the display text for
         * it. In the sample, amountShfPt 1 goes with amountShfPtValue 现收.
         */
        var amountFreightPt: String? = null              //运费支付方式
        var amountFreightPtValue: String? = null         //运费支付方式值

        var amountBzf: Double = 0.0                     //包装费
        var amountBzfPt: String? = null                  //包装费支付方式
        var amountBzfPtValue: String? = null             //包装费支付方式值

        var amountTransfer: Double = 0.0                //转运费
        var amountTransferPt: String? = null             //转运费支付方式
        var amountTransferPtValue: String? = null        //转运费支付方式值

        var amountCcf: Double = 0.0                     //仓储费
        var amountCcfPt: String? = null                  //仓储费支付方式
        var amountCcfPtValue: String? = null             //仓储费支付方式值

        var amountShf: Double = 0.0                     //保险费
        var amountShfPt: String? = null                  //保险费支付方式
        var amountShfPtValue: String? = null             //保险费支付方式值

        var amountDff: Double = 0.0                      //调度费
        var amountDffPt: String? = null                   //调度费支付方式
        var amountDffPtValue: String? = null              //调度费支付方式值

        var amountJhf: Double = 0.0                     //拣货费
        var amountJhfPt: String? = null                  //拣货费支付方式
        var amountJhfPtValue: String? = null             //拣货费支付方式值

        var amountYj: Double = 0.0                      //押金
        var amountYjPt: String? = null                   //押金支付方式
        var amountYjPtValue: String? = null              //押金支付方式值

        var amountCod: Double = 0.0                     //代收款
        var amountCodType: String? = null               //代收款类型
        var amountCodFreight: Double = 0.0              //代收货款运费
        var amountCodService: String? = null             //代收货款服务费
        var amountCodServiceValue: String? = null        //代收货款服务费值

        var amountCodStuff: Double = 0.0                //代收货款物资费

        var amountOts1: Double = 0.0                    //其他费用
        var amountOts1Pt: String? = null                 //其他费用支付方式
        var amountOts1PtValue: String? = null            //其他费用支付方式值

        var amountOts2: Double = 0.0                    //其他费用2
        var amountOts2Pt: String? = null                 //其他费用2支付方式
        var amountOts2PtValue: String? = null            //其他费用2支付方式值

        var amountOts3: Double = 0.0                    //其他费用3
        var amountOts3Pt: String? = null                 //其他费用3支付方式
        var amountOts3PtValue: String? = null            //其他费用3支付方式值

        var amountOts4: Double = 0.0                    //其他费用4
        var amountOts4Pt: String? = null                 //其他费用4支付方式
        var amountOts4PtValue: String? = null            //其他费用4支付方式值

        var amountOts5: Double = 0.0                    //其他费用5
        var amountOts5Pt: String? = null                 //其他费用5支付方式
        var amountOts5PtValue: String? = null            //其他费用5支付方式值

        /**
         * Like amountOts7 to amountOts10, it has no payment-method pair, unlike amountOts1 to
         * amountOts5.
         */
        var amountOts6: Double = 0.0                    //其他费用6

        var amountOts7: Double = 0.0                    //其他费用7

        var amountOts8: Double = 0.0                    //其他费用8

        var amountOts9: Double = 0.0                    //其他费用9

        var amountOts10: Double = 0.0                   //其他费用10

        /**
         * Both are taken as sent. No code here checks them against the individual fees.
         */
        var totalAmount: Double = 0.0                   //费用合计
        var totalRev: Double = 0.0                      //预收款

        var amountAlloc1: Double = 0.0                  //调拨费用1
        var amountAlloc2: Double = 0.0                  //调拨费用2
        var amountAlloc3: Double = 0.0                  //调拨费用3
        var amountAlloc4: Double = 0.0                  //调拨费用4
        var amountAlloc5: Double = 0.0                  //调拨费用5

        var amountBxf: Double = 0.0                    //保险费
        var amountBxfRate: Double = 0.0                //保险费率


        var currentLcId: String? = null                  //当前位置_组织机构ID
        var currentBrandId: String? = null               //当前位置_品牌ID
        var currentAreaCode: String? = null              //当前位置_区域编号
        var currentCompanyId: String? = null             //当前位置_公司ID
        var currentDeptId: String? = null                //当前位置_部门ID
        var currentDeptType: String? = null              //当前位置_部门类型
        var currentDeptTypeValue: String? = null         //当前位置_部门类型值
        var currentDeptName: String? = null              //当前位置_部门名称

        var discLcId: String? = null                     //目的地_组织机构ID
        var discAreaCode: String? = null                 //目的地_区域编号
        var discCompanyId: String? = null                //目的地_公司ID
        var discBrandId: String? = null                  //目的地_品牌ID
        var discPrintName: String? = null                //目的地打印名称
        var discProvince: String? = null                 //目的地所在省(非bss-recv)
        var discCity: String? = null                     //目的地所在市(非bss-recv)
        var discDistrict: String? = null                 //目的地所在区（县）(非bss-recv)
        var discDeptId: String? = null                   //目的地_部门ID
        var discDeptName: String? = null                 //目的地_部门名称
        var discDeptType: String? = null                 //目的地_部门类型
        var discDeptTypeValue: String? = null            //目的地_部门类型值

        var billLcId: String? = null                     //开单点_组织机构ID
        var billAreaCode: String? = null                 //开单点_区域编号
        var billCompanyId: String? = null                //开单点_公司ID
        var billBrandId: String? = null                  //开单点_品牌ID
        var billPrintName: String? = null                //开单点打印名称
        var billProvince: String? = null                 //开单点所在省(非bss-recv)
        var billCity: String? = null                     //开单点所在市(非bss-recv)
        var billDeptId: String? = null                   //开单点_部门ID
        var billDeptName: String? = null                 //开单点_部门名称
        var billDeptType: String? = null                 //开单点_部门类型
        var billDeptTypeValue: String? = null            //开单点_部门类型值

        /**
         * Timestamps default to 0, and a missing or null key also leaves 0, so a zero time can't
         * be told apart from an absent one.
         */
        var arriveTime: Long = 0
        var shpTime: Long = 0
        var insTime: Long = 0                            //创建时间
        var insUser: String? = null                     //创建用户
        var updTime: Long = 0                            //更新时间
        var updUser: String? = null                     //更新用户
        var tenantId: String? = null                    //租户ID

        var orderMode: String? = null
        var orderModeValue: String? = null
        var orderInsUser: String? = null
        var orderDate: Long = 0
        var dlvrDeptNo: String? = null
        var orderSales: String? = null

        var transferStatus: String? = null
        var transferStatusValue: String? = null
        var returnStatus: String? = null
        var isAutoNo: String? = null
        var lockedStatus: String? = null
        var createDeptId: String? = null
        var createDeptName: String? = null
        var orderRoute: String? = null
        var isLoaded: String? = null
        var forHd: String? = null
        var forTransfer: String? = null
        var forTransferValue: String? = null
        var forReceive: String? = null
        var forDelivery: String? = null
        var forFreeItem: String? = null
        var deliveryOrderStatus: String? = null
        var deliveryOrderStatusValue: String? = null

        /**
         * Same code and display-text pairing as the fee fields. The sample pairs serviceType 2
         * with serviceTypeValue 自提.
         */
        var serviceType: String? = null
        var serviceTypeValue: String? = null
        var shipper: String? = null
        var shipperMobile: String? = null
        var consignee: String? = null
        var consigneeMobile: String? = null
        var consigneeAddr: String? = null

        var serviceProduct: String? = null
        var serviceProductValue: String? = null
        var itemType: String? = null
        var itemName: String? = null
        var itemDesc: String? = null
        var itemPkg: String? = null
        var itemPkgValue: String? = null
        var itemQty: Int = 0
        var itemKgs: Double = 0.0
        var itemCbm: Double = 0.0
        var itemPrice: Double = 0.0
        /**
         * Kept as a raw string. Gson does not parse its content into objects here, so its
         * structure is handled only by whatever reads this field.
         */
        var itemJson: String? = null   //商品信息json

        /**
         * class is a reserved word in Kotlin, so the property is named classX. The annotation
         * keeps the JSON key "class" for both reading and writing.
         */
        @SerializedName("class")
        var classX: String? = null
    }

    /**
     * Follows the same Gson rules as OrderHdrBean: an absent or null key leaves null for strings
     * and 0 for times.
     */
    class OrderReverseBean {
        /**
         * applyDeptId : 空
         * applyDeptName : 空
         * applyReason : 空
         * applyTime : 0
         * applyUser : 空
         * applyUserName : 空
         * auditDeptId : 空
         * auditDeptName : 空
         * auditTime : 0
         * auditUser : 空
         * auditUserName : 空
         * cancelTime : 0
         * companyId : 空
         * insTime : 0
         * insUser : 空
         * orderId : 空
         * orderNo : 空
         * rejectReason : 空
         * rejectTime : 0
         * reverseId : 空
         * reverseNo : 空
         * reverseStatus : 空
         * reverseStatusValue : 空
         * tenantId : 空
         * updTime : 0
         * updUser : 空
         */
        var applyDeptId: String? = null
        var applyDeptName: String? = null
        var applyReason: String? = null
        /**
         * applyTime, auditTime, cancelTime and rejectTime stay 0 when their key is missing or
         * null, so a zero time reads the same as a step that was never recorded.
         */
        var applyTime: Long = 0
        var applyUser: String? = null
        var applyUserName: String? = null
        var auditDeptId: String? = null
        var auditDeptName: String? = null
        var auditTime: Long = 0
        var auditUser: String? = null
        var auditUserName: String? = null
        var cancelTime: Long = 0
        var companyId: String? = null
        var insTime: Long = 0
        var insUser: String? = null
        var orderId: String? = null
        var orderNo: String? = null
        var rejectReason: String? = null
        var rejectTime: Long = 0
        var reverseId: String? = null
        var reverseNo: String? = null
        /**
         * reverseStatus holds the code and reverseStatusValue its display text, in the same
         * pairing the order header uses.
         */
        var reverseStatus: String? = null
        var reverseStatusValue: String? = null
        var tenantId: String? = null
        var updTime: Long = 0
        var updUser: String? = null
    }

}
