/*
 * Read-only result holder: the outer bean wraps one DeptFinanceDefine, which pairs the paying
 * department's id and name with those of the receiving department.
 */
package com.prironor.tms.moduledeptpayment.entity.bean;

/**
 * 部门回款配置 (deptPayment/selectPaymentDeptHdrConfig): the paying department of the signed-in
 * user and the finance department it pays to.
 */
public class PaymentConfigBean {

    private DeptFinanceDefine deptFinanceDefine;

    public DeptFinanceDefine getDeptFinanceDefine() {
        return deptFinanceDefine;
    }

    /**
     * Static nested class, so it can be created without an outer instance; it has only getters, so
     * each field stays null unless set from outside this class.
     */
    public static class DeptFinanceDefine {
        private String paidDeptId;
        private String paidDeptName;
        private String receDeptId;
        private String receDeptName;

        public String getPaidDeptId() {
            return paidDeptId;
        }

        public String getPaidDeptName() {
            return paidDeptName;
        }

        public String getReceDeptId() {
            return receDeptId;
        }

        public String getReceDeptName() {
            return receDeptName;
        }
    }
}
