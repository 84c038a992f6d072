/*
 * Groups one claim order with its lists of handling records and duty records; nothing here links
 * the three parts or checks that their claim ids match.
 */
package com.prironor.tms.main.moduleclaim.entity.bean;

import java.util.List;

/**
 * 理赔单据相关实体
 *
 */

public class ClaimBean {

    private ClaimOrderBean orderClaim;

    private List<ClaimDealBean> orderClaimDealList;

    private List<ClaimDutyBean> orderClaimDutyList;

    public List<ClaimDutyBean> getOrderClaimDutyList() {
        return orderClaimDutyList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show through here; null
     * is accepted and the getter then returns null.
     */
    public void setOrderClaimDutyList(List<ClaimDutyBean> orderClaimDutyList) {
        this.orderClaimDutyList = orderClaimDutyList;
    }

    public List<ClaimDealBean> getOrderClaimDealList() {
        return orderClaimDealList;
    }

    public void setOrderClaimDealList(List<ClaimDealBean> orderClaimDealList) {
        this.orderClaimDealList = orderClaimDealList;
    }

    public ClaimOrderBean getOrderClaim() {
        return orderClaim;
    }

    public void setOrderClaim(ClaimOrderBean orderClaim) {
        this.orderClaim = orderClaim;
    }
}
