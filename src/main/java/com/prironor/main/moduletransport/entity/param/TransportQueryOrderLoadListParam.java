/*
 * Query bean for listing the orders that can be loaded onto a transport or voyage. It combines
 * module, order date range, billing and unloading departments, package identifiers, service level
 * and paging. Every field is an independent setter and getter pair with no validation, so which
 * combination forms a valid query is decided by whoever consumes it.
 */
package com.prironor.main.moduletransport.entity.param;

public class TransportQueryOrderLoadListParam {
    private String  module;          //模块

    private String transportNo;     // 运输单号
    /**
     * The order date bounds are plain strings. Nothing here parses them or orders them, so the
     * format and whether begin precedes end rest with the caller.
     */
    private String orderDateBgn;    //开单起始日期
    private String orderDateEnd;    //开单结束日期
    private String billDeptId;      //签约部门ID
    private String discDeptId;      // 卸车部门ID
    /**
     * packageNumber and packageNo are separate fields with separate accessors. Setting one never
     * fills the other.
     */
    private String packageNumber;   //装车包号
    private String packageNo;       //包单号
    private String serviceLevel;
    /**
     * Both transportId and voyageId are optional text. They stay null unless set, and nothing here
     * requires either of them.
     */
    private String transportId;     //运单ID
    private String voyageId;        //运次ID
    /**
     * Paging ints default to 0 when unset. A caller relying on real paging must set both pageNum
     * and pageSize explicitly.
     */
    private int    pageNum;         //页数
    private int    pageSize;        //每页条数

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getModule() {
        return module;
    }

    public void setModule( String module ) {
        this.module = module;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public void setPackageNo( String packageNo ) {
        this.packageNo = packageNo;
    }

    public String getServiceLevel() {
        return serviceLevel;
    }

    public void setServiceLevel( String serviceLevel ) {
        this.serviceLevel = serviceLevel;
    }

    public String getVoyageId() {
        return voyageId;
    }

    public void setVoyageId( String voyageId ) {
        this.voyageId = voyageId;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId( String billDeptId ) {
        this.billDeptId = billDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId( String discDeptId ) {
        this.discDeptId = discDeptId;
    }

    public String getOrderDateBgn() {
        return orderDateBgn;
    }

    public void setOrderDateBgn( String orderDateBgn ) {
        this.orderDateBgn = orderDateBgn;
    }

    public String getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd( String orderDateEnd ) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber( String packageNumber ) {
        this.packageNumber = packageNumber;
    }

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId( String transportId ) {
        this.transportId = transportId;
    }

    public String getTransportNo() {
        return transportNo;
    }

    public void setTransportNo( String transportNo ) {
        this.transportNo = transportNo;
    }
}
