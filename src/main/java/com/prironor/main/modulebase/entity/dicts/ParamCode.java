/*
 * Collects configuration parameter key names as string constants, one per setting, with no logic;
 * the Chinese comments name the setting each key selects.
 */
package com.prironor.main.modulebase.entity.dicts;

public class ParamCode {

    /**
     * Each value is the exact key text, so changing a value changes which parameter is matched,
     * while renaming the Java constant does not.
     */
    public static final String PRINT_CONFIG = "mobilePrintConfig";

    public static final String LABEL_PRINT_MAX = "labelPrintedNumber";

    public static final String STOCK_SCAN_WITH_NO_BARCODENO = "stockScanWithNoBarcodeNo";

    /**
     * 复核扫描承运单号
     */
    public static final String SCAN_VOYAGE_NO = "scanVoyageNo";

    /**
     * 扫描方式
     */
    public static final String SCAN_TYPE = "scanType";

    /**
     * 承运单人工录入
     */
    public static final String ADD_MANULLY = "addManully";

    /**
     * 手动确认收货
     */
    public static final String MANUAL_CONFIRMATION = "manualConfirmation";

    /**
     * 手动确认收货，多件运单不能手动确认件数
     */
    public static final String MANUAL_CONFIRMATION_QTY = "manualConfirmationQty";

    /**
     * 是否能配多单
     */
    public static final String CREATE_VOYAGE_ONLY_DISC = "createVoyageOnlyDisc";

    /**
     * 起始承运单号
     */
    public static final String VOYAGE_NO_START = "voyageNoStart";

    public static final String MOBILE_CREATE_VOYAGE_BY_SYSTEM_DRIVER = "mobileCreateVoyageBySystemDriver";

    /**
     * 代收货款明细金额
     */
    public static final String CUSTOMER_MONEY_DETAILS = "showCustomerMoneyDetailsAddress";

    /**
     * 唤醒锁屏密码
     */
    public static final String AWAKEN_KEY_CODE = "awakenKeyCode";
    public static final String AWAKEN_PACKAGE_NAME = "awakenPackageName";

    //黑名单控制拆分运单
    public static final String SPLITE_ORDER = "splitOrder";

    public static final String PRINT_DELIVERY_STU_DEPT_IDS = "printDeliveryStuDeptIds";

    //运单录入自动打单
    public static final String ORDER_INPUT_PRINT_DEFAULT = "orderInputPrintDefault";

    //运单号长度-手机端
    public static final String ORDER_LENGTH = "orderNoLengthByMobile";

    /**
     * The value begins with a capital letter, unlike the other keys here, and must be kept in that
     * exact case.
     */
    public static final String ERROR_TYPE = "ErrorType";

}
