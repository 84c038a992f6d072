/*
 * Collects string keys that name dictionary categories, plus the digit strings "1" to "4", as
 * values only with no logic. Several keys use the same text as sibling classes in this package:
 * CUSTOMER_TYPE is "CustomerType" and DEPT_TYPE is "DeptType".
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * @Description : 类别代码
 */
public class DictionaryTypeCode {


    /**
     * Each key value is its constant name written in upper camel case, so BANK_NAME becomes
     * "BankName".
     */
    public static final String BANK_NAME = "BankName";

    /**
     * The constant name has a double underscore, but its value "ClaimService" has none.
     */
    public static final String CLAIM__SERVICE = "ClaimService";

    public static final String AMOUNT_COD_SERVICE = "AmountCodService";

    /**
     * This constant is declared in camel case rather than upper snake case, and its value equals
     * its name.
     */
    public static final String ReturnType = "ReturnType";

    public static final String VOYAGE_TYPE = "VoyageType";

    /** 客户类型 */
    public static final String CUSTOMER_TYPE = "CustomerType";

    /** 打包材质 */
    public static final String PACKAGE_TYPE = "PackageType";

    /** 部门类型 */
    public static final String DEPT_TYPE = "DeptType";

    /** 部门结算类型 */
    public static final String DEPT_BALANCE_TYPE = "DeptBalanceType";


    /** 收付类型*/
    public static final String AMOUNT_PAID_TYPE = "AmountPaidType";
    /** 付款渠道*/
    public static final String PAID_CHANNEL = "PaidChannel";
    /** 付款类型*/
    public static final String PAID_TYPE = "PaidType";


    //    ~货运管理
    public static final String CHARGE_TYPE = "ChargeType";
    /** 预调单状态 */
    public static final String PRE_ORDER_STATUS = "PreOrderStatus";


    //    ~数字类型
    /** 数字类型 1*/
    public static final String ONE = "1";
    /** 数字类型 2*/
    public static final String TWO = "2";
    /** 数字类型 3*/
    public static final String THREE = "3";
    /** 数字类型 4*/
    public static final String FOUR = "4";

    //    ~客户索赔
    /**
     * 客户责任赔偿类别
     */
    public static final String DUTY_TYPE ="DutyType";

    /**
     * 客户责任赔偿等级
     */
    public static final String DUTY_PIC_TYPE ="DutyPicType";

    /**
     * 客户责任保险类别
     */
    public static final String CLAIM_TYPE ="ClaimType";

    /**
     * 客户责任保险级别
     */
    public static final String CLAIM_LEVEL ="ClaimLevel";

    /**
     * 客户仲裁/诉讼类型
     */
    public static final String ARBITRATE_TYPE ="ArbitrateType";

}
