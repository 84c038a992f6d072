/*
 * Holds the payment module's codes as compile-time constants: string transaction codes, two
 * report-type ints, and a run of int transaction codes followed by two print codes. Each is a
 * static final literal, so the compiler copies its value into any class that reads it, and
 * changing a value means recompiling those classes too. The string and int groups are separate
 * types, so a string code has to be parsed or formatted before it can be compared with an int
 * code.
 */
package com.prironor.main.modulepay.entity;

public class State {
    /**
     * Its digits match the int B_PRINT_LAST_TRANS (147), but "147".equals(147) is false; comparing
     * them takes Integer.parseInt or String.valueOf.
     */
    public static final String PRINT_ON_TRANSACTIONS = "147"; // 打印最后一笔交易
    public static final String TRANSFAR_BALANCE = "0"; // 查询余额
    public static final String TRANSFAR_CONSUMPTION = "1"; // 消费
    public static final String TRANSFAR_SIGN = "11";
    public static final String TRANSFAR_SEARCH = "99"; // 查询信息
    /**
     * Same value as TRANSFAR_BALANCE ("0"), so equals cannot tell the two apart, and a switch on
     * String may list only one of them as a case label.
     */
    public static final String BALANCE_QUERY = "0"; // 余额查询
    public static final String RETURN = "3"; // 退货
    public static final String SETTLE = "59"; // 结算
    public static final String CONSUMPTION_REVOCATION = "13"; // 消费撤销
    /**
     * Same value as TRANSFAR_SEARCH ("99"), and CONSUMPTION below matches TRANSFAR_CONSUMPTION
     * ("1"), so the same single-case-label rule applies.
     */
    public static final String SEARCH_POS_INFO = "99"; // 查询
    public static final String CONSUMPTION = "1"; // 消费

    /**
     * These report codes are 1 and 2, the same ints as B_TRAN_SALE and B_TRAN_VOID, so a bare int
     * does not show which group it came from.
     */
    public static final int DELIVERY_LIST = 1; //早晚交接表
    public static final int PAYMENT_DETAIL = 2; //收款明细表

    /**
     * The B_TRAN codes from 0 up to 76 are all distinct; no constant takes the value 5.
     */
    public static final int B_TRAN_BALANCE = 0;
    public static final int B_TRAN_SALE = 1;
    public static final int B_TRAN_VOID = 2;
    public static final int B_TRAN_REFUND = 3;
    public static final int B_TRAN_AUTH = 4;
    public static final int B_TRAN_CANCEL = 6;
    public static final int B_TRAN_AUTH_SETTLEMENT = 7;
    /**
     * The MOTO codes 27–34 and the MOBILE codes 47–54 list sale, void sale, refund, auth, cancel,
     * auth complete, void complete and auth settle in the same order, each 20 apart; for example,
     * B_TRAN_MOTO_AUTH 30 + 20 = B_TRAN_MOBILE_AUTH 50.
     */
    public static final int B_TRAN_AUTH_COMPLETE = 8;
    public static final int B_TRAN_VOID_COMPLETE = 9;
    public static final int B_TRAN_OFFLINE = 10;
    public static final int B_TRAN_ADJUST = 11;
    public static final int B_TRAN_LOGIN = 12;
    public static final int B_TRAN_LOGOUT = 13;
    public static final int B_TRAN_VOID_SALE = 14;
    public static final int B_TRAN_VOID_OFFLINE = 15;
    public static final int B_TRAN_ADJUST_SALE = 16;
    public static final int B_TRAN_ADJUST_OFFLINE = 17;
    public static final int B_TRAN_INSTALLMENT_SALE = 18;
    public static final int B_TRAN_INSTALLMENT_VOID = 19;
    public static final int B_TRAN_INSTALLMENT_REFUND = 20;
    public static final int B_TRAN_BONUS_SALE = 21;
    public static final int B_TRAN_BONUS_VOID_SALE = 22;
    public static final int B_TRAN_BONUS_QUERY = 23;
    public static final int B_TRAN_BONUS_REFUND = 24;
    public static final int B_TRAN_RESERV_SALE = 25;
    public static final int B_TRAN_RESERV_VOID_SALE = 26;
    public static final int B_TRAN_MOTO_SALE = 27;
    public static final int B_TRAN_MOTO_VOID_SALE = 28;
    public static final int B_TRAN_MOTO_REFUND = 29;
    public static final int B_TRAN_MOTO_AUTH = 30;
    public static final int B_TRAN_MOTO_CANCEL = 31;
    public static final int B_TRAN_MOTO_AUTH_COMP = 32;
    public static final int B_TRAN_MOTO_VOID_COMP = 33;
    public static final int B_TRAN_MOTO_AUTH_SETTLE = 34;
    public static final int B_TRAN_CHECK_CARDHOLDER = 35;// 验证持卡人
    public static final int B_TRAN_UPCASH_SALE = 36;// 电子现金
    public static final int B_TRAN_UPCASH_REFUND = 37;// 电现金退货
    public static final int B_TRAN_UPCASH_LOAD_CASH = 38;// 电现金圈提
    public static final int B_TRAN_UPCASH_VOID_LOAD_CASH = 39;// 电现金圈提撤销
    public static final int B_TRAN_UPCASH_LOAD_ALLOCATED = 40;// 有指定账户电现金圈存
    public static final int B_TRAN_UPCASH_LOAD_UNALLOCATED = 41;// 无指定账户电现金圈存
    public static final int B_TRAN_MAG_LOAD_CHECK = 42;// 磁条卡揭示信息查询
    public static final int B_TRAN_MAG_LOAD_CASH = 43;
    public static final int B_TRAN_MAG_LOAD_CASH_CON = 44;// 磁条卡圈存
    public static final int B_TRAN_MAG_LOAD_ACCOUNT = 45;// 磁条卡圈存
    public static final int B_TRAN_LOGIN_BONUS = 46;// 登录

    public static final int B_TRAN_MOBILE_SALE = 47;// 快捷支付
    public static final int B_TRAN_MOBILE_VOID_SALE = 48;// 快捷支付
    public static final int B_TRAN_MOBILE_REFUND = 49;// 快捷支付
    public static final int B_TRAN_MOBILE_AUTH = 50;// 快捷支付
    public static final int B_TRAN_MOBILE_CANCEL = 51;// 快捷支付
    public static final int B_TRAN_MOBILE_AUTH_COMP = 52;// 快捷支付
    public static final int B_TRAN_MOBILE_VOID_COMP = 53;// 快捷支付
    public static final int B_TRAN_MOBILE_AUTH_SETTLE = 54;// 快捷支付
    public static final int B_TRAN_MOBILE_BALANCE = 55;// 余额查询

    public static final int B_TRAN_UPLOAD_MAG_OFFLINE = 56;//上送磁条卡脱机数据
    public static final int B_TRAN_UPLOAD_PBOC_OFFLINE = 57;
    public static final int B_TRAN_UPLOAD_SCRIPT_RESULT = 58;//上送脚本结果
    public static final int B_TRAN_UPLOAD_SIGN = 59;//上送电子签名

    /**
     * Codes 60 to 69 are exactly the batch group, so code >= B_TRAN_BATCH && code <=
     * B_TRAN_BATCH_END selects them all and nothing else.
     */
    public static final int B_TRAN_BATCH = 60;
    public static final int B_TRAN_BATCH_UPLOAD_MAG_OFFLINE = 61; //上送磁条卡脱机流水

    public static final int B_TRAN_BATCH_UPLOAD_PBOC_OFFLINE_SUCC = 62;// 联机发卡行认证成功,脱机队列中交易成功的数据上送

    public static final int B_TRAN_BATCH_UPLOAD_MAG_ONLINE = 63; // 磁条联机
    public static final int B_TRAN_BATCH_UPLOAD_MAG_ADVICE = 64; // 磁条冲正
    public static final int B_TRAN_BATCH_UPLOAD_PBOC_ADVICE = 65;
    public static final int B_TRAN_BATCH_UPLOAD_PBOC_ONLINE = 66;

    /**
     * "final static" has the same meaning as "static final"; only the modifier order differs.
     */
    public final static int B_TRAN_BATCH_UPLOAD_PBOC_OFFLINE_FAIL = 67; // 联机发卡行认证失败，拒绝队列中交易成功的数据上送

    public static final int B_TRAN_BATCH_UPLOAD_PBOC_RISK = 68; // 上送电子现金风险管理数据

    public static final int B_TRAN_BATCH_END = 69;//批上送结束

    public final static int B_TRAN_DOWN_PARAM = 70;// 参数下载

    public final static int B_TRAN_TESTING = 71;// 设备检测

    public final static int B_TRAN_UPSTATUS = 72; // 设备状态

    public final static int B_TRAN_DOWN_CAPK = 73; //密钥下载

    public final static int B_TRAN_DOWN_AID = 74;

    public final static int B_TRAN_DOWN_BLACKLIST = 75;// 下载黑名单

    public final static int B_TRAN_MASTER_INIT = 76;// 密钥初始化

    /**
     * The print codes lie outside the 0–76 run, so a range check over the transaction codes never
     * picks them up.
     */
    public static final int B_PRINT_LAST_TRANS = 147;
    public static final int B_PRINT_ANY_TRANS = 152;

}
