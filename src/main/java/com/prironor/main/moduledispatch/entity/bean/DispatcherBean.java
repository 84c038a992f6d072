package com.prironor.main.moduledispatch.entity.bean;

import com.prironor.main.modulebase.entity.bean.DeliveryerBean;

/**
 * 派件员 (deliveryerGroupHdr/selectDeliveryerGroupDtl): the department's delivery staff; a
 * spinner shows its name.
 */
public class DispatcherBean extends DeliveryerBean {

    @Override
    public String toString() {
        return getEmpName();
    }
}
