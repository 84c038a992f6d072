/*
 * Carries one outlet's record as plain mutable fields: ids for the outlet, its tenant, company,
 * brand and centre; names and print text; contact, bank and payment accounts; address and
 * coordinates; String-typed permission flags; destination and midway outlet references; audit
 * stamps; and electronic-fence results. Each field is read and written only through its own getter
 * and setter, with no validation, no cross-field checks and no defaults beyond Java's. Two
 * overrides link it to its parent selection type: getSelectBeanCode answers with deptId and
 * toString with deptName, so the id acts as the code and the name as the text form.
 */
package com.prironor.main.modulebase.entity.bean;

import java.util.List;

public class DepartmentBean extends BaseSelectBean {
    private String deptId; //网点id
    private String tenantId; //租户id
    private String companyId; //机构id
    private String brandId; //品牌id
    private String lcId; //中心id
    private String deptNo; // 网点编码
    private String deptName; // 网点名称
    private String printName; //打印名称
    private String deptQryChar; //网点查询条件
    private String deptTypeCode; // 部门类型编码
    private String deptTypeName; //部门类型名称
    private String parentDeptId; // 上级网点ID
    private String parentDeptName; // 上级网点名称
    private String organizeName; // 所属机构名
    /**
     * Primitive int, so it reads 0 until set, and an unset value cannot be told apart from an
     * explicit zero; nothing in this class interprets it beyond its accessors.
     */
    private int sameNum;
    private String bankName; //银行名称
    private String bankAccount; //银行帐号
    private String weixinAccount; //微信帐号
    private String alibabaAccount; //支付宝帐号
    private String deptTel; // 网点电话
    private String deptMobile; // 网点手机
    private String deptAddr; // 网点地址
    private String deptPic; // 网点图片
    private String messageMobile; // 片区短信手机号
    private String messageAddr; // 片区短信地址
    private String province; //省份名
    private String city; //城市名
    private String district; //区名
    private String town; //街道名
    /**
     * Coordinates are kept as text, so callers must parse them before any numeric use; null means
     * no coordinate was ever set.
     */
    private String xLong; // 网点地址经度
    private String yLati; // 网点地址纬度
    /**
     * A yes/no is held as an int rather than a boolean, so an unset bean reports 0, and the class
     * does not limit which numbers can be stored.
     */
    private int needMidway; // 是否走货中转
    /**
     * Also a primitive int that defaults to 0, with no range check in its setter.
     */
    private int closeAmount;
    private String deptStatus; // 网点状态
    /**
     * The permission fields are Strings, not booleans, so callers compare them as text, and null
     * means the flag was never set; the setters accept any string.
     */
    private String permissionMouth;
    private String permissionHd;
    private String permissionYj;
    private String permissionBill;
    private String permissionRemote; //是否远程门店
    private String deptMode; //网点方式
    private String permissionDisc;
    private String permissionCod; //是否代收货款
    private String permissionDelivery; //是否送货上门
    private String permissionDest;

    /**
     * Destination and midway outlets are each stored as an id plus a separate copy of the name,
     * and setting one does not update the other, so callers must set both to keep them consistent.
     */
    private String destDeptName; //到达网点名称
    private String destInputMode; //到达录入方式
    /**
     * Held as a name only, with no matching id field in this class.
     */
    private String discPlaceName;
    private String midwayDeptId; //中转网点id
    private String midwayDeptName; //中转网点名称

    private String destDeptId; //到达网点id
    /**
     * Stored as a String here, while EmployeeLoginInfoBean types its insUser as Object.
     */
    private String insUser;
    /**
     * Both stamps are primitive longs that read 0 until set; the class never fills them in itself.
     */
    private long insTime;
    private long updTime;
    /**
     * Null until setDeptElectronFenceList is called; the setter keeps the caller's list reference,
     * so later changes to that list show through this bean.
     */
    private List<DeptElectronFence> deptElectronFenceList;
    /**
     * The boolean result and the String form in isPtInPolyValue are set independently, and nothing
     * here derives one from the other.
     */
    private boolean isPtInPoly; //是否在电子围栏内
    private String isPtInPolyValue; //电子围栏判断值
    /**
     * Free text with no paired numeric value here; the class neither formats nor parses it.
     */
    private String durationText;

    public List<DeptElectronFence> getDeptElectronFenceList() {
        return deptElectronFenceList;
    }

    public void setDeptElectronFenceList(List<DeptElectronFence> deptElectronFenceList) {
        this.deptElectronFenceList = deptElectronFenceList;
    }

    /**
     * Under JavaBeans naming, this getter and setPtInPoly expose the property ptInPoly, not
     * isPtInPoly, which matters to anything that binds properties by name.
     */
    public boolean isPtInPoly() {
        return isPtInPoly;
    }


    public void setPtInPoly(boolean ptInPoly) {
        isPtInPoly = ptInPoly;
    }

    public String getDurationText() {
        return durationText;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    /**
     * Because this getter is getIsPtInPolyValue, the JavaBeans property name keeps the is prefix
     * and reads isPtInPolyValue.
     */
    public String getIsPtInPolyValue() {
        return isPtInPolyValue;
    }

    public void setIsPtInPolyValue(String isPtInPolyValue) {
        this.isPtInPolyValue = isPtInPolyValue;
    }

    public String getPermissionDest() {
        return permissionDest;
    }

    public void setPermissionDest(String permissionDest) {
        this.permissionDest = permissionDest;
    }

    public String getDestDeptId() {
        return destDeptId;
    }

    public void setDestDeptId(String destDeptId) {
        this.destDeptId = destDeptId;
    }

    public String getDestDeptName() {
        return destDeptName;
    }

    public void setDestDeptName(String destDeptName) {
        this.destDeptName = destDeptName;
    }

    public String getDestInputMode() {
        return destInputMode;
    }

    public void setDestInputMode(String destInputMode) {
        this.destInputMode = destInputMode;
    }

    public String getDiscPlaceName() {
        return discPlaceName;
    }

    public void setDiscPlaceName(String discPlaceName) {
        this.discPlaceName = discPlaceName;
    }

    public String getMidwayDeptId() {
        return midwayDeptId;
    }

    public void setMidwayDeptId(String midwayDeptId) {
        this.midwayDeptId = midwayDeptId;
    }

    public String getMidwayDeptName() {
        return midwayDeptName;
    }

    public void setMidwayDeptName(String midwayDeptName) {
        this.midwayDeptName = midwayDeptName;
    }

    /**
     * deptId is also what getSelectBeanCode returns, so changing it changes that code as well.
     */
    public String getDeptId() {return deptId;}

    public void setDeptId(String deptId) {this.deptId = deptId; }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getBrandId() {return brandId; }

    public void setBrandId(String brandId) {this.brandId = brandId; }

    public String getLcId() {
        return lcId;
    }

    public void setLcId(String lcId) {
        this.lcId = lcId;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPrintName() { return printName; }

    public void setPrintName(String printName) {this.printName = printName; }

    public String getDeptQryChar() {
        return deptQryChar;
    }

    public void setDeptQryChar(String deptQryChar) {
        this.deptQryChar = deptQryChar;
    }

    public String getDeptTypeCode() {
        return deptTypeCode;
    }

    public void setDeptTypeCode(String deptTypeCode) {
        this.deptTypeCode = deptTypeCode;
    }

    public String getDeptTypeName() {
        return deptTypeName;
    }

    public void setDeptTypeName(String deptTypeName) {
        this.deptTypeName = deptTypeName;
    }

    public String getParentDeptId() {
        return parentDeptId;
    }

    public void setParentDeptId(String parentDeptId) {
        this.parentDeptId = parentDeptId;
    }

    public String getParentDeptName() {
        return parentDeptName;
    }

    public void setParentDeptName(String parentDeptName) {
        this.parentDeptName = parentDeptName;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public int getSameNum() {
        return sameNum;
    }

    public void setSameNum(int sameNum) {
        this.sameNum = sameNum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getWeixinAccount() {
        return weixinAccount;
    }

    public void setWeixinAccount(String weixinAccount) {
        this.weixinAccount = weixinAccount;
    }

    public String getAlibabaAccount() {
        return alibabaAccount;
    }

    public void setAlibabaAccount(String alibabaAccount) {
        this.alibabaAccount = alibabaAccount;
    }

    public String getDeptTel() {
        return deptTel;
    }

    public void setDeptTel(String deptTel) {
        this.deptTel = deptTel;
    }

    public String getDeptMobile() {
        return deptMobile;
    }

    public void setDeptMobile(String deptMobile) {
        this.deptMobile = deptMobile;
    }

    public String getDeptAddr() {
        return deptAddr;
    }

    public void setDeptAddr(String deptAddr) {
        this.deptAddr = deptAddr;
    }

    public String getDeptPic() {
        return deptPic;
    }

    public void setDeptPic(String deptPic) {
        this.deptPic = deptPic;
    }

    public String getMessageMobile() {return messageMobile; }

    public void setMessageMobile(String messageMobile) {this.messageMobile = messageMobile; }

    public String getMessageAddr() {return messageAddr; }

    public void setMessageAddr(String messageAddr) {this.messageAddr = messageAddr; }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    /**
     * JavaBeans decapitalising turns getxLong into the property xLong, whereas
     * EmployeeLoginInfoBean's getXLong gives XLong because its first two letters are capitals;
     * getyLati likewise gives yLati.
     */
    public String getxLong() {
        return xLong;
    }

    public void setxLong(String xLong) {
        this.xLong = xLong;
    }

    public String getyLati() {
        return yLati;
    }

    public void setyLati(String yLati) {
        this.yLati = yLati;
    }

    public int getNeedMidway() { return needMidway; }

    public void setNeedMidway(int needMidway) {this.needMidway = needMidway; }

    public int getCloseAmount() { return closeAmount; }

    public void setCloseAmount(int closeAmount) { this.closeAmount = closeAmount; }

    public String getDeptStatus() { return deptStatus; }

    public void setDeptStatus(String deptStatus) { this.deptStatus = deptStatus; }

    public String getPermissionMouth() {
        return permissionMouth;
    }

    public void setPermissionMouth(String permissionMouth) {
        this.permissionMouth = permissionMouth;
    }

    public String getPermissionHd() {
        return permissionHd;
    }

    public void setPermissionHd(String permissionHd) {
        this.permissionHd = permissionHd;
    }

    public String getPermissionYj() {
        return permissionYj;
    }

    public void setPermissionYj(String permissionYj) {
        this.permissionYj = permissionYj;
    }

    public String getPermissionBill() {
        return permissionBill;
    }

    public void setPermissionBill(String permissionBill) {
        this.permissionBill = permissionBill;
    }

    public String getPermissionDisc() {
        return permissionDisc;
    }

    public void setPermissionDisc(String permissionDisc) {
        this.permissionDisc = permissionDisc;
    }

    public String getPermissionCod() {
        return permissionCod;
    }

    public void setPermissionCod(String permissionCod) {
        this.permissionCod = permissionCod;
    }

    public String getPermissionDelivery() {
        return permissionDelivery;
    }

    public void setPermissionDelivery(String permissionDelivery) {
        this.permissionDelivery = permissionDelivery;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getDeptMode() {
        return deptMode;
    }

    public void setDeptMode(String deptMode) {
        this.deptMode = deptMode;
    }


    public String getPermissionRemote() {
        return permissionRemote;
    }

    public void setPermissionRemote(String permissionRemote) {
        this.permissionRemote = permissionRemote;
    }


    /**
     * Returns deptName unchanged, so the text form is just the name, and a bean whose name was
     * never set yields null rather than a string.
     */
    @Override
    public String toString() {
        return deptName;
    }

    /**
     * Supplies deptId as the code the parent selection type asks for; a bean with no id set yields
     * null.
     */
    @Override
    public String getSelectBeanCode() {
        return deptId;
    }

}
