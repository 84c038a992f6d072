/*
 * Pairs each payment channel code with its Chinese display label and converts in both directions:
 * getPaidChannel maps a label to its code, and getPaidChannelValue maps a code back to its label.
 * Both methods switch over the same twelve constant pairs, so a label or code is recognised only
 * if it has a constant and a matching case. For every listed pair the two methods are inverses,
 * and anything else maps to an empty string.
 */
package com.prironor.main.modulebase.entity.dicts;

public class PaidChannel {

    /**
     * 现金
     */
    public static final String CHANNEL_15701 = "15701";
    /**
     * Each _VALUE constant is used as a switch case label, so it must stay a compile-time constant
     * and match the caller's text exactly, character for character.
     */
    public static final String CHANNEL_15701_VALUE = "现金";

    /**
     * POS支付
     */
    public static final String CHANNEL_15702 = "15702";
    public static final String CHANNEL_15702_VALUE = "POS支付";

    /**
     * APP支付
     */
    public static final String CHANNEL_15703 = "15703";
    public static final String CHANNEL_15703_VALUE = "APP支付";

    /**
     * 微信支付
     */
    public static final String CHANNEL_15704 = "15704";
    public static final String CHANNEL_15704_VALUE = "微信支付";

    /**
     * 支付宝支付
     */
    public static final String CHANNEL_15705 = "15705";
    public static final String CHANNEL_15705_VALUE = "支付宝支付";

    /**
     * 传化支付
     */
    public static final String CHANNEL_15706 = "15706";
    public static final String CHANNEL_15706_VALUE = "传化支付";

    /**
     * 银行转账
     */
    public static final String CHANNEL_15707 = "15707";
    public static final String CHANNEL_15707_VALUE = "银行转账";

    /**
     * 建行支付
     */
    public static final String CHANNEL_15708 = "15708";
    public static final String CHANNEL_15708_VALUE = "建行支付";

    /**
     * 钱包条码
     */
    public static final String CHANNEL_15709 = "15709";
    public static final String CHANNEL_15709_VALUE = "钱包条码";

    /**
     * 钱包扫码
     */
    public static final String CHANNEL_15710 = "15710";
    public static final String CHANNEL_15710_VALUE = "钱包扫码";

    /**
     * 钱包快捷
     */
    public static final String CHANNEL_15712 = "15712";
    public static final String CHANNEL_15712_VALUE = "钱包快捷";

    /**
     * 银联条码
     */
    public static final String CHANNEL_15713 = "15713";
    public static final String CHANNEL_15713_VALUE = "银联条码";

    /**
     * Converts a display label to its code by exact string match. Example: "微信支付" returns "15704";
     * a label with extra spaces or any unlisted text returns an empty string.
     */
    public static String getPaidChannel(String channelValue) {
        String tradeSettleType = "";
        // Returning early avoids the NullPointerException that a switch on a null string would
        // throw.
        if (channelValue == null) {
            return "";
        }
        switch (channelValue) {
            case CHANNEL_15701_VALUE:
                tradeSettleType = CHANNEL_15701;
                break;
            case CHANNEL_15702_VALUE:
                tradeSettleType = CHANNEL_15702;
                break;
            case CHANNEL_15703_VALUE:
                tradeSettleType = CHANNEL_15703;
                break;
            case CHANNEL_15704_VALUE:
                tradeSettleType = CHANNEL_15704;
                break;
            case CHANNEL_15705_VALUE:
                tradeSettleType = CHANNEL_15705;
                break;
            case CHANNEL_15706_VALUE:
                tradeSettleType = CHANNEL_15706;
                break;
            case CHANNEL_15707_VALUE:
                tradeSettleType = CHANNEL_15707;
                break;
            case CHANNEL_15708_VALUE:
                tradeSettleType = CHANNEL_15708;
                break;
            case CHANNEL_15709_VALUE:
                tradeSettleType = CHANNEL_15709;
                break;
            case CHANNEL_15710_VALUE:
                tradeSettleType = CHANNEL_15710;
                break;
            case CHANNEL_15712_VALUE:
                tradeSettleType = CHANNEL_15712;
                break;
            case CHANNEL_15713_VALUE:
                tradeSettleType = CHANNEL_15713;
                break;
        }
        // Empty when nothing matched, so callers cannot tell an unknown label from a null one.
        return tradeSettleType;
    }

    /**
     * Reverse of getPaidChannel: "15707" returns "银行转账", and passing that label back into
     * getPaidChannel returns "15707" again.
     */
    public static String getPaidChannelValue(String paidChannel) {
        String paidChannelValue = "";
        // Same null guard as above; null and unknown codes both give an empty string.
        if (paidChannel == null) {
            return "";
        }
        // A new channel needs a case here and in getPaidChannel, or the two directions stop
        // agreeing.
        switch (paidChannel) {
            case CHANNEL_15701:
                paidChannelValue = CHANNEL_15701_VALUE;
                break;
            case CHANNEL_15702:
                paidChannelValue = CHANNEL_15702_VALUE;
                break;
            case CHANNEL_15703:
                paidChannelValue = CHANNEL_15703_VALUE;
                break;
            case CHANNEL_15704:
                paidChannelValue = CHANNEL_15704_VALUE;
                break;
            case CHANNEL_15705:
                paidChannelValue = CHANNEL_15705_VALUE;
                break;
            case CHANNEL_15706:
                paidChannelValue = CHANNEL_15706_VALUE;
                break;
            case CHANNEL_15707:
                paidChannelValue = CHANNEL_15707_VALUE;
                break;
            case CHANNEL_15708:
                paidChannelValue = CHANNEL_15708_VALUE;
                break;
            case CHANNEL_15709:
                paidChannelValue = CHANNEL_15709_VALUE;
                break;
            case CHANNEL_15710:
                paidChannelValue = CHANNEL_15710_VALUE;
                break;
            case CHANNEL_15712:
                paidChannelValue = CHANNEL_15712_VALUE;
                break;
            case CHANNEL_15713:
                paidChannelValue = CHANNEL_15713_VALUE;
                break;
        }
        return paidChannelValue;
    }
}
