/*
 * Holds one department record for the transfer-settle module as a data class whose fields are all
 * mutable and non-null, with hand-written value semantics. The equals method and hashCode cover
 * the same set of fields, so two records count as equal only when every field matches. Double
 * fields are compared with compareTo rather than ==, which keeps equals consistent with the
 * bit-based Double.hashCode. Printing a record yields only its department name.
 */
package com.prironor.main.moduletransfersettle.entity

/**
 * Every constructor parameter is non-null and has no default, so a caller must supply all of them,
 * using empty strings or zeros where no value exists. The data class still generates copy and
 * componentN functions, but equals, hashCode and toString are overridden below. Because every
 * field is a var, changing any field of an instance already stored in a HashSet or used as a
 * HashMap key changes its hash, and the entry can no longer be found.
 */
data class BillDept(
        var alibabaAccount: String,
        var amountDeliveryRate: Double,
        var amountShfRate: Double,
        var amountTransferRate: Double,
        // 银行账号
        var bankAccount: String,
        var bankName: String,
        var brandId: String,
        // 城市
        var city: String,
        // 关闭金额
        var closeAmount: Double,
        var companyId: String,
        // 地址
        var deptAddr: String,
        var deptArea: String,
        var deptId: String,
        // 手机
        var deptMobile: String,
        // 营业部名称
        var deptName: String,
        // 营业部代码
        var deptNo: String,
        var deptPic: String,
        var deptQryChar: String,
        // 备注
        var deptRemark: String,
        // 状态
        var deptStatus: String,
        // 营业部电话
        var deptTel: String,
        // 营业部类型
        var deptTypeCode: String,
        var deptTypeName: String,
        var discPlaceId: String,
        var discPlaceName: String,
        // 所在区
        var district: String,
        var dlvrDeptNo: String,
        var freightLowerRate: Double,
        var insTime: Long,
        var insUser: String,
        var lcId: String,
        var messageAddr: String,
        var messageMobile: String,
        var midwayDeptId: String,
        var midwayDeptName: String,
        var needMidway: String,
        // 营业部所属机构ID
        var organizeId: String,
        // 营业部所属机构Name
        var organizeName: String,
        // 所属总部或父级营业部ID
        var parentDeptId: String,
        var parentDeptName: String,
        var permissionBill: String,
        var permissionCod: String,
        var permissionDelivery: String,
        var permissionDisc: String,
        var permissionHd: String,
        var permissionMouth: String,
        var permissionYj: String,
        // 付款账户ID
        var prepayAccountId: String,
        var prepayAccountNo: String,
        var printName: String,
        // 所在省
        var province: String,
        var receiptDeptId: String,
        var receiptDeptName: String,
        var renounceDeptId: String,
        var retuenDeptId: String,
        var retuenDeptName: String,
        var sameNum: Int,
        var tenantId: String,
        // 所在乡镇
        var town: String,
        var updTime: Long,
        var updUser: String,
        var warningAmount: Double,
        var weixinAccount: String,
        var xLong: Double,
        var yLati: Double

) {

    // Only the name is returned, so string templates, logs and any list widget that renders items
    // through toString show two different departments with the same deptName identically.
    override fun toString(): String = deptName

    // Each field is compared in declaration order, and the first mismatch returns false at once.
    // Any new constructor field must be added both here and to hashCode, or equal objects could
    // hash differently.
    override fun equals(other: Any?): Boolean {
        // An identity shortcut that skips all field comparisons when both references point to the
        // same instance.
        if (this === other) return true
        // A data class is final, so this check accepts only another BillDept and rejects null. It
        // also smart-casts other, so the lines below can read its fields directly.
        if (other !is BillDept) return false

        // String fields use !=, which calls equals and compares characters, so two distinct String
        // objects with the same text still match.
        if (alibabaAccount != other.alibabaAccount) return false
        // Using compareTo on doubles gives a total order. NaN compared with NaN returns 0, so two
        // records both holding NaN are equal. 0.0 and -0.0 give a non-zero result, so those
        // records are not equal. This matches Double.hashCode, which also tells those two zeros
        // apart.
        if (amountDeliveryRate.compareTo(other.amountDeliveryRate) != 0) return false
        if (amountShfRate.compareTo(other.amountShfRate) != 0) return false
        if (amountTransferRate.compareTo(other.amountTransferRate) != 0) return false
        if (bankAccount != other.bankAccount) return false
        if (bankName != other.bankName) return false
        if (brandId != other.brandId) return false
        if (city != other.city) return false
        if (closeAmount.compareTo(other.closeAmount) != 0) return false
        if (companyId != other.companyId) return false
        if (deptAddr != other.deptAddr) return false
        if (deptArea != other.deptArea) return false
        if (deptId != other.deptId) return false
        if (deptMobile != other.deptMobile) return false
        if (deptName != other.deptName) return false
        if (deptNo != other.deptNo) return false
        if (deptPic != other.deptPic) return false
        if (deptQryChar != other.deptQryChar) return false
        if (deptRemark != other.deptRemark) return false
        if (deptStatus != other.deptStatus) return false
        if (deptTel != other.deptTel) return false
        if (deptTypeCode != other.deptTypeCode) return false
        if (deptTypeName != other.deptTypeName) return false
        if (discPlaceId != other.discPlaceId) return false
        if (discPlaceName != other.discPlaceName) return false
        if (district != other.district) return false
        if (dlvrDeptNo != other.dlvrDeptNo) return false
        if (freightLowerRate.compareTo(other.freightLowerRate) != 0) return false
        // The Long timestamp fields are compared by numeric value, and no time-zone or unit
        // conversion is applied.
        if (insTime != other.insTime) return false
        if (insUser != other.insUser) return false
        if (lcId != other.lcId) return false
        if (messageAddr != other.messageAddr) return false
        if (messageMobile != other.messageMobile) return false
        if (midwayDeptId != other.midwayDeptId) return false
        if (midwayDeptName != other.midwayDeptName) return false
        if (needMidway != other.needMidway) return false
        if (organizeId != other.organizeId) return false
        if (organizeName != other.organizeName) return false
        if (parentDeptId != other.parentDeptId) return false
        if (parentDeptName != other.parentDeptName) return false
        if (permissionBill != other.permissionBill) return false
        if (permissionCod != other.permissionCod) return false
        if (permissionDelivery != other.permissionDelivery) return false
        if (permissionDisc != other.permissionDisc) return false
        if (permissionHd != other.permissionHd) return false
        if (permissionMouth != other.permissionMouth) return false
        if (permissionYj != other.permissionYj) return false
        if (prepayAccountId != other.prepayAccountId) return false
        if (prepayAccountNo != other.prepayAccountNo) return false
        if (printName != other.printName) return false
        if (province != other.province) return false
        if (receiptDeptId != other.receiptDeptId) return false
        if (receiptDeptName != other.receiptDeptName) return false
        if (renounceDeptId != other.renounceDeptId) return false
        if (retuenDeptId != other.retuenDeptId) return false
        if (retuenDeptName != other.retuenDeptName) return false
        // sameNum is the only Int field, and it is compared by value.
        if (sameNum != other.sameNum) return false
        if (tenantId != other.tenantId) return false
        if (town != other.town) return false
        if (updTime != other.updTime) return false
        if (updUser != other.updUser) return false
        if (warningAmount.compareTo(other.warningAmount) != 0) return false
        if (weixinAccount != other.weixinAccount) return false
        // The two coordinate-like doubles follow the same compareTo rule as the rate and amount
        // fields, so a value and its negative zero counterpart are treated as different.
        if (xLong.compareTo(other.xLong) != 0) return false
        if (yLati.compareTo(other.yLati) != 0) return false

        // Reached only when every field has matched.
        return true
    }

    // Folds each field's hash into an accumulator that starts from the first field. Each step
    // multiplies the running result by 31 before adding the next hash, so the order of fields
    // matters. Swapping two field values usually changes the result.
    override fun hashCode(): Int {
        var result = alibabaAccount.hashCode()
        // Worked example: if alibabaAccount hashes to 2 and amountDeliveryRate hashes to 5, result
        // becomes 31 * 2 + 5 = 67 before amountShfRate is folded in.
        result = 31 * result + amountDeliveryRate.hashCode()
        result = 31 * result + amountShfRate.hashCode()
        result = 31 * result + amountTransferRate.hashCode()
        result = 31 * result + bankAccount.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + brandId.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + closeAmount.hashCode()
        result = 31 * result + companyId.hashCode()
        result = 31 * result + deptAddr.hashCode()
        result = 31 * result + deptArea.hashCode()
        result = 31 * result + deptId.hashCode()
        result = 31 * result + deptMobile.hashCode()
        result = 31 * result + deptName.hashCode()
        result = 31 * result + deptNo.hashCode()
        result = 31 * result + deptPic.hashCode()
        result = 31 * result + deptQryChar.hashCode()
        result = 31 * result + deptRemark.hashCode()
        result = 31 * result + deptStatus.hashCode()
        result = 31 * result + deptTel.hashCode()
        result = 31 * result + deptTypeCode.hashCode()
        result = 31 * result + deptTypeName.hashCode()
        result = 31 * result + discPlaceId.hashCode()
        result = 31 * result + discPlaceName.hashCode()
        result = 31 * result + district.hashCode()
        result = 31 * result + dlvrDeptNo.hashCode()
        result = 31 * result + freightLowerRate.hashCode()
        result = 31 * result + insTime.hashCode()
        result = 31 * result + insUser.hashCode()
        result = 31 * result + lcId.hashCode()
        result = 31 * result + messageAddr.hashCode()
        result = 31 * result + messageMobile.hashCode()
        result = 31 * result + midwayDeptId.hashCode()
        result = 31 * result + midwayDeptName.hashCode()
        result = 31 * result + needMidway.hashCode()
        result = 31 * result + organizeId.hashCode()
        result = 31 * result + organizeName.hashCode()
        result = 31 * result + parentDeptId.hashCode()
        result = 31 * result + parentDeptName.hashCode()
        result = 31 * result + permissionBill.hashCode()
        result = 31 * result + permissionCod.hashCode()
        result = 31 * result + permissionDelivery.hashCode()
        result = 31 * result + permissionDisc.hashCode()
        result = 31 * result + permissionHd.hashCode()
        result = 31 * result + permissionMouth.hashCode()
        result = 31 * result + permissionYj.hashCode()
        result = 31 * result + prepayAccountId.hashCode()
        result = 31 * result + prepayAccountNo.hashCode()
        result = 31 * result + printName.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + receiptDeptId.hashCode()
        result = 31 * result + receiptDeptName.hashCode()
        result = 31 * result + renounceDeptId.hashCode()
        result = 31 * result + retuenDeptId.hashCode()
        result = 31 * result + retuenDeptName.hashCode()
        // An Int is already a hash, so sameNum is added directly with no hashCode call. The result
        // is the same as calling sameNum.hashCode().
        result = 31 * result + sameNum
        result = 31 * result + tenantId.hashCode()
        result = 31 * result + town.hashCode()
        // Long.hashCode XORs the upper and lower 32 bits. A timestamp of 1 and one of 1 shifted
        // left by 32 therefore both contribute 1.
        result = 31 * result + updTime.hashCode()
        result = 31 * result + updUser.hashCode()
        // Double.hashCode is derived from the value's bit pattern. 0.0 and -0.0 give different
        // hashes, and every NaN gives the same hash, which agrees with the compareTo checks in
        // equals.
        result = 31 * result + warningAmount.hashCode()
        result = 31 * result + weixinAccount.hashCode()
        result = 31 * result + xLong.hashCode()
        result = 31 * result + yLati.hashCode()
        // Int arithmetic here wraps silently on overflow. A negative or wrapped result is still a
        // valid hash, because only equality with the hash of an equal record matters.
        return result
    }

}
