/*
 * Request parameters for a transfer-in scan, serializable so they can be passed along or sent. The
 * constructor copies deptId and deptName from the cached logged-in user, and they have no setters.
 * The caller sets the barcode, the scan flag, the two detail lists as JSON strings and the paging
 * values.
 */
package com.prironor.main.modulearrivemanage.entity.param;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;

import java.io.Serializable;

/**
 * 分拨入库扫描的请求参数：调入部门是登录用户的部门
 */
public class AllotScanParam implements Serializable {

    private String deptId;
    private String deptName;
    /**
     * 扫描的条码
     */
    private String orderBarNo;
    /**
     * 1：扫描录入，0：手工录入
     */
    private int isScan;
    /**
     * The detail lists are carried as JSON strings that the caller has already serialized.
     */
    private String transOrderDtlListJson;
    private String voyageDtlListJson;
    /**
     * pageNum and pageSize have setters but no getters in this class.
     */
    private int pageNum;
    private int pageSize;

    /**
     * A cached user must exist. The department is captured once here, so a param built before the
     * user changes keeps the old department.
     */
    public AllotScanParam() {
        UserBean user = SharedPreferencesUser.getInstance().getUser(X.app());
        deptId = user.getDeptId();
        deptName = user.getDeptName();
    }

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getOrderBarNo() {
        return orderBarNo;
    }

    public void setOrderBarNo(String orderBarNo) {
        this.orderBarNo = orderBarNo;
    }

    public int getIsScan() {
        return isScan;
    }

    public void setIsScan(int isScan) {
        this.isScan = isScan;
    }

    public String getTransOrderDtlListJson() {
        return transOrderDtlListJson;
    }

    public void setTransOrderDtlListJson(String transOrderDtlListJson) {
        this.transOrderDtlListJson = transOrderDtlListJson;
    }

    public String getVoyageDtlListJson() {
        return voyageDtlListJson;
    }

    public void setVoyageDtlListJson(String voyageDtlListJson) {
        this.voyageDtlListJson = voyageDtlListJson;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
