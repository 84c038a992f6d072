/*
 * Groups a shipment's routing, type, cargo and contract fields: the same ones OrderBean holds,
 * without the order number and freight amount. Values are stored exactly as given, with no
 * trimming, parsing or defaulting.
 */
package com.prironor.main.moduleweightvolumemanager.entity.param;

public class FreightSchemeParam {
    private String billDeptId;     //揽货部门
    private String discDeptId;     //中转部门
    private String destDeptId;     //目的部门
    private String productType;    //运输类型（汽车运输(Auto)，铁路运输(Rail)，航空运输(Air))，真空运输(Vacuum))
    private String serviceType;    //服务类型(限时配送(LIMIT),特惠快线(CHEAP),特惠专线(SPECIAL),特惠区域(AREA),特惠专递(DOCUMENT),省区快线(PROVINCE),零担汽运(AUTO),零担铁运(RAIL),零担空运(AIR))
    /**
     * Unlike the String fields around it, this is an int, so an unset count reads as 0 instead of
     * null.
     */
    private int itemQty;           //货物件数
    /**
     * Weight and volume stay Strings, so a caller that needs numbers must parse them and handle
     * null or malformed text.
     */
    private String itemKgs;        //货物重量
    private String itemCbm;        //货物体积
    private String contractNo;     //合同号
    
    /**
     * The contract number is declared last, yet its accessors come first in the class.
     */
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
}
