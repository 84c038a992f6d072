/*
 * Holds shared int constants: ONE through HUNDRED equal the numbers they name, while FINISH stands
 * apart with 2011.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * @Description : 常量
 */
public class Constants {
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int TEN = 10;
    public static final int TWENTY = 20;
    public static final int HUNDRED = 100;


    public static final int FINISH = 2011;

}
