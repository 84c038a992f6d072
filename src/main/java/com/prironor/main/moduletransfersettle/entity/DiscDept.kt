package com.prironor.main.moduletransfersettle.entity

/**
 * 分拨部门 扩展信息表
 */
data class DiscDept(
        var alibabaAccount: String,	//     1688账号
        var amountDeliveryRate: Double,	//     代送费 汇总后比例
        var amountShfRate: Double,	//     代收货款 汇总后比例
        var amountTransferRate: Double,	//     转货款 汇总后比例
        var bankAccount: String,	//     银行帐号
        var bankName: String,	//     银行名称
        var brandId: String,	//     品牌
        var city: String,	//     市
        var closeAmount: Double,	//     关账时自动生成提付款后可用余额警告值
        var companyId: String,	//     所属公司
        var deptAddr: String,	//     地址
        var deptArea: String,	//     部门范围
        var deptId: String,	//     id
        var deptMobile: String,	//     手机
        var deptName: String,	//     部门名称
        var deptNo: String,	//     部门代码
        var deptPic: String,	//     部门图片
        var deptQryChar: String,	//     部门快速查询字符
        var deptRemark: String,	//     备注
        var deptStatus: String,	//     是否有效
        var deptTel: String,	//     电话
        var deptTypeCode: String,	//     部门类型
        var deptTypeName: String,	//     部门类型
        var discPlaceId: String,	//     所属物流中心
        var discPlaceName: String,	//     所属物流中心
        var district: String,	//     区
        var dlvrDeptNo: String,	//     是否有送货派车点
        var freightLowerRate: Double,	//     运费下浮比例
        var insTime: Long,	//     插入时间
        var insUser: String,	//     插入人
        var lcId: String,	//     ID 物流中心
        var messageAddr: String,	//     短信地址
        var messageMobile: String,	//     短信手机号码
        var midwayDeptId: String,	//     中转部门id
        var midwayDeptName: String,	//     中转部门名称
        var needMidway: String,	//     是否需要中转
        var organizeId: String,	//     组织id
        var organizeName: String,	//     组织名称
        var parentDeptId: String,	//     上级部门
        var parentDeptName: String,	//     上级部门
        var permissionBill: String,	//     部门代码权限
        var permissionCod: String,	//     部门代码权限
        var permissionDelivery: String,	//     部门代码权限
        var permissionDisc: String,	//     部门代码权限
        var permissionHd: String,	//     部门代码权限
        var permissionMouth: String,	//     部门代码权限
        var permissionYj: String,	//     部门代码权限
        var prepayAccountId: String,	//     提付款账户id
        var prepayAccountNo: String,	//     提付款账户
        var printName: String,	//     打印名称
        var province: String,	//     省
        var receiptDeptId: String,	//     回单派车部门ID
        var receiptDeptName: String,	//     回单派车部门
        var renounceDeptId: String,	//     转让部门ID
        var retuenDeptId: String,	//     含有物流信息的 串货部门id
        var retuenDeptName: String,	//     含有物流信息的 串货部门name
        var sameNum: Int,	//     网点机构数
        var tenantId: String,
        var town: String,	//     乡结构
        var updTime: Long,	//     更新时间
        var updUser: String,	//     更新人
        var warningAmount: Double,	//     提付款预警值
        var weixinAccount: String,	//     微信
        var xLong: Double,	//     所在经度
        var yLati: Double                 //     所在纬度
)
