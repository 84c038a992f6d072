/*
 * Holds one page request for the driver list: an availability flag plus page size and page number,
 * all ints that stay 0 until set, with no range check on any of them.
 */
package com.prironor.main.modulebase.entity.param;

/**
 * 取得司机信息参数
 */
public class GetDriverParam {
    /* 是否可用 */
    private int active;
    /* 分页大小 */
    private int pageSize;
    /* 页码 */
    private int pageNum;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
