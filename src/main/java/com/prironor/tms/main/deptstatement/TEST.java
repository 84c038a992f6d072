/*
 * Holds one statement record: its department, the agreeing department, creation and update fields,
 * amounts and two nested lists of line items, with field names matching JSON keys for Gson. Every
 * field is reached only through plain getters and setters that do no checks and derive no values.
 * Each @SerializedName("class") field maps a JSON key named class, which cannot be a Java field
 * name, onto classX. Both nested types are static, so Gson can create list elements without an
 * outer instance. A JSON key with no matching field is ignored, and a field with no matching key
 * keeps its default of null, 0 or 0L.
 */
package com.prironor.tms.main.deptstatement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功        能：对账单
 */
class TEST {

    /**
     * The statement id, which the nested list items also carry in their own statementId field.
     */
    private String statementId;

    /**
     * The department is held both as an id and as a name, and its type both as a code and as a
     * display value; nothing here keeps the pairs in step.
     */
    private String deptId;
    private String deptName;
    private String deptType;
    private String deptTypeValue;

    /**
     * The agreeing side is kept as separate department and user fields, each set independently of
     * the others.
     */
    private String agreeDeptId;
    private String agreeDeptName;
    private String tenantId;
    /**
     * Paired user and time fields for insert and update; the times are read into long so values
     * beyond int range fit.
     */
    private String insUser;
    private long insTime;
    private String updUser;
    private long updTime;

    /**
     * beginDate and endDate are stored as given; nothing checks that begin comes before end.
     */
    private long beginDate;
    private long endDate;

    /**
     * The amounts are int, so only whole numbers fit: Gson fails with a NumberFormatException on a
     * fractional JSON value such as 12.5 or on one above Integer.MAX_VALUE.
     */
    private int amountActual;
    private int amountAllowance;
    private int amountProfit;

    /**
     * The deduction is stored separately; no other amount here is computed from it or checked
     * against it.
     */
    private int amountDeduction;
    private String statementExplain;
    private String createUser;
    private String createUserName;

    private long createTime;
    private String createDeptId;
    private String createDeptName;
    /**
     * statementNo is held apart from statementId, so the two can differ.
     */
    private String statementNo;
    /**
     * The status, like the department type, comes as a raw code plus a separate display value.
     */
    private String statementStatus;

    private String statementStatusValue;
    private String agreeUser;
    private String agreeUserName;
    private long agreeTime;
    /**
     * The month is kept as a String, so no date parsing happens when it is read or written.
     */
    private String statementMonth;
    @SerializedName("class")
    private String classX;


    /**
     * companyId is repeated inside each element of both nested lists.
     */
    private String companyId;


    /**
     * Null when the JSON has no such key; an empty JSON array gives an empty list instead.
     */
    private List<DeptStatementExtraListBean> deptStatementExtraList;

    private List<DeptStatementProfitsBean> deptStatementProfits;

    /**
     * Each accessor pair reads or writes one field directly; setters take null for reference
     * fields, and getters hand back exactly what was stored.
     */
    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getStatementNo() {
        return statementNo;
    }

    public void setStatementNo(String statementNo) {
        this.statementNo = statementNo;
    }

    public long getInsTime() {
        return insTime;
    }

    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getAgreeDeptName() {
        return agreeDeptName;
    }

    public void setAgreeDeptName(String agreeDeptName) {
        this.agreeDeptName = agreeDeptName;
    }

    public long getAgreeTime() {
        return agreeTime;
    }

    public void setAgreeTime(long agreeTime) {
        this.agreeTime = agreeTime;
    }

    public String getAgreeUser() {
        return agreeUser;
    }

    public void setAgreeUser(String agreeUser) {
        this.agreeUser = agreeUser;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getAmountDeduction() {
        return amountDeduction;
    }

    public void setAmountDeduction(int amountDeduction) {
        this.amountDeduction = amountDeduction;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public long getUpdTime() {
        return updTime;
    }

    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public int getAmountProfit() {
        return amountProfit;
    }

    public void setAmountProfit(int amountProfit) {
        this.amountProfit = amountProfit;
    }

    /**
     * Gives the value read from the JSON key class; the class is not in the name because class is
     * a reserved word.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getStatementStatusValue() {
        return statementStatusValue;
    }

    public void setStatementStatusValue(String statementStatusValue) {
        this.statementStatusValue = statementStatusValue;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public int getAmountAllowance() {
        return amountAllowance;
    }

    public void setAmountAllowance(int amountAllowance) {
        this.amountAllowance = amountAllowance;
    }

    public String getStatementExplain() {
        return statementExplain;
    }

    public void setStatementExplain(String statementExplain) {
        this.statementExplain = statementExplain;
    }

    public String getStatementMonth() {
        return statementMonth;
    }

    public void setStatementMonth(String statementMonth) {
        this.statementMonth = statementMonth;
    }

    public String getAgreeUserName() {
        return agreeUserName;
    }

    public void setAgreeUserName(String agreeUserName) {
        this.agreeUserName = agreeUserName;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getAgreeDeptId() {
        return agreeDeptId;
    }

    public void setAgreeDeptId(String agreeDeptId) {
        this.agreeDeptId = agreeDeptId;
    }

    public String getDeptType() {
        return deptType;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }

    public String getDeptTypeValue() {
        return deptTypeValue;
    }

    public void setDeptTypeValue(String deptTypeValue) {
        this.deptTypeValue = deptTypeValue;
    }

    public int getAmountActual() {
        return amountActual;
    }

    public void setAmountActual(int amountActual) {
        this.amountActual = amountActual;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getStatementId() {
        return statementId;
    }

    public void setStatementId(String statementId) {
        this.statementId = statementId;
    }


    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getStatementStatus() {
        return statementStatus;
    }

    public void setStatementStatus(String statementStatus) {
        this.statementStatus = statementStatus;
    }


    /**
     * Returns the stored list itself, so changes made through it change this record; callers must
     * handle null.
     */
    public List<DeptStatementExtraListBean> getDeptStatementExtraList() {
        return deptStatementExtraList;
    }

    public void setDeptStatementExtraList(List<DeptStatementExtraListBean> deptStatementExtraList) {
        this.deptStatementExtraList = deptStatementExtraList;
    }

    public List<DeptStatementProfitsBean> getDeptStatementProfits() {
        return deptStatementProfits;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through the getter.
     */
    public void setDeptStatementProfits(List<DeptStatementProfitsBean> deptStatementProfits) {
        this.deptStatementProfits = deptStatementProfits;
    }

    /**
     * One extra item on a statement: a code with its display value, a name, a type with its
     * display value and a whole-number amount, plus its own insert and update fields.
     */
    public static class DeptStatementExtraListBean {

        private String companyId;
        private String statementId;

        private String extrasItemCode;
        private String extrasItemCodeValue;
        private String extrasItemName;
        private String extrasItemType;
        private String extrasItemTypeValue;
        /**
         * Like the outer amounts, an int, so a fractional JSON value makes Gson fail.
         */
        private int extrasItemAmount;
        private String tenantId;
        private String insUser;
        private long insTime;
        private String updUser;
        private long updTime;
        @SerializedName(value = "class")
        private String classX;


        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public String getExtrasItemTypeValue() {
            return extrasItemTypeValue;
        }

        public void setExtrasItemTypeValue(String extrasItemTypeValue) {
            this.extrasItemTypeValue = extrasItemTypeValue;
        }

        public String getExtrasItemCodeValue() {
            return extrasItemCodeValue;
        }

        public void setExtrasItemCodeValue(String extrasItemCodeValue) {
            this.extrasItemCodeValue = extrasItemCodeValue;
        }

        public String getExtrasItemType() {
            return extrasItemType;
        }

        public void setExtrasItemType(String extrasItemType) {
            this.extrasItemType = extrasItemType;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        /**
         * A plain accessor; nothing adds up item amounts against the outer statement.
         */
        public int getExtrasItemAmount() {
            return extrasItemAmount;
        }

        public void setExtrasItemAmount(int extrasItemAmount) {
            this.extrasItemAmount = extrasItemAmount;
        }

        public String getExtrasItemCode() {
            return extrasItemCode;
        }

        public void setExtrasItemCode(String extrasItemCode) {
            this.extrasItemCode = extrasItemCode;
        }

        public String getUpdUser() {
            return updUser;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }

        public long getUpdTime() {
            return updTime;
        }

        public void setUpdTime(long updTime) {
            this.updTime = updTime;
        }

        public String getStatementId() {
            return statementId;
        }

        public void setStatementId(String statementId) {
            this.statementId = statementId;
        }


        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getInsUser() {
            return insUser;
        }

        public void setInsUser(String insUser) {
            this.insUser = insUser;
        }

        public String getExtrasItemName() {
            return extrasItemName;
        }

        public void setExtrasItemName(String extrasItemName) {
            this.extrasItemName = extrasItemName;
        }

        /**
         * Exposes the JSON key class of this item under the name classX.
         */
        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }
    }

    /**
     * One profit line on a statement: an item code with its display value, a name, then freight,
     * rate and amount as ints, plus insert and update fields.
     */
    public static class DeptStatementProfitsBean {
        private String statementId;

        private String profitItemCode;
        private String profitItemCodeValue;
        private String profitItemName;
        /**
         * Freight, rate and amount are separate ints; no method here multiplies freight by rate or
         * checks the amount against them.
         */
        private int profitItemFreight;
        private int profitItemRate;
        private int profitItemAmount;
        /**
         * insTime is a long, like the outer timestamp fields.
         */
        private long insTime;
        public long getInsTime() {
            return insTime;
        }

        public void setInsTime(long insTime) {
            this.insTime = insTime;
        }

        public int getProfitItemRate() {
            return profitItemRate;
        }

        public void setProfitItemRate(int profitItemRate) {
            this.profitItemRate = profitItemRate;
        }

        public String getProfitItemName() {
            return profitItemName;
        }

        public void setProfitItemName(String profitItemName) {
            this.profitItemName = profitItemName;
        }

        public String getProfitItemCode() {
            return profitItemCode;
        }

        public void setProfitItemCode(String profitItemCode) {
            this.profitItemCode = profitItemCode;
        }

        /**
         * Reads a field declared further down the body; in Java, where a field is declared has no
         * effect on access from methods.
         */
        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getProfitItemCodeValue() {
            return profitItemCodeValue;
        }

        public void setProfitItemCodeValue(String profitItemCodeValue) {
            this.profitItemCodeValue = profitItemCodeValue;
        }

        public int getProfitItemFreight() {
            return profitItemFreight;
        }

        public void setProfitItemFreight(int profitItemFreight) {
            this.profitItemFreight = profitItemFreight;
        }

        public String getUpdUser() {
            return updUser;
        }

        public void setUpdUser(String updUser) {
            this.updUser = updUser;
        }

        public long getUpdTime() {
            return updTime;
        }

        public void setUpdTime(long updTime) {
            this.updTime = updTime;
        }

        /**
         * This companyId belongs to the profit line and is set separately from the outer
         * statement's companyId.
         */
        private String companyId;

        public String getStatementId() {
            return statementId;
        }

        public void setStatementId(String statementId) {
            this.statementId = statementId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getInsUser() {
            return insUser;
        }

        public void setInsUser(String insUser) {
            this.insUser = insUser;
        }

        /**
         * These fields come after methods that use them, which makes no difference to Gson or to
         * the accessors.
         */
        private String tenantId;
        private String insUser;
        private String updUser;
        private long updTime;

        /**
         * Returns the stored amount as is, 0 when the JSON gave none.
         */
        public int getProfitItemAmount() {
            return profitItemAmount;
        }

        public void setProfitItemAmount(int profitItemAmount) {
            this.profitItemAmount = profitItemAmount;
        }

        public String getClassX() {
            return classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        /**
         * Maps this line's JSON key class; Gson finds the annotation wherever the field is
         * declared in the class.
         */
        @SerializedName(value = "class")
        private String classX;
    }
}
