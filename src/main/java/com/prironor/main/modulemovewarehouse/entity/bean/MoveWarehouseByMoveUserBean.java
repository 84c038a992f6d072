/*
 * Holds one move-warehouse record as returned by the list endpoints, with one getter and setter
 * per field and no other logic. MoveWarehouseAdapter reads the order number, move status,
 * receiving department name, item fields, amount, move time and reason to fill a row. When the
 * JSON omits a key, the three long fields and moveAmount keep 0, and each String field stays null.
 */
package com.prironor.main.modulemovewarehouse.entity.bean;

import com.google.gson.annotations.SerializedName;

public class MoveWarehouseByMoveUserBean {

    private String auditDeptId;
    /**
     * Carries the same name as the orderMoveId form field that
     * MoveWarehouseService.moveWarehouseSure posts.
     */
    private String orderMoveId;
    private String moveStatusValue;
    /**
     * "class" is a Java keyword, so Gson maps the JSON key class onto classX through this
     * annotation.
     */
    @SerializedName("class")
    private String classX;
    private String orderNo;
    /**
     * Raw status code that the adapter compares with 20201 and 20202; the adapter does not read
     * moveStatusValue, which sits next to it.
     */
    private String moveStatus;
    private String auditStatusValue;
    private String moveDeptId;
    private String intoDeptId;
    private String auditDeptName;
    private String companyId;
    private String auditUserName;
    private String intoUser;
    /**
     * Like moveTime and insTime, a primitive long, so an absent value reads as 0, never null.
     */
    private long auditTime;
    private String auditUser;
    /**
     * The adapter formats this value with DateUtil.formatLongDate for the row's time text.
     */
    private long moveTime;
    private String tenantId;
    private String auditStatus;
    private String insUser;
    /**
     * A primitive int, so a missing amount reads as 0, and the adapter displays it as "0".
     */
    private int moveAmount;
    private String moveUser;
    private String moveUserName;
    private String intoUserName;
    private long insTime;
    private String orderId;
    /**
     * Bound straight to setText, without the CommonUtil.judgmentTxtValue step that the item fields
     * go through.
     */
    private String moveReason;
    /**
     * Shown as the department on each list row.
     */
    private String intoDeptName;
    private String moveDeptName;

    /**
     * Kept as Strings even for quantity; the adapter passes each of these three through
     * CommonUtil.judgmentTxtValue and joins them into one goods line, description first, then
     * quantity, then package value.
     */
    private String itemQty;
    private String itemPkgValue;
    private String itemDesc;



    public String getItemQty() {
        return itemQty;
    }

    public void setItemQty(String itemQty) {
        this.itemQty = itemQty;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMoveReason() {
        return moveReason;
    }

    public void setMoveReason(String moveReason) {
        this.moveReason = moveReason;
    }

    public String getIntoDeptName() {
        return intoDeptName;
    }

    public void setIntoDeptName(String intoDeptName) {
        this.intoDeptName = intoDeptName;
    }

    public String getMoveDeptName() {
        return moveDeptName;
    }

    public void setMoveDeptName(String moveDeptName) {
        this.moveDeptName = moveDeptName;
    }


    public String getAuditDeptId() {
        return auditDeptId;
    }

    public void setAuditDeptId(String auditDeptId) {
        this.auditDeptId = auditDeptId;
    }

    public String getOrderMoveId() {
        return orderMoveId;
    }

    public void setOrderMoveId(String orderMoveId) {
        this.orderMoveId = orderMoveId;
    }

    public String getMoveStatusValue() {
        return moveStatusValue;
    }

    public void setMoveStatusValue(String moveStatusValue) {
        this.moveStatusValue = moveStatusValue;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The adapter calls equals on this result whenever the flag is "1" or "2".
     */
    public String getMoveStatus() {
        return moveStatus;
    }

    public void setMoveStatus(String moveStatus) {
        this.moveStatus = moveStatus;
    }

    public String getAuditStatusValue() {
        return auditStatusValue;
    }

    public void setAuditStatusValue(String auditStatusValue) {
        this.auditStatusValue = auditStatusValue;
    }

    public String getMoveDeptId() {
        return moveDeptId;
    }

    public void setMoveDeptId(String moveDeptId) {
        this.moveDeptId = moveDeptId;
    }

    public String getIntoDeptId() {
        return intoDeptId;
    }

    public void setIntoDeptId(String intoDeptId) {
        this.intoDeptId = intoDeptId;
    }

    public String getAuditDeptName() {
        return auditDeptName;
    }

    public void setAuditDeptName(String auditDeptName) {
        this.auditDeptName = auditDeptName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public String getIntoUser() {
        return intoUser;
    }

    public void setIntoUser(String intoUser) {
        this.intoUser = intoUser;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public long getMoveTime() {
        return moveTime;
    }

    public void setMoveTime(long moveTime) {
        this.moveTime = moveTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    /**
     * Returns the primitive amount that the adapter turns into row text by concatenation.
     */
    public int getMoveAmount() {
        return moveAmount;
    }

    public void setMoveAmount(int moveAmount) {
        this.moveAmount = moveAmount;
    }

    public String getMoveUser() {
        return moveUser;
    }

    public void setMoveUser(String moveUser) {
        this.moveUser = moveUser;
    }

    public String getMoveUserName() {
        return moveUserName;
    }

    public void setMoveUserName(String moveUserName) {
        this.moveUserName = moveUserName;
    }

    public String getIntoUserName() {
        return intoUserName;
    }

    public void setIntoUserName(String intoUserName) {
        this.intoUserName = intoUserName;
    }
}
