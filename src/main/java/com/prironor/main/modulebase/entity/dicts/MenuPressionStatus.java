/*
 * Maps menu permissions to dotted codes such as Z.01.01.01, in two forms: enum constants whose
 * toString returns the code, and nested holder classes whose public static final String fields are
 * the codes themselves. A longer code extends the code of the entry it sits under, as the trailing
 * menu paths show: Z.01.11 is 并单管理 and Z.01.11.01 is its 新增并单 entry. Nothing here checks or looks
 * up a code; the enum only stores each code in its constructor and hands it back from toString. A
 * few codes are declared twice, once as an enum constant and once in a holder class.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * Each constant carries one code, fixed when the enum class is initialised. Declaration order does
 * not follow code order, so ordinal() and the order of values() say nothing about where a code
 * sits in the menu tree.
 */
public enum MenuPressionStatus {
    /**
     * Holds the same code as OrderInput.INPUT. In the same way, ORDER_MODIFY matches
     * OrderEdit.EDIT and ERROR_ORDER matches OrderError.ADD.
     */
    ORDER_INPUT("Z.01.01.01"),//【客户服务】-【单据管理】-【单据录入】
    ORDER_QUERY("Z.01.01.03"),//【客户服务】-【单据管理】-【单据查询】
    ORDER_MODIFY("Z.01.01.04"),//【客户服务】-【单据管理】-【单据修改】
    ORDER_INPUT_EXPREE("Z.01.01.15"), //【客户服务】-【单据管理】-【单据快递录入】


    GOODS_BOX_TRANSPORT("Z.01.03.02"),//【客户服务】-【货箱管理】-【货箱管理】-【货箱运输】
    CUSTOMER_SIGNIN("Z.01.05.01"),//【客户服务】-【客户签收】-【客户签收】-【客户签收】
    DISPATCH_DELIVERY("Z.01.06.02"),//【客户服务】-【派送管理】-【派送管理】-【派送出车】
    /**
     * This is the group code Z.01.07 itself, not Stock.STOCK_SEND, which is Z.01.07.06 beneath it,
     * so the two same-named constants never compare equal.
     */
    STOCK_SEND("Z.01.07"),//【客户服务】-【库存管理】-【库存发货】
    /**
     * Z.01.08 sits outside the Z.01.07 group, while Stock.STOCK_ARRIVE is Z.01.07.07 inside it, so
     * these two names do not share a code either.
     */
    STOCK_ARRIVE("Z.01.08"),//【客户服务】-【库存管理】-【到货通知】

    /**
     * Parent of the next three codes, each of which adds one segment to Z.01.11.
     */
    MOVE_WAREHOUSE_MANAGER("Z.01.11"),//【客户服务】-【并单管理】-【并单管理】
    MOVE_WAREHOUSE_ADD("Z.01.11.01"),//【客户服务】-【并单管理】-【并单管理】-【新增并单】
    MOVE_WAREHOUSE_SURE("Z.01.11.02"),//【客户服务】-【并单管理】-【并单管理】-【确认】
    MOVE_WAREHOUSE_PRINT_LABEL("Z.01.11.03"),//【客户服务】-【并单管理】-【并单管理】-【打印标签】


    // 客户单据查询、录入菜单
    ORDER_DELETE("Z.01.01.12"),// 【客户服务】-【单据管理】-【单据删除】
    /**
     * An example of declaration order differing from code order: ORDER_DELETE (Z.01.01.12) is
     * declared before this Z.01.01.11 code.
     */
    ORDER_REPRINT("Z.01.01.11"),// 客户服务】-【单据管理】-【单据重打】
    ERROR_ORDER("Z.01.10.01"),// 客户服务】-【错单管理】-【新增】


    // 货箱管理菜单
    GOODS_BOX_MANAGE("Z.01.03"),// 【客户服务】-【货箱管理】-【货箱管理】
    /**
     * NEW_GOODS_BOX through GOODS_BOX_LOCKED extend GOODS_BOX_MANAGE's Z.01.03, as
     * GOODS_BOX_TRANSPORT (Z.01.03.02) above also does.
     */
    NEW_GOODS_BOX("Z.01.03.01"),// 【客户服务】-【货箱管理】-【货箱管理】-【新建货箱】
    GOODS_BOX_SEALING("Z.01.03.05"),// 【客户服务】-【货箱管理】-【货箱管理】-【货箱封箱】
    GOODS_BOX_DELETE("Z.01.03.07"),// 【客户服务】-【货箱管理】-【货箱管理】-【货箱删除】
    GOODS_BOX_UNLOCKED("Z.01.03.08"),// 【客户服务】-【货箱管理】-【货箱管理】-【货箱解锁】
    GOODS_BOX_LOCKED("Z.01.03.06"),// 【客户服务】-【货箱管理】-【货箱管理】-【货箱锁定与解锁】


    /**
     * Continues the Z.01.05 group that CUSTOMER_SIGNIN starts at Z.01.05.01;
     * CustomerSign.SIGNATURE adds Z.01.05.07 after these.
     */
    CUSTOMER_REPRINT("Z.01.05.02"),// 【客户服务】-【客户签收】-【客户签收】-【客户补打】
    CUSTOMER_EXCEPTION("Z.01.05.03"),// 【客户服务】-【客户签收】-【客户签收】-【异常报单】
    CUSTOMER_PRE_PRINT("Z.01.05.04"),// 【客户服务】-【客户签收】-【客户签收】-【预打印】
    CUSTOMER_UNSIGN("Z.01.05.05"),// 【客户服务】-【客户签收】-【客户签收】-【客户签回】
    CUSTOMER_SIGN_AND_PRINT("Z.01.05.06"),// 【客户服务】-【客户签收】-【客户签收】-【签收并打印】

    /**
     * Extends the same Z.01.06 group as DISPATCH_DELIVERY above; the Dispatch holder adds further
     * codes in this group, up to Z.01.06.13.
     */
    DISPATCH_OUT_CAR("Z.01.06.05"),   // 【客户服务】-【派送管理】-【派送管理】-【派送出车】
    DISPATCH_SIGN("Z.01.06.06"),      // 【客户服务】-【派送管理】-【派送管理】-【派送签收】
    DISPATCH_REFUSE("Z.01.06.07"),    // 【客户服务】-【派送管理】-【派送管理】-【拒收】
    DISCPATH_PRINT("Z.01.06.08"),     // 【客户服务】-【派送管理】-【派送管理】-【打印】
    DISPATCH_UPLOAD_PHOTO("Z.01.06.09"),    // 【客户服务】-【派送管理】-【派送管理】-【上传图片】


    /**
     * Parent code Z.01.12 for every NO_MASTER_ constant below. Those constants run from Z.01.12.01
     * to Z.01.12.08, but they are declared in two blocks, with .06 to .08 first.
     */
    NO_MASTER_GOODS("Z.01.12"),          // 【客户服务】-【无主货管理】
    ORDER_EDIT_APPLY("Z.01.13"),          // 【客户服务】-【改单申请单】
    NEW_ORDER_EDIT_APPLY("Z.01.13.01"),          // 【客户服务】-【改单申请单】-【增加改单申请】
    /**
     * Four segments deep: Z.01.13.01.01 extends NEW_ORDER_EDIT_APPLY's Z.01.13.01, which in turn
     * extends ORDER_EDIT_APPLY's Z.01.13.
     */
    ORDER_EDIT_APPLY_SAVE("Z.01.13.01.01"),          // 【客户服务】-【改单申请单】-【增加改单申请】-【保存】
    REVERT_ORDER_EDIT_APPLY("Z.01.13.02"),          // 【客户服务】-【改单申请单】-【增加改单申请】-【作废】
    AUDIT_ORDER_EDIT_APPLY("Z.01.13.03"),          // 【客户服务】-【改单申请单】-【改单申请审核】
    ORDER_EDIT_APPLY_DETAILS("Z.01.13.04"),          // 【客户服务】-【改单申请单】-【明细】
    ORDER_EDIT_APPLY_LIST("Z.01.13.05"),          // 【客户服务】-【改单申请单】-【改单申请管理】

    NO_MASTER_GOODS_CLAIMED("Z.01.12.06"),          // 【客户服务】-【无主货管理】-【认领】
	NO_MASTER_GOODS_MY_CLAIMED("Z.01.12.07"),          // 【客户服务】-【无主货管理】-【我的认领】
    NO_MASTER_GOODS_REPORT("Z.01.12.08"),          // 【客户服务】-【无主货管理】-【报表】
    
    NO_MASTER_REPORT("Z.01.12.01"),  // 【客户服务】-【无主货管理】-【无主货申报】
    NO_MASTER_CLAIMED_APPLY("Z.01.12.02"),  // 【客户服务】-【无主货管理】-【认领申请】
    NO_MASTER_AUDITING("Z.01.12.03"),  // 【客户服务】-【无主货管理】-【审核】
    NO_MASTER_CANCLE_APPLY("Z.01.12.04"),  // 【客户服务】-【无主货管理】-【撤销申请】
    NO_MASTER_MODIFY_REPORT("Z.01.12.05"),  // 【客户服务】-【无主货管理】-【修改无主货申报】

    /**
     * Parent Z.01.17. TRANSFER_SETTLE_SIGNIN's Z.01.17.02 is itself the parent of the three
     * four-segment codes after it.
     */
    TRANSFER_SETTLE("Z.01.17"),   // 【客户服务】-【中转结算】
    TRANSFER_SETTLE_MANAGE("Z.01.17.01"),   // 【客户服务】-【中转结算】-【中转结算管理】
    TRANSFER_SETTLE_SIGNIN("Z.01.17.02"),   // 【客户服务】-【中转结算】-【回单签收】
    TRANSFER_SETTLE_SIGNIN_SIGIN("Z.01.17.02.01"),   // 【客户服务】-【中转结算】-【回单签收】-【签收】
    TRANSFER_SETTLE_SIGNIN_UNSIGIN("Z.01.17.02.02"),   // 【客户服务】-【中转结算】-【回单签收】-【签回】
    TRANSFER_SETTLE_SIGNIN_PRINT("Z.01.17.02.03"),   // 【客户服务】-【中转结算】-【回单签收】-【打印】
    TRANSFER_SETTLE_CANCEL("Z.01.17.03"),   // 【客户服务】-【中转结算】-【中转结算取消】

//    2.预付款管理
    PRE_PAY_MANAGE("Z.03"),
//    预付款提现申请
    PRE_PAY_WITHDRAW_APPLY("Z.03.01"),
//    账户管理
    PRE_PAY_ACCOUNT_MANGER("Z.03.02"),
//    信用额度申请
    PRE_PAY_CREDIT_MANAGE("Z.03.03"),


    // 客户服务】-【申请管理】-【运费改单申请】
    REVERSE_MANAGE("Z.01.18"),
    /**
     * Four action codes, .01 to .04, each one segment below REVERSE_MANAGE's Z.01.18.
     */
    REVERSE_APPLY("Z.01.18.01"),
    REVERSE_AUDIT("Z.01.18.02"),
    REVERSE_REJECT("Z.01.18.03"),
    REVERSE_CANCEL("Z.01.18.04"),

    //【客户服务】-【理赔管理】
    CLAIM_MANAGE("Z.01.09"),
    //【客户服务】-【理赔管理】-【理赔申请】
    CLAIM_APPLY("Z.01.09.01"),
    //【客户服务】-【理赔管理】-【理赔取消】
    CLAIM_CANCEL("Z.01.09.02"),
    //【客户服务】-【理赔管理】-【理赔驳回】
    CLAIM_REJECT("Z.01.09.03"),
    //【客户服务】-【理赔管理】-【理赔审核】
    CLAIM_AUDIT("Z.01.09.04"),
    //【客户服务】-【理赔管理】-【理赔修改】
    CLAIM_UPDATE("Z.01.09.06"),
    //客户服务】-【理赔管理】-【处理记录】
    CLAIM_DEAL_RECORD("Z.01.09.07"),
    //【客户服务】-【理赔管理】-【责任认定】
    CLAIM_DUTY("Z.01.09.08"),
    //【客户服务】-【理赔管理】-【理赔交款】
    CLAIM_PAY("Z.01.09.09"),
    //【客户服务】-【理赔管理】-【理赔审结】
    CLAIM_FINISH("Z.01.09.10"),

    // 【客户服务】-【收货通知】-【收货通知】
    RECV_GOODS_MANAGE("Z.01.20"),
    // 【客户服务】-【收货通知】-【收货通知】-【收货任务】
    RECV_GOODS_TASK("Z.01.20.01"),
    // 【客户服务】-【收货通知】-【收货通知】-【确认】
    RECV_GOODS_CONFIRM("Z.01.20.02"),


    //【客户服务】-【支付管理】-【POS点】
    CASHIER_ACTIVITY("Z.01.19.01"),
    //【客户服务】-【支付管理】-【待支付】
    PENDING_PAYMENT("Z.01.19.02"),
    //【客户服务】-【支付管理】-【派送回单】
    DELIVERY_RECEIPT("Z.01.19.03"),
    //【客户服务】-【支付管理】-【历史支付记录】
    HISTORY_PAYMENT("Z.01.19.04"),
    //【客户服务】-【支付管理】-【发货回单】
    SHIPPER_RECEIPT("Z.01.19.08"),

    /**
     * None of the last four constants carries a menu label. OBSOLETE_ORDER_RECORD takes Z.01.15,
     * and the other three sit under Z.01.19 with the 支付管理 codes declared above.
     */
    OBSOLETE_ORDER_RECORD("Z.01.15"),
    PAYMENT_ASSISTANT("Z.01.19.05"),
    POS_ASSISTANT("Z.01.19.06"),
    /**
     * The semicolon closes the constant list and must stay after the last constant, because the
     * field, constructor and nested classes follow it.
     */
    POS_ARRIVED("Z.01.19.07");

    /**
     * Set once by the constructor and read only by toString in this enum; it is not final, but
     * nothing here reassigns it.
     */
    private String menuPressionStatus;

    /**
     * Enum constructors are implicitly private, so this runs once per constant, with the code
     * written beside that constant.
     */
    MenuPressionStatus(String menuPressionStatus) {
        this.menuPressionStatus = menuPressionStatus;
    }

    /**
     * Returns the code rather than the constant name: "" + ORDER_INPUT gives Z.01.01.01, while
     * ORDER_INPUT.name() gives ORDER_INPUT. Enum.valueOf still matches names, so
     * valueOf("Z.01.01.01") throws IllegalArgumentException; turning a code back into a constant
     * needs a loop over values() that compares toString().
     */
    @Override
    public String toString() {
        return this.menuPressionStatus;
    }

    /**
     * Holder classes like this one are declared without static, yet every member is a static
     * constant, so callers read MenuPressionStatus.OrderFreight.APPLY without needing an instance.
     * Each value is a compile-time constant, which Java copies into calling classes when they
     * compile, so a changed code reaches those classes only after they are recompiled too.
     */
    public class OrderFreight {
        /**
         * A plain word rather than a dotted code. WeightVolume, TransportCost, FeesPayment and
         * Stock each declare a module string as well.
         */
        public static final String module = "orderFreightApply";
        /**
         * APPLY, EDIT, BACK_OUT and AUDIT each add one segment to this MANAGE code.
         */
        public static final String MANAGE = "Z.01.01.18";
        public static final String APPLY = "Z.01.01.18.01";
        public static final String EDIT = "Z.01.01.18.02";
        public static final String BACK_OUT = "Z.01.01.18.03";
        public static final String AUDIT = "Z.01.01.18.04";
    }

    /**
     * Same five members as OrderFreight, with the codes moved to the Z.01.30 branch.
     */
    public class WeightVolume {
        public static final String module = "weightVolumeManger";
        public static final String MANAGE = "Z.01.30";
        public static final String APPLY = "Z.01.30.01";
        public static final String EDIT = "Z.01.30.02";
        public static final String BACK_OUT = "Z.01.30.03";
        public static final String AUDIT = "Z.01.30.04";

    }

    /**
     * EDIT equals ORDER_MODIFY's code; SAVE and SAVE_AND_PRINT add .01 and .02 beneath it.
     */
    public class OrderEdit {
        public static final String EDIT = "Z.01.01.04";
        public static final String SAVE = "Z.01.01.04.01";
        public static final String SAVE_AND_PRINT = "Z.01.01.04.02";
    }

    /**
     * PRINT equals ORDER_REPRINT's code, and the order-print and label-print actions are its two
     * children.
     */
    public class RePrint {
        public static final String PRINT = "Z.01.01.11";
        public static final String PRINT_ORDER = "Z.01.01.11.01";
        public static final String PRINT_LABEL = "Z.01.01.11.02";
    }

    /**
     * INPUT equals ORDER_INPUT's code; the two save actions are its children, laid out as in
     * OrderEdit.
     */
    public class OrderInput {
        public static final String INPUT = "Z.01.01.01";
        public static final String SAVE = "Z.01.01.01.01";
        public static final String SAVE_AND_PRINT = "Z.01.01.01.02";
    }

    /**
     * Z.01.04.14 sits under ArriveVoyage.MANAGE's Z.01.04, even though it is declared apart from
     * that class.
     */
    public class SortLine {
        public static final String MANAGE = "Z.01.04.14";
        public static final String EDIT = "Z.01.04.14.01";
        public static final String DELETE = "Z.01.04.14.02";

    }

    /**
     * Part of the Z.05 branch, which it shares with FeesPayment, DeptPayment, OrderAmountSettle,
     * AmountDffPay, DeptStatement and CodPayment.
     */
    public class DeptBalance {
        public static final String MANAGE = "Z.05.08";
        public static final String UPDATE = "Z.05.08.01";
        public static final String ADD_PAYMENT = "Z.05.08.02";

    }

    /**
     * Holds Z.01.14 and its seven children, .01 to .07. The two codes labelled as menus, .05 and
     * .06, are children of MANAGE just like the action codes.
     */
    public class PreOrder {
        public static final String MANAGE = "Z.01.14";//预下单
        public static final String UPDATE = "Z.01.14.01";//预下单修改
        public static final String COMMIT = "Z.01.14.02";//预下单审核
        public static final String EXTRACT = "Z.01.14.03";//预下单提货
        public static final String BATCH_EXTRACT = "Z.01.14.04";//预下单批量提货
        public static final String QUERY_MENU = "Z.01.14.05";//预下单查询菜单
        public static final String EXTRACT_MENU = "Z.01.14.06";//预下单提货菜单
        public static final String OBSOLETE = "Z.01.14.07";//预下单作废

    }

    /**
     * The module string is declared between the codes; where it sits in the class has no effect on
     * any value.
     */
    public class TransportCost {
        public static final String MANAGE = "Z.01.01.19";    //运输费用管理
        public static final String module = "transportationCost";
        public static final String ADD = "Z.01.01.19.01";    //运输费用管理增加
        public static final String EDIT = "Z.01.01.19.02";   //运输费用管理修改
        public static final String DELETE = "Z.01.01.19.03"; //运输费用管理删除
        public static final String AUDIT = "Z.01.01.19.04"; //运输费用管理审核
    }


    public class FeesPayment {
        public static final String MANAGE = "Z.05.07";    // 应付费用
        public static final String ADD = "Z.05.07.01";    // 应付费用新增
        public static final String DELETE = "Z.05.07.02";    // 应付费用删除
        public static final String AUDIT = "Z.05.07.03";    // 应付费用审批
        public static final String module = "chargePending";
    }

    public class ItemDesc {
        public static final String MANAGE = "Z.01.01.16";   //品名管理
    }

    /**
     * Apply, Repeal and Audit share their names with OrderDeleteStatus constants, but these hold
     * menu codes while those hold status codes such as 41901, so the two classes cannot be
     * swapped.
     */
    public class OrderDelete {
        public static final String MANAGE = "Z.01.01.17";
        public static final String Apply = "Z.01.01.17.01";
        public static final String Repeal = "Z.01.01.17.02";
        public static final String Audit = "Z.01.01.17.03";
    }

    /**
     * Driver (Z.07.02) and Truck (Z.07.01) both use the MANAGE, ADD, EDIT, DELETE layout within
     * the Z.07 branch.
     */
    public class Driver {
        public static final String MANAGE = "Z.07.02";
        public static final String ADD = "Z.07.02.01";
        public static final String EDIT = "Z.07.02.02";
        public static final String DELETE = "Z.07.02.03";
    }

    public class Truck {
        public static final String MANAGE = "Z.07.01";
        public static final String ADD = "Z.07.01.01";
        public static final String EDIT = "Z.07.01.02";
        public static final String DELETE = "Z.07.01.03";
    }

    /**
     * Five action codes, .01 to .05, under Z.01.24.
     */
    public class Receipt {
        public static final String MANAGE = "Z.01.24";
        public static final String SEND = "Z.01.24.01";
        public static final String ACCEPT = "Z.01.24.02";
        public static final String BATCH_ADD = "Z.01.24.03";
        public static final String BATCH_DELETE = "Z.01.24.04";
        public static final String SELECT_ALL = "Z.01.24.05";
    }

    /**
     * ADD repeats ERROR_ORDER's code, Z.01.10.01.
     */
    public class OrderError {
        public static final String ADD = "Z.01.10.01";
    }

    public class Dispatch {
        public static final String SIGNATURE = "Z.01.06.10";// 派送签收
        public static final String NAVIGATION = "Z.01.06.12";// 派送导航
        public static final String DELIVERY_SCAN = "Z.01.06.13";// 派送扫描

    }

    public class CustomerSign {
        public static final String SIGNATURE = "Z.01.05.07"; // 电子签收
    }

    /**
     * ALLOT_SCAN is Z.01.04.09 in the arrival branch, and the two allot variants are its children.
     */
    public class Allot {
        public static final String ALLOT_SCAN = "Z.01.04.09";//全部调拨
        public static final String ALLOT_BY_BT = "Z.01.04.09.01";//业务员调拨
        public static final String ALLOT_ALL_BY_CB = "Z.01.04.09.02";//网点收款员调拨
    }

    /**
     * Customer (Z.04.04), CustomerMoneyPression (Z.04.03), OrderFree (Z.04.02) and CustomerVisit
     * (Z.04.01) together fill the Z.04 branch.
     */
    public class Customer {
        public static final String MANAGE = "Z.04.04";
        public static final String ADD = "Z.04.04.01";//新增
        public static final String UPDATE = "Z.04.04.02";//修改
        public static final String DELETE = "Z.04.04.03";//删除
        public static final String AUDIT = "Z.04.04.04";//审核
    }

    /**
     * MANAGE is the branch code Z.01.04. The other constants here, ShOW_ORDER_LIST included, each
     * add one segment to it, and they are not declared in code order.
     */
    public class ArriveVoyage {
        public static final String MANAGE = "Z.01.04";//到车管理
        public static final String ARRIVE_MANAGE = "Z.01.04.01";//到货
        public static final String ARRIVE_WITH_BTN = "Z.01.04.02";//按钮到货
        public static final String SHOW_CANCEL_UNLOAD = "Z.01.04.16";//到车管理(显示可取消卸车到货明细)


        public static final String SURE_VOYAGE = "Z.01.04.05";//【客户服务】-【到车管理】-【确认按钮】
        public static final String FINISH_VOYAGE = "Z.01.04.04";//【客户服务】-【到车管理】-【结束按钮】
        public static final String UNSEAL_VOYAGE = "Z.01.04.06";//【客户服务】-【到车管理】-【解封按钮】

        public static final String ARRIVE_SELECT_ALL = "Z.01.04.07";//【客户服务】-【到车管理】-【全部到货】
        public static final String ARRIVE_SELECT_SIGNLE = "Z.01.04.08";//【客户服务】-【到车管理】-【选择到货】


//        显示订单列表
        public static final String ShOW_ORDER_LIST = "Z.01.04.15";

        public static final String ARRIVE_WITH_NO_VOYAGE = "Z.01.04.10";//【客户服务】-【到车管理】-【无车到货】


        public static final String SELECT_ORDERBARNO_ARRIVE = "Z.01.04.11";//【客户服务】-【到车管理】-【单号到货】


    }

    /**
     * MANAGE is Z.01.02, and the loading, voyage, print and unload actions are one-segment
     * children of it. Transport hangs its own codes off Z.01.02.11 within the same branch.
     */
    public class VoyageLoad {

        public static final String MANAGE = "Z.01.02";//装车管理
        public static final String LOAD_ALL = "Z.01.02.01";//全部装车
        public static final String LOAD_WITH_NO_BARCODE = "Z.01.02.02";//无条码装车
        public static final String SELECT_ALL_LOAD = "Z.01.02.07";//选择装车
        public static final String SELECT_SIGNLE_LOAD = "Z.01.02.10";//单个选择装车

        public static final String SELECT_ORDERBARNO_LOAD = "Z.01.02.13";
        public static final String ADD_VOYAGE = "Z.01.02.03";
        public static final String DELETE_VOYAGE = "Z.01.02.05";//删除车次


        public static final String PRINT_VOYAGE = "Z.01.02.12";//打印车次清单
        public static final String PRINT_VOYAGE_DTL = "Z.01.02.09";//打印车次明细
        public static final String CANCEL_SEND = "Z.01.02.14";//取消签发


        public static final String VOYAGE_UNLOCK = "Z.01.02.15";//车次解锁
        public static final String UN_LOAD_VOYAGE = "Z.01.02.19";//车次卸车
        public static final String UN_LOAD_ORDER = "Z.01.02.18";//车次卸单

        public static final String VOYAGE_DISPATCH = "Z.01.02.17";//车次派送


    }

    /**
     * Every code here extends MANAGE's Z.01.02.11, giving four-segment codes such as Z.01.02.11.07
     * for 中转装车.
     */
    public class Transport {

        public static final String MANAGE = "Z.01.02.11";//中转单管理
        public static final String UP_CONTRACT = "Z.01.02.11.01";//上传合同
        public static final String PRINT_TRANSPORT = "Z.01.02.11.02";//打印中转单
        public static final String CREATE = "Z.01.02.11.03";//新建中转单
        public static final String EDIT = "Z.01.02.11.04";//修改中转单
        public static final String DELETE = "Z.01.02.11.05";//删除中转单
        public static final String TRANSPORT_MANAGE = "Z.01.02.11.06";//中转单管理
        public static final String TRANSPORT_LOAD = "Z.01.02.11.07";//中转装车


        public static final String LOAD_BY_ITEM_ORDER = "Z.01.02.11.08";//单号装车
        public static final String LOAD_BY_INPUT_ORDER_NO = "Z.01.02.11.09";//录单装车
        public static final String LOAD_BY_SELECT_ALL = "Z.01.02.11.10";//查询全部装车
        public static final String LOAD_BY_SELECT_SIGN = "Z.01.02.11.11";//选择装车

    }

    /**
     * These codes sit under the Z.01.07 group held by the enum's STOCK_SEND; this class has no
     * MANAGE code of its own.
     */
    public class Stock {
        public static final String module = "stockCheckHdr";
        public static final String STOCK_BY_ORDER = "Z.01.07.01";//按单号入库
        public static final String STOCK_BY_BTN = "Z.01.07.02";//按钮入库
        public static final String STOCK_UP_PHOTO = "Z.01.07.03";//上传图片
        public static final String STOCK_SEND = "Z.01.07.06";//其他发货/库存发货菜单
        public static final String STOCK_ARRIVE = "Z.01.07.07";//其他调拨/库存到货菜单
        public static final String STOCK_SCAN = "Z.01.07.08";//其他入库/扫描
        public static final String STOCK_SCAN_BY_SORT = "Z.01.07.09";//其他入库/按区域扫描
        public static final String STOCK_SCAN_ORDER_BAR_NO = "Z.01.07.10";//其他入库/按包裹号扫描
    }

    /**
     * Six action codes, .01 to .06, beneath MANAGE's Z.04.03; ADD takes .06 and is declared last.
     */
    public class CustomerMoneyPression {
        public static final String MANAGE = "Z.04.03";
        public static final String CONSIGNEE = "Z.04.03.01";
        public static final String SHIPPER = "Z.04.03.02";
        public static final String DELETE = "Z.04.03.03";
        public static final String UPDATE = "Z.04.03.04";
        public static final String AUDIT = "Z.04.03.05";
        public static final String ADD = "Z.04.03.06";
    }

    /**
     * Each report has its own Z.02 code, and the numbers are not contiguous. There is no constant
     * for the Z.02 branch itself.
     */
    public class Report {
//        报表
        public static final String ORDER_REV_SUM = "Z.02.01";
        public static final String DISC_ITEM_SUM = "Z.02.02";
        public static final String BILL_STOCK = "Z.02.03";
        public static final String DISC_STOCK = "Z.02.04";
        public static final String CUST_SIGNIN_SUM = "Z.02.05";
        public static final String DISC_STOCK_SUM = "Z.02.06";
        public static final String BILL_TOTAL = "Z.02.07";
        public static final String RETENTION_ORDER = "Z.02.08";
        public static final String DISC_ORDER = "Z.02.09";
        public static final String PAYMENT = "Z.02.10";
        public static final String DEPART = "Z.02.15";
        public static final String LINE_PROFIT_DIVIDE = "Z.02.16";
        public static final String ORDER_VISIT = "Z.02.18";
        public static final String ORDER_SALES = "Z.02.19";
        public static final String ORDER_USER_REPORT = "Z.02.20";
        public static final String WARE_HOUSE_STOCK = "Z.02.21";
        public static final String VOYAGE_LOAD = "Z.02.23";
        public static final String VOYAGE_OUT = "Z.02.24";
        public static final String TRANSPORT_ORDER_BILL = "Z.02.25";
        public static final String TRANSPORT_ORDER_DISC = "Z.02.26";
        public static final String SCAN_LOAD_BY_USER = "Z.02.27";
        public static final String SCAN_OUT_BY_USER = "Z.02.28";
        public static final String DEPT_PROFIT_REPORT = "Z.02.29";
        public static final String AMOUNT_COD_TOTAL="Z.02.31";
        public static final String DISPATCH_CONTROL="Z.02.37";
        public static final String PRE_DIS_REPORT="Z.02.38";
    }

    public class StockLook {
        public static final String MANAGE = "Z.01.29";//库存查询
        public static final String GLOBAL_STOCK = "Z.01.26.01";//全局库存查询
        public static final String DEPT_STOCK = "Z.01.26.02";//网点库存查询
    }

    /**
     * Uses the Z.01.23 branch with eight children. The enum's CLAIM_ constants, whose labels also
     * read 理赔管理, use Z.01.09 instead, so the two sets share no code.
     */
    public class Arbitrate {
        public static final String MANAGE = "Z.01.23";//理赔管理
        public static final String ADD = "Z.01.23.01";//新增
        public static final String UPDATE = "Z.01.23.02";//修改
        public static final String CANCEL = "Z.01.23.03";//取消
        public static final String ACCEPT = "Z.01.23.04";//受理
        public static final String DEAL = "Z.01.23.05";//处理
        public static final String AUDIT = "Z.01.23.06";//审核
        public static final String FINISH = "Z.01.23.07";//审结
        public static final String PAY = "Z.01.23.08";//交款
    }

    public class OrderFree {
        public static final String MANAGE = "Z.04.02";//【客户管理】-【托运客户】
    }

    public class CustomerVisit {
        public static final String MANAGE = "Z.04.01";//托运客户
        public static final String ADD = "Z.04.01.01";//新增
        public static final String UPDATE = "Z.04.01.02";//修改
        public static final String DELETE = "Z.04.01.03";//删除

    }

    /**
     * AUDIT through DELETE are .01 to .05 under Z.05.06.
     */
    public class DeptPayment {
        public static final String MANAGE = "Z.05.06";
        public static final String AUDIT = "Z.05.06.01";//审核
        public static final String CANCEL_AUDIT = "Z.05.06.02";//驳回
        public static final String ADD_PAYMENT = "Z.05.06.03";//结算单生成
        public static final String ADD = "Z.05.06.04";//新增
        public static final String DELETE = "Z.05.06.05";//删除
    }

    /**
     * Like AmountDffPay and DeptStatement below, this holder declares only its MANAGE code.
     */
    public class OrderAmountSettle {
        public static final String MANAGE = "Z.05.05";
    }

    public class AmountDffPay {
        public static final String MANAGE = "Z.05.03";
    }

    public class DeptStatement {
        public static final String MANAGE = "Z.05.02";
    }

    /**
     * Z.05.01, with add, update and delete children.
     */
    public class CodPayment {
        public static final String MANAGE = "Z.05.01";
        public static final String ADD = "Z.05.01.01";
        public static final String UPDATE = "Z.05.01.02";
        public static final String DELETE = "Z.05.01.03";
    }

    /**
     * Five children of Z.01.22, declared in code order from .01 to .05.
     */
    public class Return {
        public static final String MANAGE = "Z.01.22";
        public static final String APPLY = "Z.01.22.01";   // 申请单号退货菜单
        public static final String AUDIT = "Z.01.22.02";   // 审核退货单菜单
        public static final String CANCEL_APPLY = "Z.01.22.03";   // 取消申请单号退货菜单
        public static final String REJECT = "Z.01.22.04";   // 驳回退货单菜单
        public static final String RETURN_ORDER_RETURN = "Z.01.22.05";   // 退单签收菜单
    }


    /**
     * Same layout as Return, under Z.01.16, but AUDIT (.03) is declared before CANCEL_APPLY (.02),
     * so declaration order is not code order here.
     */
    public class Renounce {
        public static final String MANAGE = "Z.01.16";
        public static final String APPLY = "Z.01.16.01";   // 申请放弃单号菜单
        public static final String AUDIT = "Z.01.16.03";   // 审核放弃单号菜单
        public static final String CANCEL_APPLY = "Z.01.16.02";   // 取消申请放弃单号菜单
        public static final String REJECT = "Z.01.16.04";   // 驳回放弃单号菜单
        public static final String PRINT = "Z.01.16.05";   // 放弃单号回执打印菜单
    }
}
