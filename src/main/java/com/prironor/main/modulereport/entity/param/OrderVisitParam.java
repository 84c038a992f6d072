/*
 * Holds the string filters for an order-visit query as a mutable bean on top of BaseQueryParam;
 * each setter stores its argument unchanged and each getter returns it, with no validation or
 * trimming.
 */
package com.prironor.main.modulereport.entity.param;

public class OrderVisitParam extends BaseQueryParam {

    /**
     * Every field starts as null until its setter is called, so a caller can tell an unset filter
     * from an empty string.
     */
    private String orderNo;
    private String visitUserName;
    private String acceptPic;
    private String acceptPicMobile;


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

    public void setAcceptPic(String acceptPic) {
        this.acceptPic = acceptPic;
    }

    public String getAcceptPicMobile() {
        return acceptPicMobile;
    }

    public void setAcceptPicMobile(String acceptPicMobile) {
        this.acceptPicMobile = acceptPicMobile;
    }
}
