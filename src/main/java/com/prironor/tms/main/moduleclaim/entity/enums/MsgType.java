/*
 * Holds the two string constants that mark a message as sent or received.
 */
package com.prironor.tms.main.moduleclaim.entity.enums;

/**
 * @function：消息类型
 */

public class MsgType {

    public final static String SEND = "send";

    public final static String RECEIVE = "receive";

}
