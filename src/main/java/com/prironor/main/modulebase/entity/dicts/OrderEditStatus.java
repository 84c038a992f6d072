/*
 * Pairs four edit-application status codes with their display labels. ORDER_EDIT_STATUS lists
 * those labels after a leading 全部 entry.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * 申请状态
 */
public class OrderEditStatus {

    public final static String STATUS_18101 = "18101";
    public final static String STATUS_18101_VALUE = "已申请";

    public final static String STATUS_18102 = "18102";
    public final static String STATUS_18102_VALUE = "已撤销";

    public final static String STATUS_18103 = "18103";
    public final static String STATUS_18103_VALUE = "已审核";

    public final static String STATUS_18104 = "18104";
    public final static String STATUS_18104_VALUE = "已驳回";


    public static String[] ORDER_EDIT_STATUS = {"全部", STATUS_18101_VALUE, STATUS_18102_VALUE, STATUS_18103_VALUE, STATUS_18104_VALUE};


    /**
     * Maps a display label back to its code; for example, 已审核 gives 18103. 全部 or any unknown label
     * gives an empty string, and null throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    public static String orderEditStatus(String customerType){
        switch (customerType) {
            case STATUS_18101_VALUE:
                return STATUS_18101;
            case STATUS_18102_VALUE:
                return STATUS_18102;
            case STATUS_18103_VALUE:
                return STATUS_18103;
            case STATUS_18104_VALUE:
                return STATUS_18104;
            default:
                return "";
        }

    }

}
