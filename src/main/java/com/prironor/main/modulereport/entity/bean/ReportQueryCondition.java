/*
 * Mutable holder for report filter values: departments, order and clearing types, two date ranges,
 * transport and driver details, place ids, status fields and paging. Each field has its own getter
 * and setter with no validation, so the object holds whatever mix of values its callers set.
 * Strings default to null and ints to 0, so an untouched object carries null for every text filter
 * and 0 for every position. Dates, page size and page number are all Strings, so no format or
 * range is checked here.
 */
package com.prironor.main.modulereport.entity.bean;

public class ReportQueryCondition {
    /**
     * Each department appears as a type string, a name and an int position. This class never keeps
     * the three consistent, so setting the type does not update the position.
     */
    private String billDeptType;
    private String billDeptName;
    /**
     * Reads 0 until set, which cannot be told apart from an explicitly chosen 0.
     */
    private int billDeptTypePosition;
    private String discDeptType;
    private String discDeptName;
    private int discDeptTypePosition;
    private String contractNo;
    private String orderType;
    private String orderNo;
    private int orderTypePosition;
    /**
     * Begin and end are stored separately, with no check that begin comes before end and no date
     * format imposed.
     */
    private String queryBgnDate;
    private String queryEndDate;
    /**
     * A second, independent date range; setting it leaves queryBgnDate and queryEndDate unchanged.
     */
    private String queryBgnDate2;
    private String queryEndDate2;
    /**
     * Paired with freightClearingTypePosition below in the same unsynchronised way as the
     * department fields.
     */
    private String freightClearingType;
    private int freightClearingTypePosition;
    private String currentDeptType;
    private String currentDeptName;
    /**
     * Follows the same type, name and position pattern as the bill and disc departments.
     */
    private int currentDeptTypePosition;
    private String terminal;
    /**
     * Paging values are Strings, so a caller that needs arithmetic, such as moving from page "1"
     * to "2", must parse and re-format them itself.
     */
    private String pageSize;
    private String pageNum;
    /**
     * module, moduleListId and moduleCode are three separate strings, and nothing here enforces
     * any link between them.
     */
    private String module;
    private String moduleListId;
    private String moduleCode;
    private String driverName1;
    private String driverMobile1;
    private String truckCode;
    private String transportTimeEnd;
    private String transportTimeBgn;
    /**到站id*/
    private String discPlaceId;
    /**始发id*/
    private String loadPlaceId;
    /**回访人*/
    private String visitUserName;
    /**回传原件状态*/
    private String acceptPic;
    /**手机回单状态*/
    private String acceptPicMobile;
    /**仲裁管理理赔状态*/
    private String qsr;
    /**诉讼状态*/
    private String LawsuitStatus;
    /**赔偿类型*/
    private String LawsuitType;
    /**
     * Getters return the stored reference as is, or null when the setter was never called.
     */
    public String getLoadPlaceId() {
        return loadPlaceId;
    }

    public void setLoadPlaceId(String loadPlaceId) {
        this.loadPlaceId = loadPlaceId;
    }

    public String getDiscPlaceId() {
        return discPlaceId;
    }

    public void setDiscPlaceId(String discPlaceId) {
        this.discPlaceId = discPlaceId;
    }

    /**
     * Transport begin and end form a third range, independent of both query date ranges.
     */
    public String getTransportTimeBgn() {
        return transportTimeBgn;
    }

    public void setTransportTimeBgn(String transportTimeBgn) {
        this.transportTimeBgn = transportTimeBgn;
    }

    public String getTransportTimeEnd() {
        return transportTimeEnd;
    }

    public void setTransportTimeEnd(String transportTimeEnd) {
        this.transportTimeEnd = transportTimeEnd;
    }

    public String getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(String truckCode) {
        this.truckCode = truckCode;
    }

    public String getDriverName1() {
        return driverName1;
    }

    public void setDriverName1(String driverName1) {
        this.driverName1 = driverName1;
    }

    public String getDriverMobile1() {
        return driverMobile1;
    }

    public void setDriverMobile1(String driverMobile1) {
        this.driverMobile1 = driverMobile1;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleListId() {
        return moduleListId;
    }

    public void setModuleListId(String moduleListId) {
        this.moduleListId = moduleListId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getPageNum() {
        return pageNum;
    }

    /**
     * Stores the text as given; an empty string or null is kept and not replaced by a default
     * page.
     */
    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public int getCurrentDeptTypePosition() {
        return currentDeptTypePosition;
    }

    /**
     * Setting a position does not touch currentDeptType or currentDeptName.
     */
    public void setCurrentDeptTypePosition(int currentDeptTypePosition) {
        this.currentDeptTypePosition = currentDeptTypePosition;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

    public String getQueryBgnDate2() {
        return queryBgnDate2;
    }

    public void setQueryBgnDate2(String queryBgnDate2) {
        this.queryBgnDate2 = queryBgnDate2;
    }

    public String getQueryEndDate2() {
        return queryEndDate2;
    }

    public void setQueryEndDate2(String queryEndDate2) {
        this.queryEndDate2 = queryEndDate2;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    public int getBillDeptTypePosition() {
        return billDeptTypePosition;
    }

    /**
     * Stores any int, including negatives, with no bound against the size of a list.
     */
    public void setBillDeptTypePosition(int billDeptTypePosition) {
        this.billDeptTypePosition = billDeptTypePosition;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public int getDiscDeptTypePosition() {
        return discDeptTypePosition;
    }

    public void setDiscDeptTypePosition(int discDeptTypePosition) {
        this.discDeptTypePosition = discDeptTypePosition;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getFreightClearingType() {
        return freightClearingType;
    }

    public void setFreightClearingType(String freightClearingType) {
        this.freightClearingType = freightClearingType;
    }

    public int getFreightClearingTypePosition() {
        return freightClearingTypePosition;
    }

    public void setFreightClearingTypePosition(int freightClearingTypePosition) {
        this.freightClearingTypePosition = freightClearingTypePosition;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getOrderTypePosition() {
        return orderTypePosition;
    }

    public void setOrderTypePosition(int orderTypePosition) {
        this.orderTypePosition = orderTypePosition;
    }

    public String getQueryBgnDate() {
        return queryBgnDate;
    }

    /**
     * Stores the begin date alone; neither this setter nor setQueryEndDate checks one against the
     * other.
     */
    public void setQueryBgnDate(String queryBgnDate) {
        this.queryBgnDate = queryBgnDate;
    }

    public String getQueryEndDate() {
        return queryEndDate;
    }

    public void setQueryEndDate(String queryEndDate) {
        this.queryEndDate = queryEndDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getVisitUserName() {
        return visitUserName;
    }

    public void setVisitUserName(String visitUserName) {
        this.visitUserName = visitUserName;
    }

    public String getAcceptPic() {
        return acceptPic;
    }

    /**
     * Status fields such as this one are free text here, and nothing limits them to a fixed set of
     * codes.
     */
    public void setAcceptPic(String acceptPic) {
        this.acceptPic = acceptPic;
    }

    public String getAcceptPicMobile() {
        return acceptPicMobile;
    }

    public void setAcceptPicMobile(String acceptPicMobile) {
        this.acceptPicMobile = acceptPicMobile;
    }

    public String getQsr() {
        return qsr;
    }

    public void setQsr(String qsr) {
        this.qsr = qsr;
    }

    public String getLawsuitStatus() {
        return LawsuitStatus;
    }

    /**
     * The field name starts with a capital letter, so the parameter lawsuitStatus differs only by
     * case and the assignment needs no this. prefix. Field-based serializers would see the
     * capitalised name, while getter-based ones would see lawsuitStatus.
     */
    public void setLawsuitStatus(String lawsuitStatus) {
        LawsuitStatus = lawsuitStatus;
    }

    public String getLawsuitType() {
        return LawsuitType;
    }

    /**
     * Follows the same case pattern as setLawsuitStatus.
     */
    public void setLawsuitType(String lawsuitType) {
        LawsuitType = lawsuitType;
    }
}
