/*
 * Carries one order: its number, cargo weight, volume and piece count, freight amount, contract
 * number, the three department identifiers, and the product and service types, all through plain
 * accessors. It has the same routing, type, cargo and contract fields as FreightSchemeParam, plus
 * the order number and freight amount. Unlike FreightScheme, it does not implement Serializable.
 */
package com.prironor.main.moduleweightvolumemanager.entity.bean;

public class OrderBean {
    private String orderNo;        //运单号
    /**
     * Weight and volume are kept as text while freight is a double, so arithmetic needs parsing
     * first, and Double.parseDouble throws on null or non-numeric text.
     */
    private String itemKgs;        //货物重量
    private String itemCbm;        //货物体积
    private double amountFreight;  //运费
    private String contractNo;     //合同号
    private String billDeptId;     //揽货部门
    private String discDeptId;     //中转部门
    private String destDeptId;     //目的部门
    /**
     * Product and service types are free Strings, and no check here limits them to the listed
     * codes.
     */
    private String productType;    //运输类型（汽车运输(Auto)，铁路运输(Rail)，航空运输(Air))，真空运输(Vacuum))
    private String serviceType;    //服务类型(限时配送(LIMIT),特惠快线(CHEAP),特惠专线(SPECIAL),特惠区域(AREA),特惠专递(DOCUMENT),省区快线(PROVINCE),零担汽运(AUTO),零担铁运(RAIL),零担空运(AIR))
    /**
     * An int, so an unset count reads as 0 rather than null.
     */
    private int itemQty;           //货物件数

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public double getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(double amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getDestDeptId() {
        return destDeptId;
    }

    public void setDestDeptId(String destDeptId) {
        this.destDeptId = destDeptId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }
}
