/*
 * Turns an input-mode label into its code: 桌面端 gives 1, 移动端 gives 2, 微信端 gives 3, any other label
 * gives the pair "1,2", and null throws NullPointerException.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * 开单方式
 */
public class OrderInputMode {
    public final static String PC = "1";
    public final static String MOBILE = "2";
    public final static String WECHAT = "3";



    public static String inputModeByValue(String field) {
        switch (field) {
            case "桌面端":
                return PC;
            case "移动端":
                return MOBILE;
            case "微信端":
                return WECHAT;
        }
        return "1,2";
    }
}
