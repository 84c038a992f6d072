/*
 * Plain get/set holder for the claim-list query; the Strings start null, and the paging ints start
 * at 0 until set.
 */
package com.prironor.tms.main.moduleclaim.entity.param;

/**
 * The claim list query: one status tab, the menu's module name and the page.
 */
public class SelectClaimOrderListParam {

    private String claimStatus;
    private String module;
    /**
     * An int page number starts at 0, not null, so a query built without setPageNum carries page
     * 0.
     */
    private int pageNum;
    private int pageSize;

    public String getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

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
}
