/*
 * Holds one handling record of a claim: a description, a picture reference and a time, all as
 * Strings that are never parsed or checked.
 */
package com.prironor.tms.main.moduleclaim.entity.param;

public class ClaimDealParam {

    /**
     * 处理描述
     */
    private String dealContent;

    /**
     * 理赔处理图片
     */
    private String dealPic;

    /**
     * 处理时间
     */
    private String dealTime;

    public String getDealContent() {
        return dealContent;
    }

    public void setDealContent(String dealContent) {
        this.dealContent = dealContent;
    }

    public String getDealPic() {
        return dealPic;
    }

    public void setDealPic(String dealPic) {
        this.dealPic = dealPic;
    }

    /**
     * The time is returned as the text that was set. Its format is decided by the caller.
     */
    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }
}
