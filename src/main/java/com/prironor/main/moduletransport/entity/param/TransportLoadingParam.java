/*
 * Carries the identifiers for a loading action on one transport and voyage: single and batched
 * order bar numbers, package numbers, order numbers, a load type and a scan flag. Unlike the list
 * query bean it is not Serializable.
 */
package com.prironor.main.moduletransport.entity.param;

public class TransportLoadingParam {
    private String   orderBarNo;
    /**
     * Array setters store the caller's array reference itself, so later changes the caller makes
     * to that array are visible through the getter.
     */
    private String[] packageNos;
    private String   transportId;
    /**
     * Scan flag as an int; it reads as 0 whenever it is never set.
     */
    private int      isScan;
    /**
     * Held alongside the single orderBarNo, so one request can carry one bar number, many, or
     * both.
     */
    private String[] orderBarNos;
    private String[] orderNos;
    private String   loadType;
    private String   voyageId;
    public  String[] getOrderNos() {
        return orderNos;
    }

    public void setOrderNos( String[] orderNos ) {
        this.orderNos = orderNos;
    }

    public  String getVoyageId() {
        return voyageId;
    }

    public  void setVoyageId( String voyageId ) {
        this.voyageId = voyageId;
    }

    public String[] getOrderBarNos() {
        return orderBarNos;
    }

    public void setOrderBarNos( String[] orderBarNos ) {
        this.orderBarNos = orderBarNos;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType( String loadType ) {
        this.loadType = loadType;
    }

    public String[] getPackageNos() {
        return packageNos;
    }

    public void setPackageNos( String[] packageNos ) {
        this.packageNos = packageNos;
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

    public String getTransportId() {
        return transportId;
    }

    public void setTransportId(String transportId) {
        this.transportId = transportId;
    }
}
