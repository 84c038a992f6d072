/*
 * Holds filter criteria for listing check records: order number, a check-time range, audit and
 * check status codes and a department code, all stored as text with no checks. It extends
 * BaseParam, so an instance also carries whatever that base class holds.
 */
package com.prironor.main.moduleweightvolumemanager.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class WeightVolumeListParam extends BaseParam {
    private String orderNo;        //运单号
    /**
     * The two range bounds are independent Strings, and nothing here checks their format or that
     * the start comes before the end.
     */
    private String checkTimeBgn;   //检察时间（起始）
    private String checkTimeEnd;   //检察时间（结束）
    /**
     * Status codes are held as text, so code 0 is passed as the string "0", not as a number.
     */
    private String auditStatus;    //审批状态（待审批[0]、已通过[1]、已驳回[2]）
    private String checkStatus;    //检察状态（待核验[1]、已核验[2]）
    private String billDeptId;    //申请部门编码
    
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCheckTimeBgn() {
        return checkTimeBgn;
    }

    public void setCheckTimeBgn(String checkTimeBgn) {
        this.checkTimeBgn = checkTimeBgn;
    }

    public String getCheckTimeEnd() {
        return checkTimeEnd;
    }

    public void setCheckTimeEnd(String checkTimeEnd) {
        this.checkTimeEnd = checkTimeEnd;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }
}
