/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.prironor.main.modulepay.entity.pos;

public class PosRequestBean {
}
