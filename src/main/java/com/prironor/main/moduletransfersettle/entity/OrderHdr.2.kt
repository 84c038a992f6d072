package com.prironor.main.moduletransfersettle.entity

import com.prironor.main.core.adapter.BaseSelectBean
import java.io.Serializable

/**
 * Holds both the fields read from the interface and the request parameters sent to it. Being
 * Serializable, any field added here must itself be serializable.
 */
class OrderHdr : BaseSelectBean(), Serializable {
    //接口获取参数
    var id: String? = null                  // 订单号
    var agentFee: String? = null           // 代收货款手续费
    var agentFeePt: String? = null        //代收货款手续费结算
    var agentFeeStatus: String? = null     //	代收货款手续费状态(Y-是，N-否)
    var agentFeeStatusValue: String? = null
    /**
     * Amounts are non-null Doubles defaulting to 0.0, so an amount never assigned reads as zero
     * rather than missing.
     */
    var amount: Double = 0.0// 	运费(元)
    var amountPt: String? = null          // 	运费(元)结算
    var amountDis: Double = 0.0           // 	优惠凭证金额(元)
    var amountDisPt: String? = null
    var amountDisPtValue: String? = null
    var amountDisposalPt: String? = null
    var amountDisposalPtValue: String? = null
    var amountDys: Double = 0.0           //	代收货款手续费(元)
    var amountDysPt: String? = null       //	代收货款手续费(元)结算
    var amountDysPtValue: String? = null
    var amountJs: Double = 0.0            //	奖励(元)
    var amountJsPt: String? = null        // 	奖励(元)结算
    var amountJsPtValue: String? = null
    var amountOts1: Double = 0.0          //其他金额1(元)
    var amountOts1Pt: String? = null      //其他金额1(元)结算
    var amountOts1PtValue: String? = null
    var amountOts2: Double = 0.0          //其他金额2(元)
    var amountOts2Pt: String? = null      //其他金额2结算
    var amountOts2PtValue: String? = null
    var amountOts3: Double = 0.0          //其他金额3(元)
    var amountOts3Pt: String? = null      //其他金额3结算
    /**
     * From here on, the Pt and PtValue fields are non-null and default to an empty string. The
     * fields above them default to null, so a check for "not set" differs between the two groups.
     */
    var amountOts3PtValue: String = ""
    var amountOts4: Double = 0.0          //其他金额4(元)
    var amountOts4Pt: String = ""      //其他金额4结算
    var amountOts4PtValue: String = ""
    var amountOts5: Double = 0.0          //其他金额5(元)
    var amountOts5Pt: String = ""      //其他金额5结算
    var amountOts5PtValue: String = ""
    var amountOts6: Double = 0.0          //其他金额6(元)
    var amountOts6Pt: String = ""      //其他金额6结算
    var amountOts6PtValue: String = ""
    var amountOts7: Double = 0.0          //其他金额7(元)
    var amountOts7Pt: String = ""      //其他金额7结算
    var amountOts7PtValue: String = ""
    var amountOts8: Double = 0.0          //其他金额8(元)
    var amountOts8Pt: String = ""      //其他金额8结算
    var amountOts8PtValue: String = ""
    var amountOts9: Double = 0.0          //其他金额9(元)
    var amountOts9Pt: String = ""      //其他金额9结算
    var amountOts9PtValue: String = ""
    var amountTf: Double = 0.0            //土费
    var amountTfyj: Double = 0.0
    var amountXf: Double = 0.0            //	杂费
    var amountXfyj: Double = 0.0          //	卸车杂费(元)
    var amountYj: Double = 0.0            //	押金(元)
    var amountYjPt: String = ""        //	押金(元)结算
    var amountYjPtValue: String = ""
    var amountShf: Double = 0.0           //	送货费(元)
    var amountShfPt: String = ""       //	送货费(元) 结算
    var amountShfPtValue: String = ""
    var amountTransfer: Double = 0.0      //	中转费(元)
    var amountTransferPt: String = ""  //	中转费(元) 结算
    var amountTransferPtValue: String = ""
    /**
     * Defaults to 0 rather than null, so an unset time cannot be told apart from a stored 0.
     */
    var arriveTime: Long = 0    //	到站时间 创建订单
    var billBrandId: String = ""   //	开单网点品牌
    var billLcId: String = ""     //	开单网点
    var billCompanyId: String = ""//结算机构
    var billDeptId: String = ""
    var billDeptName: String = ""   //	开单网点
    var billPrintName: String = ""  //开单网点打印名称
    /**
     * Backticks are needed because class is a Kotlin keyword. Kotlin callers must write the name
     * the same way.
     */
    var `class`: String = ""            //	车型
    var consignee: String = ""//	收货人 创建订单
    var consigneeMobile: String = ""    // 收货人手机  创建订单
    var createDeptId: String = ""
    var createDeptName: String = ""
    var pickCodeType: String? = null
    var pickCodeTypeValue: String? = null
    var pickLongitude: String? = null
    var pickLatitude: String? = null
    var stockTakeStatus: String? = null //盘点状态(S暂存 Y已完成)
    var reportName: String? = null //区域经理
    var billDeptType: String = ""    //开单网点类型
    var billDeptTypeValue: String = ""
    var billCity: String = ""    //开单网点城市
    var currentBrandId: String = ""   //	当前网点品牌
    var currentLcId: String = ""       //	当前网点
    var currentCompanyId: String = ""  // 	当前结算机构
    var currentDeptType: String = ""    //	当前网点类型
    var currentDeptTypeValue: String = ""
    var currentDeptName: String = ""
    var discBrandId: String = ""      // 	配载卸货网点品牌
    var discCompanyId: String = ""     //	配载卸货结算机构
    var discLcId: String? = null //配载卸货网点
    var discCity: String = ""    //	配载卸货网点城市
    var codStatus: String = ""    //是否代收货款
    var codStatusValue: String = ""
    var requestPriceStatus: String? = null         //询价状态（N待定,Y已定）
    var requestPriceStatusValue: String? = null
    var requestPriceTime: String? = null          //审核结束状态
    var remark: String? = null                    // 	备注
    var disposalReason: String? = null            // 	异常处理原因
    var destDeptName: String = ""   //目的网点
    var currentDeptId: String = ""
    var pickCodeRece: String? = null
    var pickCodeTrans: String? = null
    var billProvince: String = ""
    var incidentalSendStatus: String? = null //零担附送送货状态
    var receiptBackflowtype: String? = null //接单方式
    /**
     * This is the only status flag with a non-blank default, so it reads "N" until assigned. Its
     * type is String, inferred from that default.
     */
    var riskCarryLicenceStatus = "N" //承运不确认标志
    var takeCodeTitle: String? = null //取送代码标题
    var speedWeightReviewStatus: String? = null //逐票称重审核状态
    var hintReason: String? = null //货物提示
    var deliveryOrderStatus: String = ""
    var deliveryOrderStatusValue: String = ""  //送货单状态(N未送货,Y已送货,S暂存,W未送达,T在途,P已更新)
    //传给接口参数
    var operType: String? = null//操作类型：N为选择框选择
    var searchKeyValue: String? = null//搜索keyword：输入的值
    var sampleBillType: String? = null //复选框 E为包ems ,P为货物 ,M为客户 F为酒店订单
    var searchType1: String? = null  //高级过滤选择类型1：订单 2：签收单  3：残损  4：包板
    /**
     * Paging values both start at 0 and keep that value unless a caller assigns them.
     */
    var pageNo: Int = 0 //分页
    var pageSize: Int = 0 //分页大小
}
